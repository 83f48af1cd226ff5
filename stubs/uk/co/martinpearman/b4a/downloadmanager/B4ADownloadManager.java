// Stand-in for the DownloadManager library, on Android's DownloadManager.
package uk.co.martinpearman.b4a.downloadmanager;

import android.app.DownloadManager;
import android.content.Context;

import anywheresoftware.b4a.BA;

public class B4ADownloadManager {
	public long Enqueue(BA ba, DownloadManager.Request request) {
		return ((DownloadManager) ba.context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
	}
}
