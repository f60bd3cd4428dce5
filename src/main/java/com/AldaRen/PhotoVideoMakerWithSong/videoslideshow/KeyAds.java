/*
 * Holds AdMob and Facebook ad unit IDs as mutable statics that init loads from string resources.
 */
package com.AldaRen.PhotoVideoMakerWithSong.videoslideshow;

import android.content.Context;

public class KeyAds {
    /**
     * Each field keeps its initial value until init runs. GlobalApplication calls init in
     * onCreate, but not in the Facebook ad process.
     */
    public static String ID_ADMOB = "";
    public static String KEY_ADMOB_BANNER = "";
    public static String KEY_ADMOB_FULL_BANNER = "";
    public static String KEY_ADMOB_ADVANCED = "";
    public static String KEY_ADMOB_REWARDED = "";

    public static String KEY_FACEBOOK_BANNER = "";
    public static String KEY_FACEBOOK_ADVANCED = "";
    public static String KEY_FACEBOOK_FULL = "";
    public static String KEY_FACEBOOK_REWARDED = "";
    public static String KEY_FACEBOOK_NATIVE_BANNER = "";

    /**
     * Only getString is used, so any context works. A missing resource fails at compile time,
     * because the R fields are generated from the resources.
     */
    public static void init(Context context) {
        ID_ADMOB = context.getString(R.string.admob_ad_app_id);
        KEY_ADMOB_BANNER = context.getString(R.string.id_admob_banner);
        KEY_ADMOB_FULL_BANNER = context.getString(R.string.id_admob_full);
        KEY_ADMOB_ADVANCED = context.getString(R.string.id_admob_native);
        KEY_ADMOB_REWARDED = context.getString(R.string.id_admob_rewarded);

        KEY_FACEBOOK_BANNER = context.getString(R.string.id_facebook_banner);
        KEY_FACEBOOK_ADVANCED = context.getString(R.string.id_facebook_native);
        KEY_FACEBOOK_FULL = context.getString(R.string.id_facebook_full);
        KEY_FACEBOOK_REWARDED = context.getString(R.string.id_facebook_rewarded);
        KEY_FACEBOOK_NATIVE_BANNER = context.getString(R.string.id_facebook_banner_native);
    }
}
