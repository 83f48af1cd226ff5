// Stand-in for B4A's IME library: the soft keyboard, and height changes of the screen as it opens and closes.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;

public class IME {
	String eventName;
	View.OnLayoutChangeListener listener;
	View content;
	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul);
	}
	public void AddHeightChangedEvent(final BA ba) {
		if (content != null)
			content.removeOnLayoutChangeListener(listener);
		content = (View) ba.vg.getParent();
		listener = new View.OnLayoutChangeListener() {
			public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
				if (b - t != ob - ot)
					ba.raiseEvent(v, eventName + "_heightchanged", b - t, ob - ot);
			}
		};
		content.addOnLayoutChangeListener(listener);
	}
	public void ShowKeyboard(View view) {
		view.requestFocus();
		((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
	}
	public void HideKeyboard(BA ba) {
		View v = ba.currentActivity().getWindow().getDecorView();
		((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
}
