// Stand-in for B4A's runtime: the text of a text view.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
	public String getText() {
		return getObject().getText().toString();
	}
	public void setText(CharSequence text) {
		getObject().setText(text);
	}
}
