/*
 * Lists the videos saved in AppConst.OUT_VIDEO_FOLDER, or shows an empty panel with an advanced ad
 * when the folder has none. onCreate binds the views, makes sure the folder exists and builds the
 * adapter over it. The adapter's item count then chooses between the list and showNoVideos().
 * showNoVideos() is public and tears the list down before loading the ad. Both the ad it requests
 * and the one released in onDestroy use keyAdvanced, so these calls must use the same key.
 */
package com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.AppConst;
import com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.CustomLayoutAdvanced;
import com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.R;
import com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.adapter.MyVideoAdapter;

import lib.bazookastudio.admanager.AdManager;

import zensaria.AdSizeAdvanced;
import zensaria.myinterface.OnAdsListener;
import zensaria.myinterface.OnCustomClickListener;
import zensaria.util.ExtraUtils;
import zensaria.util.UtilLib;

public class MyVideoActivity extends BaseActivity {
    @BindView(R.id.text_action_bar_title_common)
    TextView textTitleBar;
    @BindView(R.id.recycler_list_video_saved)
    RecyclerView mRecyclerView;
    @BindView(R.id.linear_root_btn_back)
    LinearLayout rootBack;
    @BindView(R.id.linear_root_video_empty)
    LinearLayout rootEmptyVideo;
    @BindView(R.id.linear_ad_empty_video)
    LinearLayout layoutAd;

    private MyVideoAdapter mVideoAdapter;
    /**
     * Built once per instance from the current time in milliseconds with "1" appended; a time of
     * 5000 gives "50001". It identifies this screen's ad in AdManager, both when created and when
     * destroyed.
     */
    private String keyAdvanced = System.currentTimeMillis() + "1";

    /**
     * Launches this screen with a plain Intent; no extras are passed.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MyVideoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_video);
        // Must run before any bound field is used, because textTitleBar and the other fields are
        // null until then.
        ButterKnife.bind(this);
        textTitleBar.setText(R.string.text_my_video);
        // Touching the back row closes the activity through UtilLib's touch-scale listener rather
        // than a normal click listener.
        UtilLib.getInstance().setOnCustomTouchViewScale(rootBack, new OnCustomClickListener() {
            @Override
            public void OnCustomClick(View view, MotionEvent motionEvent) {
                finish();
            }
        });
        // The folder is created before the adapter is built, so the adapter always reads a
        // directory that exists.
        ExtraUtils.createFolder(AppConst.OUT_VIDEO_FOLDER);
        mVideoAdapter = new MyVideoAdapter(this, AppConst.OUT_VIDEO_FOLDER);
        // With zero items the RecyclerView never gets an adapter or a layout manager; only the
        // empty panel and its ad are shown.
        if (mVideoAdapter.getItemCount() == 0) {
            showNoVideos();
        } else {
            // INVISIBLE hides the empty panel but keeps the space it takes in the layout.
            rootEmptyVideo.setVisibility(View.INVISIBLE);
            mRecyclerView.setAdapter(mVideoAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    public void showNoVideos() {
        // The check skips releasing the adapter's ad when no adapter has been created yet.
        if (mVideoAdapter != null) {
            mVideoAdapter.destroyAd();
        }
        // Detaching the adapter removes any rows still on screen before the empty panel appears.
        mRecyclerView.setAdapter(null);
        rootEmptyVideo.setVisibility(View.VISIBLE);
        // Loads an advanced ad into layoutAd and offers both an AdMob and a Facebook layout, each
        // 100dp high. keyAdvanced lets onDestroy release the ad later.
        AdManager.getInstance().createAdvancedAndAddView(this, layoutAd,
                CustomLayoutAdvanced.getAdMobView100dp(this),
                CustomLayoutAdvanced.getFacebookView100dp(this),
                AdSizeAdvanced.HEIGHT_100DP, new OnAdsListener() {
                    @Override
                    public void OnLoaded() {
                        // The container gets its height only after the ad has loaded. The height
                        // is the AdSizeAdvanced.HEIGHT_100DP value passed through
                        // ExtraUtils.convertDpToPixel.
                        int heightAds = (int) ExtraUtils.convertDpToPixel(AdSizeAdvanced.HEIGHT_100DP.getValue(), getApplicationContext());
                        layoutAd.getLayoutParams().height = heightAds;
                    }

                    // Closing the ad and a failed load are both ignored, so after a failure
                    // layoutAd keeps the height it had in the layout.
                    @Override
                    public void OnCloseAds() {

                    }

                    @Override
                    public void OnLoadFail() {

                    }
                }, keyAdvanced);
    }

    /**
     * Only calls the default behaviour, which finishes the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Releases the adapter's ad and then the empty-state ad under keyAdvanced, both before the
        // activity is destroyed by super.onDestroy().
        if (mVideoAdapter != null) {
            mVideoAdapter.destroyAd();
        }
        AdManager.getInstance().destroy(keyAdvanced);
        super.onDestroy();
    }
}
