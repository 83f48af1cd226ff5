/*
 * Base for the app's Robolectric tests: they start main as the launcher does and drive the UI as a
 * user. Before each test, newProcess clears main's private process-globals flag and the static BA,
 * isFirst and mostCurrent fields, so each test starts like a new process. The helpers idle the
 * main looper long enough for the 5 ms layout polling, answer dialogs once they appear, read the
 * intents that activities started, and tap popup and options menu items.
 */
package com.telnero.facebookzero;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.MenuItem;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Starts main as the launcher does, in a fresh process state, and acts as the user. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	@Before
	public void newProcess() throws Exception {
		java.lang.reflect.Field f = main.class.getDeclaredField("processGlobalsRun");
		f.setAccessible(true);
		f.set(null, false);
		// Without this, the static BA and isFirst values from one test would carry into the next,
		// and create would run as a non-first start.
		main.processBA = settings.processBA = about.processBA = donation.processBA = history.processBA = null;
		main.isFirst = settings.isFirst = about.isFirst = donation.isFirst = history.isFirst = true;
		main.mostCurrent = null;
	}
	static org.robolectric.android.controller.ActivityController<main> controller;
	static main start() {
		// setup() runs the lifecycle up to resume. The idle afterwards lets WaitForLayout fire, so
		// mostCurrent and the views exist on return.
		controller = Robolectric.buildActivity(main.class).setup();
		idle();
		return main.mostCurrent;
	}
	static void idle() {
		// 100 ms of looper time covers many 5 ms layout polls and any posted resume messages.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}
	static android.webkit.WebView webView(main m) {
		return (android.webkit.WebView) m._webview1.getObject();
	}
	static String url(main m) {
		return webView(m).getUrl();
	}
	static AlertDialog dialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}
	/** Answers the next dialog with its button (DialogInterface.BUTTON_*), once it shows. */
	static void answer(final int button) {
		later(() -> dialog().getButton(button).performClick());
	}
	/** Picks item index of the next list dialog, once it shows. */
	static void pick(final int index) {
		later(() -> shadowOf(dialog()).clickOnItem(index));
	}
	/**
	 * Posts a check that repeats until a dialog other than the one already shown is showing, then
	 * runs the click. After 100 retries it runs the click without waiting further.
	 */
	static void later(final Runnable click) {
		final android.app.Dialog before = ShadowDialog.getLatestDialog();
		final android.os.Handler h = new android.os.Handler(Looper.getMainLooper());
		h.post(new Runnable() {
			int tries;
			public void run() {
				if ((dialog() == before || !dialog().isShowing()) && tries++ < 100)
					h.post(this);
				else
					click.run();
			}
		});
	}
	/** The intent of the screen that the activity started last, skipping the permission request. */
	static android.content.Intent nextScreen(android.app.Activity a) {
		// Drains started intents and returns the first one that names a component. Intents without
		// a component, such as the permission request, are skipped.
		for (android.content.Intent i; (i = shadowOf(a).getNextStartedActivity()) != null;)
			if (i.getComponent() != null)
				return i;
		return null;
	}
	static Class<?> started(android.app.Activity a) throws Exception {
		android.content.Intent i = nextScreen(a);
		return i == null ? null : Class.forName(i.getComponent().getClassName());
	}
	/** Clicks More (button5) and the popup's item with that id. */
	static android.widget.PopupMenu popup(main m, int id) {
		m._button5.getObject().performClick();
		android.widget.PopupMenu p = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
		shadowOf(p).getOnMenuItemClickListener().onMenuItemClick(p.getMenu().findItem(id));
		return p;
	}
	/** Opens the screen that the activity started last, as Android would. */
	@SuppressWarnings("unchecked")
	static android.app.Activity open(android.app.Activity a) throws Exception {
		android.content.Intent i = nextScreen(a);
		// Starts the class named in the intent, with that intent, and idles so its layout and
		// create events run.
		android.app.Activity s = Robolectric.buildActivity((Class<android.app.Activity>) Class.forName(i.getComponent().getClassName()), i).setup().get();
		idle();
		return s;
	}
	static MenuItem menuItem(main m, String title) {
		android.view.Menu menu = shadowOf(m).getOptionsMenu();
		for (int i = 0; i < menu.size(); i++)
			if (menu.getItem(i).getTitle().toString().contains(title))
				return menu.getItem(i);
		return null;
	}
	/** Clicks an options menu or action bar item as the user does. */
	static void clickMenu(main m, String title) throws Exception {
		MenuItem item = menuItem(m, title);
		// Calls the item's public invoke method by reflection, which fires it as a tap does.
		item.getClass().getMethod("invoke").invoke(item);
	}
}
