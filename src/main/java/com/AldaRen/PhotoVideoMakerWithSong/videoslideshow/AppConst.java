/*
 * Holds the app's shared constants: video and image sizes, temp and output folder paths under the
 * public DCIM folder, asset paths, preference and bundle keys, and store and ad values. Most
 * fields are compile-time constants. The folder paths depend on a storage call made once, when the
 * class initializes. WIDTH_IMAGE and HEIGHT_IMAGE are mutable shared state.
 */
package com.AldaRen.PhotoVideoMakerWithSong.videoslideshow;

import android.Manifest;
import android.os.Environment;

import java.util.Arrays;
import java.util.List;

public class AppConst {

    public static final String BUNDLE_KEY_LIST_IMG_PICK = "LIST_IMG_PICK";
    public static final String FORMAT_DATE_DEFAULT = "yyyy/MM/dd";
    public static final String FORMAT_DATE_VN = "dd/MM/yyyy";
    public static final String FORMAT_FILTER = ".png";
    public static final String FORMAT_OUT_IMAGE = ".jpg";
    /**
     * This prefix and the temp names below begin with a dot, so common directory listings on
     * Android's Linux file system hide the files they name.
     */
    public static final String PREFIX_OUT_IMAGE = ".Image";
    public static final int WIDTH_VIDEO = 720;
    public static final int HEIGHT_VIDEO = 720;
    public static final int IGNORE_PERCENT_LOOP = 5;
    public static final String VIDEO_TEMP_NAME = ".VideoTemp";
    public static final String EFFECT_LOOP_TEMP = ".EffectLoop";
    public static final String AUDIO_COPY_TEMP = ".TempAudioCopy";
    public static final String AUDIO_LOOP_TEMP = ".AudioLoop";
    public static final String FILTER_TEMP_NAME = "Filter.png";
    public static final String VIDEO_WITH_FILTER_TEMP = ".VideoFilterTemp";
    public static final String VIDEO_WITH_EFFECT_TEMP = ".VideoEffectTemp";
    public static final String VIDEO_WITH_AUDIO_TEMP_NAME = ".VideoTempAudio";
    public static final String MEDIA_TEXT_TEMP = "MY_LIST.txt";
    public static final String EFFECT_NONE_NAME = "NONE";
    public static final String EFFECT_DEFAULT_NAME = "effect0.mp4";
    public static final String FOLDER_SAVED_VIDEO = "PhotoVideoMakerWithSong";
    public static final String NAME_STORE = "Example+Editor";
    public static final String GAME_STORE = "Example+Studio";
    public static final String MESSAGE_SHARE = "Photo create by: ";
    public static final String MESSAGE_SHARE_VI = "Ảnh được tạo bởi: ";
    public static final String DEFAULT_INTERVAL_IMAGE = "2";
    public static final int DEFAULT_DURATION_SELECT_INDEX = 3;
    /**
     * Ends with "id=", so appending a package name such as PACKAGE_NAME_CROP forms a full store
     * page URL.
     */
    public static final String BASE_GOOGLE_PLAY = "https://play.google.com/store/apps/details?id=";
    public static final int CURRENT_CROP_VERSION = 2;
    public static final String PACKAGE_NAME_CROP = "com.AldaRen.CropPhoto";
    /**
     * Gives "com.AldaRen.CropPhoto.COMPLETED", which must match the action the crop app
     * sends.
     */
    public static final String ACTION_INTENT_FILTER_PHOTO_CROP = PACKAGE_NAME_CROP + ".COMPLETED";
    public static final String BEAUTY_MAKEUP = "com.AldaRen.CatFace.PhotoEditor";
    public static final String ANALYTICS_TRACKING_ID = "UA-XXXXXXXX-X";
    public static final int PUSH_NO_LONGER_USER_DAY = 3;
    public static final int HOUR_EVERY_CHECK_OPEN_APP_INTERVAL = 24;
    public static final int NUM_REQUEST_FB_AD_FIRST = 3;
    public static final String SHARE_PREFS_MORE_APP = "MORE_APP";
    /**
     * Copied from BuildConfig. Both are compile-time constants, so the value is inlined into each
     * class that reads it, and those classes must be rebuilt when it changes.
     */
    public static final String SERVER_ENDPOINT = BuildConfig.SERVER_ENDPOINT;
    /**
     * This relative path has no leading slash, so it can follow SERVER_ENDPOINT, which already
     * ends in a slash.
     */
    public static final String URL_STICKER = "App/PhotoEditor/Stickers/PhotoVideoMakerWithSong_ALDAREN_Stickers.php";
    public static final String SHARE_PREFS_RELOAD_NAVIGATE_AD = "RELOAD_NAVIGATE_AD";
    public static final int FACEBOOK_DELAY_TIME = 800;
    /**
     * Arrays.asList gives a fixed-size list: setting an element works, but add or remove throws
     * UnsupportedOperationException.
     */
    public static final List<String> LIST_PERMISSION_REQUEST = Arrays
            .asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    private static final String FULL_ASSET_FOLDER_EFFECT_FOLDER = AppConst.ASSETS + "/effect";
    public static final String MP3_ZING_FOLDER = "ZingMp3";
    public static final String MP3_ZING_FOLDER1 = "Zing MP3";
    /**
     * Concatenation turns the returned File into its path, giving "<DCIM
     * path>/PhotoVideoMakerWithSong/". It is not a compile-time constant and is evaluated once at
     * class initialization, so the fields built on it must stay declared after it.
     */
    private static final String ROOT_FOLDER = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            + "/PhotoVideoMakerWithSong/";
    /**
     * Ends with a slash, so the subfolders below append bare names. Those subfolder paths have no
     * trailing slash, so a file name added to them needs its own separator.
     */
    public static final String TEMP_FOLDER = ROOT_FOLDER + "Temp/";
    public static final String OUT_VIDEO_TEMP_FOLDER = TEMP_FOLDER + "Video";
    public static final String OUT_IMAGE_TEMP_FOLDER = TEMP_FOLDER + "Image";
    public static final String OUT_AUDIO_TEMP_FOLDER = TEMP_FOLDER + "Audio";
    public static final String OUT_BORDER_TEMP_FOLDER = TEMP_FOLDER + "Border";
    public static final String OUT_FILTER_TEMP_FOLDER = TEMP_FOLDER + "Filter";
    public static final String OUT_EFFECT_TEMP_FOLDER = TEMP_FOLDER + "Effect";
    public static final String OUT_LOOP_MEDIA_TEMP_FOLDER = TEMP_FOLDER + "Loop";
    public static final String OUT_VIDEO_FOLDER = ROOT_FOLDER + "OutVideo";
    public static final int MIN_SIZE_SELECT_PHOTO = 3;
    public static final int MAX_SIZE_SELECT_PHOTO = 60;
    public static final String OUT_VIDEO_PREFIX = "Video_";
    /**
     * Read as a date pattern, hh is the 12-hour clock and a is the AM/PM marker. Morning and
     * evening exports at the same clock time therefore still get different names.
     */
    public static final String OUT_VIDEO_NAME_FORMAT = "yyyy_MM_dd_hh_mm_ss_a";
    public static final String DOT = ".";
    public static final int NUMBER_START_IMAGE = 1;

