// Stand-in for the RSPopupMenu library, on Android's PopupMenu: a click raises <event>_MenuItemClick(itemId).
package com.rootsoft.rspopupmenu;

import android.view.MenuItem;
import android.widget.PopupMenu;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

public class RSPopupMenu extends anywheresoftware.b4a.AbsObjectWrapper<PopupMenu> {
	public void Initialize(final BA ba, String eventName, ConcreteViewWrapper anchor) {
		final String ev = eventName.toLowerCase(BA.cul) + "_menuitemclick";
		setObject(new PopupMenu(ba.currentActivity(), anchor.getObject()));
		getObject().setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
			public boolean onMenuItemClick(MenuItem item) {
				return Boolean.TRUE.equals(ba.raiseEvent(getObject(), ev, item.getItemId()));
			}
		});
	}
	public void AddMenuItem(int itemId, int order, String title) {
		getObject().getMenu().add(0, itemId, order, title);
	}
	public void Show() {
		getObject().show();
	}
}
