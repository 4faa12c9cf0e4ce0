// Stand-in for the runtime's JavaObject: plain Java reflection on a wrapped object, or on a class for static calls.
package anywheresoftware.b4j.object;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;

public class JavaObject extends anywheresoftware.b4a.AbsObjectWrapper<Object> {
    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        for (Constructor<?> c : find(className).getConstructors())
            if (fits(c, args)) {
                setObject(c.newInstance(args));
                return this;
            }
        throw new NoSuchMethodException(className);
    }

    public JavaObject InitializeArray(String className, Object[] values) throws Exception {
        Object array = java.lang.reflect.Array.newInstance(find(className), values.length);
        for (int i = 0; i < values.length; i++) java.lang.reflect.Array.set(array, i, values[i]);
        setObject(array);
        return this;
    }

    public JavaObject InitializeStatic(String className) throws Exception {
        setObject(find(className));
        return this;
    }

    // A static method ignores the object it is invoked on; null args are taken for none.
    public Object RunMethod(String name, Object[] args) throws Exception {
        Object o = getObject();
        for (Method m : (o instanceof Class<?> c ? c : o.getClass()).getMethods())
            if (m.getName().equals(name) && fits(m, args)) return m.invoke(o, args);
        throw new NoSuchMethodException(name);
    }

    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        return ConvertToWrapper(new JavaObject(), RunMethod(name, args));
    }

    // A nested class may be named with a dot: a.b.Outer.Inner is a.b.Outer$Inner.
    private static Class<?> find(String name) throws ClassNotFoundException {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            int i = name.lastIndexOf('.');
            if (i < 0) throw e;
            return find(name.substring(0, i) + "$" + name.substring(i + 1));
        }
    }

    private static boolean fits(Executable e, Object[] args) {
        Class<?>[] types = e.getParameterTypes();
        if (types.length != (args == null ? 0 : args.length)) return false;
        for (int i = 0; i < types.length; i++)
            if (args[i] != null && !types[i].isInstance(args[i])) return false;
        return true;
    }
}
