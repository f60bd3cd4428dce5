/*
 * Holds the editor's choices in fields (photos, seconds per photo, song, effect, border, filter
 * and its opacity) and turns them into argument lists for the video engine. Choosing a song, an
 * effect or a duration calls render, which rebuilds the whole preview file at previewPath and
 * plays it once the engine reports success. Border and filter picks only change overlay image
 * views on top of the preview. save reads that preview file and burns the filter and border into
 * it, so a preview must have been rendered before saving.
 */
package com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.AppConst;
import com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.CustomLayoutAdvanced;
import com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.R;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lib.bazookastudio.admanager.AdManager;
import videoengine.FFmpeg;

import zensaria.AdSizeAdvanced;
import zensaria.util.ExtraUtils;
import zensaria.util.L;
import zensaria.util.T;

/**
 * The editor: previews the picked photos as a slideshow and lets the user choose a border, the
 * seconds per photo, a song, an effect clip and a filter, then saves the video. Every render runs
 * through the video engine, off the main thread.
 */
public class VideoEditorActivity extends BaseActivity {
    private static final String TAG = "VideoEditorActivity";
    /**
     * Request code for the song picker; onActivityResult ignores every other code.
     */
    private static final int REQUEST_PICK_AUDIO = 112;
    /**
     * Width and height joined as the engine's W:H size, used by scale and by pad alike.
     */
    private static final String SIZE = AppConst.WIDTH_VIDEO + ":" + AppConst.HEIGHT_VIDEO;
    /**
     * Frame rate shared by the photo inputs, the effect's fps filter and the output -r, so every
     * stream matches before concat and blend.
     */
    private static final String FPS = "25";

    @BindView(R.id.root_header_video_editor)
    RelativeLayout rootHeader;
    @BindView(R.id.video_layout)
    FrameLayout rootVideo;
    @BindView(R.id.container_tool_bar)
    LinearLayout containerToolBar;
    @BindView(R.id.root_tool_bar)
    LinearLayout rootToolBar;
    @BindView(R.id.toolbox_container_fragment)
    FrameLayout containerFragment;
    @BindView(R.id.fragment_theme)
    LinearLayout themeFragment;
    @BindView(R.id.fragment_music_container)
    LinearLayout musicFragment;
    @BindView(R.id.fragment_effect)
    LinearLayout effectFragment;
    @BindView(R.id.button_back)
    ImageView buttonBack;
    @BindView(R.id.linear_button_save)
    LinearLayout layoutButtonSave;
    @BindView(R.id.image_button_save)
    ImageView iconCheck;
    @BindView(R.id.video_view_editor)
    UniversalVideoView videoViewEditor;
    @BindView(R.id.media_controller)
    UniversalMediaController mMediaController;
    @BindView(R.id.button_tool_theme)
    LinearLayout buttonTheme;
    @BindView(R.id.button_tool_duration)
    LinearLayout buttonDuration;
    @BindView(R.id.button_tool_music)
    LinearLayout buttonMusic;
    @BindView(R.id.button_tool_effect)
    LinearLayout buttonEffect;
    @BindView(R.id.button_tool_editor)
    LinearLayout buttonEditor;
    @BindView(R.id.view_divide_theme)
    View divideTheme;
    @BindView(R.id.view_divide_duration)
    View divideDuration;
    @BindView(R.id.view_divide_music)
    View divideMusic;
    @BindView(R.id.view_divide_effect)
    View divideEffect;
    @BindView(R.id.view_divide_editor)
    View divideEditor;
    @BindView(R.id.image_btn_duration)
    ImageView btnDuration;
    @BindView(R.id.text_title_duration)
    TextView textDuration;
    @BindView(R.id.text_title_editor)
    TextView textEditor;
    @BindView(R.id.text_title_effect)
    TextView textEffect;
    @BindView(R.id.text_title_music)
    TextView textMusic;
    @BindView(R.id.text_title_theme)
    TextView textTheme;
    @BindView(R.id.image_btn_theme)
    ImageView btnTheme;
    @BindView(R.id.image_btn_music)
    ImageView btnMusic;
    @BindView(R.id.image_btn_effect)
    ImageView btnEffect;
    @BindView(R.id.image_btn_editor)
    ImageView btnEditor;
    @BindView(R.id.image_overlay_border)
    ImageView imageOverlayBorder;
    @BindView(R.id.image_filter)
    ImageView imageFilter;
    @BindView(R.id.layoutSeekBar)
    RelativeLayout layoutSeekBar;
    @BindView(R.id.txtAlpha)
    TextView txtAlpha;
    @BindView(R.id.seekBarAlpha)
    SeekBar seekBarAlpha;
    @BindView(R.id.layoutAd)
    LinearLayout layoutAd;

