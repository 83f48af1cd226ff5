/*
 * Hosts the app's main screen, an Android activity that passes its lifecycle callbacks to the B4A
 * runtime and shows Facebook pages in a web view under selectable user agents and host names.
 * onCreate builds the shared process BA once and polls through WaitForLayout until the root layout
 * has a size. afterFirstLayout then creates the per-activity BA, runs the globals initializers and
 * raises activity_create and activity_resume, and those events reach the underscore-prefixed
 * static handlers by name. The handlers share static state: _viewmode picks one of four user-agent
 * and host pairs, _searchmode decides whether the input panel searches or opens a link, and _db
 * with its two cursors keeps history in table1 and favorites in table2. Order matters at start-up:
 * _globals must create the wrappers before ResumableSub_Activity_Create loads layout "1" and
 * configures them, and finished page loads are handled in _webchromeclient1_progresschanged, which
 * records history and sets the reload/stop button.
 */
package com.telnero.facebookzero;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class main extends Activity implements B4AActivity{
	/**
	 * Instance now in front: set in onCreate and onResume, cleared in onPause, so it is null while
	 * the screen is paused; the static handlers read all their views through it and assume it
	 * points at a fully created instance.
	 */
	public static main mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a nonzero layout width; onCreate sets it back to
	 * false, so each new instance waits for its own first layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the process's first activity_create has been raised; it is passed as the
	 * FirstTime argument and cleared right after that event.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so that the process-wide globals of all five screens are set
     * up only once per process, however many times the activity is recreated.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context, built by the first onCreate and reused by every later
	 * instance; events are raised and hooks are run through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing, so that the next onCreate can
     * finish it and only one instance stays alive; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); 
		mostCurrent = this;
        // A null processBA means this is the first creation in the process, so the runtime is
        // built and the activity's subs are loaded; otherwise a leftover paused instance other
        // than this one is finished.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.telnero.facebookzero", "com.telnero.facebookzero.main");
			processBA.loadHtSubs(this.getClass());
            // The display density is stored once for layout scaling.
            BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Events stay paused until afterFirstLayout resumes them, and the shared activityBA
        // reference is cleared because it still points at the previous instance's context.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout poll is handed to the starter helper, and when that call returns true it is
        // also posted here with a 5 ms delay.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has been measured, then pins the layout params to the
	 * measured size and continues creation; it stops quietly if creation already finished or no
	 * instance is in front.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the first layout pass has not run yet, so the check is reposted
			// instead of creating views against an unmeasured layout.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copying the measured height and width into the layout params fixes the root at that
			// size for the views created next.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Completes creation once the size is known: it builds activityBA, publishes it weakly to the
	 * shared process context, runs the globals and raises activity_create and then
	 * activity_resume. It returns at once if another instance became current while the poll was
	 * running.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.telnero.facebookzero", "com.telnero.facebookzero.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL event is raised only on the process's first creation, CREATE
        // hands over this instance's contexts and the activity wrapper is then reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.telnero.facebookzero.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come before activity globals, and both come before activity_create,
        // because the create handler uses objects these initializers build, such as _db, _timer1
        // and the _webview1 wrapper.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the event, so every later instance receives FirstTime = false.
		isFirst = false;
		// If activity_create made another instance current, the resume steps are left to that
		// instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, invalidateOptionsMenu is called by reflection so that the menu is
        // rebuilt with the items added during activity_create; a failure is only logged.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Menu items are collected lazily here and become real menu entries only in
	 * onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a handler for
            // activity_actionbarhomeclick exists; reflection errors are only logged.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no collected items, returning false shows no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			// Items flagged addToBar ask for a place in the action bar on API 11 and later, shown
			// only if there is room.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so the item added as "openwith" raises
			// "openwith_click", which reaches _openwith_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 

 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home button is turned into the activity_actionbarhomeclick event and reported
    // as handled.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook may adjust the menu, but true is always returned so the menu is always shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Focus changes are forwarded only when a handler exists, to avoid raising an event with no
       // receiver.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" with the clicked item's title as sender and always reports the
	 * click as consumed.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the activity class so that other screens can start this one through StartActivity.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Cached results of the sub-existence lookups; each stays null until the first matching key
     * event and is then looked up only once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * Hooks get the first chance. When activity_keypress exists, the back key on API 18 and later
	 * is queued on the handler and reported as consumed at once, while other keys are handled in
	 * place and consumed only if the handler says so.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                    android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hkd = new HandleKeyDelayed();
                hkd.kc = keyCode;
                BA.handler.post(hkd);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
                
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Raises activity_keypress with the key code. A null or true result means consumed; false with
     * the back key finishes the activity; false with any other key returns false so default
     * handling runs, as for a volume key, where _activity_keypress returns false.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null result, from a handler that returned nothing, also counts as consumed.
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
        
    }
		@Override 
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Same order as onKeyDown: hook first, then activity_keyup only if it exists, consuming
        // the key on a null or true result.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// The new intent replaces the stored one so that getIntent returns the latest intent
		// before the hook sees it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Only the current, fully created instance reports its pause: it dismisses dialogs, raises
     * activity_pause with UserClosed = isFinishing, pauses events and clears mostCurrent. An
     * instance that is not finishing is kept in previousOne so that a later onCreate can finish
     * it.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here until the next resume, ResumeMessage does nothing and isAnyActivityVisible no
        // longer counts this screen.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);

	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // This instance is current again before the resume message is posted, so ResumeMessage's
        // identity check passes unless a pause comes first.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly and acts only if it is still the current one when the message
     * runs, so a pause between post and run cancels the resume.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			// Events are unpaused before activity_resume is raised, so the handler can raise
			// further events.
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume");
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
		Intent data) {
        // The runtime receives the full result including the data intent, while the hook gets only
        // the two codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * The "globals" event reaches _globals, which gives this instance fresh view and helper
     * wrappers.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}


public void onRequestPermissionsResult(int requestCode, String[] permissions, 
    int[] grantResults) {
    // The two arrays are parallel; for example, a denied WRITE_EXTERNAL_STORAGE gives the pair
    // (permission, false), and _activity_permissionresult then shows its message.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        // One activity_permissionresult event is raised for each requested permission.
        if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
    }
}
    /**
     * True when at least one of the five screens has a current instance, meaning one of them is
     * between resume and pause.
     */
    public static boolean isAnyActivityVisible() {
        boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (settings.mostCurrent != null);
vis = vis | (about.mostCurrent != null);
vis = vis | (donation.mostCurrent != null);
vis = vis | (history.mostCurrent != null);
return vis;}

