// Stand-in for the BClipboard library, on Android's ClipboardManager.
package b4a.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import anywheresoftware.b4a.BA;

public class BClipboard {
	static ClipboardManager manager(BA ba) {
		return (ClipboardManager) ba.context.getSystemService(Context.CLIPBOARD_SERVICE);
	}
	public void clrText(BA ba) {
		manager(ba).clearPrimaryClip();
	}
	public void setText(BA ba, String text) {
		manager(ba).setPrimaryClip(ClipData.newPlainText("", text));
	}
}
