/*
 * Runs the splash screen: it sizes the logo, records app-open analytics, and after a short delay
 * opens MenuActivity and finishes itself. In parallel it loads the navigate-ad configuration. With
 * no cached ad it requests one from the web service when online. With a cached ad, checkFirebase
 * reads a remote-config counter and compares it with the counter saved in shared preferences, then
 * refetches when they differ. The timeout and isCompleted flags coordinate that remote-config
 * fetch with a timeout runnable, so exactly one of them goes on to loadDataFromCache or
 * requestNavigateAd.
 */
package com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.AppConst;
import com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.FirebaseConstants;
import com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.R;
import com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.statics.SCREEN;
import com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.utils.AppUtils;
import com.bazooka.firebasetrackerlib.FirebaseCache;
import com.bazooka.firebasetrackerlib.FirebaseUtils;
import com.bazooka.firebasetrackerlib.RemoteConfigUtils;
import com.bazooka.firebasetrackerlib.TimeoutUtils;
import com.bazooka.firebasetrackerlib.TrackActions;
import com.bazooka.networklibs.core.model.Advertisement;
import com.bazooka.networklibs.core.network.NetResponse;
import com.bazooka.networklibs.core.network.NetworkCallback;
import com.bazooka.networklibs.core.network.NetworkError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.util.Date;

import lib.bazookastudio.admanager.AdManager;

import zensaria.myinterface.IHandler;
import zensaria.util.L;
import zensaria.util.SharePrefUtils;
import zensaria.util.UtilActivity;
import zensaria.util.UtilLib;

import retrofit2.Call;
import retrofit2.Response;

public class LoadingActivity extends BaseActivity {
    private final String TAG = "LoadingActivity";
    private FirebaseUtils firebaseUtils;

    @BindView(R.id.image_logo)
    ImageView logo;

    private TimeoutUtils timeoutUtils;
    /**
     * Shared between the fetch callback and the timeout runnable in checkFirebase: whichever runs
     * first sets its flag so the other stands down. Both are reset at the start of each check.
     */
    private boolean timeout = false;
    private boolean isCompleted = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilActivity.requestFullScreen(LoadingActivity.this);
        setContentView(R.layout.activity_loading);
        ButterKnife.bind(this);

        // Must exist before loadDataNavigateAd runs, because checkFirebase calls timeoutUtils.run.
        timeoutUtils = TimeoutUtils.newInstance();

        firebaseUtils = FirebaseUtils.getInstance(this);
        initAds();


        // Starts the ad load asynchronously; the delayed navigation below does not wait for it to
        // finish.
        loadDataNavigateAd();


        SCREEN.init(this);
        final int w = SCREEN.width;
        // Keeps the logo at a 720:577 width-to-height ratio, for example width 1080 gives 1080 *
        // 577 / 720 = 865 after integer truncation.
        int h = w * 577 / 720;
        logo.getLayoutParams().width = w;
        logo.getLayoutParams().height = h;


        // Read before the flag is cleared below, so this final local keeps the first-launch value
        // for the delayed callback.
        final boolean isFirstOpenApp = SharePrefUtils.getBoolean("OPEN_FIRST_APP", true);

        //----[ ------------------------------------------------- TRACKING FIREBASE -------------------------------------------------
        firebaseUtils.setAction(TrackActions.APP_OPEN, null);

        FirebaseCache firebaseCache = FirebaseCache.getInstance();
        firebaseCache.setOpenApp();
        int openTimes = firebaseCache.getOpenApp();
        // The milestone events fire only when the returned count equals exactly 0, 5 or 10, so
        // each branch matches one specific launch.
        if (openTimes == 0) {
            firebaseCache.setFirstTimeOpen();

        } else if (openTimes == 5) {
            firebaseUtils.setAction(TrackActions.OPEN_APP_5_TIMES, null);
        } else if (openTimes == 10) {
            firebaseUtils.setAction(TrackActions.OPEN_APP_10_TIMES, null);
        }

        long now = System.currentTimeMillis();
        long firstOpen = firebaseCache.getOpenFirstTime();

