/*
 * Remote-config keys sharing one prefix, plus their default values.
 */
package com.AldaRen.PhotoVideoMakerWithSong.videoslideshow;

import java.util.HashMap;

public class FirebaseConstants {

    public static final String FBASE_ROOT = "LOVE_VIDEO_MAKER_WITH_MUSIC_";
    public static final String FBASE_LIST_STICKER    = FBASE_ROOT +"REQUEST_LIST_STICKER";
    public static final String FBASE_CHECK_UPDATE    = FBASE_ROOT +"REQUEST_CHECK_UPDATE_APP";
    public static final String FBASE_NAVIGATE_AD    = FBASE_ROOT +"REQUEST_NAVIGATE_AD";
    public static final String REQUEST_MORE_APP = "ALL_REQUEST_MORE_APP";


    //Default value
    public static HashMap<String,Object> getDefaultValues() {
        // Builds a new map on each call and maps each of the four keys to the Integer 1, so
        // callers can change their copy freely.
        HashMap<String,Object> target = new HashMap<>();
        target.put(REQUEST_MORE_APP, 1);
        target.put(FBASE_CHECK_UPDATE, 1);
        target.put(FBASE_LIST_STICKER, 1);
        target.put(FBASE_NAVIGATE_AD, 1);
        return target;
    }
}
