/*
 * Launches main once and prints a text picture of its screen. The output covers the page and user
 * agent, the visible view tree, and the options menu split into action-bar and overflow items. It
 * also lists any showing dialog with its visible buttons.
 */
package com.telnero.facebookzero;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;

/** The app's start: launches main and prints what its screen holds. Run with mvn -q test -Dtest=Start. */
public class Start extends AppTest {
	@Test
	public void run() {
		main m = start();
		WebView wv = (WebView) m._webview1.getObject();
		System.out.println("Page: " + wv.getUrl() + "\nUser agent: " + wv.getSettings().getUserAgentString());
		print(m.layout, "");
		android.view.Menu menu = shadowOf(m).getOptionsMenu();
		for (int i = 0; i < menu.size(); i++)
			System.out.println((menu.getItem(i).getIcon() != null ? "Action bar: " : "Menu: ") + menu.getItem(i).getTitle());
		if (dialog() != null && dialog().isShowing()) {
			System.out.println("Dialog: " + shadowOf(dialog()).getTitle() + ": " + shadowOf(dialog()).getMessage());
			// -3 to -1 are BUTTON_NEUTRAL, BUTTON_NEGATIVE and BUTTON_POSITIVE; buttons that are
			// not visible are skipped.
			for (int b = -3; b < 0; b++)
				if (dialog().getButton(b).getVisibility() == View.VISIBLE)
					System.out.println("  [" + dialog().getButton(b).getText() + "]");
		}
	}
	static void print(View v, String indent) {
		// An invisible view is skipped together with its whole subtree.
		if (v.getVisibility() != View.VISIBLE)
			return;
		String id = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
		String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
		// button4's icon character is printed as a word naming the glyph, so the output shows
		// which state the button is in.
		if (v instanceof Button && id.equals("button4"))
			text = " " + (((TextView) v).getText().toString().equals("\uf021") ? "(reload glyph)" : "(stop glyph)");
		System.out.println(indent + v.getClass().getSimpleName() + " " + id + text);
		// The walk does not descend into a WebView.
		if (v instanceof ViewGroup && !(v instanceof WebView))
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), indent + "  ");
	}
}
