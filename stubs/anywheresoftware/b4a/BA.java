// Stand-in for the B4A runtime's BA, which no registry serves: a module's event target, its subs and the raising of events.
package anywheresoftware.b4a;

import java.lang.reflect.Method;
import java.util.HashMap;

public class BA {
    public static android.content.Context applicationContext;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    public final Object eventTarget;
    public final android.content.Context context;
    public HashMap<String, Method> htSubs;
    public final HashMap<String, ResumableSub> waiting = new HashMap<>();

    public BA(BA parent, Object eventTarget, HashMap<String, Method> htSubs, String className) {
        this.eventTarget = eventTarget;
        this.htSubs = htSubs;
        context = parent != null ? parent.context : eventTarget instanceof android.content.Context c ? c : applicationContext;
    }

    public void loadHtSubs(Class<?> c) {
        htSubs = new HashMap<>();
        for (Method m : c.getDeclaredMethods())
            if (m.getName().startsWith("_")) htSubs.put(m.getName().substring(1).toLowerCase(), m);
    }

    /**
     * This stub always returns false, so callers always take their compiled path; the real runtime
     * gives true when the app runs in the debugger's shell mode.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
        senderHolder.set(sender);
        event = event.toLowerCase();
        try {
            ResumableSub rsub = waiting.remove(event);
            if (rsub != null) {
                rsub.resume(this, params);
                return null;
            }
            if (eventTarget instanceof SubDelegator d) {
                Object r = d.callSub(event, sender, params);
                if (r != SubDelegator.SubNotFound) return r;
            }
            Method m = htSubs.get(event);
            if (m != null) return m.invoke(eventTarget, params);
            if (throwErrorIfMissing) throw new RuntimeException("Sub not found: " + event);
            return null;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence s ? s : String.valueOf(o);
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public abstract static class ResumableSub {
        public int state;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }
}
