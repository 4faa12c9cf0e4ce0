// Stand-in for the B4A runtime's Map: a wrapped map that keeps its keys in order.
package anywheresoftware.b4a.objects.collections;

public class Map extends anywheresoftware.b4a.AbsObjectWrapper<java.util.LinkedHashMap<Object, Object>> {
    public void Initialize() {
        setObject(new java.util.LinkedHashMap<>());
    }

    public Object Put(Object key, Object value) {
        return getObject().put(key, value);
    }

    public Object Get(Object key) {
        return getObject().get(key);
    }
}
