/*
 * Stand-in for the maker's Google Analytics helper (no analytics service here): it only logs.
 */
package com.bazooka.firebasetrackerlib;

import android.content.Context;
import android.util.Log;

public class GoogleAnalyticsUtils {
    private static GoogleAnalyticsUtils instance;

    public static GoogleAnalyticsUtils getInstance() {
        if (instance == null) {
            instance = new GoogleAnalyticsUtils();
        }
        return instance;
    }

    public void initTracker(Context context, String trackingId) {
        Log.i("GoogleAnalyticsUtils", "tracker " + trackingId);
    }
}
