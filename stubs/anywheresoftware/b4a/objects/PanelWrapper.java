// Stand-in for the B4A runtime's Panel wrapper: LoadLayout inflates res/layout/NAME.xml into the panel.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.BA;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    public void LoadLayout(String name, BA ba) throws Exception {
        android.content.Context c = getObject().getContext();
        android.view.LayoutInflater.from(c).inflate(c.getResources().getIdentifier(name, "layout", c.getPackageName()), getObject());
        bind(getObject(), ba.eventTarget);
    }

    // Each view with an id goes into the target's field "_" + the id's name in lower case.
    private static void bind(View v, Object target) throws Exception {
        if (v.getId() != View.NO_ID) {
            String field = "_" + v.getResources().getResourceEntryName(v.getId()).toLowerCase();
            ((ViewWrapper<?>) target.getClass().getField(field).get(target)).setObject(v);
        }
        if (v instanceof ViewGroup g)
            for (int i = 0; i < g.getChildCount(); i++) bind(g.getChildAt(i), target);
    }
}
