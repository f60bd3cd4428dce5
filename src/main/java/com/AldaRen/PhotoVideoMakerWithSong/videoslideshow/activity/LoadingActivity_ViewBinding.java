/*
 * Fills LoadingActivity's logo field from the image_logo view when constructed, and clears it on
 * unbind, after which the binding cannot be reused.
 */
package com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.R;

/**
 * Fills LoadingActivity's logo field; unbind() clears it.
 */
public class LoadingActivity_ViewBinding implements Unbinder {
  private LoadingActivity target;

  @UiThread
  public LoadingActivity_ViewBinding(LoadingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not an ImageView, and names the
    // field in the message.
    target.logo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'logo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
  }
}
