// Stand-in for B4A's runtime: the Core keywords (files, dialogs, toasts, activities, lists).
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.util.Arrays;

public class Common {
	public static final boolean True = true, False = false;
	public static final Object Null = null;
	public static float Density = 1;
	public static final File File = new File();
	public static char Chr(int code) {
		return (char) code;
	}
	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.setObject(Arrays.asList(array));
		return l;
	}
	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		java.io.InputStream in = File.OpenInput(dir, fileName);
		try {
			b.setObject(BitmapFactory.decodeStream(in));
		} finally {
			in.close();
		}
		return b;
	}
	public static void StartActivity(BA ba, Object activity) {
		// Only an Intent or a Class is accepted here. B4A's StartActivity also takes the
		// activity's name as a string, which this cast rejects.
		Intent i = activity instanceof Intent ? (Intent) activity : new Intent(ba.context, (Class<?>) activity);
		ba.currentActivity().startActivity(i);
	}
	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}
	static AlertDialog.Builder dialog(BA ba, CharSequence message, CharSequence title, String positive, String cancel, String negative,
			Bitmap icon, DialogInterface.OnClickListener l) {
		AlertDialog.Builder b = new AlertDialog.Builder(ba.currentActivity()).setMessage(message).setTitle(title);
		if (positive.length() > 0)
			b.setPositiveButton(positive, l);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, l);
		if (negative.length() > 0)
			b.setNegativeButton(negative, l);
		if (icon != null)
			b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
		return b;
	}
	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		Msgbox.Answer a = new Msgbox.Answer();
		return Msgbox.showAndWait(dialog(ba, message, title, positive, cancel, negative, icon, a), a);
	}
	public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
		DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				ba.raiseEventFromUI(d, "msgbox_result", which);
			}
		};
		return dialog(ba, message, title, positive, cancel, negative, icon.getObject(), l).setCancelable(cancelable)
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface d) {
						ba.raiseEventFromUI(d, "msgbox_result", DialogInterface.BUTTON_NEUTRAL);
					}
				}).show();
	}
	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
		// sender is ignored here, so any matching event resumes the sub. B4A's Wait For with a
		// sender resumes only on that sender's event.
		ba.waitFor(event, rs);
	}
}
