// Stand-in for the WebViewExtras library's chrome client: raises <event>_ProgressChanged(newProgress).
package uk.co.martinpearman.b4a.webkit;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import anywheresoftware.b4a.BA;

public class DefaultWebChromeClient extends anywheresoftware.b4a.AbsObjectWrapper<WebChromeClient> {
	public void Initialize(final BA ba, String eventName) {
		final String ev = eventName.toLowerCase(BA.cul) + "_progresschanged";
		setObject(new WebChromeClient() {
			public void onProgressChanged(WebView view, int newProgress) {
				ba.raiseEvent(view, ev, newProgress);
			}
		});
	}
}
