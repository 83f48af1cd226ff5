// Stand-in for the WebViewExtras library, on Android's WebView and WebSettings.
package uk.co.martinpearman.b4a.webkit;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class WebViewExtras extends anywheresoftware.b4a.AbsObjectWrapper<WebView> {
	public static class WebSettings extends anywheresoftware.b4a.AbsObjectWrapper<android.webkit.WebSettings> {
		public void SetUserAgentString(String userAgent) {
			getObject().setUserAgentString(userAgent);
		}
		public void SetDisplayZoomControls(boolean display) {
			getObject().setDisplayZoomControls(display);
		}
		public void SetLoadsImagesAutomatically(boolean load) {
			getObject().setLoadsImagesAutomatically(load);
		}
	}
	public void Initialize(WebView webView) {
		setObject(webView);
	}
	public WebSettings GetSettings() {
		WebSettings s = new WebSettings();
		s.setObject(getObject().getSettings());
		return s;
	}
	public void setZoomEnabled(boolean enabled) {
		getObject().getSettings().setBuiltInZoomControls(enabled);
	}
	public void SetWebChromeClient(Object client) {
		getObject().setWebChromeClient((WebChromeClient) client);
	}
	public String getUrl() {
		return getObject().getUrl();
	}
	public String GetTitle() {
		return getObject().getTitle();
	}
	public void Back() {
		getObject().goBack();
	}
	public void Forward() {
		getObject().goForward();
	}
	public void Reload() {
		getObject().reload();
	}
	public void StopLoading() {
		getObject().stopLoading();
	}
	public void ClearCache(boolean includeDiskFiles) {
		getObject().clearCache(includeDiskFiles);
	}
	public boolean Zoom(boolean zoomIn) {
		return zoomIn ? getObject().zoomIn() : getObject().zoomOut();
	}
}
