/*
 * Binds MenuActivity's view fields by resource id and clears them again on unbind. The
 * constructors fill all seven fields from a source view, and unbind nulls the same seven. A
 * binding can be unbound only once, because target is cleared on the first call and a second call
 * throws.
 */
package com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.R;

public class MenuActivity_ViewBinding implements Unbinder {
    private MenuActivity target;

    @UiThread
    public MenuActivity_ViewBinding(MenuActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MenuActivity_ViewBinding(MenuActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the given type; the quoted field description
        // goes into the error raised when it does not.
        target.textTitleMenuLeft = Utils.findRequiredViewAsType(source, R.id.text_action_bar_title, "field 'textTitleMenuLeft'", TextView.class);
        target.btnBackMenuLeft = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBackMenuLeft'", LinearLayout.class);
        target.btnStoreMenuLeft = Utils.findRequiredViewAsType(source, R.id.btnHome, "field 'btnStoreMenuLeft'", TextView.class);
        target.layoutMenuLeft = Utils.findRequiredViewAsType(source, R.id.layoutMenuLeft, "field 'layoutMenuLeft'", LinearLayout.class);
        target.layoutAdMenuLeft = Utils.findRequiredViewAsType(source, R.id.layoutAdMenuLeft, "field 'layoutAdMenuLeft'", LinearLayout.class);
        target.layoutScrollMenuLeft = Utils.findRequiredViewAsType(source, R.id.layoutScrollMenuLeft, "field 'layoutScrollMenuLeft'", ScrollView.class);
        target.txtMessageNetworkNotConnection = Utils.findRequiredViewAsType(source, R.id.txtMessageNetworkNotConnection, "field 'txtMessageNetworkNotConnection'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MenuActivity target = this.target;
        // Reading target and then nulling it makes a second unbind throw instead of silently
        // clearing an already cleared activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textTitleMenuLeft = null;
        target.btnBackMenuLeft = null;
        target.btnStoreMenuLeft = null;
        target.layoutMenuLeft = null;
        target.layoutAdMenuLeft = null;
        target.layoutScrollMenuLeft = null;
        target.txtMessageNetworkNotConnection = null;
    }
}
