// Stand-in for B4A's runtime: the CheckBox view.
package anywheresoftware.b4a.objects;

public class CheckBoxWrapper extends TextViewWrapper<android.widget.CheckBox> {
	public boolean getChecked() {
		return getObject().isChecked();
	}
	public void setChecked(boolean checked) {
		getObject().setChecked(checked);
	}
}
