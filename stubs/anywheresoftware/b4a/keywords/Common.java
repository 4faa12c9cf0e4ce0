// Stand-in for the B4A runtime's Common keywords, written from what the app's modules call.
package anywheresoftware.b4a.keywords;

import android.content.DialogInterface;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;
import java.lang.reflect.Method;

public class Common {
    public static final boolean True = true, False = false;
    public static final Object Null = null;
    public static final File File = new File();

    public static class Colors {
        public static final int Green = android.graphics.Color.GREEN, Red = android.graphics.Color.RED, White = android.graphics.Color.WHITE,
                Magenta = android.graphics.Color.MAGENTA, Transparent = android.graphics.Color.TRANSPARENT;

        public static int ARGB(int a, int r, int g, int b) {
            return android.graphics.Color.argb(a, r, g, b);
        }
    }

    public static class DialogResponse {
        public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE, NEGATIVE = DialogInterface.BUTTON_NEGATIVE,
                CANCEL = DialogInterface.BUTTON_NEUTRAL;
    }

    // Files as B4A names them: a folder and a file name; the assets folder is a name of its own.
    public static class File {
        public String getDirInternal() {
            return BA.applicationContext.getFilesDir().toString();
        }

        public String getDirAssets() {
            return "AssetsDir";
        }

        public boolean Exists(String dir, String name) {
            return new java.io.File(dir, name).exists();
        }

        public Map ReadMap2(String dir, String name, Map map) throws java.io.IOException {
            java.util.Properties p = new java.util.Properties();
            try (java.io.Reader r = new java.io.FileReader(new java.io.File(dir, name))) {
                p.load(r);
            }
            map.getObject().putAll(p);
            return map;
        }

        public void WriteMap(String dir, String name, Map map) throws java.io.IOException {
            java.util.Properties p = new java.util.Properties();
            map.getObject().forEach((k, v) -> p.setProperty(String.valueOf(k), String.valueOf(v)));
            try (java.io.Writer w = new java.io.FileWriter(new java.io.File(dir, name))) {
                p.store(w, null);
            }
        }
    }

    public static BitmapWrapper LoadBitmap(String dir, String name) throws java.io.IOException {
        try (java.io.InputStream in = dir.equals(File.getDirAssets()) ? BA.applicationContext.getAssets().open(name)
                : new java.io.FileInputStream(new java.io.File(dir, name))) {
            return BitmapWrapper.ConvertToWrapper(new BitmapWrapper(), android.graphics.BitmapFactory.decodeStream(in));
        }
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * ba.context.getResources().getDisplayMetrics().widthPixels);
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * BA.applicationContext.getResources().getDisplayMetrics().density);
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object senderFilter) {
        // The sender filter is ignored here, so any sender's event resumes the waiting sub,
        // whereas B4A's Wait For can match on the sender.
        ba.waiting.put(event.toLowerCase(), rsub);
    }

    public static Object CallSubNew2(BA ba, Object component, String sub, Object arg1) throws Exception {
        return callSub(component, sub, arg1);
    }

    public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) throws Exception {
        return callSub(component, sub, arg1, arg2);
    }

    // A module's subs are static methods of its class, named "_" and the sub in lower case.
    private static Object callSub(Object component, String sub, Object... args) throws Exception {
        for (Method m : ((Class<?>) component).getDeclaredMethods())
            if (m.getName().equals("_" + sub.toLowerCase())) return m.invoke(null, args);
        throw new NoSuchMethodException(sub);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        android.widget.Toast.makeText(BA.applicationContext, message, longDuration ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT).show();
    }

    public static String SmartStringFormatter(String format, Object value) {
        // The format is ignored, and the value is always turned into its plain string, unlike
        // B4A's smart strings, which apply a given number or text format.
        return BA.ObjectToString(value);
    }
}
