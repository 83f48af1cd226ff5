// Stand-in for B4A's runtime: a wrapper of any view.
package anywheresoftware.b4a.objects;

public class ConcreteViewWrapper extends ViewWrapper<android.view.View> {
}
