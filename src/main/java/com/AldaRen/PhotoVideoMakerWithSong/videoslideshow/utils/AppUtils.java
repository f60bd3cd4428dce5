/*
 * Two static helpers: one logs a hash of each signature the installed package is signed with, and
 * the other tells whether the device's default language is Vietnamese.
 */
package com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.util.Locale;

import zensaria.util.L;

public class AppUtils {

    /**
     * Logs the Base64 SHA-1 hash of each signing key, the key hash Facebook asks for.
     */
    public static void genKeyHashFacebook(Activity activity) {
        try {
            Signature[] signatures = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            for (Signature signature : signatures) {
                // "SHA" names SHA-1 in the standard Java providers, and a new digest per signature
                // keeps each hash separate.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                L.d("KeyHash", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (Exception e) {
            // Failures are caught here, so callers never see an exception from this method.
            L.e("KeyHash", e.toString());
        }
    }

    public static boolean isLocaleVn() {
        return "vi".equals(Locale.getDefault().getLanguage());
    }
}
