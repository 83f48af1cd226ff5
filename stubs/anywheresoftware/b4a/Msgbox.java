// Stand-in for B4A's runtime: modal dialogs, which block in a nested message loop until answered.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	static final ArrayList<Dialog> shown = new ArrayList<Dialog>();
	public static class Answer implements DialogInterface.OnClickListener {
		public int result = DialogInterface.BUTTON_NEUTRAL;
		public void onClick(DialogInterface d, int which) {
			result = which;
		}
	}
	/** Shows the dialog and runs the main looper's messages until it is dismissed; returns the answer. */
	public static int showAndWait(AlertDialog.Builder builder, Answer answer) {
		Dialog d = builder.show();
		shown.add(d);
		try {
			MessageQueue q = Looper.myQueue();
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			while (d.isShowing()) {
				Message m = (Message) next.invoke(q);
				if (m == null)
					break;
				m.getTarget().dispatchMessage(m);
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (java.lang.reflect.InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			shown.remove(d);
		}
		return answer.result;
	}
	public static void dismiss(boolean addToList) {
		isDismissing = true;
		for (Dialog d : new ArrayList<Dialog>(shown))
			d.dismiss();
	}
}
