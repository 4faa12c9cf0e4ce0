// Stand-in for the B4A runtime's Label wrapper.
package anywheresoftware.b4a.objects;

public class LabelWrapper extends ViewWrapper<android.widget.TextView> {
    public void setText(CharSequence text) {
        getObject().setText(text);
    }
}
