/*
 * Stand-in for the Facebook Audience Network set-up (an ad SDK, not rebuilt here): nothing is
 * called; it only tells whether this process is the ad SDK's own one.
 */
package dg.facebook;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class FacebookAdConfig {
    /**
     * The ad SDK runs its screens in a process named after the app with this suffix.
     */
    public static final String AD_PROCESS_SUFFIX = ":adnw";

    public static void initFacebookAd(Context context) {
        Log.i("FacebookAdConfig", "ads set up for " + context.getPackageName());
    }

    public static boolean isInAdProcess(Context context) {
        String process = Application.getProcessName();
        return process != null && process.endsWith(AD_PROCESS_SUFFIX);
    }
}
