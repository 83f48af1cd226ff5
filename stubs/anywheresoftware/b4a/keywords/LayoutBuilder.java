// Stand-in for B4A's runtime: loads a layout (res/layout/b4a_<name>.xml), binds and wires its named views,
// runs the layout's designer script, and scales the views (AutoScale).
package anywheresoftware.b4a.keywords;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

@SuppressWarnings("deprecation")
public class LayoutBuilder {
	public static class ViewWrapperAndAnchor {
		public final View view;
		public ViewWrapperAndAnchor(View view) {
			this.view = view;
		}
	}
	static int width, height;
	static double scale = 1;
	public static void setScaleRate(double rate) {
		float d = Common.Density;
		scale = 1 + rate * ((width / d + height / d) / (320 + 480) - 1);
	}
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewGroup.LayoutParams lp = v.view.getLayoutParams();
			if (lp instanceof AbsoluteLayout.LayoutParams) {
				((AbsoluteLayout.LayoutParams) lp).x *= scale;
				((AbsoluteLayout.LayoutParams) lp).y *= scale;
			}
			if (lp.width > 0)
				lp.width *= scale;
			if (lp.height > 0)
				lp.height *= scale;
			if (v.view instanceof TextView)
				((TextView) v.view).setTextSize(0, (float) (((TextView) v.view).getTextSize() * scale));
		}
	}
	public static void loadLayout(String name, BA ba, ViewGroup parent) {
		name = name.toLowerCase(BA.cul);
		int id = ba.context.getResources().getIdentifier("b4a_" + name, "layout", ba.context.getPackageName());
		if (id == 0)
			throw new RuntimeException("Layout not found: " + name);
		int first = parent.getChildCount();
		android.view.LayoutInflater.from(ba.context).inflate(id, parent, true);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		for (int i = first; i < parent.getChildCount(); i++)
			bind(parent.getChildAt(i), ba, views);
		width = ba.vg.getWidth();
		height = ba.vg.getHeight();
		try {
			Class.forName(ba.packageName + ".designerscripts.LS_" + name)
					.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
					.invoke(null, views, width, height, Common.Density);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	@SuppressWarnings({"unchecked", "rawtypes"})
	static void bind(View v, final BA ba, LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		String name = v.getId() == View.NO_ID ? null : v.getResources().getResourceEntryName(v.getId());
		views.put(name == null ? "view" + views.size() : name, new ViewWrapperAndAnchor(v));
		if (v instanceof ViewGroup && !(v instanceof AdapterView) && !(v instanceof WebView))
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				bind(((ViewGroup) v).getChildAt(i), ba, views);
		if (name == null || v.getResources().getResourcePackageName(v.getId()).equals("android"))
			return;
		try {
			Field f = ba.activity.getClass().getField("_" + name);
			Object w = f.get(ba.activity);
			if (w == null)
				f.set(ba.activity, w = f.getType().newInstance());
			((AbsObjectWrapper) w).setObject(v);
		} catch (NoSuchFieldException e) {
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		final String ev = name;
		if (ba.subExists(ev + "_click"))
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ba.raiseEvent(view, ev + "_click");
				}
			});
		if (v instanceof EditText && ba.subExists(ev + "_enterpressed"))
			((EditText) v).setOnEditorActionListener(new TextView.OnEditorActionListener() {
				public boolean onEditorAction(TextView view, int action, KeyEvent e) {
					ba.raiseEvent(view, ev + "_enterpressed");
					return true;
				}
			});
		if (v instanceof ListView && ba.subExists(ev + "_itemclick"))
			((ListView) v).setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> p, View view, int position, long id) {
					ba.raiseEvent(p, ev + "_itemclick", position, ((Map) p.getItemAtPosition(position)).get("value"));
				}
			});
		if (v instanceof CompoundButton && ba.subExists(ev + "_checkedchange"))
			((CompoundButton) v).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton view, boolean checked) {
					ba.raiseEvent(view, ev + "_checkedchange", checked);
				}
			});
		if (v instanceof WebView)
			((WebView) v).setWebViewClient(new WebViewClient() {
				public void onPageFinished(WebView view, String url) {
					ba.raiseEvent(view, ev + "_pagefinished", url);
				}
			});
	}
}
