/*
 * Lists the .mp4 files of a folder, read once in the constructor and sorted by last change, and
 * adds a single ad row after them. Video rows open their file in an outside player or delete it. A
 * deletion shrinks the list, and when the list becomes empty the adapter hands over to the
 * activity's showNoVideos. The ad row creates its ad under keyAd, which destroyAd releases.
 */
package com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.adapter;

import android.content.Intent;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.CustomLayoutAdvanced;
import com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.R;
import com.AldaRen.PhotoVideoMakerWithSong.videoslideshow.activity.MyVideoActivity;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import lib.bazookastudio.admanager.AdManager;

import zensaria.AdSizeAdvanced;

/**
 * The saved videos of a folder, newest first, with one ad row after them; no rows at all when the
 * folder holds no video.
 */
public class MyVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_VIDEO = 0;
    private static final int TYPE_AD = 1;
    private final MyVideoActivity activity;
    private final List<File> videos = new ArrayList<>();
    /**
     * Suffix 2 keeps this key apart from keys other screens make in the same millisecond.
     */
    private final String keyAd = System.currentTimeMillis() + "2";

    public MyVideoAdapter(MyVideoActivity activity, String folder) {
        this.activity = activity;
        // listFiles returns null when the folder is missing or is not a folder; the check below
        // then leaves the list empty.
        File[] files = new File(folder).listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith(".mp4");
            }
        });
        if (files != null) {
            videos.addAll(Arrays.asList(files));
        }
        Collections.sort(videos, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Comparing b before a puts larger timestamps first, so the newest video comes
                // first.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
    }

    @Override
    public int getItemCount() {
        // With 3 videos this gives 4 rows, the last being the ad; an empty list shows no ad
        // either.
        return videos.isEmpty() ? 0 : videos.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position past the videos is the ad row, which, given the count above, is exactly
        // videos.size().
        return position < videos.size() ? TYPE_VIDEO : TYPE_AD;
    }

    public void destroyAd() {
        AdManager.getInstance().destroy(keyAd);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            LinearLayout container = new LinearLayout(activity);
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // ViewHolder is abstract, so an empty anonymous subclass wraps the container.
            return new RecyclerView.ViewHolder(container) {
            };
        }
        return new VideoHolder(LayoutInflater.from(activity).inflate(R.layout.item_my_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The ad is created on each bind of the ad row, always under the same key.
        if (!(holder instanceof VideoHolder)) {
            AdManager.getInstance().createAdvancedAndAddView(activity, (ViewGroup) holder.itemView,
                    CustomLayoutAdvanced.getAdMobView100dp(activity), CustomLayoutAdvanced.getFacebookView100dp(activity),
                    AdSizeAdvanced.HEIGHT_100DP, null, keyAd);
            return;
        }
        File video = videos.get(position);
        VideoHolder videoHolder = (VideoHolder) holder;
        videoHolder.textName.setText(video.getName());
        // The thumbnail is decoded from the file on the calling thread each time the row binds.
        videoHolder.imageThumb.setImageBitmap(ThumbnailUtils.createVideoThumbnail(video.getPath(),
                MediaStore.Images.Thumbnails.MINI_KIND));
    }

    private void open(int position) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(videos.get(position)), "video/mp4");
        activity.startActivity(intent);
    }

    /**
     * Deleting the last video leaves the empty view.
     */
    private void delete(int position) {
        // If the file is not deleted, nothing changes, so the list and the folder stay matched.
        if (!videos.get(position).delete()) {
            return;
        }
        videos.remove(position);
        // When the last video goes, only the ad row would be left, so the activity's empty view is
        // shown instead of a removal notice.
        if (videos.isEmpty()) {
            activity.showNoVideos();
        } else {
            // Removing this position moves every later row up by one, the ad row included.
            notifyItemRemoved(position);
        }
    }

    class VideoHolder extends RecyclerView.ViewHolder {
        final ImageView imageThumb;
        final TextView textName;

        VideoHolder(View itemView) {
            super(itemView);
            imageThumb = itemView.findViewById(R.id.image_video_thumb);
            textName = itemView.findViewById(R.id.text_video_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so rows still point at the right file
                    // after rows above them are deleted.
                    open(getAdapterPosition());
                }
            });
            itemView.findViewById(R.id.button_delete_video).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    delete(getAdapterPosition());
                }
            });
        }
    }
}
