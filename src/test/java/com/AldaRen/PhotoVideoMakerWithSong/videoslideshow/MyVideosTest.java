/*
 * Robolectric tests of the saved-videos screen. setUp deletes the output folder's files and then
 * the folder itself, so every test starts with no saved videos. openFromTheMenu reaches the screen
 * the way a user does, from the menu's My Video button. The tests then check the list order,
 * playing a video, deleting videos down to the empty view, and the empty view shown for a missing
 * folder or an empty one.
 */
package com.AldaRen.PhotoVideoMakerWithSong.videoslideshow;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.activity.MyVideoActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyVideosTest {
    /**
     * Shared by setUp, the helpers and both tests, so every one of them works on the same output
     * directory.
     */
    private final File folder = new File(AppConst.OUT_VIDEO_FOLDER);

    @Before
    public void setUp() throws Exception {
        // listFiles gives null when the folder does not exist, which the loop guard allows for;
        // the files go first because File.delete fails on a directory that is not empty.
        File[] saved = folder.listFiles();
        for (int i = 0; saved != null && i < saved.length; i++) {
            saved[i].delete();
        }
        folder.delete();
        App.serve();
    }

    private Activity openFromTheMenu() throws Exception {
        Activity menu = App.start();
        // Granted before the tap, so the screen opened by it already has read access to storage.
        shadowOf(menu.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE);
        App.tap(menu.findViewById(R.id.btnMyVideo));
        return App.next(menu);
    }

    /**
     * createNewFile throws when the folder is missing, so a test must call mkdirs first; the given
     * time only sets the order the screen sorts by.
     */
    private void video(String name, long modified) throws Exception {
        File file = new File(folder, name);
        file.createNewFile();
        file.setLastModified(modified);
    }

    /**
     * Checks that the empty view is visible and that its ad container holds exactly one view.
     */
    private static void assertEmptyViewWithAd(Activity screen) {
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linear_root_video_empty).getVisibility());
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.linear_ad_empty_video)).getChildCount());
    }

    @Test
    public void listsNewestFirstWithAnAdOpensAndDeletesDownToTheEmptyView() throws Exception {
        folder.mkdirs();
        // notes.txt has the newest time but is not an .mp4, so it shows whether only videos are
        // listed.
        video("Video_old.mp4", 1_000_000L);
        video("Video_new.mp4", 2_000_000L);
        video("notes.txt", 3_000_000L);
        Activity screen = openFromTheMenu();
        RecyclerView list = screen.findViewById(R.id.recycler_list_video_saved);
        // Three rows are expected: the two videos, newest first, and an ad row at position 2
        // holding one view.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(1, ((ViewGroup) list.getChildAt(2)).getChildCount());
        View newest = list.getChildAt(0);
        assertEquals("Video_new.mp4", ((TextView) newest.findViewById(R.id.text_video_name)).getText().toString());
        newest.performClick();
        // Tapping a row is expected to start a viewer for video/mp4 that points at that row's
        // file.
        Intent player = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, player.getAction());
        assertEquals("video/mp4", player.getType());
        assertTrue(player.getData().getPath().endsWith("/Video_new.mp4"));
        newest.findViewById(R.id.button_delete_video).performClick();
        // The folder still holds Video_old.mp4, so the empty view must stay invisible.
        App.idle(100);
        assertFalse(new File(folder, "Video_new.mp4").exists());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.linear_root_video_empty).getVisibility());
        // This deletes the last video, now in the first row, and that must bring back the empty
        // view and its ad.
        list.getChildAt(0).findViewById(R.id.button_delete_video).performClick();
        assertEmptyViewWithAd(screen);
        App.tap(screen.findViewById(R.id.linear_root_btn_back));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void missingOrEmptyFolderShowsTheEmptyViewWithItsAd() throws Exception {
        // setUp removed the folder, so this covers a missing folder, and the screen is expected to
        // create it.
        assertEmptyViewWithAd(openFromTheMenu());
        assertTrue(folder.isDirectory());
        // A second screen, built straight from its class without the menu, covers a folder that
        // exists but is empty.
        assertEmptyViewWithAd(Robolectric.buildActivity(MyVideoActivity.class).setup().get());
    }
}
