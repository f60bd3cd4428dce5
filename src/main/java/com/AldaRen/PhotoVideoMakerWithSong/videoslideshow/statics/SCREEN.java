/*
 * Holds the display's width and height in pixels as static fields, which stay 0 until init reads
 * them from the activity's default display.
 */
package com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.statics;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels, read by init.
 */
public class SCREEN {
    public static int width;
    public static int height;

    public static void init(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }
}
