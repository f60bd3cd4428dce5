package com.AldaRen.PhotoVideoMakerWithSong.videoslideshow;

public final class BuildConfig {

    public static final boolean DEV_MODE = false;

    public final static String APPLICATION_ID = "com.AldaRen.PhotoVideoMakerWithSong";
    public final static String BUILD_TYPE = "release";
    public final static String FLAVOR = "";
    public final static String SERVER_ENDPOINT = "http://203.0.113.10/";
    public final static int VERSION_CODE = 4;
    public final static String VERSION_NAME = "1.3";
    public static final boolean DEBUG = false;
}
