/*
 * Robolectric tests of the menu screen, each starting from App.start against the local server that
 * App.serve sets up. They cover the heights of the menu ad and layoutPhoto with and without ad
 * ids, the storage permission flow before My Videos, and store and privacy links with a web
 * fallback. They also cover locale-dependent share text, the more-apps slide menu online and
 * offline, full-screen ad dialogs, DialogFullAD's loading dialogs across threads, and custom ad
 * views registered in AdManager. Some tests change process-wide state, such as AdManager settings
 * or the default locale.
 */
package com.AldaRen.PhotoVideoMakerWithSong.videoslideshow;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.activity.MenuActivity;
import com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.activity.MyVideoActivity;

import java.util.List;
import java.util.Locale;

import lib.bazookastudio.admanager.AdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import zensaria.dialog.DialogFullAD;
import zensaria.util.ExtraUtils;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private MenuActivity menu;

    @Before
    public void setUp() throws Exception {
        App.serve();
        menu = (MenuActivity) App.start();
    }

    private Intent tap(int id) {
        App.tap(menu.findViewById(id));
        // Null when the tap started nothing.
        return shadowOf(menu).getNextStartedActivity();
    }

    private int px(int dp) {
        // Same conversion as the app, truncated to int; 300 dp at 240 dpi gives 300 * 240 / 160 =
        // 450.
        return (int) ExtraUtils.convertDpToPixel(dp, menu);
    }

    @Test
    public void menuAdIsAdvancedOrABannerAndLayoutPhotoTakesItsHeight() {
        ViewGroup ads = menu.findViewById(R.id.layout_menu_ads);
        // With the configuration from App.start, the menu ad and layoutPhoto are both expected at
        // 300 dp, the same number as AdSizeAdvanced.HEIGHT_300DP.
        assertEquals(px(300), menu.findViewById(R.id.layoutPhoto).getLayoutParams().height);
        assertEquals(px(300), ads.getChildAt(0).getLayoutParams().height);
        // After AdManager is initialised with empty ids, a new menu is expected to give
        // layoutPhoto 250 dp, the AdSizeBanner height.
        AdManager.getInstance().init(menu, "", "", "", "", "", "", "");
        ActivityController<MenuActivity> other = Robolectric.buildActivity(MenuActivity.class).setup();
        ads = other.get().findViewById(R.id.layout_menu_ads);
        assertEquals(px(250), other.get().findViewById(R.id.layoutPhoto).getLayoutParams().height);
        // Destroying that menu must leave its ad container with no children.
        other.destroy();
        assertEquals(0, ads.getChildCount());
    }

    @Test
    public void myVideosAsksForStorageReadThenOpens() {
        // Robolectric records the permission request as a started activity with this action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, tap(R.id.btnMyVideo).getAction());
        assertEquals(101, shadowOf(menu).getLastRequestedPermission().requestCode);
        // Feeds a granted answer for request 101 straight to the menu, which must then open
        // MyVideoActivity.
        menu.onRequestPermissionsResult(101, new String[]{READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MyVideoActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // Once the permission is granted at app level, the tap opens MyVideoActivity directly.
        shadowOf(menu.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE);
        assertEquals(MyVideoActivity.class.getName(), tap(R.id.btnMyVideo).getComponent().getClassName());
    }

    @Test
    public void rateMoreGamesAndPrivacyOpenTheirPagesAndTheWebWithoutAStore() {
        assertEquals("market://search?q=pub:BAZOOKA+Studio", tap(R.id.btnMoreGame).getDataString());
        assertEquals("https://app-maker.example/privacy-policy/", tap(R.id.text_privacy).getDataString());
        assertEquals("market://details?id=com.AldaRen.PhotoVideoMakerWithSong", tap(R.id.btnRateVideo).getDataString());
        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException. Only the web page gets a resolver, so the store intent fails
        // and the web page is expected instead.
        String web = AppConst.BASE_GOOGLE_PLAY + "com.AldaRen.PhotoVideoMakerWithSong";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(menu.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(menu.getApplication()).checkActivities(true);
        assertEquals(web, tap(R.id.btnRateVideo).getDataString());
    }

    @Test
    public void shareOffersTheTextOfTheLocaleWithTheStoreLink() {
        String link = "https://play.google.com/store/apps/details?id=" + menu.getPackageName();
        // The tap starts a chooser, and the share intent itself sits in the chooser's EXTRA_INTENT
        // extra.
        Intent send = tap(R.id.btnShareApps).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Photo create by: " + link, send.getStringExtra(Intent.EXTRA_TEXT));
        Locale locale = Locale.getDefault();
        // Language vi switches the text; the finally block restores the default locale, which is
        // process-wide and would otherwise carry into other tests.
        Locale.setDefault(new Locale("vi"));
        try {
            send = tap(R.id.btnShareApps).getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("Ảnh được tạo bởi: " + link, send.getStringExtra(Intent.EXTRA_TEXT));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void moreAppsSlideMenuShowsAnAdOnlineAndAMessageOffline() {
        View slide = menu.findViewById(R.id.layoutMenuLeft);
        ViewGroup ad = menu.findViewById(R.id.layoutAdMenuLeft);
        tap(R.id.btnMoreApps);
        assertEquals(View.VISIBLE, slide.getVisibility());
        // With the default network, the slide menu holds one ad view.
        assertEquals(1, ad.getChildCount());
        // performClick returns true only when btnHome has a click listener; otherwise the expected
        // value is compared with null.
        assertEquals("market://search?q=pub:" + AppConst.NAME_STORE, menu.findViewById(R.id.btnHome).performClick()
                ? shadowOf(menu).getNextStartedActivity().getDataString() : null);
        // Back closes the open slide menu instead of finishing the activity.
        menu.onBackPressed();
        assertEquals(View.GONE, slide.getVisibility());
        assertFalse(menu.isFinishing());
        // With no active network info, the next opening must show the offline message and hide
        // layoutScrollMenuLeft.
        shadowOf((ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(R.id.btnMoreApps);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.txtMessageNetworkNotConnection).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.layoutScrollMenuLeft).getVisibility());
        menu.findViewById(R.id.btnBack).performClick();
        assertEquals(View.GONE, slide.getVisibility());
    }

    @Test
    public void fullMyAdsShowOnlyWhenTheSplashAsks() {
        AdManager.getInstance().setShowFull(true);
        // shown is read again after each build: it must hold none without the extra, then two with
        // it, the first an AlertDialog already hidden again.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        Robolectric.buildActivity(MenuActivity.class).setup();
        assertEquals(0, shown.size());
        Intent asked = new Intent(menu, MenuActivity.class).putExtra("IS_SHOW_FULL_DIALOG_MY_ADS", true);
        Robolectric.buildActivity(MenuActivity.class, asked).setup();
        assertEquals(2, shown.size());
        assertTrue(shown.get(0) instanceof AlertDialog && !shown.get(0).isShowing());
        assertTrue(shown.get(1).isShowing());
    }

    @Test
    public void dialogFullAdShowsAndDismissesOneOrAll() throws Exception {
        // Each call returns its own dialog, so one can be dismissed while the other keeps showing.
        AlertDialog first = DialogFullAD.showLoadingDialog(menu);
        AlertDialog second = DialogFullAD.showLoadingDialog(menu);
        DialogFullAD.dismissDialog(menu, first);
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());
        DialogFullAD.dismissAllDialog(menu);
        assertFalse(second.isShowing());
        HandlerThread worker = new HandlerThread("worker");
        worker.start();
        // Show and dismiss called from a non-main thread must still end with a dialog that is not
        // showing.
        new Handler(worker.getLooper()).post(() -> {
            DialogFullAD.showLoadingDialog(menu);
            DialogFullAD.dismissAllDialog(menu);
        });
        // Waits until the latest dialog is a new one, not second, and has been hidden.
        App.waitFor(() -> ShadowDialog.getLatestDialog() != second && !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        AlertDialog last = DialogFullAD.showLoadingDialog(menu);
        // Dismissing after finish must still hide the dialog.
        menu.finish();
        DialogFullAD.dismissDialog(menu, last);
        assertFalse(last.isShowing());
    }

    @Test
    public void customAdViewsAreSetForOneScreenForAllOrForNone() {
        AdManager ads = AdManager.getInstance();
        String[] screens = {"LibPicImage_Detail", "LibPicImage_Category", "Sticker"};
        // Without a target, and then for PICK_IMAGE_STICKER, only the Sticker keys under both
        // prefixes get a view built on menu.
        SetupAdManagerForCustomAdvanced.setCustomAdsFor(menu);
        SetupAdManagerForCustomAdvanced.setCustomAdsFor(menu, CustomAdsFor.PICK_IMAGE_STICKER);
        for (String screen : screens) {
            for (String network : new String[]{"AdMob100dpFor", "Facebook100dpFor"}) {
                View view = ads.getCustomAdView(network + screen);
                assertEquals(screen.equals("Sticker"), view != null && view.getContext() == menu);
            }
        }
        // setupCustomAds fills all three screens, and the views under the second prefix are 100 dp
        // tall, the AdSizeAdvanced.HEIGHT_100DP value.
        SetupAdManagerForCustomAdvanced.setupCustomAds(menu);
        for (String screen : screens) {
            assertSame(menu, ads.getCustomAdView("AdMob100dpFor" + screen).getContext());
            assertEquals(px(100), ads.getCustomAdView("Facebook100dpFor" + screen).getLayoutParams().height);
        }
    }
}