/**
 * Holds "ON" or "OFF" as read from state.txt and decides whether the web view loads images
 * automatically.
 */
public static String _imageloadstate = "";
/**
 * URL of the last page that reached 100% progress; _timer1_tick compares it with the current URL
 * to choose the button glyph.
 */
public static String _lastloadedurl = "";
public static String _pagetitle = "";
public static anywheresoftware.b4a.phone.Phone.PhoneIntents _phone = null;
public static anywheresoftware.b4a.sql.SQL _db = null;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _historycursor = null;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _favoritecursor = null;
/**
 * Set to 1 by the popup's search item so that the next submit runs a Facebook search; 0 makes the
 * submit open the typed text as a link.
 */
public static int _searchmode = 0;
public static String _download_address = "";
public static String _download_filename = "";
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public static int _viewmode = 0;
public static int _menuchoice = 0;
/**
 * Fires _timer1_tick every 1000 ms once activity_create has enabled it.
 */
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public de.donmanfred.AdvancedWebViewWrapper _webview1 = null;
public com.rootsoft.rspopupmenu.RSPopupMenu _mmoremenu = null;
public com.maximus.id.id _mdialog = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button5 = null;
public anywheresoftware.b4a.objects.collections.List _menuitemlist = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button4 = null;
public b4a.util.BClipboard _bc = null;
public uk.co.martinpearman.b4a.webkit.WebViewExtras _wve = null;
public uk.co.martinpearman.b4a.webkit.DefaultWebChromeClient _dcc1 = null;
public anywheresoftware.b4a.objects.IME _ime1 = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button10 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext1 = null;
public uk.co.martinpearman.b4a.downloadmanager.B4ADownloadManager _downloader = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button6 = null;
public com.telnero.facebookzero.settings _settings = null;
public com.telnero.facebookzero.about _about = null;
public com.telnero.facebookzero.donation _donation = null;
public com.telnero.facebookzero.history _history = null;

