// Stand-in for B4A's runtime: Timer, which raises <event>_tick every interval while enabled.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer implements Runnable {
	BA ba;
	String eventName;
	long interval;
	public void Initialize(BA ba, String eventName, long interval) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul) + "_tick";
		this.interval = interval;
	}
	public void setEnabled(boolean enabled) {
		BA.handler.removeCallbacks(this);
		if (enabled)
			BA.handler.postDelayed(this, interval);
	}
	public void run() {
		BA.handler.postDelayed(this, interval);
		ba.raiseEvent(this, eventName);
	}
}
