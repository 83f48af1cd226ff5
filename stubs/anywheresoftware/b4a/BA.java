// Stand-in for B4A's runtime (BA): event subs found by name and raised by reflection, on Android's main looper.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static Context applicationContext;
	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final String packageName, className;
	public final SharedProcessBA sharedProcessBA;
	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		boolean isActivityPaused;
		final HashMap<String, Method> htSubs = new HashMap<String, Method>();
		final HashMap<String, ResumableSub> waitFor = new HashMap<String, ResumableSub>();
	}
	public abstract static class ResumableSub {
		public int state;
		public abstract void resume(BA ba, Object[] result) throws Exception;
	}
	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.packageName = packageName;
		this.className = className;
		applicationContext = context.getApplicationContext();
		sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
	}
	public void loadHtSubs(Class<?> cls) {
		for (Method m : cls.getDeclaredMethods())
			if (m.getName().startsWith("_"))
				sharedProcessBA.htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
	}
	public Activity currentActivity() {
		return activity != null ? activity : sharedProcessBA.activityBA.get().activity;
	}
	public void setActivityPaused(boolean value) {
		sharedProcessBA.isActivityPaused = value;
	}
	public boolean subExists(String sub) {
		return sharedProcessBA.htSubs.containsKey(sub.toLowerCase(cul));
	}
	public boolean runHook(String hook, Object target, Object[] args) {
		return subExists(hook) && Boolean.TRUE.equals(raiseEvent2(target, true, hook, false, args));
	}
	public void waitFor(String event, ResumableSub rs) {
		// Only one resumable sub can wait per event name here, and the sender is not checked: a
		// second waitFor on the same event replaces the first, and any sender's event resumes it.
		// B4A differs: Wait For can name a sender to match, and several subs can wait on one event
		// at once.
		sharedProcessBA.waitFor.put(event.toLowerCase(cul), rs);
	}
	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		event = event.toLowerCase(cul);
		if (sharedProcessBA.isActivityPaused && !allowDuringPause) {
			LogInfo("ignoring event: " + event);
			return null;
		}
		try {
			ResumableSub rs = sharedProcessBA.waitFor.remove(event);
			if (rs != null) {
				rs.resume(this, params);
				return null;
			}
			Method m = sharedProcessBA.htSubs.get(event);
			if (m == null) {
				if (throwErrorIfMissingSub)
					throw new RuntimeException("Sub " + event + " was not found.");
				return null;
			}
			return m.invoke(null, params);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent(sender, event, params);
			}
		});
	}
	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, final boolean throwErrorIfMissingSub, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				// The container and taskId arguments are ignored in this stub. An event posted
				// while the activity is paused is dropped: raiseEvent2 logs "ignoring event" and
				// returns null. B4A differs: it keeps such a message in a waiting queue and raises
				// it when the activity resumes.
				raiseEvent2(sender, false, event, throwErrorIfMissingSub, params);
			}
		});
	}
	// No activity here starts another for a result, so there is nothing to hand the result to.
	public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
	}
	// There is no B4A-Bridge shell in this build.
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}
	public static void LogInfo(String msg) {
		Log.i("B4A", msg);
	}
	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}
	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}
}
