// Stand-in for B4A's runtime: the Panel view, which can load a layout.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<android.view.ViewGroup> {
	public void LoadLayout(String layoutFile, BA ba) {
		LayoutBuilder.loadLayout(layoutFile, ba, getObject());
	}
}
