// Stand-in for B4A's runtime: the base of every wrapper, holding the wrapped Android object.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
	private T object;
	public void setObject(T object) {
		this.object = object;
	}
	public T getObject() {
		return object;
	}
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static <W extends AbsObjectWrapper> W ConvertToWrapper(W wrapper, Object object) {
		wrapper.setObject(object);
		return wrapper;
	}
}
