package com.AldaRen.PhotoVideoMakerWithSong.videoslideshow;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.activity.MenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: Robolectric, its host, starts it from the manifest's launcher activity and
 * prints the screen showing after the splash.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        App.serve();
        Activity screen = App.start();
        System.err.println("Screen showing: " + screen.getClass().getSimpleName());
        assertEquals(MenuActivity.class, screen.getClass());
    }
}
