/*
 * Opens each secondary screen from main's menu and checks both sides: what the screen changes and
 * what main shows once it resumes. The steps are: click the menu item, idle, pause main, take the
 * started activity with open(m) and act on it. Then resume main and idle, so that its resume
 * handling runs before the assertions.
 */
package com.telnero.facebookzero;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** The settings, history, about and donation screens, reached from main. */
public class ScreensTest extends AppTest {
	@Test
	public void settingsTurnsImagesOffAndMainReloadsWithoutThem() throws Exception {
		main m = start();
		clickMenu(m, "Settings");
		idle();
		controller.pause();
		settings s = (settings) open(m);
		CheckBox cb = s._checkbox1.getObject();
		assertTrue(cb.isChecked());
		// Unchecking the box must set main._imageloadstate to OFF and write OFF to state.txt.
		cb.performClick();
		assertEquals("OFF", main._imageloadstate);
		assertEquals("OFF", Files.readString(new File(m.getFilesDir(), "state.txt").toPath()));
		s.finish();
		// On resume, main must reload with image loading turned off, so button4 shows the stop
		// glyph.
		controller.resume();
		idle();
		assertFalse(webView(m).getSettings().getLoadsImagesAutomatically());
		assertEquals("\uf05c", m._button4.getText());
	}

	@Test
	public void pickedFavoriteOpensInTheCurrentViewMode() throws Exception {
		main m = start();
		shadowOf(webView(m)).getWebChromeClient().onProgressChanged(webView(m), 100);
		clickMenu(m, "Dana");
		pick(2);
		idle();
		clickMenu(m, "Karim");
		pick(0);
		idle();
		m.findViewById(R.id.button3).performClick();
		clickMenu(m, "Dana");
		pick(3);
		idle();
		controller.pause();
		history h = (history) open(m);
		// After the three menu picks and the home click, history must hold one entry and one
		// favourite.
		assertEquals(1, h._listview1.getObject().getCount());
		ListView fav = h._listview2.getObject();
		assertEquals(1, fav.getCount());
		// Clicking the favourite must finish history. Main then opens the www page with the
		// firefox user agent and clears _selectedtext.
		fav.performItemClick(null, 0, 0);
		assertTrue(h.isFinishing());
		controller.resume();
		idle();
		assertEquals("http://www.facebook.com", url(m));
		assertEquals("firefox", webView(m).getSettings().getUserAgentString());
		assertEquals("", history._selectedtext);
	}

	@Test
	public void aboutAndDonationShowTheirText() throws Exception {
		main m = start();
		clickMenu(m, "About");
		idle();
		Activity a = open(m);
		TextView about = a.findViewById(R.id.label2);
		assertEquals(a.getString(R.string.about_text), about.getText().toString());
		assertSame(a.findViewById(R.id.panel1), about.getParent());
		clickMenu(m, "Donation");
		idle();
		a = open(m);
		assertEquals(a.getString(R.string.donation_text), ((TextView) a.findViewById(R.id.label1)).getText().toString());
	}
}
