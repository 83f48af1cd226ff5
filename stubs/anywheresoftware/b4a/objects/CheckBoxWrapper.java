// Stand-in for B4A's runtime: the CheckBox view.
package anywheresoftware.b4a.objects;

public class CheckBoxWrapper extends TextViewWrapper<android.widget.CheckBox> {
	public void setChecked(boolean checked) {
		getObject().setChecked(checked);
	}
}