/**
 * Runs the process globals of all five screens exactly once; a checked exception from any of them
 * is rethrown unchecked and leaves the flag set.
 */
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
        main.processGlobalsRun = true;
        try {
            main._process_globals();
            settings._process_globals();
            about._process_globals();
            donation._process_globals();
            history._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
/**
 * Options menu "About" item: opens the about screen.
 */
public static String  _about_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(about.getObject()));
return "";
}
/**
 * Starts creation as a resumable sub with a null parent. Every member it reaches through parent is
 * static, and Java resolves those by type, so the null parent causes no NullPointerException.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Runs creation as a state machine: each case sets the next state and breaks back into the loop,
 * -1 ends it, and a Wait For returns from resume and re-enters later with the result. For example,
 * with no state.txt the path runs 0, 1, 11, 12 and then on.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(com.telnero.facebookzero.main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
com.telnero.facebookzero.main parent;
boolean _firsttime;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
// Loading layout "1" fills the view wrappers that _globals created, so the calls below act on real
// views.
parent.mostCurrent._activity.LoadLayout("1",parent.mostCurrent.activityBA);
parent.mostCurrent._webview1.loadUrl("http://m.facebook.com");
parent.mostCurrent._wve.Initialize((android.webkit.WebView)(parent.mostCurrent._webview1.getObject()));
// The starting user agent is the same long string that view mode 0 uses, matching the _viewmode of
// 0 set in state 12.
parent.mostCurrent._wve.GetSettings().SetUserAgentString("Opera/9.80 (J2ME/MIDP; Opera Mini/9.80 (S60; SymbOS; Opera Mobi/23.348; U; en) Presto/2.5.25 Version/10.54");
parent.mostCurrent._wve.setZoomEnabled(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._wve.GetSettings().SetDisplayZoomControls(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._dcc1.Initialize(parent.mostCurrent.activityBA,"WebChromeClient1");
parent.mostCurrent._wve.SetWebChromeClient(parent.mostCurrent._dcc1.getObject());
// The popup is anchored to _button5, whose click shows it; its entries are answered by
// _popupmenu_menuitemclick according to item id.
parent.mostCurrent._mmoremenu.Initialize(parent.mostCurrent.activityBA,"PopupMenu",(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent.mostCurrent._button5.getObject()))));
parent.mostCurrent._mmoremenu.AddMenuItem((int)(0),(int)(0),"Profile");
parent.mostCurrent._mmoremenu.AddMenuItem((int)(1),(int)(1),"Messages");
parent.mostCurrent._mmoremenu.AddMenuItem((int)(2),(int)(2),"Notifications");
parent.mostCurrent._mmoremenu.AddMenuItem((int)(3),(int)(3),"Active friends");
parent.mostCurrent._mmoremenu.AddMenuItem((int)(5),(int)(4),"Search");
parent.mostCurrent._mmoremenu.AddMenuItem((int)(4),(int)(5),"More");
// Each event name here becomes "<name>_click" through the options menu listener, for example
// "settings" reaches _settings_click.
parent.mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Open with"),"openwith");
parent.mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Donation"),"donation");
parent.mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Settings"),"settings");
parent.mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("About"),"about");
// Icon items load their bitmaps from the assets folder, and the final True asks for action bar
// placement, which onCreateOptionsMenu applies through addToBar; the two icon items open the link
// menu and the view-mode menu.
parent.mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("Dana"),"dana",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"dana.png").getObject()),anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("Karim"),"karim",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"karim.png").getObject()),anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 1:
state = 12;
// If state.txt exists, its stored value is applied; if not, it is created holding "ON". A stored
// value other than "ON" or "OFF" passes through state 4 to 9 and leaves the image setting
// unchanged.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"state.txt")) { 
state = 3;
}else {
state = 11;
}if (true) break;

case 3:
state = 4;
parent._imageloadstate = anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"state.txt");
if (true) break;

case 4:
state = 9;
// For example, "OFF" leads to state 8, which turns off automatic image loading.
if (parent._imageloadstate.equals("ON")) { 
state = 6;
}else if(parent._imageloadstate.equals("OFF")) { 
state = 8;
}if (true) break;

case 6:
state = 9;
parent.mostCurrent._wve.GetSettings().SetLoadsImagesAutomatically(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 8:
state = 9;
parent.mostCurrent._wve.GetSettings().SetLoadsImagesAutomatically(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 9:
state = 12;
 if (true) break;

case 11:
state = 12;
parent._imageloadstate = "ON";
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"state.txt",parent._imageloadstate);
 if (true) break;

case 12:
state = 13;
// Every creation starts in view mode 0 with no completed page, so the first finished load always
// counts as new to the timer.
parent._viewmode = (int) (0);
parent._lastloadedurl = "";
if (true) break;

case 13:
state = 18;
// If hf.db exists, it is opened and both cursors are queried. Otherwise any history.db in internal
// storage is deleted, hf.db is created with table1 for history and table2 for favorites (title,
// URL and a running number in col3), and the cursors are queried.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"hf.db")) { 
state = 15;
}else {
state = 17;
}if (true) break;

case 15:
state = 18;
parent._db.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"hf.db",anywheresoftware.b4a.keywords.Common.True);
parent._historycursor.setObject((android.database.Cursor)(parent._db.ExecQuery("SELECT * FROM table1")));
parent._favoritecursor.setObject((android.database.Cursor)(parent._db.ExecQuery("SELECT * FROM table2")));
parent._favoritecursor.setPosition((int) (0));
parent._historycursor.setPosition((int) (0));
 if (true) break;

case 17:
state = 18;
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"history.db");
parent._db.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"hf.db",anywheresoftware.b4a.keywords.Common.True);
parent._db.ExecNonQuery("CREATE TABLE table1 (col1 TEXT,col2 TEXT,col3 INT)");
parent._db.ExecNonQuery("CREATE TABLE table2 (col1 TEXT,col2 TEXT,col3 INT)");
parent._historycursor.setObject((android.database.Cursor)(parent._db.ExecQuery("SELECT * FROM table1")));
parent._historycursor.setPosition((int) (0));
parent._favoritecursor.setObject((android.database.Cursor)(parent._db.ExecQuery("SELECT * FROM table2")));
parent._favoritecursor.setPosition((int) (0));
 if (true) break;

case 18:
state = 19;
parent.mostCurrent._menuitemlist.Initialize();
// The 1000 ms timer keeps the reload/stop button in step with page loading.
parent._timer1.Initialize(processBA,"timer1",(long) (1000));
parent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The storage permission is needed for downloads; the answer arrives through
// onRequestPermissionsResult as activity_permissionresult.
parent._rp.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
if (true) break;

case 19:
state = 24;
// The Photos and Videos folders under the external root are created if missing, because
// _downloadmedia writes into them.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Zero for Facebook/Photos")) { 
state = 21;
}else {
state = 23;
}if (true) break;

case 21:
state = 24;
 if (true) break;

case 23:
state = 24;
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Zero for Facebook/Photos");
 if (true) break;

case 24:
state = 29;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Zero for Facebook/Videos")) { 
state = 26;
}else {
state = 28;
}if (true) break;

case 26:
state = 29;
 if (true) break;

case 28:
state = 29;
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/Zero for Facebook/Videos");
 if (true) break;

case 29:
state = 30;
// Keyboard height changes are reported as ime_heightchanged, which moves the input panel and web
// view.
parent.mostCurrent._ime1.Initialize("ime");
parent.mostCurrent._ime1.AddHeightChangedEvent(parent.mostCurrent.activityBA);
if (true) break;

case 30:
state = 43;
// hello.txt marks that the one-time appeal has been shown: when it exists the sub ends, and when
// it does not the dialog is shown and the sub waits for the answer.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"hello.txt")) { 
state = 32;
}else {
state = 34;
}if (true) break;

case 32:
state = 43;
 if (true) break;

case 34:
state = 35;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Its been two months since the release of the app on the playstore and so far we have more than 25000 downloads and 10000 active users weekly :D thank you so much BUT until now no one has made a donat so if you fell sorry for me please donat to support the development"),BA.ObjectToCharSequence("Thank you"),"No way !!","","Ok lets go",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.True);
// resumes in state 44 once the dialog result arrives
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
// Returning here suspends the sub; the next resume call enters state 44 with the dialog result.
this.state = 44;
return;

case 35:
state = 42;
// The positive button ("No way !!") shows a short message, the negative button ("Ok lets go")
// opens the donation screen, and any other result does nothing.
if (_result==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
state = 37;
}else if (_result==anywheresoftware.b4a.keywords.constants.DialogResponse.NEGATIVE) { 
state = 39;
}else {
state = 41;
}if (true) break;

case 37:
state = 42;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Ok :') life is hard but we keep living"),BA.ObjectToCharSequence(""),parent.mostCurrent.activityBA);
 if (true) break;

case 39:
state = 42;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(donation.getObject()));
 if (true) break;

case 41:
state = 42;
 if (true) break;

case 42:
state = 43;
// The marker file is written whatever the answer, so the appeal is never shown again on this
// install.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"hello.txt","nigga");
 if (true) break;

case 43:
state = -1;
 if (true) break;

case 44:
this.state = 35;
// result[0] carries the dialog response, which state 35 compares with the DialogResponse
// constants.
_result = (Integer) result[0];
 if (true) break;
}
}
}
}
public static void  _msgbox_result(int _result) throws Exception{
// the result is consumed by the Wait For in ResumableSub_Activity_Create
}
/**
 * The back key with the input panel open closes it and clears its text. Otherwise a blocking
 * "Exit?" dialog appears, and "Yes" clears the web cache and finishes. Back is always reported as
 * consumed, so HandleKeyDelayed never finishes on its own; other keys return false and get default
 * handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._panel2.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panel2.SetVisibleAnimated((int) (537),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(""));
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
int _result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Exit?"),BA.ObjectToCharSequence(""),"Yes","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
mostCurrent._wve.ClearCache(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.Finish();
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
return false;
}
/**
 * Only a denial of the storage permission shows a message; grants and any other permission are
 * ignored.
 */
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
if ((_permission).equals("android.permission.WRITE_EXTERNAL_STORAGE") && _result==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Cant download stuff without granting me the permission "),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 };
return "";
}
/**
 * Reapplies the image setting each time the screen resumes; with "OFF" it also reloads the current
 * URL and shows the stop glyph.
 */
