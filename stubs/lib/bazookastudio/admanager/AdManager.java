/*
 * Stand-in for the ad service library (AdMob, Facebook and the maker's own "navigate" ads; not
 * rebuilt here): no ad network is called. It puts the given ad view, or a blank view of the
 * banner's height, into the container, reports OnLoaded, and removes it on destroy(key). The
 * full-screen ad is a plain dialog, shown only after setShowFull(true).
 */
package lib.bazookastudio.admanager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bazooka.networklibs.core.model.Advertisement;

import java.util.HashMap;
import java.util.Map;

import zensaria.AdSizeAdvanced;
import zensaria.AdSizeBanner;
import zensaria.myinterface.OnAdsListener;
import zensaria.util.ExtraUtils;

public class AdManager {
    private static AdManager instance;
    private boolean advanced;
    private boolean showFull;
    private Advertisement advertisement;
    private final Map<String, View> adViews = new HashMap<>();
    private final Map<String, View> customAdViews = new HashMap<>();

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Advanced ads are used when an advanced ad unit id is given.
     */
    public void init(Context context, String admobAppId, String admobBanner, String admobFull, String admobAdvanced,
                     String facebookBanner, String facebookFull, String facebookAdvanced) {
        advanced = !TextUtils.isEmpty(admobAdvanced) || !TextUtils.isEmpty(facebookAdvanced);
    }

    public boolean isAdvanced() {
        return advanced;
    }

    public void setShowFull(boolean showFull) {
        this.showFull = showFull;
    }

    public boolean isShowFull() {
        return showFull;
    }

    public void setAdvertisement(Advertisement advertisement) {
        this.advertisement = advertisement;
    }

    public Advertisement getAdvertisement() {
        return advertisement;
    }

    public void createAdvancedAndAddView(Activity activity, ViewGroup container, View adMobView, View facebookView,
                                         AdSizeAdvanced size, OnAdsListener listener, String key) {
        addAdView(container, adMobView, listener, key);
    }

    public void createBanner(Activity activity, ViewGroup container, AdSizeBanner size, OnAdsListener listener,
                             String key) {
        View banner = new View(activity);
        banner.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) ExtraUtils.convertDpToPixel(size.getValue(), activity)));
        addAdView(container, banner, listener, key);
    }

    private void addAdView(ViewGroup container, View adView, OnAdsListener listener, String key) {
        destroy(key);
        container.removeAllViews();
        container.addView(adView);
        adViews.put(key, adView);
        if (listener != null) {
            listener.OnLoaded();
        }
    }

    public void destroy(String key) {
        View adView = adViews.remove(key);
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }

    /**
     * Shows the full-screen ad after the current message; OnLoadFail when full ads are off.
     */
    public void showFullAd(final Activity activity, final OnAdsListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!showFull || activity.isFinishing()) {
                    listener.OnLoadFail();
                    return;
                }
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                TextView text = new TextView(activity);
                text.setText("Ad");
                dialog.setContentView(text);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        listener.OnCloseAds();
                    }
                });
                dialog.show();
                listener.OnLoaded();
            }
        });
    }

    public View getCustomAdView(String screen) {
        return customAdViews.get(screen);
    }

    public void setAdViewAdMob100dpForLibPicImage_Detail(View view) {
        customAdViews.put("AdMob100dpForLibPicImage_Detail", view);
    }

    public void setAdViewFacebook100dpForLibPicImage_Detail(View view) {
        customAdViews.put("Facebook100dpForLibPicImage_Detail", view);
    }

    public void setAdViewAdMob100dpForLibPicImage_Category(View view) {
        customAdViews.put("AdMob100dpForLibPicImage_Category", view);
    }

    public void setAdViewFacebook100dpForLibPicImage_Category(View view) {
        customAdViews.put("Facebook100dpForLibPicImage_Category", view);
    }

    public void setAdViewAdMob100dpForSticker(View view) {
        customAdViews.put("AdMob100dpForSticker", view);
    }

    public void setAdViewFacebook100dpForSticker(View view) {
        customAdViews.put("Facebook100dpForSticker", view);
    }
}
