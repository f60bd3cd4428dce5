/*
 * show with a resource id resolves the text through the stored context, so an unknown id throws
 * Resources.NotFoundException before any toast appears.
 */
package zensaria.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts on the application context set by init.
 */
public class T {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static void show(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        show(context.getString(resId));
    }
}
