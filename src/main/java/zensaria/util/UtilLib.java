/*
 * Gathers app-wide helpers behind one lazily created instance: a network check, delayed work on
 * the main thread, random indexes, touch listeners that scale a view and report a click, runtime
 * permission requests, a share chooser and store pages. The touch listeners share that instance's
 * pressedView field, so a press on one registered view can block the NotOther ones until a release
 * or cancel clears it.
 */
package zensaria.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import zensaria.myinterface.IHandler;
import zensaria.myinterface.OnCustomClickListener;

public class UtilLib {
    private static UtilLib instance;
    private final Random random = new Random();
    /**
     * The view now held down by a "NotOther" touch; others of that kind ignore touches until it is
     * released.
     */
    private View pressedView;

    public static UtilLib getInstance() {
        // Created on the first call; later calls return the same instance.
        if (instance == null) {
            instance = new UtilLib();
        }
        return instance;
    }

    public boolean haveNetworkConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and the lack of an active network both give false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Runs the handler's work on the main thread after the delay in milliseconds.
     */
    public void handlerDelay(final IHandler handler, int delay) {
        // Bound to the main looper, so work posted from any thread runs on the UI thread; a delay
        // of 0 runs it on a later turn of that loop.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.doWork();
            }
        }, delay);
    }

    /**
     * A random index from min, included, to max, excluded.
     */
    public int getRandomIndex(int min, int max) {
        // max must exceed min or nextInt throws IllegalArgumentException; for example, min 2 and
        // max 5 call nextInt(3), which gives 0 to 2, so the result is 2 to 4.
        return min + random.nextInt(max - min);
    }

    /**
     * The view shrinks while pressed; a release inside it calls OnCustomClick.
     */
    public void setOnCustomTouchViewScale(View view, OnCustomClickListener listener) {
        setOnTouchScale(view, listener, false);
    }

    /**
     * Like setOnCustomTouchViewScale, but ignored while another such view is held down.
     */
    public void setOnCustomTouchViewScaleNotOther(View view, OnCustomClickListener listener) {
        setOnTouchScale(view, listener, true);
    }

    private void setOnTouchScale(View view, final OnCustomClickListener listener, final boolean notOther) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Returning false leaves this down event unhandled by the listener, with
                        // no scaling. Views registered without NotOther also set pressedView, so
                        // holding one of them blocks NotOther views too.
                        if (notOther && pressedView != null && pressedView != v) {
                            return false;
                        }
                        pressedView = v;
                        v.setScaleX(0.9f);
                        v.setScaleY(0.9f);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Cleared on any release or cancel, whichever view it arrives from.
                        pressedView = null;
                        v.setScaleX(1f);
                        v.setScaleY(1f);
                        // getX and getY are relative to the view, so inside means within 0 to
                        // width and 0 to height; on a 200x100 view, a release at x 210 gives no
                        // click.
                        boolean inside = event.getX() >= 0 && event.getX() <= v.getWidth()
                                && event.getY() >= 0 && event.getY() <= v.getHeight();
                        // A cancel only restores the scale and never clicks.
                        if (event.getActionMasked() == MotionEvent.ACTION_UP && inside) {
                            listener.OnCustomClick(v, event);
                        }
                        break;
                }
                // Every event is consumed, moves included, so the view's own click handling does
                // not run for this touch.
                return true;
            }
        });
    }

    /**
     * True when every permission is granted; otherwise asks for the missing ones with the request
     * code and answers false.
     */
    public boolean isPermissionAllow(Activity activity, int requestCode, String... permissions) {
        // An empty permissions argument leaves nothing missing, so the answer is true and no
        // request is made.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        // The user's answer arrives later in the activity's onRequestPermissionsResult, carrying
        // this request code.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        return false;
    }

    public void showDialogShare(Activity activity, String message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, message);
        // A null chooser title leaves the heading to the system's default.
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public void nextMyListAppOnGooglePlay(Activity activity, String developer) {
        // The developer name is appended as given, with no encoding.
        openStore(activity, "market://search?q=pub:" + developer,
                "https://play.google.com/store/search?q=pub:" + developer);
    }

    public void showDetailApp(Activity activity, String packageName) {
        openStore(activity, "market://details?id=" + packageName,
                "https://play.google.com/store/apps/details?id=" + packageName);
    }

    /**
     * Opens the store app, or the web page when no store app answers.
     */
    private void openStore(Activity activity, String storeUri, String webUrl) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUri)));
        } catch (ActivityNotFoundException e) {
            // Only a missing store app is caught; if no browser answers either, openBrowser's
            // startActivity throws.
            ExtraUtils.openBrowser(activity, webUrl);
        }
    }
}
