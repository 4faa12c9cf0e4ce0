// Stand-in for the B4A runtime's Canvas wrapper: it draws on a bitmap that becomes the view's background.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class CanvasWrapper {
    private android.graphics.Canvas canvas;

    // The new bitmap keeps what the view's background showed.
    public void Initialize(android.view.View view) {
        Bitmap b = Bitmap.createBitmap(view.getLayoutParams().width, view.getLayoutParams().height, Bitmap.Config.ARGB_8888);
        canvas = new android.graphics.Canvas(b);
        if (view.getBackground() != null) {
            view.getBackground().setBounds(0, 0, b.getWidth(), b.getHeight());
            view.getBackground().draw(canvas);
        }
        view.setBackground(new android.graphics.drawable.BitmapDrawable(view.getResources(), b));
    }

    public void DrawDrawable(Drawable drawable, Rect rect) {
        drawable.setBounds(rect);
        drawable.draw(canvas);
    }

    public void DrawBitmap(Bitmap bitmap, Rect source, Rect destination) {
        canvas.drawBitmap(bitmap, source, destination, null);
    }

    public static class BitmapWrapper extends anywheresoftware.b4a.AbsObjectWrapper<Bitmap> {
    }

    public static class RectWrapper extends anywheresoftware.b4a.AbsObjectWrapper<Rect> {
        public void Initialize(int left, int top, int right, int bottom) {
            setObject(new Rect(left, top, right, bottom));
        }
    }
}