        // Because getTotalDay truncates to whole days, this fires on every launch between 5 and
        // just under 6 days after the stored first-open time.
        if (getTotalDay(new Date(firstOpen), new Date(now)) == 5) {
            firebaseUtils.setAction(TrackActions.KEEP_APP_5_DAYS, null);
        }


        if (L.isDEBUG()) {
            AppUtils.genKeyHashFacebook(LoadingActivity.this);
        }

        // Only later launches enable full-screen ads through setShowFull(true); the first launch
        // just clears the flag.
        if (isFirstOpenApp) {
            SharePrefUtils.putBoolean("OPEN_FIRST_APP", false);
            L.e("OPEN_FIRST_APP", "First open app");
        } else {
            L.e("OPEN_FIRST_APP", "Set show full = true");
            AdManager.getInstance().setShowFull(true);
        }

        // Waits 2000 ms before leaving the splash, or 800 ms when there is no network connection.
        int time = 2000;
        if (!UtilLib.getInstance().haveNetworkConnection(LoadingActivity.this)) {
            time = 800;
        }
        UtilLib.getInstance().handlerDelay(new IHandler() {
            @Override
            public void doWork() {
                int random = UtilLib.getInstance().getRandomIndex(0, 2);
                // Only a zero random index on a launch that is not the first passes true. The
                // first launch always passes false.
                if (random != 0 || isFirstOpenApp) {
                    nextMenuActivity(false);
                } else {
                    nextMenuActivity(true);
                }
            }
        }, time);
    }

    /**
     * Divides the millisecond difference by one day and truncates, for example 5.9 days gives 5. A
     * start time later than end gives zero or a negative count.
     */
    private int getTotalDay(Date start, Date end) {
        long diff = end.getTime() - start.getTime();
        int days = (int) (diff / getDayMillis());
        L.d("APP", "NOTIFICATION DAYS: " + days);
        return days;
    }

    /**
     * Calling finish() after startActivity removes the splash, so back from the menu does not
     * return here.
     */
    private void nextMenuActivity(boolean isShowDialogMyAds) {
        Intent intent = new Intent(LoadingActivity.this, MenuActivity.class);
        intent.putExtra("IS_SHOW_FULL_DIALOG_MY_ADS", isShowDialogMyAds);
        startActivity(intent);
        finish();
    }

    /**
     * Left empty, so back does nothing and the splash closes only through nextMenuActivity.
     */
    @Override
    public void onBackPressed() {

    }


    /**
     * Fallback used when the remote counter is unchanged, the fetch fails or the timeout wins. An
     * empty cache leads to a fresh request when online, or to initAd(null) when offline.
     */
    private void loadDataFromCache() {
        String json = getCacheAd();
        if (TextUtils.isEmpty(json)) {
            //request from service
            if (UtilLib.getInstance().haveNetworkConnection(LoadingActivity.this)) {
                requestNavigateAd();
            } else {
                initAd(null);
            }
        } else {
            L.d(TAG, "LOAD [NAVIGATE AD] FROM CACHED");
            //load from caching
            Gson gson = new Gson();
            Advertisement ad = gson.fromJson(json, Advertisement.class);
            if (ad != null) {
                L.d(TAG, "LOCAL CACHED: " + ad.getLocal());
            }
            initAd(ad);
        }
    }


    /**
     * The entry point: it goes straight to the network only when nothing is cached, and otherwise
     * checks the remote counter first.
     */
    private void loadDataNavigateAd() {
        String json = getCacheAd();
        if (TextUtils.isEmpty(json)) {
            if (UtilLib.getInstance().haveNetworkConnection(LoadingActivity.this)) {
                // Stores counter 1 before the first request, so a later checkFirebase compares the
                // remote value against 1.
                cachedReloadNavigateAd(1);
                requestNavigateAd();
            } else {
                initAd(null);
            }
        } else {
            checkFirebase();
        }
    }

    private void checkFirebase() {
        timeout = false;
        isCompleted = false;

        final int lastCached = getLastCached();
        L.d(TAG, "LAST CHANGED: " + lastCached);

        final FirebaseRemoteConfig frc = firebaseUtils.getRemoteConfig(false, FirebaseConstants.getDefaultValues());
        frc.fetch(RemoteConfigUtils.DEFAULT_CACHING_EXPIRED)
                .addOnCompleteListener(LoadingActivity.this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // Once the timeout has fired and taken the cache path, a late result is
                        // ignored so the ad is not loaded twice.
                        if (!timeout) {
                            isCompleted = true;
                            // Activation runs before the success check, so the remote value read
                            // below comes from whatever config is active.
                            frc.activateFetched();
                            if (task.isSuccessful()) {
                                int times = (int) frc.getLong(FirebaseConstants.FBASE_NAVIGATE_AD);
                                L.d(TAG, "TIMES CHANGED: " + times);

                                // Example: stored 1 and remote 2 writes 2 and requests a fresh ad.
                                // On the next launch 2 equals 2, so the cache is used.
                                if (times != lastCached) {
                                    L.d(TAG, ">> REQUEST NEW...");
                                    //update caching
                                    cachedReloadNavigateAd(times);
                                    //request
                                    requestNavigateAd();
                                } else {
                                    loadDataFromCache();
                                }
                            } else {
                                L.d(TAG, "Task UNSUCCESSFUL: ");
                                loadDataFromCache();
                            }
                        }
                    }
                });

        // If the fetch has not completed when this runs, it marks the timeout and uses the cache.
        // Otherwise it only clears the flag.
        timeoutUtils.run(new Runnable() {
            @Override
            public void run() {
                if (!isCompleted) {
                    timeout = true;
                    L.d(TAG, "TIMES OUT");
                    loadDataFromCache();
                } else {
                    timeout = false;
                }
            }
        });
    }

    /**
     * The only place the ad JSON is cached: it is written after the country lookup succeeds and
     * only for a non-null ad. A lookup failure sets the AdManager advertisement to null, even
     * though initAd already received the ad.
     */
    private void getCurrentCountryISO(final Advertisement ad) {
        getWebService().getLocalISO("https://ipinfo.io/country")
                .enqueue(new retrofit2.Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        L.d(TAG, "ISO: " + response.body());
                        if (ad != null) {
                            ad.setLocal(response.body());
                            AdManager.getInstance().setAdvertisement(ad);
                            String json = new Gson().toJson(ad);
                            setCacheAd(json);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        AdManager.getInstance().setAdvertisement(null);
                    }
                });
    }

    /**
     * On success the ad is passed to initAd first, and the country lookup then tags it and caches
     * it. On failure initAd gets null.
     */
    private void requestNavigateAd() {
        L.d(TAG, "requestNavigateAd...");
        getWebService().getNavigateAds(getPackageName())
                .enqueue(new NetworkCallback<NetResponse<Advertisement>>() {
                    @Override
                    public void onSuccess(NetResponse<Advertisement> response) {
                        Advertisement ad = response.getData().getAdvertisement();
                        L.d(TAG, "RESULT: " + ad.toString());
                        initAd(ad);
                        getCurrentCountryISO(ad);
                    }

                    @Override
                    public void onFailed(NetworkError error) {
                        L.d(TAG, "GET FAILED: " + error.getMessage());
                        initAd(null);
                    }
                });
    }

    private void setCacheAd(String json) {
        SharePrefUtils.putString(AppConst.SHARE_PREFS_CACHE_NAVIGATE_APP, json);
    }

    private String getCacheAd() {
        return SharePrefUtils.getString(AppConst.SHARE_PREFS_CACHE_NAVIGATE_APP, "");
    }

    private int getLastCached() {
        // Defaults to 1, the same value loadDataNavigateAd writes before its first request.
        return SharePrefUtils.getInt(AppConst.SHARE_PREFS_RELOAD_NAVIGATE_AD, 1);
    }

    private void cachedReloadNavigateAd(int times) {
        SharePrefUtils.putInt(AppConst.SHARE_PREFS_RELOAD_NAVIGATE_AD, times);
    }


    private long getDayMillis() {
        // 24 * 60 * 60 * 1000 = 86,400,000 ms; the L suffix makes the product a long.
        return 24 * 60 * 60 * 1000L;
    }
}