public static String  _activity_resume() throws Exception{
if (_imageloadstate.equals("ON")) { 
mostCurrent._wve.GetSettings().SetLoadsImagesAutomatically(anywheresoftware.b4a.keywords.Common.True);
 }else if(_imageloadstate.equals("OFF")) { 
mostCurrent._wve.GetSettings().SetLoadsImagesAutomatically(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button4.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf05c))));
mostCurrent._webview1.loadUrl(mostCurrent._wve.getUrl());
 };
// a page picked in the history screen is opened in the current view mode
if ((history._selectedtext).equals("") == false) { 
switch (_viewmode) {
case 0:
mostCurrent._wve.GetSettings().SetUserAgentString("Opera/9.80 (J2ME/MIDP; Opera Mini/9.80 (S60; SymbOS; Opera Mobi/23.348; U; en) Presto/2.5.25 Version/10.54");
mostCurrent._webview1.loadUrl(history._selectedtext.replace("http://www.","http://m."));
 break;
case 1:
mostCurrent._wve.GetSettings().SetUserAgentString("firefox");
mostCurrent._webview1.loadUrl(history._selectedtext.replace("http://m.","http://www."));
 break;
case 2:
mostCurrent._wve.GetSettings().SetUserAgentString("Android");
mostCurrent._webview1.loadUrl(history._selectedtext.replace("http://www.","http://m."));
 break;
case 3:
mostCurrent._wve.GetSettings().SetUserAgentString("Opera/9.80 (J2ME/MIDP; Opera Mini/9.80 (S60; SymbOS; Opera Mobi/23.348; U; en) Presto/2.5.25 Version/10.54");
mostCurrent._webview1.loadUrl(history._selectedtext.replace("http://www.","http://free."));
 break;
}
;
mostCurrent._button4.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf05c))));
// Clearing the selection makes the picked page open only once, not on every later resume.
history._selectedtext = "";
 };
return "";
}
/**
 * Shows a list of four link actions and acts on the index that _mdialog.InputList1 returns: 0
 * copies the link, 1 opens the input panel in link mode, 2 adds a favorite and 3 opens the history
 * screen. Any other value does nothing.
 */
public static String  _dana_click() throws Exception{
mostCurrent._menuitemlist.Clear();
_menuchoice = (int) (0);
mostCurrent._menuitemlist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Copy link"}));
mostCurrent._menuitemlist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Insert link"}));
mostCurrent._menuitemlist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Add to Favorite"}));
mostCurrent._menuitemlist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"History & Favorite"}));
_menuchoice = mostCurrent._mdialog.InputList1(mostCurrent._menuitemlist,"",mostCurrent.activityBA);
switch (_menuchoice) {
case 0:
mostCurrent._bc.clrText(mostCurrent.activityBA);
mostCurrent._bc.setText(mostCurrent.activityBA,mostCurrent._wve.getUrl());
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Link copied to clipboard"),anywheresoftware.b4a.keywords.Common.False);
 break;
case 1:
mostCurrent._panel2.SetVisibleAnimated((int) (537),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel2.BringToFront();
mostCurrent._edittext1.RequestFocus();
mostCurrent._ime1.Initialize("ime");
mostCurrent._ime1.ShowKeyboard((android.view.View)(mostCurrent._edittext1.getObject()));
mostCurrent._ime1.AddHeightChangedEvent(mostCurrent.activityBA);
// Mode 0 means the typed text will be opened as a link, not searched.
_searchmode = (int) (0);
 break;
case 2:
_addtofavorite();
 break;
case 3:
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(history.getObject()));
 break;
}
;
return "";
}
/**
 * Goes back one page, and if the URL then reported contains ".jpg" it goes back once more, so an
 * image page is stepped over.
 */
public static String  _button1_click() throws Exception{
mostCurrent._wve.Back();
mostCurrent._button4.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf05c))));
if (mostCurrent._wve.getUrl().contains(".jpg")) { 
mostCurrent._wve.Back();
 };
return "";
}
/**
 * Submit button of the input panel; it behaves the same as _edittext1_enterpressed.
 */
