/*
 * Connects the five views that MyVideoActivity uses, such as its title, video list, back row,
 * empty panel and ad container, to its fields, and clears them on unbind(). One constructor takes
 * the window's decor view as the search root; the other accepts any root view. unbind() may run
 * only once.
 */
package com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.R;

public class MyVideoActivity_ViewBinding implements Unbinder {
  private MyVideoActivity target;

  @UiThread
  public MyVideoActivity_ViewBinding(MyVideoActivity target) {
    // The decor view is the top of the window's view tree, so every id set with setContentView can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVideoActivity_ViewBinding(MyVideoActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.textTitleBar = Utils.findRequiredViewAsType(source, R.id.text_action_bar_title_common, "field 'textTitleBar'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list_video_saved, "field 'mRecyclerView'", RecyclerView.class);
    target.rootBack = Utils.findRequiredViewAsType(source, R.id.linear_root_btn_back, "field 'rootBack'", LinearLayout.class);
    target.rootEmptyVideo = Utils.findRequiredViewAsType(source, R.id.linear_root_video_empty, "field 'rootEmptyVideo'", LinearLayout.class);
    target.layoutAd = Utils.findRequiredViewAsType(source, R.id.linear_ad_empty_video, "field 'layoutAd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVideoActivity target = this.target;
    // Throws when bindings were already cleared, so unbind() must not be called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null frees the activity's hold on its views.
    target.textTitleBar = null;
    target.mRecyclerView = null;
    target.rootBack = null;
    target.rootEmptyVideo = null;
    target.layoutAd = null;
  }
}
