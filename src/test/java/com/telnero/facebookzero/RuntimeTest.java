/*
 * Exercises main's runtime behaviour through Robolectric. Each test launches the activity with
 * start(), then acts on its views, keys or menu. It checks the result on the shadowed WebView, the
 * dialogs, the started activities or the layout parameters. Clicks and key presses reach main as
 * events raised through BA, which drops them while the activity is paused and posts dialog answers
 * to the main looper. That is why tests call idle() before asserting effects that arrive that way.
 */
package com.telnero.facebookzero;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsoluteLayout;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

/** The bar buttons, the search panel, the back key, the menu, the keyboard, and the runtime rules they rest on. */
@SuppressWarnings("deprecation")
public class RuntimeTest extends AppTest {
	/**
	 * Icon-font glyphs that main writes on _button4. The tests tell the reload state from the stop
	 * state by comparing the button text with these.
	 */
	static final String RELOAD = "\uf021", STOP = "\uf05c";

	@Test
	public void barButtons() {
		main m = start();
		ShadowWebView s = shadowOf(webView(m));
		// The WebView history is a, then p.jpg, then b, with b as the current page.
		s.pushEntryToHistory("https://m.facebook.com/a");
		s.pushEntryToHistory("https://m.facebook.com/p.jpg");
		s.pushEntryToHistory("https://m.facebook.com/b");
		// From b, button1 is expected to land on a, passing over the p.jpg entry between them,
		// while button2 afterwards steps forward onto p.jpg.
		m.findViewById(R.id.button1).performClick();
		assertEquals("https://m.facebook.com/a", url(m));
		m.findViewById(R.id.button2).performClick();
		assertEquals("https://m.facebook.com/p.jpg", url(m));
		// After the forward step, button4 must show the stop glyph.
		assertEquals(STOP, m._button4.getText());
		m.findViewById(R.id.button3).performClick();
		assertEquals("https://m.facebook.com", url(m));
		// Clicking button4 must reload only while it shows the reload glyph. The second click,
		// made with the stop glyph, must not add a reload, so the count ends at 1.
		m._button4.setText(RELOAD);
		m._button4.getObject().performClick();
		m._button4.setText(STOP);
		m._button4.getObject().performClick();
		assertEquals(1, s.getReloadInvocations());
	}

	@Test
	public void searchAndLinkPanel() {
		main m = start();
		popup(m, 5);
		assertTrue(m._panel2.getVisible());
		// Text with a space is sent as a search query with the space encoded as +. Afterwards the
		// panel must close, the field must be empty and the soft keyboard hidden.
		m._edittext1.setText("a b");
		m._button10.getObject().performClick();
		assertEquals("https://m.facebook.com/search/top/?q=a+b", url(m));
		assertFalse(m._panel2.getVisible());
		assertEquals("", m._edittext1.getText());
		assertFalse(shadowOf((InputMethodManager) m.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
		// Text that is an address is opened instead of searched, with the www host rewritten to m
		// and the typed scheme kept. The editor action reaches main through the enterpressed
		// listener that LayoutBuilder.bind sets on any EditText.
		m._edittext1.setText("http://www.facebook.com/x");
		((EditText) m._edittext1.getObject()).onEditorAction(EditorInfo.IME_ACTION_GO);
		assertEquals("http://m.facebook.com/x", url(m));
	}

	@Test
	public void backKeyClosesThePanelThenAsksExit() {
		main m = start();
		// The first back press must only hide the visible panel.
		m._panel2.setVisible(true);
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
		assertFalse(m._panel2.getVisible());
		// answer is called before the press that raises the exit dialog. A negative reply must
		// leave the activity running.
		answer(BUTTON_NEGATIVE);
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
		assertEquals("Exit?", shadowOf(dialog()).getMessage().toString());
		assertFalse(m.isFinishing());
		// A positive reply must clear the WebView cache and finish the activity.
		answer(BUTTON_POSITIVE);
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
		assertTrue(shadowOf(webView(m)).wasClearCacheCalled());
		assertTrue(m.isFinishing());
	}

	@Test
	public void menuOpensScreensAndBrowser() throws Exception {
		main m = start();
		clickMenu(m, "Donation");
		clickMenu(m, "Settings");
		clickMenu(m, "About");
		clickMenu(m, "Open with");
		idle();
		// Started activities come back newest first. The browser intent from Open with comes first
		// and carries the current start page, then about, settings and donation, in reverse order
		// of the clicks.
		Intent i = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("http://m.facebook.com", i.getDataString());
		assertEquals(about.class, started(m));
		assertEquals(settings.class, started(m));
		assertEquals(donation.class, started(m));
	}

	@Test
	public void keyboardMovesPanelAndPage() {
		main m = start();
		m._webview1.loadUrl("https://m.facebook.com/messages/t/1");
		View content = (View) m.layout.getParent();
		int w = content.getWidth(), h = content.getHeight();
		// Shrinking the content view by 300 px fires IME's layout listener, because the old and
		// new heights differ. The panel must then sit on the new bottom edge, and the WebView must
		// move up by the layout height over 2.7. For a height of 1000, (int)(-1000/2.7) gives
		// -370.
		content.layout(0, 0, w, h - 300);
		assertEquals(h - 300 - m._panel2.getHeight(), ((AbsoluteLayout.LayoutParams) m._panel2.getObject().getLayoutParams()).y);
		assertEquals((int) (-m.layout.getLayoutParams().height / 2.7), ((AbsoluteLayout.LayoutParams) webView(m).getLayoutParams()).y);
		// Restoring the full height must put the WebView back at y 0.
		content.layout(0, 0, w, h);
		assertEquals(0, ((AbsoluteLayout.LayoutParams) webView(m).getLayoutParams()).y);
	}

	@Test
	public void pausedActivityGetsNoEvents() {
		main m = start();
		// While paused, BA drops events not allowed during pause, so this click must leave the
		// start page unchanged.
		controller.pause();
		m.findViewById(R.id.button3).performClick();
		assertEquals("http://m.facebook.com", url(m));
		// After resume and idle, the same click must open the https home page.
		controller.resume();
		idle();
		m.findViewById(R.id.button3).performClick();
		assertEquals("https://m.facebook.com", url(m));
	}

	@Test
	public void layoutBindsWiresAndScalesItsViews() {
		main m = start();
		// bind puts each inflated view into the activity field named _ plus its id. It adds a
		// click listener only where a matching _click sub exists, hence none on the progress bar.
		assertSame(m.findViewById(R.id.edittext1), m._edittext1.getObject());
		assertTrue(m.findViewById(R.id.button1).hasOnClickListeners());
		assertFalse(m._progressbar1.getObject().hasOnClickListeners());
		float d = m.getResources().getDisplayMetrics().density;
		// Same formula as LayoutBuilder.setScaleRate with rate 0.3. At density 2 and a 720x1280
		// layout, 2000/2/800 = 1.25 and scale = 1.075. The 64 dp position, 128 px, therefore
		// becomes (int)137.6 = 137.
		double scale = 1 + 0.3 * ((m.layout.getWidth() + m.layout.getHeight()) / d / 800 - 1);
		AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) m.findViewById(R.id.button2).getLayoutParams();
		assertEquals((int) (Math.round(64 * d) * scale), lp.x);
		assertEquals((int) (Math.round(64 * d) * scale), lp.width);
	}
}
