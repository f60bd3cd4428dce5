/*
 * Builds the ad views that AdManager fills with an advanced ad. Each public method pairs the AdMob
 * or the Facebook layout with a height from AdSizeAdvanced and passes both to inflate. Every call
 * inflates a new view, so no view is shared between two containers.
 */
package com.AldaRen.PhotoVideoMakerWithSong.videoslideshow;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import zensaria.AdSizeAdvanced;
import zensaria.util.ExtraUtils;

/**
 * Inflates the views that AdManager fills with an advanced ad, at the height each screen gives it.
 */
public class CustomLayoutAdvanced {

    public static View getAdMobView100dp(Activity activity) {
        return inflate(activity, R.layout.layout_ad_admob, AdSizeAdvanced.HEIGHT_100DP);
    }

    public static View getFacebookView100dp(Activity activity) {
        return inflate(activity, R.layout.layout_ad_facebook, AdSizeAdvanced.HEIGHT_100DP);
    }

    public static View getAdMobView300dpForMenuLeftOrSave(Activity activity) {
        return inflate(activity, R.layout.layout_ad_admob, AdSizeAdvanced.HEIGHT_300DP);
    }

    public static View getFacebookView300dpForMenuLeftOrSave(Activity activity) {
        return inflate(activity, R.layout.layout_ad_facebook, AdSizeAdvanced.HEIGHT_300DP);
    }

    private static View inflate(Activity activity, int layout, AdSizeAdvanced size) {
        // Inflating with a null root drops the layout root's own size. The width is therefore set
        // to fill the parent and the height to the size's dp value in pixels. LinearLayout params
        // match the LinearLayout containers these views are added to.
        View view = activity.getLayoutInflater().inflate(layout, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) ExtraUtils.convertDpToPixel(size.getValue(), activity)));
        return view;
    }
}
