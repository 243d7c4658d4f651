/*
 * Binds each item's asset_name URL as a thumbnail through Glide. A tap hands the same URL to
 * showZoomImage, which asks ProjectDetailsActivity to show its zoom overlay and then loads into
 * views looked up in that activity. Items whose URL fails CommonUtils.nullCheck get the photo
 * placeholder and ignore taps. The list passed in is held as given, so the caller and this adapter
 * share it.
 */
package com.mivotor.app.painter.view.home.adapter.project_horizontal_adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.response_model.home.project.ProjectDetailsImageVideo;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.home.activity.project.ProjectDetailsActivity;

import java.util.ArrayList;

/**
 * The photos of a project in a horizontal list. A tap opens the details screen's zoom overlay and
 * loads the full photo into it.
 */
public class HorizontalImageAdapter extends RecyclerView.Adapter<HorizontalImageAdapter.ViewHolder> {

    private ArrayList<ProjectDetailsImageVideo> imageList;
    private ProjectDetailsActivity mActivity;
    private CommonUtils commonUtils;

    public HorizontalImageAdapter(ArrayList<ProjectDetailsImageVideo> imageList, ProjectDetailsActivity activity) {
        this.imageList = imageList;
        this.mActivity = activity;
        commonUtils = new CommonUtils(activity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adpter_horizontal_image_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener captures the URL of the row as it is bound now.
        final String imageUrl = imageList.get(position).getAsset_name();
        if (commonUtils.nullCheck(imageUrl)) {
            // Clearing cancels any load still aimed at this recycled view, so an older row's image
            // cannot land over the placeholder afterwards.
            Glide.with(AppController.getInstance().getApplicationContext()).clear(holder.image_img);
            holder.image_img.setImageResource(R.drawable.ic_pre_img_load);
        } else {
            // Uses the application context, so the load is not tied to the activity. RGB_565 takes
            // 2 bytes per pixel instead of 4, and ALL caches both the fetched and the resized
            // image on disk.
            Glide.with(AppController.getInstance().getApplicationContext())
                    .asBitmap()
                    .format(DecodeFormat.PREFER_RGB_565)
                    .load(imageUrl)
                    .error(R.drawable.ic_pre_img_load)
                    .placeholder(R.drawable.ic_pre_img_load)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.image_img);
        }

        // The listener is set again on every bind, so a recycled view opens the URL of its current
        // row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLog.i("Click project image -> " + imageUrl);
                if (!commonUtils.nullCheck(imageUrl)) {
                    showZoomImage(imageUrl);
                }
            }
        });
    }

    /**
     * zoomImage shows the overlay with its spinner; the photo is then loaded into the overlay's
     * image view, and the spinner is hidden when the load ends either way.
     */
    private void showZoomImage(String imageUrl) {
        mActivity.zoomImage(imageUrl);
        // Both views are found in the activity's layout after zoomImage has shown the overlay.
        ImageView zoomImg = mActivity.findViewById(R.id.np_project_details_zoom_img);
        final View zoomPb = mActivity.findViewById(R.id.np_project_details_zoom_img_pb);
        // This load uses the activity, so Glide stops it with the activity, unlike the thumbnails.
        Glide.with(mActivity)
                .load(imageUrl)
                .error(R.drawable.not_img_available)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        AppLog.e("Zoom image load failed : " + e);
                        zoomPb.setVisibility(View.GONE);
                        // Returning false lets Glide go on and put the error drawable into
                        // zoomImg.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        zoomPb.setVisibility(View.GONE);
                        // Returning false lets Glide set the photo into zoomImg itself.
                        return false;
                    }
                })
                .into(zoomImg);
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image_img;

        public ViewHolder(View itemView) {
            super(itemView);
            image_img = itemView.findViewById(R.id.np_adp_horizontal_image_img);
        }
    }
}
