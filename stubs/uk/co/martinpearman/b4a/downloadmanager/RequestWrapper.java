// Stand-in for the DownloadManager library's request, on Android's DownloadManager.Request.
package uk.co.martinpearman.b4a.downloadmanager;

import android.app.DownloadManager;
import android.net.Uri;

public class RequestWrapper extends anywheresoftware.b4a.AbsObjectWrapper<DownloadManager.Request> {
	public void Initialize(String url) {
		setObject(new DownloadManager.Request(Uri.parse(url)));
	}
	public void setDescription(String description) {
		getObject().setDescription(description);
	}
	public void setDestinationUri(String uri) {
		getObject().setDestinationUri(Uri.parse(uri));
	}
	public void setTitle(String title) {
		getObject().setTitle(title);
	}
	public void setVisibleInDownloadsUi(boolean visible) {
		getObject().setVisibleInDownloadsUi(visible);
	}
}
