// Stand-in for B4A's runtime: DateTime keywords (ticks are milliseconds; dates are MM/dd/yyyy).
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;

public class DateTime {
	public static long getNow() {
		return System.currentTimeMillis();
	}
	public static String Date(long ticks) {
		// The pattern is fixed, unlike B4A, where DateTime.DateFormat sets it.
		return new SimpleDateFormat("MM/dd/yyyy").format(new java.util.Date(ticks));
	}
}
