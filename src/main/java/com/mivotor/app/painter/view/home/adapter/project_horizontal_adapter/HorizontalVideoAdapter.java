/*
 * Binds each item's thumbnail_videoimage as the row picture through Glide. A tap passes the row
 * position and the item's asset_name to ProjectDetailsActivity.openVideoPlayer. The thumbnail and
 * the video URL are checked separately: a row with no thumbnail still plays, and a row with no
 * asset_name shows its thumbnail but ignores taps.
 */
package com.mivotor.app.painter.view.home.adapter.project_horizontal_adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.response_model.home.project.ProjectDetailsImageVideo;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.home.activity.project.ProjectDetailsActivity;

import java.util.ArrayList;

/**
 * The videos of a project in a horizontal list, each shown by its thumbnail with a play mark. A tap
 * plays the video in the details screen's player overlay.
 */
public class HorizontalVideoAdapter extends RecyclerView.Adapter<HorizontalVideoAdapter.ViewHolder> {

    private ArrayList<ProjectDetailsImageVideo> videoList;
    private ProjectDetailsActivity mActivity;
    private CommonUtils commonUtils;

    public HorizontalVideoAdapter(ArrayList<ProjectDetailsImageVideo> videoList, ProjectDetailsActivity activity) {
        this.videoList = videoList;
        this.mActivity = activity;
        commonUtils = new CommonUtils(activity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adpter_horizontal_video_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Final so the click listener reads the item bound to this row now.
        final ProjectDetailsImageVideo item = videoList.get(position);
        // Without a thumbnail the video placeholder stays; the play mark shows either way.
        if (commonUtils.nullCheck(item.getThumbnail_videoimage())) {
            // Cancels any load still aimed at this recycled view before the placeholder is set, so
            // an older thumbnail cannot replace it.
            Glide.with(AppController.getInstance().getApplicationContext()).clear(holder.thumbnail_img);
            holder.thumbnail_img.setImageResource(R.drawable.ic_pre_vid_load);
        } else {
            // Same settings as the photo list: application context, 2-byte RGB_565 pixels, and
            // both the original and the resized image cached on disk.
            Glide.with(AppController.getInstance().getApplicationContext())
                    .asBitmap()
                    .format(DecodeFormat.PREFER_RGB_565)
                    .load(item.getThumbnail_videoimage())
                    .error(R.drawable.ic_pre_vid_load)
                    .placeholder(R.drawable.ic_pre_vid_load)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.thumbnail_img);
        }

        // Set again on every bind, so a recycled view plays its current row's video.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLog.i("Click project video -> " + item.getAsset_name());
                if (!commonUtils.nullCheck(item.getAsset_name())) {
                    // position is the one captured at bind time and is passed along with the URL.
                    mActivity.openVideoPlayer(position, item.getAsset_name());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the list passed in, which is held, not copied.
        return videoList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbnail_img;

        public ViewHolder(View itemView) {
            super(itemView);
            thumbnail_img = itemView.findViewById(R.id.np_adp_horizontal_video_img);
        }
    }
}
