/*
 * Tests, run through main, how page progress sets the load glyph and records history rows, and how
 * the More popup opens pages for each view mode. They also cover the two options-menu lists and
 * how photos and videos are downloaded. Each test calls start() from the base class and checks the
 * URL, user agent, toasts, clipboard, started intents and database rows.
 */
package com.telnero.facebookzero;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.webkit.WebChromeClient;

import java.text.SimpleDateFormat;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** Page progress, the More popup, the Dana and Karim lists and downloads, through the library stand-ins. */
public class LibraryTest extends AppTest {
	/**
	 * The button texts the tests expect for the reload and stop states.
	 */
	static final String RELOAD = "\uf021", STOP = "\uf05c";

	/**
	 * Dumps a table as one line per row, in the form col1|col2|col3.
	 */
	static String rows(String table) {
		Cursor c = main._db.ExecQuery("SELECT col1, col2, col3 FROM " + table);
		StringBuilder sb = new StringBuilder();
		while (c.moveToNext())
			sb.append(c.getString(0)).append('|').append(c.getString(1)).append('|').append(c.getInt(2)).append('\n');
		return sb.toString();
	}

	@Test
	public void pageProgressShowsBarThenRecordsHistory() {
		main m = start();
		WebChromeClient c = shadowOf(webView(m)).getWebChromeClient();
		// A progress of 100 means the page has finished: the bar and download button are hidden
		// and the button shows RELOAD. A progress of 50 shows the bar and STOP.
		c.onProgressChanged(webView(m), 100);
		assertFalse(m._progressbar1.getVisible());
		assertFalse(m._button6.getVisible());
		assertEquals(RELOAD, m._button4.getText());
		c.onProgressChanged(webView(m), 50);
		assertTrue(m._progressbar1.getVisible());
		assertEquals(STOP, m._button4.getText());
		m._webview1.loadUrl("https://m.facebook.com/p.jpg");
		// Finishing a .jpg or .mp4 page shows the download button.
		c.onProgressChanged(webView(m), 100);
		assertTrue(m._button6.getVisible());
		m._webview1.loadUrl("https://m.facebook.com/v.mp4");
		c.onProgressChanged(webView(m), 100);
		assertTrue(m._button6.getVisible());
		String d = " (" + new SimpleDateFormat("MM/dd/yyyy").format(new java.util.Date()) + ")";
		// Each finished page adds a row to table1: the URL with the date in brackets, the plain
		// URL, and a running index starting at 0.
		assertEquals("http://m.facebook.com" + d + "|http://m.facebook.com|0\n"
				+ "https://m.facebook.com/p.jpg" + d + "|https://m.facebook.com/p.jpg|1\n"
				+ "https://m.facebook.com/v.mp4" + d + "|https://m.facebook.com/v.mp4|2\n", rows("table1"));
	}

	@Test
	public void morePopupOpensPagesPerViewMode() {
		main m = start();
		String[] pages = {"profile", "messages", "notifications", "buddylist", "menu/bookmarks"};
		// Popup ids 0 to 4 each open one m. page, and the popup's item 4 keeps the title More.
		for (int id = 0; id < 5; id++) {
			assertEquals("More", popup(m, id).getMenu().findItem(4).getTitle());
			assertEquals("https://m.facebook.com/" + pages[id], url(m));
		}
		main._viewmode = 1;
		popup(m, 1);
		assertEquals("https://www.facebook.com/messages", url(m));
		assertEquals("firefox", webView(m).getSettings().getUserAgentString());
	}

	@Test
	public void danaListActsOnTheCurrentPage() throws Exception {
		main m = start();
		clickMenu(m, "Dana");
		pick(0);
		idle();
		assertEquals("http://m.facebook.com", ((ClipboardManager) m.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
		assertEquals("Link copied to clipboard", ShadowToast.getTextOfLatestToast());
		clickMenu(m, "Dana");
		pick(1);
		idle();
		assertTrue(m._panel2.getVisible());
		m._edittext1.setText("http://www.facebook.com/y");
		m._button10.getObject().performClick();
		assertEquals("http://m.facebook.com/y", url(m));
		// Saving twice adds two table2 rows with indexes 0 and 1, so duplicate pages are kept.
		for (int i = 0; i < 2; i++) {
			clickMenu(m, "Dana");
			pick(2);
			idle();
		}
		assertEquals("http://m.facebook.com/y|http://m.facebook.com/y|0\nhttp://m.facebook.com/y|http://m.facebook.com/y|1\n", rows("table2"));
		clickMenu(m, "Dana");
		pick(3);
		idle();
		assertEquals(history.class, started(m));
		int toasts = ShadowToast.shownToastCount();
		clickMenu(m, "Dana");
		// Cancelling the list must leave the page, toast count and started screens unchanged.
		later(() -> dialog().cancel());
		idle();
		assertEquals("http://m.facebook.com/y", url(m));
		assertEquals(toasts, ShadowToast.shownToastCount());
		assertNull(started(m));
	}

	@Test
	public void karimListSwitchesViewModes() throws Exception {
		main m = start();
		m._webview1.loadUrl("https://m.facebook.com/x");
		String[] agents = {"firefox", "Mozilla/5.0 (Windows NT 6.1)", "Opera/9.80", "firefox"};
		int[] modes = {1, 2, 0, 3};
		String[] urls = {"https://www.facebook.com/x", "https://m.facebook.com/x", "https://m.facebook.com/x", "https://m.facebook.com/x"};
		for (int i = 0; i < 4; i++) {
			clickMenu(m, "Karim");
			pick(i);
			idle();
			assertEquals(modes[i], main._viewmode);
			assertTrue(webView(m).getSettings().getUserAgentString().startsWith(agents[i]));
			assertEquals(urls[i], url(m));
		}
		// button3 loads the free. site.
		m.findViewById(R.id.button3).performClick();
		assertEquals("https://free.facebook.com", url(m));
	}

	@Test
	public void downloadSavesPhotosAndVideosInTheirFolders() {
		main m = start();
		String root = Environment.getExternalStorageDirectory() + "/Zero for Facebook/";
		String[] pages = {"https://m.facebook.com/p.jpg", "https://m.facebook.com/v.mp4"};
		String[] files = {"Photos/Facebook media.jpg", "Videos/Facebook media.mp4"};
		ShadowDownloadManager dm = shadowOf((DownloadManager) m.getSystemService(Context.DOWNLOAD_SERVICE));
		for (int i = 0; i < 2; i++) {
			m._webview1.loadUrl(pages[i]);
			// The download goes to a Photos or Videos folder under the external-storage root,
			// chosen by the page's extension. The title is the file name without the folder, as
			// substring(7) strips Photos/ or Videos/.
			m._button6.getObject().performClick();
			assertEquals("Downloading", ShadowToast.getTextOfLatestToast());
			ShadowDownloadManager.ShadowRequest r = Shadow.extract(dm.getRequest(i));
			assertEquals(pages[i], r.getUri().toString());
			assertEquals("file://" + root + files[i], r.getDestination().toString());
			assertEquals(files[i].substring(7), r.getTitle());
		}
	}
}
