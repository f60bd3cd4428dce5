/*
 * Robolectric tests of the splash screen's launch behaviour. They cover the logo size, full-screen
 * ads staying off until the second launch, and open-count and day milestones, read from the
 * FirebaseUtils log tag. They also cover fetching the navigate ad: the JSON cached in preferences
 * under CACHE_NAVIGATE_APP is used until the stored RELOAD_NAVIGATE_AD counter differs from the
 * remote one. Offline launches and a stopped server must leave no ad. setUp resets the shared
 * AdManager singleton, so the ad state left by one test does not reach the next.
 */
package com.AldaRen.PhotoVideoMakerWithSong.videoslideshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ImageView;

import com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.statics.SCREEN;
import com.bazooka.firebasetrackerlib.FirebaseCache;
import com.bazooka.networklibs.core.model.Advertisement;

import lib.bazookastudio.admanager.AdManager;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import zensaria.util.SharePrefUtils;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private MockWebServer server;
    /**
     * The same singleton the app uses, so the tests read what the splash screen stored in it.
     */
    private final AdManager ads = AdManager.getInstance();

    @Before
    public void setUp() throws Exception {
        server = App.serve();
        ads.setShowFull(false);
        // The ad starts as a non-null value, so a null after launch shows that the app itself
        // cleared it.
        ads.setAdvertisement(new Advertisement());
    }

    private static String cache() {
        // Gives "" when nothing is cached, which the tests treat as no cache.
        return SharePrefUtils.getString("CACHE_NAVIGATE_APP", "");
    }

    /**
     * A cached ad keeps these launches off the network, so no answer reaches a later test.
     */
    private static void cached() {
        SharePrefUtils.putString("CACHE_NAVIGATE_APP", "{\"local\":\"VN\"}");
    }

    private static boolean tracked(String action) {
        // Matches the exact "action: " log line written for each analytics event.
        return ShadowLog.getLogsForTag("FirebaseUtils").stream().anyMatch(log -> log.msg.equals("action: " + action));
    }

    @Test
    public void firstLaunchKeepsFullAdsOffAndLaterLaunchesTurnThemOn() throws Exception {
        cached();
        Activity splash = App.launch();
        assertEquals(splash.getString(R.string.id_admob_native), KeyAds.KEY_ADMOB_ADVANCED);
        ImageView logo = splash.findViewById(R.id.image_logo);
        // The logo height follows the screen width at 577/720 with integer division: a width of
        // 720 gives 577, and a width of 1080 gives 623160/720 = 865.
        assertEquals(SCREEN.width * 577 / 720, logo.getLayoutParams().height);
        splash.onBackPressed();
        App.idle(2000);
        Intent menu = shadowOf(splash).getNextStartedActivity();
        // The default is true, so a missing extra also fails this check; only an explicit false
        // passes.
        assertFalse(menu.getBooleanExtra("IS_SHOW_FULL_DIALOG_MY_ADS", true));
        assertFalse(ads.isShowFull());
        // On the second launch full ads are expected to be turned on.
        App.launch();
        assertTrue(ads.isShowFull());
    }

    @Test
    public void openCountAndDayMilestonesAreTracked() throws Exception {
        cached();
        // Five counted opens beforehand put the first launch past the 5-times milestone but short
        // of 10.
        for (int i = 0; i < 5; i++) {
            FirebaseCache.getInstance().setOpenApp();
        }
        // 125 hours is 450,000,000 ms, which is five days and five hours, so the first open lies
        // just past the 5-day mark.
        SharePrefUtils.putString("FIREBASE_OPEN_FIRST_TIME", String.valueOf(System.currentTimeMillis() - 125 * 3600_000L));
        App.launch();
        assertTrue(tracked("OPEN_APP_5_TIMES") && tracked("KEEP_APP_5_DAYS") && !tracked("OPEN_APP_10_TIMES"));
        // Four more counted opens, plus the launch below, reach the 10-times milestone.
        for (int i = 0; i < 4; i++) {
            FirebaseCache.getInstance().setOpenApp();
        }
        App.launch();
        assertTrue(tracked("OPEN_APP_10_TIMES"));
    }

    @Test
    public void withNoCacheTheAdIsRequestedAndCachedAfterTheCountryLookup() throws Exception {
        App.launch();
        App.waitFor(() -> !cache().isEmpty());
        // Two requests are expected: the country lookup and then the ad request, after which the
        // ad's country is US and it is cached.
        assertEquals(2, server.getRequestCount());
        assertEquals("US", ads.getAdvertisement().getLocal());
        assertTrue(cache().contains("\"local\":\"US\""));
    }

    @Test
    public void cacheIsUsedWhileTheRemoteCounterIsUnchanged() throws Exception {
        cached();
        App.launch();
        App.idle(100);
        // With the cache present and the counter unchanged, no request may reach the server, and
        // the cached VN ad is used.
        assertEquals(0, server.getRequestCount());
        assertEquals("VN", ads.getAdvertisement().getLocal());
    }

    @Test
    public void changedRemoteCounterRequestsTheAdAgain() throws Exception {
        cached();
        // A stored counter of 2 differs from the remote value, which forces a new request;
        // afterwards the stored counter must become 1.
        SharePrefUtils.putInt("RELOAD_NAVIGATE_AD", 2);
        App.launch();
        App.waitFor(() -> cache().contains("US"));
        assertEquals(2, server.getRequestCount());
        assertEquals(1, SharePrefUtils.getInt("RELOAD_NAVIGATE_AD", 0));
    }

    @Test
    public void offlineGivesNoAdAndOpensTheMenuSooner() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network makes the device look offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity splash = App.launch();
        // Only 800 ms are waited here, against 2000 ms in the first test, so the splash screen
        // must finish sooner when offline.
        App.idle(800);
        assertNull(ads.getAdvertisement());
        assertEquals(0, server.getRequestCount());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void serverFailureGivesNoAdAndNoCache() throws Exception {
        // With the server stopped every request fails, so neither an ad nor a cache entry may be
        // stored.
        server.shutdown();
        App.launch();
        App.waitFor(() -> ads.getAdvertisement() == null);
        assertNull(ads.getAdvertisement());
        assertEquals("", cache());
    }
}
