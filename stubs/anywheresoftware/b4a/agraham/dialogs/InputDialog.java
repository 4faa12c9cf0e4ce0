// Stand-in for the dialogs library's CustomLayoutDialog: an Android AlertDialog around an empty panel.
package anywheresoftware.b4a.agraham.dialogs;

import android.content.DialogInterface;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class InputDialog {
    public static class CustomLayoutDialog {
        private android.app.AlertDialog dialog;

        // Raises dialog_ready with the panel once the dialog shows, then dialog_result with the button pressed.
        public void ShowAsync(String title, String positive, String cancel, String negative, BA ba, android.graphics.Bitmap icon, boolean cancelable) {
            android.widget.FrameLayout panel = new android.widget.FrameLayout(ba.context);
            DialogInterface.OnClickListener click = (d, which) -> ba.raiseEvent2(this, true, "dialog_result", false, which);
            android.app.AlertDialog.Builder b = new android.app.AlertDialog.Builder(ba.context).setTitle(title).setView(panel)
                    .setIcon(new android.graphics.drawable.BitmapDrawable(ba.context.getResources(), icon)).setCancelable(cancelable)
                    .setOnCancelListener(d -> click.onClick(d, DialogInterface.BUTTON_NEUTRAL));
            if (!positive.isEmpty()) b.setPositiveButton(positive, click);
            if (!cancel.isEmpty()) b.setNeutralButton(cancel, click);
            if (!negative.isEmpty()) b.setNegativeButton(negative, click);
            dialog = b.show();
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> ba.raiseEvent2(this, true, "dialog_ready", false,
                    AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), panel)));
        }

        public void SetSize(int width, int height) {
            dialog.getWindow().setLayout(width, height);
        }

        public ViewWrapper<?> GetButton(int response) {
            return AbsObjectWrapper.ConvertToWrapper(new ViewWrapper<>(), dialog.getButton(response));
        }
    }
}