    public static final String NO_MEDIA_NAME = ".nomedia";
    /**
     * Resolves to "<root>/Temp/.nomedia". By Android's media scanner convention, a .nomedia file
     * keeps its folder's media out of gallery indexing.
     */
    public static final String OUR_NO_MEDIA = TEMP_FOLDER + NO_MEDIA_NAME;
    public static final String SHARE_PREFS_LAST_OPEN_APP = "LAST_OPEN_APP";
    public static final String SHARE_PREFS_CACHE_NAVIGATE_APP = "CACHE_NAVIGATE_APP";
    /**
     * These are not final, unlike WIDTH_VIDEO and HEIGHT_VIDEO, so any code can reassign them at
     * run time and every later reader sees the new value.
     */
    public static int WIDTH_IMAGE = 720;
    public static int HEIGHT_IMAGE = 720;
    //Number toolbox columns
    public static final int TOOLBOX_COLUMNS_FILTER_COUNT = 6;
    public static final int TOOLBOX_COLUMNS_EFFECT_COUNT = 6;
    public static final int TOOLBOX_COLUMNS_BORDER_COUNT = 6;
    public static final String FOLDER_FILTER = "http://203.0.113.10/App/VideoEditor/Filter/";
    private static final String ASSETS = "file:///android_asset";
    private static final String ASSET_FOLDER_EFFECT_NAME = "effect";
    public static final String ASSET_FOLDER_EFFECT_VIDEO_NAME = "effect/video";
    public static final String ASSET_PREFIX_FILTER_NAME = "filter";
    public static final String ASSET_FILTER_NAME = "filter_video";
    public static final String ASSET_FOLDER_BORDER_NAME = "overlay_border";
    /**
     * Alias of the border asset folder name, so theme and border lookups point at the same assets.
     */
    public static final String FOLDER_THEME = ASSET_FOLDER_BORDER_NAME;
    public static final String FULL_ASSET_FOLDER_BORDER_NAME = ASSETS + "/" + ASSET_FOLDER_BORDER_NAME;
    public static final String FULL_ASSET_FOLDER_FILTER_NAME = ASSETS + "/" + ASSET_FILTER_NAME;
    public static final String SHARE_PREFS_JSON_EFFECT = "JSON_EFFECT";
    public static final String FULL_ASSET_EFFECT0_THUMB = FULL_ASSET_FOLDER_EFFECT_FOLDER + "/thumb/thumb" + 0 + ".png";
    public static final String FULL_ASSET_EFFECT0_VIDEO = FULL_ASSET_FOLDER_EFFECT_FOLDER + "/video/effect" + 0 + ".mp4";// video mac dinh
    public static final float DEFAULT_OPACITY = 0.6f;
    public static final String BUNDLE_KEY_VIDEO_URL = "VIDEO_URL";
    public static final String BUNDLE_KEY_VIDEO_OPEN_FROM_MY_VIDEO = "VIDEO_OPEN_FROM_MY_VIDEO";
    public static final String BUNDLE_KEY_HOME = "BACK_HOME";
    public static final String URL_PRIVACY = "https://privacy.example/privacy-policy/";
}
