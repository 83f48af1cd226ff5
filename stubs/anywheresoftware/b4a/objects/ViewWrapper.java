// Stand-in for B4A's runtime: the base wrapper of views; position and size are the view's layout params, as in B4A.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;
	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}
	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}
	public void SetVisibleAnimated(int duration, boolean visible) {
		AlphaAnimation a = new AlphaAnimation(visible ? 0 : 1, visible ? 1 : 0);
		a.setDuration(duration);
		getObject().startAnimation(a);
		setVisible(visible);
	}
	public void BringToFront() {
		getObject().bringToFront();
	}
	public boolean RequestFocus() {
		return getObject().requestFocus();
	}
	public void setTop(int top) {
		((AbsoluteLayout.LayoutParams) getObject().getLayoutParams()).y = top;
		getObject().requestLayout();
	}
	public int getHeight() {
		return getObject().getLayoutParams().height;
	}
}
