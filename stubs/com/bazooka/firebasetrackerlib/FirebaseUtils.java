/*
 * Stand-in for the maker's Firebase tracker library (analytics, crash log, remote config; no
 * Firebase here): analytics calls only log, and remote config answers its defaults.
 */
package com.bazooka.firebasetrackerlib;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;

public class FirebaseUtils {
    private static final String TAG = "FirebaseUtils";
    private static FirebaseUtils instance;

    public static FirebaseUtils getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseUtils();
        }
        return instance;
    }

    public static void setLogCrashDebuggable(Context context, boolean debuggable) {
        Log.i(TAG, "crash log debuggable: " + debuggable);
    }

    public void setAction(String action, Bundle params) {
        Log.i(TAG, "action: " + action);
    }

    public FirebaseRemoteConfig getRemoteConfig(boolean developerMode, HashMap<String, Object> defaults) {
        return new FirebaseRemoteConfig(defaults);
    }
}
