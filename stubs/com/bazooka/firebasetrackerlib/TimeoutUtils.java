/*
 * Stand-in for the maker's Firebase tracker library: runs a task on the main thread after a fixed
 * timeout.
 */
package com.bazooka.firebasetrackerlib;

import android.os.Handler;
import android.os.Looper;

public class TimeoutUtils {
    public static final long TIMEOUT_MILLIS = 4000;

    public static TimeoutUtils newInstance() {
        return new TimeoutUtils();
    }

    public void run(Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, TIMEOUT_MILLIS);
    }
}