public static String  _button10_click() throws Exception{
// search mode 1 searches Facebook for the text, otherwise the text is opened as a link
if (_searchmode==1) { 
switch (_viewmode) {
case 0:
mostCurrent._wve.GetSettings().SetUserAgentString("Opera/9.80 (J2ME/MIDP; Opera Mini/9.80 (S60; SymbOS; Opera Mobi/23.348; U; en) Presto/2.5.25 Version/10.54");
// The text is URL-encoded, so for example "a b" becomes q=a+b and "c#" becomes q=c%23.
mostCurrent._webview1.loadUrl("https://m.facebook.com/search/top/?q="+java.net.URLEncoder.encode(mostCurrent._edittext1.getText(),"UTF-8"));
 break;
case 1:
mostCurrent._wve.GetSettings().SetUserAgentString("firefox");
mostCurrent._webview1.loadUrl("https://www.facebook.com/search/top/?q="+java.net.URLEncoder.encode(mostCurrent._edittext1.getText(),"UTF-8"));
 break;
case 2:
mostCurrent._wve.GetSettings().SetUserAgentString("Android");
mostCurrent._webview1.loadUrl("https://m.facebook.com/search/top/?q="+java.net.URLEncoder.encode(mostCurrent._edittext1.getText(),"UTF-8"));
 break;
case 3:
mostCurrent._wve.GetSettings().SetUserAgentString("Opera/9.80 (J2ME/MIDP; Opera Mini/9.80 (S60; SymbOS; Opera Mobi/23.348; U; en) Presto/2.5.25 Version/10.54");
mostCurrent._webview1.loadUrl("https://m.facebook.com/search/top/?q="+java.net.URLEncoder.encode(mostCurrent._edittext1.getText(),"UTF-8"));
 break;
}
;
// Resetting to link mode means a search happens only right after the popup's search item has set
// mode 1 again.
_searchmode = (int) (0);
 }else {
switch (_viewmode) {
case 0:
mostCurrent._wve.GetSettings().SetUserAgentString("Opera/9.80 (J2ME/MIDP; Opera Mini/9.80 (S60; SymbOS; Opera Mobi/23.348; U; en) Presto/2.5.25 Version/10.54");
mostCurrent._webview1.loadUrl(mostCurrent._edittext1.getText().replace("http://www.","http://m."));
 break;
case 1:
mostCurrent._wve.GetSettings().SetUserAgentString("firefox");
mostCurrent._webview1.loadUrl(mostCurrent._edittext1.getText().replace("http://m.","http://www."));
 break;
case 2:
mostCurrent._wve.GetSettings().SetUserAgentString("Android");
mostCurrent._webview1.loadUrl(mostCurrent._edittext1.getText().replace("http://www.","http://m."));
 break;
case 3:
mostCurrent._wve.GetSettings().SetUserAgentString("Opera/9.80 (J2ME/MIDP; Opera Mini/9.80 (S60; SymbOS; Opera Mobi/23.348; U; en) Presto/2.5.25 Version/10.54");
mostCurrent._webview1.loadUrl(mostCurrent._edittext1.getText().replace("http://www.","http://free."));
 break;
}
;
 };
// Whichever branch ran, the panel is cleared and hidden and the keyboard is put away.
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(""));
mostCurrent._panel2.SetVisibleAnimated((int) (537),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ime1.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * Goes forward and shows the stop glyph until the load completes.
 */
public static String  _button2_click() throws Exception{
mostCurrent._wve.Forward();
mostCurrent._button4.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf05c))));
return "";
}
public static String  _button3_click() throws Exception{
switch (_viewmode) {
case 0:
mostCurrent._wve.GetSettings().SetUserAgentString("Opera/9.80 (J2ME/MIDP; Opera Mini/9.80 (S60; SymbOS; Opera Mobi/23.348; U; en) Presto/2.5.25 Version/10.54");
mostCurrent._webview1.loadUrl("https://m.facebook.com");
 break;
case 1:
mostCurrent._wve.GetSettings().SetUserAgentString("firefox");
mostCurrent._webview1.loadUrl("https://www.facebook.com");
 break;
case 2:
mostCurrent._wve.GetSettings().SetUserAgentString("Android");
mostCurrent._webview1.loadUrl("https://m.facebook.com");
 break;
case 3:
mostCurrent._wve.GetSettings().SetUserAgentString("Opera/9.80 (J2ME/MIDP; Opera Mini/9.80 (S60; SymbOS; Opera Mobi/23.348; U; en) Presto/2.5.25 Version/10.54");
mostCurrent._webview1.loadUrl("https://free.facebook.com");
 break;
}
;
mostCurrent._button4.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf05c))));
return "";
}
public static String  _button4_click() throws Exception{
// the button's glyph tells whether it currently reloads or stops loading
if (mostCurrent._button4.getText().equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf021))))) { 
// The 0xf021 glyph means a reload and 0xf05c means a stop; any other text does nothing.
// _timer1_tick and the progress handler keep the glyph up to date.
mostCurrent._wve.Reload();
 }else if(mostCurrent._button4.getText().equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf05c))))) { 
mostCurrent._wve.StopLoading();
 };
return "";
}
public static String  _button5_click() throws Exception{
mostCurrent._mmoremenu.Show();
return "";
}
/**
 * Shows a toast and queues the current media page for download.
 */
public static String  _button6_click() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Downloading"),anywheresoftware.b4a.keywords.Common.False);
_downloadmedia();
return "";
}
public static String  _usefirefoxview() throws Exception{
mostCurrent._wve.GetSettings().SetUserAgentString("firefox");
mostCurrent._webview1.loadUrl(mostCurrent._wve.getUrl().replace("https://m.","https://www."));
_viewmode = (int) (1);
return "";
}
public static String  _donation_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(donation.getObject()));
return "";
}
/**
 * Downloads the current page: a ".jpg" URL goes to Photos as "Facebook media.jpg" and an ".mp4"
 * URL to Videos as "Facebook media.mp4", queued with the system download manager and shown in its
 * list. For a URL with neither, the file name keeps its previous value and no destination is set.
 */
