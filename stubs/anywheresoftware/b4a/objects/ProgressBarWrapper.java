// Stand-in for B4A's runtime: the ProgressBar view.
package anywheresoftware.b4a.objects;

public class ProgressBarWrapper extends ViewWrapper<android.widget.ProgressBar> {
	public int getProgress() {
		return getObject().getProgress();
	}
	public void setProgress(int progress) {
		getObject().setProgress(progress);
	}
}
