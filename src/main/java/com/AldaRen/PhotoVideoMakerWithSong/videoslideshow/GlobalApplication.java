/*
 * Sets up the app process at start-up: Facebook ads first, then ad keys, the T and SharePrefUtils
 * helpers, the server base URL, logging, Firebase and Google Analytics, switched by DEV_MODE.
 * MultiDex is installed in attachBaseContext, which runs before onCreate.
 */
package com.AldaRen.PhotoVideoMakerWithSong.videoslideshow;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;
import android.support.multidex.MultiDex;

import com.bazooka.firebasetrackerlib.FirebaseUtils;
import com.bazooka.firebasetrackerlib.GoogleAnalyticsUtils;
import com.bazooka.networklibs.NetworkConfig;

import dg.facebook.FacebookAdConfig;

import zensaria.util.L;
import zensaria.util.SharePrefUtils;
import zensaria.util.T;

public class GlobalApplication extends Application {

    public static final boolean DEV_MODE = BuildConfig.DEV_MODE;

    /**
     * Application on create
     */
    @Override
    public void onCreate() {
        super.onCreate();

        FacebookAdConfig.initFacebookAd(this);
        // Application.onCreate runs in every process of the app. In the Facebook ad process, setup
        // stops here, so KeyAds and the libraries below are never initialized there.
        if(FacebookAdConfig.isInAdProcess(this)) return;
        //Init key

        KeyAds.init(this);

        T.init(this.getApplicationContext());
        SharePrefUtils.init(this.getApplicationContext());

        //Config server
        NetworkConfig.init(AppConst.SERVER_ENDPOINT, DEV_MODE);

        //Init log
        L.setDEBUG(DEV_MODE);

        //Init firebase
        FirebaseUtils.getInstance(getApplicationContext());
        FirebaseUtils.setLogCrashDebuggable(getApplicationContext(), DEV_MODE);

        //Add Google Analytics
        GoogleAnalyticsUtils.getInstance().initTracker(getApplicationContext(), AppConst.ANALYTICS_TRACKING_ID);


        // A builder with no detections set replaces the current VM policy, so no VM-level
        // StrictMode checks apply after this.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .build());
    }

    /**
     * Attach base context
     * @param base Context
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

}