    /**
     * Looked up by hand in onCreate rather than bound, and it must be set before selectTool runs,
     * because selectTool reads it.
     */
    private LinearLayout filterFragment;
    /**
     * Suffix 4 keeps this ad's key apart from keys other screens make in the same millisecond.
     */
    private final String keyAd = System.currentTimeMillis() + "4";
    /**
     * Fixed preview file that each render overwrites and that save reads as its first input.
     */
    private final String previewPath = AppConst.OUT_VIDEO_TEMP_FOLDER + "/" + AppConst.VIDEO_TEMP_NAME + ".mp4";
    private ArrayList<String> photos;
    /**
     * Checked item of the durations dialog, kept in step with duration.
     */
    private int durationIndex = AppConst.DEFAULT_DURATION_SELECT_INDEX;
    /**
     * Seconds per photo as text, passed straight to the engine's -t and parsed in totalSeconds.
     */
    private String duration = AppConst.DEFAULT_INTERVAL_IMAGE;
    /**
     * Null means no song, and render then adds no audio input.
     */
    private String audioPath;
    private String effectName = AppConst.EFFECT_DEFAULT_NAME;
    /**
     * Null until a border is picked, and save adds a border input only when it is set; filterPath
     * follows the same rule for the filter.
     */
    private String borderPath;
    private String filterPath;
    /**
     * Filter opacity from 0 to 1, taken from the seek bar's percentage.
     */
    private float opacity = AppConst.DEFAULT_OPACITY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_editor);
        ButterKnife.bind(this);
        photos = getIntent().getStringArrayListExtra(AppConst.BUNDLE_KEY_LIST_IMG_PICK);
        filterFragment = findViewById(R.id.fragment_filter);
        videoViewEditor.setMediaController(mMediaController);

        seekBarAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A progress of 35 gives an opacity of 0.35. It shows at once on the filter image
                // and is later written into save's colorchannelmixer.
                opacity = progress / 100f;
                imageFilter.setAlpha(opacity);
                txtAlpha.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The listener is attached first, so when this value differs from the bar's current
        // progress it also updates opacity, the filter's alpha and the label.
        seekBarAlpha.setProgress(Math.round(AppConst.DEFAULT_OPACITY * 100));
        // The whole music panel acts as the button that opens the system's audio picker.
        musicFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("audio/*");
                startActivityForResult(intent, REQUEST_PICK_AUDIO);
            }
        });
        // One try covers all three lists, so an IOException from any asset stops filling every
        // list after it.
        try {
            for (String name : getAssets().list(AppConst.FOLDER_THEME)) {
                addItem(themeFragment, AppConst.FOLDER_THEME + "/" + name, name);
            }
            for (String name : getAssets().list(AppConst.ASSET_FILTER_NAME)) {
                addItem(filterFragment, AppConst.ASSET_FILTER_NAME + "/" + name, name);
            }
            // The none item goes first and has no picture. Picking it sets effectName, so render
            // leaves the effect out.
            addItem(effectFragment, null, AppConst.EFFECT_NONE_NAME);
            for (String name : getAssets().list(AppConst.ASSET_FOLDER_EFFECT_VIDEO_NAME)) {
                // Thumbnail names are derived from the clip name: effect2.mp4 becomes
                // effect/thumb/thumb2.png.
                addItem(effectFragment, "effect/thumb/" + name.replace("effect", "thumb").replace(".mp4", ".png"), name);
            }
        } catch (IOException e) {
            L.e(TAG, "assets: " + e);
        }
        AdManager.getInstance().createAdvancedAndAddView(this, layoutAd, CustomLayoutAdvanced.getAdMobView100dp(this),
                CustomLayoutAdvanced.getFacebookView100dp(this), AdSizeAdvanced.HEIGHT_100DP, null, keyAd);
        // Tool 0 opens the theme list first; render then makes the first preview with the default
        // choices.
        selectTool(0);
        render();
    }

    /**
     * A square item of a tool's list, showing the asset's picture and its name.
     */
    private void addItem(final LinearLayout list, String thumbAsset, final String name) throws IOException {
        TextView item = new TextView(this);
        // 64 dp is converted to pixels so the items keep the same size across screen densities.
        int size = (int) ExtraUtils.convertDpToPixel(64, this);
        item.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        item.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        item.setText(name);
        // This plain colour stays only when no thumbnail is given, as with the none effect.
        item.setBackgroundColor(ContextCompat.getColor(this, R.color.tool_normal));
        if (thumbAsset != null) {
            // try-with-resources closes the asset stream once the bitmap is decoded.
            try (InputStream thumb = getAssets().open(thumbAsset)) {
                item.setBackground(new BitmapDrawable(getResources(), BitmapFactory.decodeStream(thumb)));
            }
        }
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The captured list and name tell onItemPicked which tool and which asset were
                // chosen.
                onItemPicked(list, name);
            }
        });
        list.addView(item);
    }

    private void onItemPicked(LinearLayout list, String name) {
        try {
            // Lists are told apart by identity, and any list that is neither theme nor filter is
            // treated as the effect list.
            if (list == themeFragment) {
                // The border keeps its asset name in the temp folder; copying it gives save a file
                // path it can pass to the engine.
                borderPath = copyAsset(AppConst.FOLDER_THEME + "/" + name, AppConst.OUT_BORDER_TEMP_FOLDER + "/" + name);
                imageOverlayBorder.setImageBitmap(BitmapFactory.decodeFile(borderPath));
            } else if (list == filterFragment) {
                // Every filter is copied to the same temp name, so each pick overwrites the
                // previous one.
                filterPath = copyAsset(AppConst.ASSET_FILTER_NAME + "/" + name,
                        AppConst.OUT_FILTER_TEMP_FOLDER + "/" + AppConst.FILTER_TEMP_NAME);
                imageFilter.setImageBitmap(BitmapFactory.decodeFile(filterPath));
            } else {
                // Only the effect changes the rendered preview; border and filter stay overlays
                // until save.
                effectName = name;
                render();
            }
        } catch (IOException e) {
            L.e(TAG, "copy " + name + ": " + e);
        }
    }

    private String copyAsset(String asset, String path) throws IOException {
        ExtraUtils.copyFile(getAssets().open(asset), path);
        return path;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_button_save:
                save();
                break;
            case R.id.button_tool_theme:
                selectTool(0);
                break;
            // Duration has no panel of its own: selectTool(1) hides every panel, and the choice is
            // made in the dialog.
            case R.id.button_tool_duration:
                selectTool(1);
                showDurations();
                break;
            case R.id.button_tool_music:
                selectTool(2);
                break;
            case R.id.button_tool_effect:
                selectTool(3);
                break;
            case R.id.button_tool_editor:
                selectTool(4);
                break;
            case R.id.linear_top_video_back:
                finish();
                break;
        }
    }

    /**
     * Colours the open tool's icon, title and divider, and shows its panel.
     */
    private void selectTool(int index) {
        // The three arrays and the index share one order: theme, duration, music, effect, editor.
        // Reordering any one of them breaks the highlight.
        ImageView[] icons = {btnTheme, btnDuration, btnMusic, btnEffect, btnEditor};
        TextView[] titles = {textTheme, textDuration, textMusic, textEffect, textEditor};
        View[] divides = {divideTheme, divideDuration, divideMusic, divideEffect, divideEditor};
        for (int i = 0; i < icons.length; i++) {
            int color = ContextCompat.getColor(this, i == index ? R.color.tool_selected : R.color.tool_normal);
            icons[i].setColorFilter(color);
            titles[i].setTextColor(color);
            divides[i].setBackgroundColor(color);
        }
        // Index 1 matches no panel, and index 4 shows the filter list together with its opacity
        // bar.
        themeFragment.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        musicFragment.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
        effectFragment.setVisibility(index == 3 ? View.VISIBLE : View.GONE);
        filterFragment.setVisibility(index == 4 ? View.VISIBLE : View.GONE);
        layoutSeekBar.setVisibility(index == 4 ? View.VISIBLE : View.GONE);
    }

    private void showDurations() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.duration_title)
                .setSingleChoiceItems(R.array.durations, durationIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        durationIndex = which;
                        // The shown label is also the value. totalSeconds parses its text as
                        // seconds, so every durations item must be a number.
                        duration = getResources().getStringArray(R.array.durations)[which];
                        dialog.dismiss();
                        render();
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing URI is treated as a cancel.
        if (requestCode != REQUEST_PICK_AUDIO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            // Each song is copied to the same temp name. audioPath changes only after the copy
            // succeeds, so a failed read keeps the previous song.
            String path = AppConst.OUT_AUDIO_TEMP_FOLDER + "/" + AppConst.AUDIO_COPY_TEMP;
            ExtraUtils.copyFile(getContentResolver().openInputStream(data.getData()), path);
            audioPath = path;
            render();
        } catch (IOException e) {
            L.e(TAG, "copy song: " + e);
            T.show(R.string.song_read_failed);
        }
    }

    private String totalSeconds() {
        // With 4 photos at 2.5 seconds this gives "10.0". It caps the output, so the looped song
        // and effect stop when the photos end.
        return String.valueOf(photos.size() * Double.parseDouble(duration));
    }

    /**
     * The preview: each photo fitted into the square for the chosen seconds, the effect clip looped
     * and blended over it (in RGB, so its black leaves the colours as they are), and the song looped
     * or cut to its length.
     */
    private void render() {
        List<String> args = new ArrayList<>();
        StringBuilder filter = new StringBuilder();
        StringBuilder concat = new StringBuilder();
        for (int i = 0; i < photos.size(); i++) {
            // -loop 1 repeats the still image, and -t cuts it to duration seconds at FPS frames
            // per second; each photo gets its own input.
            args.addAll(Arrays.asList("-loop", "1", "-framerate", FPS, "-t", duration, "-i", photos.get(i)));
            // Each photo is shrunk to fit inside SIZE while keeping its shape, then padded out to
            // SIZE with the picture centred; (ow-iw)/2 is half the leftover width.
            filter.append("[").append(i).append(":v]scale=").append(SIZE)
                    .append(":force_original_aspect_ratio=decrease,pad=").append(SIZE)
                    .append(":(ow-iw)/2:(oh-ih)/2,setsar=1,format=yuv420p[v").append(i).append("];");
            concat.append("[v").append(i).append("]");
        }
        // For 3 photos this yields [v0][v1][v2]concat=n=3:v=1:a=0, which joins them in pick order.
        filter.append(concat).append("concat=n=").append(photos.size()).append(":v=1:a=0");
        // input tracks the next input index: the photos take 0 to size-1, then come the effect and
        // then the song.
        int input = photos.size();
        if (!AppConst.EFFECT_NONE_NAME.equals(effectName)) {
            try {
                // The clip is copied out of assets because the engine reads file paths.
                String effect = copyAsset(AppConst.ASSET_FOLDER_EFFECT_VIDEO_NAME + "/" + effectName,
                        AppConst.OUT_EFFECT_TEMP_FOLDER + "/" + effectName);
                // -stream_loop -1 repeats the clip without end, and blend's shortest=1 stops it
                // with the slideshow.
                args.addAll(Arrays.asList("-stream_loop", "-1", "-i", effect));
            } catch (IOException e) {
                L.e(TAG, "copy effect: " + e);
                T.show(R.string.render_failed);
                return;
            }
            // The concat result is labelled base. The effect is scaled to SIZE at the same FPS,
            // both streams go to gbrp for the screen blend, and the result goes back to yuv420p.
            filter.append("[base];[").append(input++).append(":v]scale=").append(SIZE)
                    .append(",setsar=1,fps=").append(FPS).append(",format=gbrp[fx];[base]format=gbrp[rgb];")
                    .append("[rgb][fx]blend=all_mode=screen:shortest=1,format=yuv420p");
        }
        // Both branches end on the label v, which the output maps.
        filter.append("[v]");
        if (audioPath != null) {
            // The song's index is input: photos.size() without an effect and one more with it.
            // With 3 photos and an effect, the song maps as 4:a.
            args.addAll(Arrays.asList("-stream_loop", "-1", "-i", audioPath, "-map", input + ":a", "-c:a", "aac"));
        }
        ExtraUtils.createFolder(AppConst.OUT_VIDEO_TEMP_FOLDER);
        // ultrafast trades file size for render speed, and -t totalSeconds ends the output when
        // the photos end, which trims a looping song.
        args.addAll(Arrays.asList("-filter_complex", filter.toString(), "-map", "[v]", "-c:v", "libx264",
                "-preset", "ultrafast", "-r", FPS, "-t", totalSeconds(), previewPath));
        // The preview is played only on success; a failed render leaves the video view as it was
        // and shows a message.
        FFmpeg.execute(args, new FFmpeg.Callback() {
            @Override
            public void onFinish(boolean success, String log) {
                if (success) {
                    videoViewEditor.setVideoPath(previewPath);
                    videoViewEditor.start();
                } else {
                    L.e(TAG, "render: " + log);
                    T.show(R.string.render_failed);
                }
            }
        });
    }

    /**
     * Draws the filter at its opacity and the border over the preview, into OUT_VIDEO_FOLDER, then
     * opens My Videos.
     */
    private void save() {
        // The file name adds the current time in OUT_VIDEO_NAME_FORMAT, and Locale.US keeps the
        // digits Latin whatever the device language.
        String out = AppConst.OUT_VIDEO_FOLDER + "/" + AppConst.OUT_VIDEO_PREFIX
                + new SimpleDateFormat(AppConst.OUT_VIDEO_NAME_FORMAT, Locale.US).format(new Date()) + ".mp4";
        List<String> args = new ArrayList<>(Arrays.asList("-i", previewPath));
        StringBuilder filter = new StringBuilder();
        // last names the newest video stream, starting with the preview's; each overlay step
        // renames it.
        String last = "0:v";
        int input = 1;
        if (filterPath != null) {
            args.addAll(Arrays.asList("-i", filterPath));
            // colorchannelmixer=aa scales the filter's alpha by opacity (0.5 halves it) before the
            // filter is laid over the video.
            filter.append("[").append(input++).append(":v]scale=").append(SIZE).append(",format=rgba,colorchannelmixer=aa=")
                    .append(opacity).append("[f];[").append(last).append("][f]overlay[filtered];");
            last = "filtered";
        }
        if (borderPath != null) {
            args.addAll(Arrays.asList("-i", borderPath));
            // input is not raised here because the border is the last input; it is 2 when a filter
            // came first and 1 otherwise.
            filter.append("[").append(input).append(":v]scale=").append(SIZE).append("[b];[").append(last)
                    .append("][b]overlay[bordered];");
            last = "bordered";
        }
        // With neither a filter nor a border, the graph is only [0:v]format=yuv420p[v], a plain
        // re-encode.
        filter.append("[").append(last).append("]format=yuv420p[v]");
        ExtraUtils.createFolder(AppConst.OUT_VIDEO_FOLDER);
        // 0:a? maps the preview's audio only if it has any, so a preview without a song still
        // saves; copy keeps that audio as it was encoded.
        args.addAll(Arrays.asList("-filter_complex", filter.toString(), "-map", "[v]", "-map", "0:a?",
                "-c:v", "libx264", "-preset", "ultrafast", "-c:a", "copy", out));
        FFmpeg.execute(args, new FFmpeg.Callback() {
            @Override
            public void onFinish(boolean success, String log) {
                // My Videos opens only after the file is written, and the editor then closes.
                if (success) {
                    MyVideoActivity.startActivity(VideoEditorActivity.this);
                    finish();
                } else {
                    L.e(TAG, "save: " + log);
                    T.show(R.string.render_failed);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the ad under keyAd and stops the preview player before the activity goes.
        AdManager.getInstance().destroy(keyAd);
        videoViewEditor.stopPlayback();
        super.onDestroy();
    }
}
