// Stand-in for the AdvancedWebView library's view wrapper, on Android's WebView.
package de.donmanfred;

import android.webkit.WebView;

public class AdvancedWebViewWrapper extends anywheresoftware.b4a.objects.ViewWrapper<WebView> {
	public void loadUrl(String url) {
		getObject().loadUrl(url);
	}
}