public static String  _downloadmedia() throws Exception{
_download_address = mostCurrent._wve.getUrl();
if (mostCurrent._wve.getUrl().contains(".jpg")) { 
_download_filename = "Facebook media.jpg";
 }else if(mostCurrent._wve.getUrl().contains(".mp4")) { 
_download_filename = "Facebook media.mp4";
 };
uk.co.martinpearman.b4a.downloadmanager.RequestWrapper _request1 = new uk.co.martinpearman.b4a.downloadmanager.RequestWrapper();
_request1.Initialize(_download_address);
_request1.setDescription("ZERO for Facebook");
if (mostCurrent._wve.getUrl().contains(".jpg")) { 
_request1.setDestinationUri("file://"+anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Zero for Facebook/Photos",_download_filename));
 }else if(mostCurrent._wve.getUrl().contains(".mp4")) { 
_request1.setDestinationUri("file://"+anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Zero for Facebook/Videos",_download_filename));
 };
_request1.setTitle(_download_filename);
_request1.setVisibleInDownloadsUi(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._downloader.Enqueue(processBA,_request1.getObject());
return "";
}
/**
 * Enter key in the input panel; the same search-or-link logic as _button10_click.
 */
public static String  _edittext1_enterpressed() throws Exception{
// search mode 1 searches Facebook for the text, otherwise the text is opened as a link
if (_searchmode==1) { 
switch (_viewmode) {
case 0:
mostCurrent._wve.GetSettings().SetUserAgentString("Opera/9.80 (J2ME/MIDP; Opera Mini/9.80 (S60; SymbOS; Opera Mobi/23.348; U; en) Presto/2.5.25 Version/10.54");
mostCurrent._webview1.loadUrl("https://m.facebook.com/search/top/?q="+java.net.URLEncoder.encode(mostCurrent._edittext1.getText(),"UTF-8"));
 break;
case 1:
mostCurrent._wve.GetSettings().SetUserAgentString("firefox");
mostCurrent._webview1.loadUrl("https://www.facebook.com/search/top/?q="+java.net.URLEncoder.encode(mostCurrent._edittext1.getText(),"UTF-8"));
 break;
case 2:
mostCurrent._wve.GetSettings().SetUserAgentString("Android");
mostCurrent._webview1.loadUrl("https://m.facebook.com/search/top/?q="+java.net.URLEncoder.encode(mostCurrent._edittext1.getText(),"UTF-8"));
 break;
case 3:
mostCurrent._wve.GetSettings().SetUserAgentString("Opera/9.80 (J2ME/MIDP; Opera Mini/9.80 (S60; SymbOS; Opera Mobi/23.348; U; en) Presto/2.5.25 Version/10.54");
mostCurrent._webview1.loadUrl("https://m.facebook.com/search/top/?q="+java.net.URLEncoder.encode(mostCurrent._edittext1.getText(),"UTF-8"));
 break;
}
;
_searchmode = (int) (0);
 }else {
switch (_viewmode) {
case 0:
mostCurrent._wve.GetSettings().SetUserAgentString("Opera/9.80 (J2ME/MIDP; Opera Mini/9.80 (S60; SymbOS; Opera Mobi/23.348; U; en) Presto/2.5.25 Version/10.54");
mostCurrent._webview1.loadUrl(mostCurrent._edittext1.getText().replace("http://www.","http://m."));
 break;
case 1:
mostCurrent._wve.GetSettings().SetUserAgentString("firefox");
mostCurrent._webview1.loadUrl(mostCurrent._edittext1.getText().replace("http://m.","http://www."));
 break;
case 2:
mostCurrent._wve.GetSettings().SetUserAgentString("Android");
mostCurrent._webview1.loadUrl(mostCurrent._edittext1.getText().replace("http://www.","http://m."));
 break;
case 3:
mostCurrent._wve.GetSettings().SetUserAgentString("Opera/9.80 (J2ME/MIDP; Opera Mini/9.80 (S60; SymbOS; Opera Mobi/23.348; U; en) Presto/2.5.25 Version/10.54");
mostCurrent._webview1.loadUrl(mostCurrent._edittext1.getText().replace("http://www.","http://free."));
 break;
}
;
 };
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(""));
mostCurrent._panel2.SetVisibleAnimated((int) (537),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ime1.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * Stores the current page in table2 under its title, or "Facebook" when the title is empty. col3
 * numbers the rows: 0 for an empty table, otherwise the last row's col3 plus 1.
 */
public static String  _addtofavorite() throws Exception{
if (mostCurrent._wve.GetTitle().equals("")) { 
_pagetitle = "Facebook";
 }else {
_pagetitle = mostCurrent._wve.GetTitle();
 };
if (_favoritecursor.getRowCount()==0) { 
_db.ExecNonQuery2("INSERT INTO table2 VALUES(?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_pagetitle),(Object)(mostCurrent._wve.getUrl()),(Object)(0)}));
_favoritecursor.Close();
_favoritecursor.setObject((android.database.Cursor)(_db.ExecQuery("SELECT * FROM table2")));
_favoritecursor.setPosition((int) (0));
 }else {
_favoritecursor.setPosition((int) (_favoritecursor.getRowCount()-1));
// For example, if the last favorite has col3 = 4, the new row gets 5.
_db.ExecNonQuery2("INSERT INTO table2 VALUES(?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_pagetitle),(Object)(mostCurrent._wve.getUrl()),(Object)(_favoritecursor.GetInt("col3")+1)}));
// The cursor is closed and queried again so it includes the new row, then left on the last row for
// the next call.
_favoritecursor.Close();
_favoritecursor.setObject((android.database.Cursor)(_db.ExecQuery("SELECT * FROM table2")));
_favoritecursor.setPosition((int) (_favoritecursor.getRowCount()-1));
 };
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Yes my lodro"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Done"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _usefreebasicsview() throws Exception{
mostCurrent._wve.GetSettings().SetUserAgentString("firefox");
mostCurrent._webview1.loadUrl(mostCurrent._wve.getUrl().replace("https://www.","https://free."));
_viewmode = (int) (3);
return "";
}
/**
 * Runs for each new instance through initializeGlobals, giving it fresh wrappers before layout "1"
 * is loaded; it also resets _viewmode and _menuchoice.
 */
public static String  _globals() throws Exception{
mostCurrent._webview1 = new de.donmanfred.AdvancedWebViewWrapper();
mostCurrent._mmoremenu = new com.rootsoft.rspopupmenu.RSPopupMenu();
mostCurrent._mdialog = new com.maximus.id.id();
mostCurrent._button5 = new anywheresoftware.b4a.objects.ButtonWrapper();
_viewmode = 0;
_menuchoice = 0;
mostCurrent._menuitemlist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._button4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bc = new b4a.util.BClipboard();
mostCurrent._wve = new uk.co.martinpearman.b4a.webkit.WebViewExtras();
mostCurrent._dcc1 = new uk.co.martinpearman.b4a.webkit.DefaultWebChromeClient();
mostCurrent._ime1 = new anywheresoftware.b4a.objects.IME();
mostCurrent._progressbar1 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._button10 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edittext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._downloader = new uk.co.martinpearman.b4a.downloadmanager.B4ADownloadManager();
mostCurrent._button6 = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _ime_heightchanged(int _newheight,int _oldheight) throws Exception{
// Keeps the input panel right above the keyboard; for example, a new height of 900 and a panel
// height of 120 give a top of 780.
mostCurrent._panel2.setTop((int) (_newheight-mostCurrent._panel2.getHeight()));
// Only on photo, message or comment pages with the panel hidden is the web view moved. A shrinking
// height shifts it up by the activity height divided by 2.7, so for 1800 that is (int)(-666.67) =
// -666, and a growing height moves it back to 0.
if ((mostCurrent._wve.getUrl().contains("https://m.facebook.com/photo") || mostCurrent._wve.getUrl().contains("https://www.facebook.com/photo") || mostCurrent._wve.getUrl().contains("https://m.facebook.com/messages") || mostCurrent._wve.getUrl().contains("https://www.facebook.com/messages") || mostCurrent._wve.getUrl().contains("https://m.facebook.com/comment") || mostCurrent._wve.getUrl().contains("https://www.facebook.com/comment")) && !mostCurrent._panel2.getVisible()) { 
if (_newheight<_oldheight) { 
// keyboard is up: move the page up so the input stays visible
mostCurrent._webview1.setTop((int) (-mostCurrent._activity.getHeight()/(double)2.7));
 }else {
mostCurrent._webview1.setTop((int) (0));
 };
 };
// With the panel open, the input field takes the focus back after the resize.
if (mostCurrent._panel2.getVisible()) { 
mostCurrent._edittext1.RequestFocus();
 };
return "";
}
/**
 * Shows the four view modes and switches to the chosen one: 0 mode 1, 1 mode 2, 2 mode 0 and 3
 * mode 3. Any other index does nothing.
 */
public static String  _karim_click() throws Exception{
mostCurrent._menuitemlist.Clear();
_menuchoice = (int) (0);
mostCurrent._menuitemlist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Desktop View"}));
mostCurrent._menuitemlist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Normal View"}));
mostCurrent._menuitemlist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"ZERO View"}));
mostCurrent._menuitemlist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Free Basics"}));
_menuchoice = mostCurrent._mdialog.InputList1(mostCurrent._menuitemlist,"",mostCurrent.activityBA);
switch (_menuchoice) {
case 0:
_usefirefoxview();
 break;
case 1:
_usemobilechromeview();
 break;
case 2:
_useoperaminiview();
 break;
case 3:
_usefreebasicsview();
 break;
}
;
return "";
}
public static String  _usemobilechromeview() throws Exception{
mostCurrent._wve.GetSettings().SetUserAgentString("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
mostCurrent._webview1.loadUrl(mostCurrent._wve.getUrl().replace("https://www.","https://m."));
_viewmode = (int) (2);
return "";
}
/**
 * Hands the current URL to an external browser through a view intent.
 */
public static String  _openwith_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_phone.OpenBrowser(mostCurrent._wve.getUrl())));
return "";
}
/**
 * Items 0 to 4 load the profile, messages, notifications, buddy list and bookmarks pages on the
 * current mode's host; item 5 opens the input panel in search mode. The result is always false.
 */
public static boolean  _popupmenu_menuitemclick(int _itemid) throws Exception{
if (_itemid==0) { 
switch (_viewmode) {
case 0:
mostCurrent._wve.GetSettings().SetUserAgentString("Opera/9.80 (J2ME/MIDP; Opera Mini/9.80 (S60; SymbOS; Opera Mobi/23.348; U; en) Presto/2.5.25 Version/10.54");
mostCurrent._webview1.loadUrl("https://m.facebook.com/profile");
 break;
case 1:
mostCurrent._wve.GetSettings().SetUserAgentString("firefox");
mostCurrent._webview1.loadUrl("https://www.facebook.com/profile");
 break;
case 2:
mostCurrent._wve.GetSettings().SetUserAgentString("Android");
mostCurrent._webview1.loadUrl("https://m.facebook.com/profile");
 break;
case 3:
mostCurrent._wve.GetSettings().SetUserAgentString("Opera/9.80 (J2ME/MIDP; Opera Mini/9.80 (S60; SymbOS; Opera Mobi/23.348; U; en) Presto/2.5.25 Version/10.54");
mostCurrent._webview1.loadUrl("https://free.facebook.com/profile");
 break;
}
;
 }else if(_itemid==1) { 
switch (_viewmode) {
case 0:
mostCurrent._wve.GetSettings().SetUserAgentString("Opera/9.80 (J2ME/MIDP; Opera Mini/9.80 (S60; SymbOS; Opera Mobi/23.348; U; en) Presto/2.5.25 Version/10.54");
mostCurrent._webview1.loadUrl("https://m.facebook.com/messages");
 break;
case 1:
mostCurrent._wve.GetSettings().SetUserAgentString("firefox");
mostCurrent._webview1.loadUrl("https://www.facebook.com/messages");
 break;
case 2:
mostCurrent._wve.GetSettings().SetUserAgentString("Android");
mostCurrent._webview1.loadUrl("https://m.facebook.com/messages");
 break;
case 3:
mostCurrent._wve.GetSettings().SetUserAgentString("Opera/9.80 (J2ME/MIDP; Opera Mini/9.80 (S60; SymbOS; Opera Mobi/23.348; U; en) Presto/2.5.25 Version/10.54");
mostCurrent._webview1.loadUrl("https://free.facebook.com/messages");
 break;
}
;
 }else if(_itemid==2) { 
switch (_viewmode) {
case 0:
mostCurrent._wve.GetSettings().SetUserAgentString("Opera/9.80 (J2ME/MIDP; Opera Mini/9.80 (S60; SymbOS; Opera Mobi/23.348; U; en) Presto/2.5.25 Version/10.54");
mostCurrent._webview1.loadUrl("https://m.facebook.com/notifications");
 break;
case 1:
mostCurrent._wve.GetSettings().SetUserAgentString("firefox");
mostCurrent._webview1.loadUrl("https://www.facebook.com/notifications");
 break;
case 2:
mostCurrent._wve.GetSettings().SetUserAgentString("Android");
mostCurrent._webview1.loadUrl("https://m.facebook.com/notifications");
 break;
case 3:
mostCurrent._wve.GetSettings().SetUserAgentString("Opera/9.80 (J2ME/MIDP; Opera Mini/9.80 (S60; SymbOS; Opera Mobi/23.348; U; en) Presto/2.5.25 Version/10.54");
mostCurrent._webview1.loadUrl("https://free.facebook.com/notifications");
 break;
}
;
 }else if(_itemid==3) { 
switch (_viewmode) {
case 0:
mostCurrent._wve.GetSettings().SetUserAgentString("Opera/9.80 (J2ME/MIDP; Opera Mini/9.80 (S60; SymbOS; Opera Mobi/23.348; U; en) Presto/2.5.25 Version/10.54");
mostCurrent._webview1.loadUrl("https://m.facebook.com/buddylist");
 break;
case 1:
mostCurrent._wve.GetSettings().SetUserAgentString("firefox");
mostCurrent._webview1.loadUrl("https://www.facebook.com/buddylist");
 break;
case 2:
mostCurrent._wve.GetSettings().SetUserAgentString("Android");
mostCurrent._webview1.loadUrl("https://m.facebook.com/buddylist");
 break;
case 3:
mostCurrent._wve.GetSettings().SetUserAgentString("Opera/9.80 (J2ME/MIDP; Opera Mini/9.80 (S60; SymbOS; Opera Mobi/23.348; U; en) Presto/2.5.25 Version/10.54");
mostCurrent._webview1.loadUrl("https://free.facebook.com/buddylist");
 break;
}
;
 }else if(_itemid==4) { 
switch (_viewmode) {
case 0:
mostCurrent._wve.GetSettings().SetUserAgentString("Opera/9.80 (J2ME/MIDP; Opera Mini/9.80 (S60; SymbOS; Opera Mobi/23.348; U; en) Presto/2.5.25 Version/10.54");
mostCurrent._webview1.loadUrl("https://m.facebook.com/menu/bookmarks");
 break;
case 1:
mostCurrent._wve.GetSettings().SetUserAgentString("firefox");
mostCurrent._webview1.loadUrl("https://www.facebook.com/menu/bookmarks");
 break;
case 2:
mostCurrent._wve.GetSettings().SetUserAgentString("Android");
mostCurrent._webview1.loadUrl("https://m.facebook.com/menu/bookmarks");
 break;
case 3:
mostCurrent._wve.GetSettings().SetUserAgentString("Opera/9.80 (J2ME/MIDP; Opera Mini/9.80 (S60; SymbOS; Opera Mobi/23.348; U; en) Presto/2.5.25 Version/10.54");
mostCurrent._webview1.loadUrl("https://free.facebook.com/menu/bookmarks");
 break;
}
;
 }else if(_itemid==5) { 
// Unlike the link menu's panel opening, this sets _searchmode to 1, so the next submit searches.
mostCurrent._panel2.SetVisibleAnimated((int) (537),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel2.BringToFront();
mostCurrent._edittext1.RequestFocus();
mostCurrent._ime1.ShowKeyboard((android.view.View)(mostCurrent._edittext1.getObject()));
_searchmode = (int) (1);
 };
return false;
}
/**
 * Resets the process-wide state; it runs once per process through initializeProcessGlobals.
 */
public static String  _process_globals() throws Exception{
_imageloadstate = "";
_lastloadedurl = "";
_pagetitle = "";
_phone = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
_db = new anywheresoftware.b4a.sql.SQL();
_historycursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_favoritecursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_searchmode = (int) (0);
// _lastloadedurl was just set to "", so both download fields start empty.
_download_address = _lastloadedurl;
_download_filename = _lastloadedurl;
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_timer1 = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _settings_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(settings.getObject()));
return "";
}
/**
 * Each second, a URL different from the last completed one shows the 0xf05c (stop) glyph, and an
 * equal URL shows the 0xf021 (reload) glyph.
 */
public static String  _timer1_tick() throws Exception{
if ((_lastloadedurl).equals(mostCurrent._wve.getUrl()) == false) { 
mostCurrent._button4.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf05c))));
 }else {
mostCurrent._button4.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf021))));
 };
