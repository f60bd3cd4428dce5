/*
 * Sets an activity's window to full screen with no title, choosing the title request by whether
 * the activity is an AppCompatActivity.
 */
package zensaria.util;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

public class UtilActivity {

    /**
     * Hides the title and the status bar; must run before setContentView.
     */
    public static void requestFullScreen(Activity activity) {
        // AppCompat activities take window features through their delegate, which is reached
        // through supportRequestWindowFeature.
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        } else {
            activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // The flag and the mask are the same, so only the fullscreen bit changes.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
