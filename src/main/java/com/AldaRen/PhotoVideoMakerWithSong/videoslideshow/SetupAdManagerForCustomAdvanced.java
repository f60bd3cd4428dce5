/*
 * Registers AdMob and Facebook 100dp ad views with the AdManager singleton for the image-picker
 * detail, category and sticker slots chosen by CustomAdsFor values. setupCustomAds is the shortcut
 * that fills all three.
 */
package com.AldaRen.PhotoVideoMakerWithSong.videoslideshow;

import android.app.Activity;

import lib.bazookastudio.admanager.AdManager;

public class SetupAdManagerForCustomAdvanced {

    public static void setupCustomAds(Activity activity) {
        setCustomAdsFor(activity, CustomAdsFor.ALL);
    }

    public static void setCustomAdsFor(Activity activity, CustomAdsFor... cafs) {
        // A null or empty argument list does nothing.
        if (null == cafs || cafs.length == 0) return;
        for (CustomAdsFor caf : cafs) {
            switch (caf) {

                case PICK_IMAGE_DETAIL:
                    // Each setter gets the result of its own CustomLayoutAdvanced call rather than
                    // one shared view.
                    AdManager.getInstance().setAdViewAdMob100dpForLibPicImage_Detail(CustomLayoutAdvanced.getAdMobView100dp(activity));
                    AdManager.getInstance().setAdViewFacebook100dpForLibPicImage_Detail(CustomLayoutAdvanced.getFacebookView100dp(activity));
                    break;
                case PICK_IMAGE_STICKER:
                    AdManager.getInstance().setAdViewAdMob100dpForSticker(CustomLayoutAdvanced.getAdMobView100dp(activity));
                    AdManager.getInstance().setAdViewFacebook100dpForSticker(CustomLayoutAdvanced.getFacebookView100dp(activity));
                    break;
                case PICK_IMAGE_CATEGORY:
                    AdManager.getInstance().setAdViewAdMob100dpForLibPicImage_Category(CustomLayoutAdvanced.getAdMobView100dp(activity));
                    AdManager.getInstance().setAdViewFacebook100dpForLibPicImage_Category(CustomLayoutAdvanced.getFacebookView100dp(activity));
                    break;
                case ALL:
                    AdManager.getInstance().setAdViewAdMob100dpForLibPicImage_Detail(CustomLayoutAdvanced.getAdMobView100dp(activity));
                    AdManager.getInstance().setAdViewFacebook100dpForLibPicImage_Detail(CustomLayoutAdvanced.getFacebookView100dp(activity));
                    AdManager.getInstance().setAdViewAdMob100dpForLibPicImage_Category(CustomLayoutAdvanced.getAdMobView100dp(activity));
                    AdManager.getInstance().setAdViewFacebook100dpForLibPicImage_Category(CustomLayoutAdvanced.getFacebookView100dp(activity));
                    AdManager.getInstance().setAdViewAdMob100dpForSticker(CustomLayoutAdvanced.getAdMobView100dp(activity));
                    AdManager.getInstance().setAdViewFacebook100dpForSticker(CustomLayoutAdvanced.getFacebookView100dp(activity));

                    // Returning here ends the loop, so entries after ALL are skipped. For
                    // (PICK_IMAGE_DETAIL, ALL, PICK_IMAGE_STICKER), the detail slot is set, then
                    // all three slots, and the final STICKER entry is never visited.
                    return;
            }
        }
    }
}
