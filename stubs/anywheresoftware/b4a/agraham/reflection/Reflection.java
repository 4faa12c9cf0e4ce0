// Stand-in for the reflection library's Reflection: a click on Target raises the sub with the view's tag.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

public class Reflection {
    public Object Target;

    public void SetOnClickListener(BA ba, String sub) {
        ((android.view.View) Target).setOnClickListener(v -> ba.raiseEvent2(v, false, sub, false, v.getTag()));
    }
}
