/*
 * Robolectric tests that take the menu into the video editor and check rendering, the editing
 * tools and saving. Each test taps Video Maker and answers the photo picker with PNG files made by
 * ffmpeg. It then waits for the preview render and changes the theme, filter, effect, duration or
 * song. Finally it saves and reads the output back with ffprobe and ffmpeg for size, streams,
 * length and sampled colours. ffmpeg and ffprobe must be on the path, since run starts them as
 * processes.
 */
package com.AldaRen.PhotoVideoMakerWithSong.videoslideshow;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.activity.MenuActivity;
import com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.activity.VideoEditorActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    private MenuActivity menu;
    private VideoEditorActivity editor;

    @Before
    public void setUp() throws Exception {
        App.serve();
        menu = (MenuActivity) App.start();
        // Granted for the whole app, so checks of these storage permissions report granted during
        // the tests.
        shadowOf(menu.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        // listFiles gives null when the folder does not exist, which the loop condition allows;
        // emptying the folder lets save read the new video as the only file.
        File[] saved = new File(AppConst.OUT_VIDEO_FOLDER).listFiles();
        for (int i = 0; saved != null && i < saved.length; i++) {
            saved[i].delete();
        }
    }

    private static byte[] run(String... command) throws Exception {
        // stderr is discarded and the exit code ignored, so a failed command shows up as short or
        // empty output; stdout is read in full before waitFor.
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        byte[] out = process.getInputStream().readAllBytes();
        process.waitFor();
        return out;
    }

    private static File media(String suffix, String source) throws Exception {
        File file = File.createTempFile("media", suffix);
        // -y overwrites the empty temp file; the source color=red:s=320x240 gives a one-frame
        // 320x240 red PNG, and sine=duration=1 gives a one-second tone.
        run("ffmpeg", "-y", "-f", "lavfi", "-i", source, "-frames:v", "1", "-t", "1", file.getPath());
        return file;
    }

    /**
     * Video Maker tapped and the photos picked; the editor, if the menu opened it.
     */
    private VideoEditorActivity pick(String... colors) throws Exception {
        App.tap(menu.findViewById(R.id.btnVideoMaker));
        Intent picker = shadowOf(menu).getNextStartedActivity();
        // ClipData needs an item to be built, so a placeholder Uri.EMPTY item comes first and is
        // left out of the result, which starts at item 1; at least one colour is therefore
        // required. For example, pick("red", "blue") builds [EMPTY, red, blue] and returns [red,
        // blue].
        ClipData clip = new ClipData("photos", new String[]{"image/png"}, new ClipData.Item(Uri.EMPTY));
        for (String color : colors) {
            File photo = media(".png", "color=" + color + ":s=320x240");
            // "none" still runs ffmpeg, but an empty temp file is handed over in place of the
            // photo, which renderFailureIsReportedAndBackLeaves uses.
            clip.addItem(new ClipData.Item(Uri.fromFile(color.equals("none") ? File.createTempFile("text", ".png") : photo)));
        }
        Intent result = new Intent();
        result.setClipData(new ClipData(clip.getDescription(), clip.getItemAt(1)));
        for (int i = 2; i < clip.getItemCount(); i++) {
            result.getClipData().addItem(clip.getItemAt(i));
        }
        shadowOf(menu).receiveResult(picker, Activity.RESULT_OK, result);
        // Null when the menu started nothing after the result, as happens with too few photos.
        Intent next = shadowOf(menu).getNextStartedActivity();
        return next == null ? null : App.open(next);
    }

    /**
     * The video that the preview plays once rendered, or null when the render failed.
     */
    private String preview() throws Exception {
        VideoView video = editor.findViewById(R.id.video_view_editor);
        // Stops at a set video path or at any toast; App.waitFor gives up after 1200 checks 50 ms
        // apart, about 60 seconds, and the path may then still be null.
        App.waitFor(() -> shadowOf(video).getVideoPath() != null || ShadowToast.getLatestToast() != null);
        return shadowOf(video).getVideoPath();
    }

    /**
     * A click, then the main thread's turn, in which ButterKnife lets the next click through.
     */
    private void click(int id) {
        editor.findViewById(id).performClick();
        App.idle(0);
    }

    /**
     * The index counts the list's current child views, not adapter positions.
     */
    private void pickItem(int list, int index) {
        ((ViewGroup) editor.findViewById(list)).getChildAt(index).performClick();
    }

    private String save() throws Exception {
        click(R.id.linear_button_save);
        // The editor finishing marks the end of the save; the name pattern is four digits, then
        // five two-digit fields, then AM or PM, then .mp4.
        App.waitFor(editor::isFinishing);
        File video = new File(AppConst.OUT_VIDEO_FOLDER).listFiles()[0];
        assertTrue(video.getName().matches("Video_\\d{4}(_\\d\\d){5}_[AP]M\\.mp4"));
        return video.getPath();
    }

    private static String probe(String video) throws Exception {
        // nw=1 drops the section wrappers, leaving key=value lines such as width=720 and
        // duration=6.000000.
        return new String(run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,width,height:format=duration",
                "-of", "default=nw=1", video));
    }

    private static double seconds(String probe) {
        // (?s) lets the dot cross line breaks, and the greedy prefix takes the last duration=
        // value, so 6.000000 gives 6.0; with no match the text stays whole and parseDouble throws.
        return Double.parseDouble(probe.replaceAll("(?s).*duration=([0-9.]+).*", "$1"));
    }

    private static byte[] pixel(String video, int x, int y) throws Exception {
        // Seeks to 1 s, crops a 4x4 square at x,y and scales it to 1x1 to average it, giving three
        // rgb24 bytes in R, G, B order; callers mask with 0xff because Java bytes are signed.
        return run("ffmpeg", "-loglevel", "error", "-ss", "1", "-i", video, "-vf", "crop=4:4:" + x + ":" + y + ",scale=1:1",
                "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-");
    }

    @Test
    public void twoPhotosGiveAToastAndNoEditor() throws Exception {
        assertNull(pick("red", "blue"));
        assertEquals("Pick from 3 to 60 photos", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedVideoHasTheBorderTheFilterAtItsOpacityTheSongAndTheEffect() throws Exception {
        editor = pick("blue", "blue", "blue");
        assertTrue(new File(preview()).length() > 0);
        pickItem(R.id.fragment_theme, 0);
        assertTrue(((ImageView) editor.findViewById(R.id.image_overlay_border)).getDrawable() != null);
        click(R.id.button_tool_editor);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.layoutSeekBar).getVisibility());
        pickItem(R.id.fragment_filter, 0);
        ((SeekBar) editor.findViewById(R.id.seekBarAlpha)).setProgress(40);
        assertEquals("40%", ((TextView) editor.findViewById(R.id.txtAlpha)).getText().toString());
        assertEquals(0.4f, editor.findViewById(R.id.image_filter).getAlpha(), 0.001f);
        pickItem(R.id.fragment_effect, 2);
        click(R.id.button_tool_music);
        click(R.id.fragment_music_container);
        Intent songPicker = shadowOf(editor).getNextStartedActivity();
        Intent song = new Intent().setData(Uri.fromFile(media(".m4a", "sine=duration=1")));
        shadowOf(editor).receiveResult(songPicker, Activity.RESULT_OK, song);
        String video = save();
        String probe = probe(video);
        assertTrue(probe, probe.contains("width=720\nheight=720") && probe.contains("codec_type=audio"));
        // Three photos with no duration change are expected to give a 6-second video.
        assertEquals(6.0, seconds(probe), 0.1);
        byte[] border = pixel(video, 10, 360);
        byte[] filtered = pixel(video, 360, 360);
        byte[] effect = pixel(video, 360, 40);
        // Byte 0 is red and byte 2 is blue, so near the left edge the frame must read high in red
        // and low in blue even though every photo is blue.
        assertTrue((border[0] & 0xff) > 200 && (border[2] & 0xff) < 60);
        assertTrue((filtered[0] & 0xff) > 80 && (filtered[2] & 0xff) < 200);
        assertTrue((effect[1] & 0xff) > 180);
        // App.next opens what the editor started last after saving, and the test expects two items
        // in its list.
        RecyclerView list = App.next(editor).findViewById(R.id.recycler_list_video_saved);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void pickedDurationSetsTheLengthAndNoSongGivesNoAudio() throws Exception {
        editor = pick("red", "green", "blue");
        preview();
        click(R.id.button_tool_duration);
        assertEquals(editor.getResources().getColor(R.color.tool_selected),
                ((TextView) editor.findViewById(R.id.text_title_duration)).getCurrentTextColor());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Position 1 of the duration dialog was clicked above; with three photos it must give a
        // 3-second video, and with no song picked there must be no audio stream.
        String probe = probe(save());
        assertEquals(3.0, seconds(probe), 0.1);
        assertTrue(!probe.contains("codec_type=audio"));
    }

    @Test
    public void renderFailureIsReportedAndBackLeaves() throws Exception {
        editor = pick("red", "green", "none");
        // The empty third file makes the render fail, so there is no path, and the failure toast
        // appears instead.
        assertNull(preview());
        assertEquals("Could not make the video", ShadowToast.getTextOfLatestToast());
        click(R.id.linear_top_video_back);
        assertTrue(editor.isFinishing());
    }
}
