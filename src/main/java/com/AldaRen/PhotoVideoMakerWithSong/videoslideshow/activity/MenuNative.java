/*
 * Drives the menu screen's main panel for a MenuActivity. The private constructor, reached through
 * handler, binds views from the activity's decor view, scales the header image and icons from the
 * display width, wires each button to touch-scale click handling, and then loads an ad. Touch
 * events arrive in OnCustomClick and are forwarded to onClick, which dispatches by view id to
 * MenuActivity methods or to UtilLib and ExtraUtils helpers. When an ad loads, layoutPhoto is
 * resized to the ad's height.
 */
package com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.activity;

import android.Manifest;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.AppConst;
import com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.BuildConfig;
import com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.CustomLayoutAdvanced;
import com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.R;
import com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.utils.AppUtils;

import lib.bazookastudio.admanager.AdManager;

import zensaria.AdSizeAdvanced;
import zensaria.AdSizeBanner;
import zensaria.myinterface.OnAdsListener;
import zensaria.myinterface.OnCustomClickListener;
import zensaria.util.ExtraUtils;
import zensaria.util.UtilLib;

public class MenuNative implements View.OnClickListener, OnCustomClickListener {
    /**
     * Supplies the view root for binding, acts as the context for ads and dialogs, and receives
     * the forwarded button actions.
     */
    private MenuActivity menuActivity;

    @BindView(R.id.image_top)
    ImageView imageTop;

    @BindView(R.id.layoutTitle)
    FrameLayout layoutTitle;

    @BindView(R.id.layoutPhoto)
    FrameLayout layoutPhoto;

    @BindView(R.id.layout_menu_ads)
    LinearLayout layoutAds;

    @BindView(R.id.btnVideoMaker)
    LinearLayout btnVideoMaker;

    @BindView(R.id.btnMyVideo)
    LinearLayout btnMyVideo;

    @BindView(R.id.btnRateVideo)
    LinearLayout btnRateVideo;

    @BindView(R.id.btnShareApps)
    LinearLayout btnShareApps;

    @BindView(R.id.btnMoreApps)
    LinearLayout btnMoreApps;


    @BindView(R.id.btnMoreGame)
    LinearLayout btnMoreGame;

    @BindView(R.id.icon_slideshow)
    ImageView icon_slideshow;

    @BindView(R.id.icon_my_video)
    ImageView icon_my_video;

    @BindView(R.id.icon_rate_menu)
    ImageView icon_rate_menu;

    @BindView(R.id.icon_share_app)
    ImageView icon_share_app;

    @BindView(R.id.icon_more_app)
    ImageView icon_more_app;

    @BindView(R.id.icon_more_game)
    ImageView icon_more_game;

    @BindView(R.id.text_privacy)
    TextView txtPrivacy;

    /**
     * The only way to build an instance. Because the constructor binds and loads ads at once, call
     * it after the activity has set its content view.
     */
    public static MenuNative handler(MenuActivity activity) {
        return new MenuNative(activity);
    }

    private MenuNative(MenuActivity menuActivity) {
        this.menuActivity = menuActivity;

        // Binds against the activity's decor view. A missing bound view makes the bind fail, so
        // the layout must contain every @BindView id above.
        ButterKnife.bind(this, this.menuActivity.getWindow().getDecorView());


        int w = ExtraUtils.getDisplayInfo().widthPixels;
        // Keeps the header at a 720:407 ratio, for example width 1080 gives 1080 * 407 / 720 = 610
        // after truncation.
        int h = w * 407 / 720;

        imageTop.getLayoutParams().width = w;
        imageTop.getLayoutParams().height = h;


        // The buttons get no plain click listeners here: the touch helper calls back
        // OnCustomClick, which routes to onClick.
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnVideoMaker, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnMyVideo, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnRateVideo, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnMoreApps, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnShareApps, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnMoreGame, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(txtPrivacy, this);


        // Each icon is 15 percent of the display width, for example 1080 * 15 / 100 = 162 px
        // square.
        int iconSize = (int) ((w / 100f) * 15);
        icon_slideshow.getLayoutParams().width = iconSize;
        icon_slideshow.getLayoutParams().height = iconSize;

        icon_my_video.getLayoutParams().width = iconSize;
        icon_my_video.getLayoutParams().height = iconSize;

        icon_rate_menu.getLayoutParams().width = iconSize;
        icon_rate_menu.getLayoutParams().height = iconSize;

        icon_more_app.getLayoutParams().width = iconSize;
        icon_more_app.getLayoutParams().height = iconSize;

        icon_share_app.getLayoutParams().width = iconSize;
        icon_share_app.getLayoutParams().height = iconSize;

        icon_more_game.getLayoutParams().width = iconSize;
        icon_more_game.getLayoutParams().height = iconSize;

        loadAds();
    }


