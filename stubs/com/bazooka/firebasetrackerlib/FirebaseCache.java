/*
 * Stand-in for the maker's Firebase tracker library: the open count and the first-open time, kept
 * in the app's preferences.
 */
package com.bazooka.firebasetrackerlib;

import zensaria.util.SharePrefUtils;

public class FirebaseCache {
    private static final String OPEN_APP = "FIREBASE_OPEN_APP";
    private static final String OPEN_FIRST_TIME = "FIREBASE_OPEN_FIRST_TIME";
    private static FirebaseCache instance;

    public static FirebaseCache getInstance() {
        if (instance == null) {
            instance = new FirebaseCache();
        }
        return instance;
    }

    /**
     * Counts this launch.
     */
    public void setOpenApp() {
        SharePrefUtils.putInt(OPEN_APP, SharePrefUtils.getInt(OPEN_APP, 0) + 1);
    }

    /**
     * The launches before this one: 0 on the first.
     */
    public int getOpenApp() {
        return SharePrefUtils.getInt(OPEN_APP, 1) - 1;
    }

    public void setFirstTimeOpen() {
        SharePrefUtils.putString(OPEN_FIRST_TIME, String.valueOf(System.currentTimeMillis()));
    }

    /**
     * The first open's time in milliseconds, or now when none is kept.
     */
    public long getOpenFirstTime() {
        return Long.parseLong(SharePrefUtils.getString(OPEN_FIRST_TIME, String.valueOf(System.currentTimeMillis())));
    }
}
