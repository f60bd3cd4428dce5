package com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.activity;

import android.support.v7.app.AppCompatActivity;

import com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.KeyAds;
import com.bazooka.networklibs.NetworkConfig;
import com.bazooka.networklibs.core.model.Advertisement;
import com.bazooka.networklibs.core.network.WebService;

import lib.bazookastudio.admanager.AdManager;

public class BaseActivity extends AppCompatActivity {

    public WebService getWebService() {
        return NetworkConfig.getWebService();
    }

    /**
     * Sets AdManager up with the ad unit ids that KeyAds read.
     */
    public void initAds() {
        AdManager.getInstance().init(this, KeyAds.ID_ADMOB, KeyAds.KEY_ADMOB_BANNER, KeyAds.KEY_ADMOB_FULL_BANNER,
                KeyAds.KEY_ADMOB_ADVANCED, KeyAds.KEY_FACEBOOK_BANNER, KeyAds.KEY_FACEBOOK_FULL,
                KeyAds.KEY_FACEBOOK_ADVANCED);
    }

    /**
     * Hands the navigate ad to AdManager; null means there is none.
     */
    public void initAd(Advertisement ad) {
        AdManager.getInstance().setAdvertisement(ad);
    }
}
