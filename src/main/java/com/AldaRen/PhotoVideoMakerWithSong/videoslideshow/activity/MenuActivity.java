/*
 * Leads the user from the main menu to the editor. pickImage checks the storage permissions and
 * opens the system picker, and onRequestPermissionsResult calls it again once every permission is
 * granted. onActivityResult then copies the chosen photos to numbered files and passes their paths
 * to VideoEditorActivity. The slide menu creates its ad under keyManagerAdMenuLeft each time it
 * opens and releases it each time it closes, and onDestroy releases both ad keys.
 */
package com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.activity;

import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.AppConst;
import com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.CustomLayoutAdvanced;
import com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.R;
import com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.RequestCode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import lib.bazookastudio.admanager.AdManager;

import zensaria.AdSizeAdvanced;
import zensaria.dialog.DialogFullAD;
import zensaria.myinterface.OnAdsListener;
import zensaria.util.ExtraUtils;
import zensaria.util.L;
import zensaria.util.T;
import zensaria.util.UtilLib;

/**
 * Main menu: MenuNative drives its buttons; this screen holds the slide menu, the photo picking
 * that leads to the editor and the full "my ads" that the splash may ask for.
 */
public class MenuActivity extends BaseActivity {
    private static final String TAG = "MenuActivity";

    @BindView(R.id.text_action_bar_title)
    TextView textTitleMenuLeft;
    @BindView(R.id.btnBack)
    LinearLayout btnBackMenuLeft;
    @BindView(R.id.btnHome)
    TextView btnStoreMenuLeft;
    @BindView(R.id.layoutMenuLeft)
    LinearLayout layoutMenuLeft;
    @BindView(R.id.layoutAdMenuLeft)
    LinearLayout layoutAdMenuLeft;
    @BindView(R.id.layoutScrollMenuLeft)
    ScrollView layoutScrollMenuLeft;
    @BindView(R.id.txtMessageNetworkNotConnection)
    TextView txtMessageNetworkNotConnection;

    /**
     * Keys the menu's ad, so onDestroy releases it.
     */
    String keyManagerAdMain = System.currentTimeMillis() + "0";
    /**
     * The current time plus a suffix digit makes the key. The digits differ between screens (0 and
     * 3 here, 4 in the editor, 2 in the video list), so keys made in the same millisecond stay
     * distinct.
     */
    private String keyManagerAdMenuLeft = System.currentTimeMillis() + "3";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        ButterKnife.bind(this);
        MenuNative.handler(this);

