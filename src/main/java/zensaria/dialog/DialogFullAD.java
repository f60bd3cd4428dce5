/*
 * Shows a non-cancelable, titleless loading dialog with a transparent background over an activity,
 * and keeps the dialogs it shows in one shared static list. showLoadingDialog builds the dialog on
 * the calling thread, records it, then posts the show to the UI thread. dismissAllDialog posts a
 * dismiss for each recorded dialog and empties the list. dismissDialog dismisses and unlists a
 * single dialog on the UI thread.
 */
package zensaria.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.Window;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zensaria.util.R;

public class DialogFullAD {
    /**
     * Shared by all activities; the synchronized wrapper guards add and remove, but iterating it
     * still needs the explicit lock taken in dismissAllDialog.
     */
    private static List<AlertDialog> dialogList = Collections.synchronizedList(new ArrayList<AlertDialog>());

    /**
     * Returns null for a null or finishing activity. Otherwise the dialog is returned before it is
     * visible, since show runs later on the UI thread.
     */
    public static AlertDialog showLoadingDialog(Activity activity) {
        if (activity == null) {
            return null;
        }
        if (activity.isFinishing()) {
            return null;
        }
        if (dialogList == null) {
            dialogList = Collections.synchronizedList(new ArrayList<AlertDialog>());
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(
                activity);
        builder.setCancelable(false);
        builder.setView(R.layout.lib_show_ad_dialog);
        final AlertDialog dialog = builder.create();
        // The window feature is requested before show, while the dialog content is not yet
        // installed.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Checked again because the activity may start finishing while the dialog is built; the
        // dialog is then returned but never listed or shown.
        if (!activity.isFinishing()) {
            // The dialog joins the list before its show is queued, so a dismissAllDialog that
            // follows from any thread reaches it.
            dialogList.add(dialog);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dialog.show();
                    dialog.getWindow().setDimAmount(0.18f);
                }
            });
        }
        return dialog;
    }

    public static void dismissAllDialog(Activity activity) {
        if (activity != null && dialogList != null) {
            // The list is locked for the whole loop, because iterating a synchronized list is not
            // guarded by its own methods.
            synchronized (dialogList) {
                for (final AlertDialog dialog : dialogList) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    });
                }
                // Cleared at once while the posted dismisses run later; each runnable holds its
                // own dialog, so clearing does not stop them.
                dialogList.clear();
            }
        }
    }

    public static void dismissDialog(Activity activity, final AlertDialog dialog) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (dialogList != null && dialogList.size() > 0) {
                            // Runs on the UI thread after the dismiss; a dialog that is not in the
                            // list is left alone by remove.
                            dialogList.remove(dialog);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            });

        }
    }

}
