/*
 * Connects the views of a MenuNative object to its fields by resource id, and later releases them.
 * The constructor looks up each id under the given root view, checks the view's type and stores it
 * in the matching field of the target. unbind() sets every one of those fields back to null. The
 * only constructor takes an explicit root view, so the caller must supply the inflated layout.
 * unbind() may run once; a second call throws.
 */
package com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.R;

public class MenuNative_ViewBinding implements Unbinder {
  /**
   * Holds the bound object until unbind(). A null value marks the bindings as cleared and is what
   * the guard in unbind() checks.
   */
  private MenuNative target;

  @UiThread
  public MenuNative_ViewBinding(MenuNative target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is not under source or the view has
    // another type. The quoted text names the field in that error.
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layoutTitle, "field 'layoutTitle'", FrameLayout.class);
    target.layoutPhoto = Utils.findRequiredViewAsType(source, R.id.layoutPhoto, "field 'layoutPhoto'", FrameLayout.class);
    // The field name and the id differ here, so the layout must contain layout_menu_ads for this
    // field to bind.
    target.layoutAds = Utils.findRequiredViewAsType(source, R.id.layout_menu_ads, "field 'layoutAds'", LinearLayout.class);
    target.imageTop = Utils.findRequiredViewAsType(source, R.id.image_top, "field 'imageTop'", ImageView.class);
    target.btnVideoMaker = Utils.findRequiredViewAsType(source, R.id.btnVideoMaker, "field 'btnVideoMaker'", LinearLayout.class);
    target.btnMyVideo = Utils.findRequiredViewAsType(source, R.id.btnMyVideo, "field 'btnMyVideo'", LinearLayout.class);
    target.btnRateVideo = Utils.findRequiredViewAsType(source, R.id.btnRateVideo, "field 'btnRateVideo'", LinearLayout.class);
    target.btnMoreApps = Utils.findRequiredViewAsType(source, R.id.btnMoreApps, "field 'btnMoreApps'", LinearLayout.class);
    target.btnShareApps = Utils.findRequiredViewAsType(source, R.id.btnShareApps, "field 'btnShareApps'", LinearLayout.class);
    target.btnMoreGame = Utils.findRequiredViewAsType(source, R.id.btnMoreGame, "field 'btnMoreGame'", LinearLayout.class);
    target.icon_slideshow = Utils.findRequiredViewAsType(source, R.id.icon_slideshow, "field 'icon_slideshow'", ImageView.class);
    target.icon_my_video = Utils.findRequiredViewAsType(source, R.id.icon_my_video, "field 'icon_my_video'", ImageView.class);
    target.icon_rate_menu = Utils.findRequiredViewAsType(source, R.id.icon_rate_menu, "field 'icon_rate_menu'", ImageView.class);
    target.icon_more_app = Utils.findRequiredViewAsType(source, R.id.icon_more_app, "field 'icon_more_app'", ImageView.class);
    target.icon_share_app = Utils.findRequiredViewAsType(source, R.id.icon_share_app, "field 'icon_share_app'", ImageView.class);
    target.icon_more_game = Utils.findRequiredViewAsType(source, R.id.icon_more_game, "field 'icon_more_game'", ImageView.class);
    target.txtPrivacy = Utils.findRequiredViewAsType(source, R.id.text_privacy, "field 'txtPrivacy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Keeps a local copy so the fields can still be cleared after this.target is set to null.
    MenuNative target = this.target;
    // A second unbind() ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the references to the views while the MenuNative object itself may
    // live on.
    target.layoutTitle = null;
    target.layoutPhoto = null;
    target.layoutAds = null;
    target.imageTop = null;
    target.btnVideoMaker = null;
    target.btnMyVideo = null;
    target.btnRateVideo = null;
    target.btnMoreApps = null;
    target.btnShareApps = null;
    target.btnMoreGame = null;
    target.icon_slideshow = null;
    target.icon_my_video = null;
    target.icon_rate_menu = null;
    target.icon_more_app = null;
    target.icon_share_app = null;
    target.icon_more_game = null;
    target.txtPrivacy = null;
  }
}