return "";
}
/**
 * At 100% progress it shows the download button only for ".jpg" and ".mp4" pages, zooms out, hides
 * the bar, records the URL and adds a history row titled with the page title and the current date.
 * Above 3% it shows the bar and the stop glyph; values 0 to 3 change nothing.
 */
public static String  _webchromeclient1_progresschanged(int _newprogress) throws Exception{
mostCurrent._progressbar1.setProgress(_newprogress);
if (mostCurrent._progressbar1.getProgress()==100) { 
// the download button is offered only for media pages
if (mostCurrent._wve.getUrl().contains(".jpg")) { 
mostCurrent._button6.SetVisibleAnimated((int) (350),anywheresoftware.b4a.keywords.Common.True);
 }else if(mostCurrent._wve.getUrl().contains(".mp4")) { 
mostCurrent._button6.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._button6.SetVisibleAnimated((int) (350),anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._button4.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf021))));
// zoom out as far as possible
while (mostCurrent._wve.Zoom(anywheresoftware.b4a.keywords.Common.False)) {
}
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button4.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf021))));
// From here _timer1_tick sees the URL as loaded and keeps the reload glyph.
_lastloadedurl = mostCurrent._wve.getUrl();
mostCurrent._button4.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf021))));
if (mostCurrent._wve.GetTitle().equals("")) { 
_pagetitle = "Facebook ("+anywheresoftware.b4a.keywords.DateTime.Date(anywheresoftware.b4a.keywords.DateTime.getNow())+")";
 }else {
_pagetitle = mostCurrent._wve.GetTitle()+" ("+anywheresoftware.b4a.keywords.DateTime.Date(anywheresoftware.b4a.keywords.DateTime.getNow())+")";
 };
