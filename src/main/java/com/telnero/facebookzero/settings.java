/*
 * Runs the settings screen, which has one checkbox bound to main's image-load state. The lifecycle
 * code creates the process BA once, waits for a measured layout and then raises globals,
 * activity_create and activity_resume. activity_create ticks the box when the state is ON. Each
 * change of the box updates the static state in main and writes it to state.txt in internal
 * storage, so the choice outlasts the process. mostCurrent gates every lifecycle event to the
 * visible instance.
 */
package com.telnero.facebookzero;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class settings extends Activity implements B4AActivity{
	/**
	 * The visible instance, through which _globals and _activity_create reach the checkbox and the
	 * activity.
	 */
	public static settings mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * Shared process BA, created only while null on the first onCreate.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
    /**
     * A paused, unfinished instance. It is finished when the next one is created and cleared in
     * onDestroy.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.telnero.facebookzero", "com.telnero.facebookzero.settings");
			processBA.loadHtSubs(this.getClass());
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (settings).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Re-posts every 5 ms until the layout is measured, then pins the size and calls
	 * afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs globals before create, so _checkbox1 exists when _activity_create touches it.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.telnero.facebookzero", "com.telnero.facebookzero.settings");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (settings) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Resume is raised only if create left this instance current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (settings) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    public static Class<?> getObject() {
		return settings.class;
	}
    @Override
	public void onPause() {
		super.onPause();
        // Pause is skipped for an instance whose create never finished or that is no longer
        // current.
        if (_activity == null || this != mostCurrent)
            return;
        BA.LogInfo("** Activity (settings) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        if (activityBA != null)
        	BA.handler.post(new ResumeMessage(mostCurrent));
	}
    /**
     * The weak target lets a late message see that its activity was replaced, and then do nothing.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (settings) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume");
		}
    }
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Created in _globals and bound to the checkbox from the settings layout.
 */
public anywheresoftware.b4a.objects.CheckBoxWrapper _checkbox1 = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._checkbox1 = new anywheresoftware.b4a.objects.CheckBoxWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("settings",mostCurrent.activityBA);
// Only the exact string ON ticks the box. Any other value, or OFF, leaves the state the layout
// gives it.
if ((main._imageloadstate).equals("ON")) { 
mostCurrent._checkbox1.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Writes ON or OFF on every change. The file is overwritten whole each time, so it holds only the
 * latest choice.
 */
public static String  _checkbox1_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
main._imageloadstate = "ON";
 }else {
main._imageloadstate = "OFF";
 };
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"state.txt",main._imageloadstate);
return "";
}
}
