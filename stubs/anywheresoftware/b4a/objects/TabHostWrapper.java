// Stand-in for B4A's runtime: the TabHost view, whose pages are layouts.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.TabHost;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class TabHostWrapper extends ViewWrapper<TabHost> {
	public void AddTab(BA ba, String title, String layoutFile) {
		TabHost th = getObject();
		if (th.getTabWidget() == null)
			th.setup();
		final BALayout page = new BALayout(ba.context);
		LayoutBuilder.loadLayout(layoutFile, ba, page);
		th.addTab(th.newTabSpec(title).setIndicator(title).setContent(new TabHost.TabContentFactory() {
			public View createTabContent(String tag) {
				return page;
			}
		}));
	}
}
