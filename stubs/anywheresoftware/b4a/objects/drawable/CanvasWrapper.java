// Stand-in for B4A's runtime: the Canvas library's Bitmap wrapper.
package anywheresoftware.b4a.objects.drawable;

public class CanvasWrapper {
	/**
	 * The body is empty here, unlike B4A's BitmapWrapper, which offers Initialize, Width and
	 * Height.
	 */
	public static class BitmapWrapper extends anywheresoftware.b4a.AbsObjectWrapper<android.graphics.Bitmap> {
	}
}