    private void loadAds() {
        //create ads
        if (AdManager.getInstance().isAdvanced()) {
            AdManager.getInstance().createAdvancedAndAddView(
                    menuActivity, layoutAds,
                    CustomLayoutAdvanced.getAdMobView300dpForMenuLeftOrSave(menuActivity),
                    CustomLayoutAdvanced.getFacebookView300dpForMenuLeftOrSave(menuActivity),
                    AdSizeAdvanced.HEIGHT_300DP, new OnAdsListener() {
                        @Override
                        public void OnLoaded() {
                            int height = (int) ExtraUtils.convertDpToPixel(AdSizeAdvanced.HEIGHT_300DP.getValue(), menuActivity);
                            // The cast requires layoutPhoto's parent to be a LinearLayout. The
                            // height is set only on load, so a failed load leaves layoutPhoto at
                            // its layout size.
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutPhoto.getLayoutParams();
                            params.height = height;
                            layoutPhoto.setLayoutParams(params);
                        }

                        @Override
                        public void OnCloseAds() {

                        }

                        @Override
                        public void OnLoadFail() {

                        }
                    }, menuActivity.keyManagerAdMain);
        } else {
            // Kept final so the anonymous listener can read the same size when it converts dp to
            // pixels.
            final AdSizeBanner adSizeBanner = AdSizeBanner.HEIGHT_250DP;
            AdManager.getInstance().createBanner(
                    menuActivity, layoutAds,
                    adSizeBanner, new OnAdsListener() {
                        @Override
                        public void OnLoaded() {
                            int height = (int) ExtraUtils.convertDpToPixel(adSizeBanner.getValue(), menuActivity);
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutPhoto.getLayoutParams();
                            params.height = height;
                            layoutPhoto.setLayoutParams(params);
                        }

                        @Override
                        public void OnCloseAds() {

                        }

                        @Override
                        public void OnLoadFail() {

                        }
                    }, menuActivity.keyManagerAdMain);
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatch relies on the view ids. A view without a matching case does nothing.
        switch (view.getId()) {
            case R.id.btnVideoMaker:
                menuActivity.pickImage();
                break;

            case R.id.btnMyVideo:
                // Opens the video list only when the permission check returns true, with 101
                // passed as the request code. Otherwise this click does nothing further.
                if (UtilLib.getInstance().isPermissionAllow(menuActivity, 101, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    menuActivity.myVideos();
                }
                break;

            case R.id.btnRateVideo:
                rateUs();
                break;

            case R.id.btnShareApps:
                // Builds a store link from the package name, then picks the Vietnamese or default
                // message prefix by locale.
                String link = AppConst.BASE_GOOGLE_PLAY + menuActivity.getPackageName();
                String msg = AppUtils.isLocaleVn() ? AppConst.MESSAGE_SHARE_VI + link : AppConst.MESSAGE_SHARE + link;
                UtilLib.getInstance().showDialogShare(menuActivity, msg);
                break;

            case R.id.btnMoreApps:
                // This button toggles the activity's slide menu instead of launching anything.
                menuActivity.toggleSlideMenu();
                break;
            case R.id.btnMoreGame:
                UtilLib.getInstance().nextMyListAppOnGooglePlay(menuActivity, "BAZOOKA+Studio");
                break;

            case R.id.text_privacy:
                ExtraUtils.openBrowser(menuActivity, "https://app-maker.example/privacy-policy/");
                break;
        }
    }

    @Override
    public void OnCustomClick(View view, MotionEvent motionEvent) {
        // The motion event is dropped; only the view's id matters for dispatch.
        onClick(view);
    }

    private void rateUs() {
        UtilLib.getInstance().showDetailApp(menuActivity, BuildConfig.APPLICATION_ID);
    }

    private void getMore() {
        UtilLib.getInstance().nextMyListAppOnGooglePlay(menuActivity, "Best+Photo+Editor");
    }


}