        textTitleMenuLeft.setText(R.string.more_apps);
        btnBackMenuLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSlideMenu();
            }
        });
        btnStoreMenuLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UtilLib.getInstance().nextMyListAppOnGooglePlay(MenuActivity.this, AppConst.NAME_STORE);
            }
        });

        // The flag is false when the starting intent lacks the extra, so only a starter that sets
        // it gets the full ad.
        if (getIntent().getBooleanExtra("IS_SHOW_FULL_DIALOG_MY_ADS", false)) {
            showFullMyAds();
        }
    }

    /**
     * The loading dialog covers the screen until the full ad reports back.
     */
    private void showFullMyAds() {
        // OnCloseAds does nothing, so only OnLoaded or OnLoadFail dismisses this dialog.
        final AlertDialog dialog = DialogFullAD.showLoadingDialog(this);
        AdManager.getInstance().showFullAd(this, new OnAdsListener() {
            @Override
            public void OnLoaded() {
                DialogFullAD.dismissDialog(MenuActivity.this, dialog);
            }

            @Override
            public void OnCloseAds() {

            }

            @Override
            public void OnLoadFail() {
                DialogFullAD.dismissDialog(MenuActivity.this, dialog);
            }
        });
    }

    /**
     * Shows or hides the slide menu; when it opens, it shows an ad online and a message offline.
     */
    public void toggleSlideMenu() {
        // Closing destroys the menu's ad, so each opening creates a new one under the same key.
        if (layoutMenuLeft.getVisibility() == View.VISIBLE) {
            layoutMenuLeft.setVisibility(View.GONE);
            AdManager.getInstance().destroy(keyManagerAdMenuLeft);
            return;
        }
        layoutMenuLeft.setVisibility(View.VISIBLE);
        // Connectivity is checked at every opening, so the ad or the offline message follows the
        // network state at that moment.
        if (UtilLib.getInstance().haveNetworkConnection(this)) {
            txtMessageNetworkNotConnection.setVisibility(View.GONE);
            layoutScrollMenuLeft.setVisibility(View.VISIBLE);
            AdManager.getInstance().createAdvancedAndAddView(this, layoutAdMenuLeft,
                    CustomLayoutAdvanced.getAdMobView300dpForMenuLeftOrSave(this),
                    CustomLayoutAdvanced.getFacebookView300dpForMenuLeftOrSave(this),
                    AdSizeAdvanced.HEIGHT_300DP, null, keyManagerAdMenuLeft);
        } else {
            layoutScrollMenuLeft.setVisibility(View.GONE);
            txtMessageNetworkNotConnection.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the system's picker for several photos once the storage permissions are granted.
     */
    public void pickImage() {
        // When the permissions are not reported as granted, nothing opens here; the grant comes
        // back through onRequestPermissionsResult, which calls pickImage again.
        if (UtilLib.getInstance().isPermissionAllow(this, RequestCode.PICK_IMAGE,
                AppConst.LIST_PERMISSION_REQUEST.toArray(new String[0]))) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // Allowing several items makes the picker return them as ClipData, which
            // onActivityResult reads.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(intent, RequestCode.PICK_IMAGE);
        }
    }

    public void myVideos() {
        MyVideoActivity.startActivity(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted permission request returns an empty array, so nothing is retried.
        if (grantResults.length == 0) {
            return;
        }
        // A single denied permission stops the retry, and no message is shown.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        if (requestCode == RequestCode.PICK_IMAGE) {
            pickImage();
        } else if (requestCode == 101) {
            myVideos();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful photo pick that carries data goes on; a cancel or any other request
        // code ends here.
        if (requestCode != RequestCode.PICK_IMAGE || resultCode != RESULT_OK || data == null) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        // Several photos arrive as ClipData, but a single one may come only through getData, so
        // both are read.
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // The count is checked before any copying, so a pick outside the limits writes nothing.
        if (uris.size() < AppConst.MIN_SIZE_SELECT_PHOTO || uris.size() > AppConst.MAX_SIZE_SELECT_PHOTO) {
            T.show(getString(R.string.select_photo_limit, AppConst.MIN_SIZE_SELECT_PHOTO, AppConst.MAX_SIZE_SELECT_PHOTO));
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        try {
            ExtraUtils.createFolder(AppConst.OUT_IMAGE_TEMP_FOLDER);
            // createNewFile leaves an existing file alone and just returns false, so repeated
            // picks do not fail here.
            new File(AppConst.OUR_NO_MEDIA).createNewFile();
            for (int i = 0; i < uris.size(); i++) {
                // Index i is numbered i + NUMBER_START_IMAGE in pick order. The same names are
                // used on every pick, so earlier copies with those numbers are overwritten.
                String path = AppConst.OUT_IMAGE_TEMP_FOLDER + "/" + AppConst.PREFIX_OUT_IMAGE
                        + (i + AppConst.NUMBER_START_IMAGE) + AppConst.FORMAT_OUT_IMAGE;
                ExtraUtils.copyFile(getContentResolver().openInputStream(uris.get(i)), path);
                paths.add(path);
            }
        } catch (IOException e) {
            // Any read or write failure drops the whole pick, so the editor never starts with only
            // part of the photos.
            L.e(TAG, "copy photos: " + e);
            T.show(R.string.photo_read_failed);
            return;
        }
        // The editor receives local file paths rather than the picker's URIs, so the engine can
        // read the photos directly.
        Intent intent = new Intent(this, VideoEditorActivity.class);
        intent.putStringArrayListExtra(AppConst.BUNDLE_KEY_LIST_IMG_PICK, paths);
        startActivity(intent);
    }

    /**
     * Back closes an open slide menu before it leaves the app.
     */
    @Override
    public void onBackPressed() {
        if (layoutMenuLeft.getVisibility() == View.VISIBLE) {
            toggleSlideMenu();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Both keys are released, which covers a slide menu that is still open when the activity
        // ends.
        AdManager.getInstance().destroy(keyManagerAdMain);
        AdManager.getInstance().destroy(keyManagerAdMenuLeft);
        super.onDestroy();
    }
}