// History rows are numbered in col3 like favorites: the first row gets 0, and otherwise the last
// row's col3 plus 1, so after 0, 1 and 2 the next row gets 3.
if (_historycursor.getRowCount()==0) { 
_db.ExecNonQuery2("INSERT INTO table1 VALUES(?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_pagetitle),(Object)(mostCurrent._wve.getUrl()),(Object)(0)}));
_historycursor.Close();
_historycursor.setObject((android.database.Cursor)(_db.ExecQuery("SELECT * FROM table1")));
_historycursor.setPosition((int) (0));
 }else {
_historycursor.setPosition((int) (_historycursor.getRowCount()-1));
_db.ExecNonQuery2("INSERT INTO table1 VALUES(?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_pagetitle),(Object)(mostCurrent._wve.getUrl()),(Object)(_historycursor.GetInt("col3")+1)}));
// Queried again so the cursor includes the new row for the next numbering.
_historycursor.Close();
_historycursor.setObject((android.database.Cursor)(_db.ExecQuery("SELECT * FROM table1")));
_historycursor.setPosition((int) (_historycursor.getRowCount()-1));
 };
 }else if(mostCurrent._progressbar1.getProgress()>3) { 
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button4.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf05c))));
 };
return "";
}
/**
 * Page completion is handled by the progress handler, so this event does nothing.
 */
public static String  _webview1_pagefinished(String _url) throws Exception{
return "";
}
public static String  _useoperaminiview() throws Exception{
mostCurrent._wve.GetSettings().SetUserAgentString("Opera/9.80 (J2ME/MIDP; Opera Mini/9.80 (S60; SymbOS; Opera Mobi/23.348; U; en) Presto/2.5.25 Version/10.54");
mostCurrent._webview1.loadUrl(mostCurrent._wve.getUrl().replace("https://www.","https://m."));
_viewmode = (int) (0);
return "";
}
}
