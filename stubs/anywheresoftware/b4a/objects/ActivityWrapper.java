// Stand-in for B4A's runtime: the Activity object of a B4A activity (its root panel, layouts and menu).
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	BA ba;
	public ActivityWrapper(BA ba, String name) {
		reinitializeForShell(ba, name);
	}
	public void reinitializeForShell(BA ba, String name) {
		this.ba = ba;
		setObject(ba.vg);
	}
	public void LoadLayout(String layoutFile, BA ba) {
		LayoutBuilder.loadLayout(layoutFile, ba, getObject());
	}
	public void AddMenuItem(CharSequence title, String eventName) {
		AddMenuItem3(title, eventName, null, false);
	}
	public void AddMenuItem3(CharSequence title, String eventName, Bitmap bitmap, boolean addToActionBar) {
		((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title,
				bitmap == null ? null : new BitmapDrawable(ba.context.getResources(), bitmap), eventName, addToActionBar));
	}
	public void Finish() {
		ba.activity.finish();
	}
}
