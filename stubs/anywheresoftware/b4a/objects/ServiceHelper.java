// Stand-in for B4A's runtime: the Starter service helper. This app has no Starter service, so an activity goes on at once.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		public static boolean startFromActivity(BA ba, Runnable waitForLayout, boolean isActivity) {
			return true;
		}
	}
}
