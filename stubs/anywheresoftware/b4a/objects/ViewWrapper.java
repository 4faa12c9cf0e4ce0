// Stand-in for the B4A runtime's view wrapper: an Android view and what the app's modules do with it.
package anywheresoftware.b4a.objects;

public class ViewWrapper<T extends android.view.View> extends anywheresoftware.b4a.AbsObjectWrapper<T> {
    public void setBackground(android.graphics.drawable.Drawable drawable) {
        getObject().setBackground(drawable);
    }

    // The size that AddView gave the view, known before any layout pass.
    public int getWidth() {
        return getObject().getLayoutParams().width;
    }

    public int getHeight() {
        return getObject().getLayoutParams().height;
    }

    public void Invalidate() {
        getObject().invalidate();
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }
}
