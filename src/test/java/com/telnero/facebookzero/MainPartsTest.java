/*
 * Tests two things main sets up in activity_create: a timer that keeps the reload/stop glyph in
 * step with loading, and the storage permission request. The timer test advances the looper by one
 * second so the timer ticks. The permission test feeds grant results with request code 1 back to
 * main.
 */
package com.telnero.facebookzero;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebChromeClient;

import java.time.Duration;

import org.junit.Test;

/** Timer1 and the storage permission request, which main starts in activity_create. */
public class MainPartsTest extends AppTest {
	static final String P = "android.permission.WRITE_EXTERNAL_STORAGE";

	@Test
	public void timerKeepsTheGlyphInStepWithLoading() {
		main m = start();
		WebChromeClient c = shadowOf(webView(m)).getWebChromeClient();
		c.onProgressChanged(webView(m), 100);
		// A new load after a finished one must bring back the stop glyph within one timer second.
		// After the next finish, the forced stop glyph must return to reload.
		m._webview1.loadUrl("https://m.facebook.com/x");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("\uf05c", m._button4.getText());
		c.onProgressChanged(webView(m), 100);
		m._button4.setText("\uf05c");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("\uf021", m._button4.getText());
	}

	@Test
	public void refusedStoragePermissionShowsAMessage() {
		main m = start();
		assertEquals(P, shadowOf(m).getLastRequestedPermission().requestedPermissions[0]);
		android.app.Dialog prompt = dialog();
		// A grant (0) must leave the current dialog in place. After that dialog is dismissed, a
		// refusal (-1) must open a dialog with the refusal message.
		m.onRequestPermissionsResult(1, new String[] {P}, new int[] {0});
		idle();
		assertSame(prompt, dialog());
		answer(BUTTON_POSITIVE);
		m.onRequestPermissionsResult(1, new String[] {P}, new int[] {-1});
		idle();
		assertEquals("Cant download stuff without granting me the permission ", shadowOf(dialog()).getMessage().toString());
	}
}
