// Stand-in for B4A's runtime: the ListView view with two-line items, each with its return value.
package anywheresoftware.b4a.objects;

import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class ListViewWrapper extends ViewWrapper<ListView> {
	final ArrayList<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();
	public void setObject(ListView lv) {
		super.setObject(lv);
		lv.setAdapter(new SimpleAdapter(lv.getContext(), items, android.R.layout.simple_list_item_2,
				new String[] {"1", "2"}, new int[] {android.R.id.text1, android.R.id.text2}));
	}
	public void AddTwoLines2(CharSequence text1, CharSequence text2, Object value) {
		HashMap<String, Object> m = new HashMap<String, Object>();
		m.put("1", text1);
		m.put("2", text2);
		m.put("value", value);
		items.add(m);
		((SimpleAdapter) getObject().getAdapter()).notifyDataSetChanged();
	}
}
