/*
 * Fills a RecyclerView with project history rows, each showing a site's name, location, rating and
 * a preview picture. onBindViewHolder reads the entry at the given position and writes the
 * non-empty text fields. It plays a slide animation whose direction depends on the scroll
 * direction, then hands the preview to loadImagesToUI, which either loads an image or video URL
 * with Glide or shows a numbered caption. The lastPosition field carries the previously bound
 * position from one bind to the next. Tapping a row calls back into the hosting ProjectActivity
 * with the row position and project id.
 */
package com.mivotor.app.painter.view.home.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.joooonho.SelectableRoundedImageView;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.response_model.home.project.ProjectHistoryDataResponse;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.home.activity.project.ProjectActivity;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class ProjectHistoryListAdapter extends RecyclerView.Adapter<ProjectHistoryListAdapter.ViewHolder> {
    private Context mContext;
    private List<ProjectHistoryDataResponse> projectHistoryList;
    private Resources res = AppController.getContext().getResources();
    private CommonUtils commonUtils;
    /**
     * Position bound just before the current one; starting at -1 makes the first bind count as
     * scrolling down.
     */
    private int lastPosition = -1;
    /**
     * Overwritten on every bind before being passed to loadImagesToUI, so it only holds the
     * drawable chosen for the last bound row.
     */
    private int defaultPreImage = R.drawable.no_img_vid;

    public ProjectHistoryListAdapter(List<ProjectHistoryDataResponse> projectHistoryList, Context mContext) {
        this.mContext = mContext;
        this.projectHistoryList = projectHistoryList;
        commonUtils = new CommonUtils(mContext);
    }

    @Override
    public ProjectHistoryListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adpter_project_history_item, parent, false);
        ProjectHistoryListAdapter.ViewHolder viewHolder = new ProjectHistoryListAdapter.ViewHolder(listView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ProjectHistoryListAdapter.ViewHolder holder, int position) {
        // Copied into a final local so the click listener below can capture it; the listener
        // reports the position as of this bind.
        final int pos = position;
        final ProjectHistoryDataResponse item = projectHistoryList.get(position);
        try {
            // Fields for which nullCheck returns true are left untouched, so the view keeps
            // whatever the layout or an earlier bind put there.
            if (!commonUtils.nullCheck(item.getSite_name()))
                holder.name_txt.setText(item.getSite_name());
            if (!commonUtils.nullCheck(item.getSite_location()))
                holder.location_txt.setText(item.getSite_location());
            if (!commonUtils.nullCheck(item.getRatings()))
                holder.rating_txt.setText(item.getRatings());
            int thisPos = position;
            // Chooses the animation by comparing with the previous bind: binding 5 after 4 slides
            // up from the bottom, while binding 2 after 5 slides down from the top.
            Animation animation = AnimationUtils.loadAnimation(mContext,
                    (thisPos > lastPosition) ? R.anim.rel_up_from_bottom : R.anim.rel_down_from_top);
            holder.itemView.startAnimation(animation);

            // Asset type is matched case-insensitively. "images" needs a non-empty image URL and
            // "videos" needs a non-empty video URL; anything else falls through to the no-preview
            // case with flag 0.
            if (!commonUtils.nullCheck(item.getAsset_type()) && "images".equalsIgnoreCase(item.getAsset_type()) &&
                    !commonUtils.nullCheck(item.getImage())) {
                defaultPreImage = R.drawable.ic_pre_img_load;
                loadImagesToUI(holder.preview_img, defaultPreImage, item.getImage(), holder.pBar, position, 1, holder.noImage_txt);
            } else if (!commonUtils.nullCheck(item.getAsset_type()) && "videos".equalsIgnoreCase(item.getAsset_type()) &&
                    !commonUtils.nullCheck(item.getVideo())) {
                defaultPreImage = R.drawable.ic_pre_vid_load;
                loadImagesToUI(holder.preview_img, defaultPreImage, item.getVideo(), holder.pBar, position, 2, holder.noImage_txt);
            } else {
                defaultPreImage = R.drawable.no_img_vid;
                loadImagesToUI(holder.preview_img, defaultPreImage, item.getImage(), holder.pBar, position, 0, holder.noImage_txt);
            }
        } catch (Exception e) {
            // A failure while binding is only logged. The click listener below is still attached
            // because it sits outside the try.
            AppLog.e("Project History Exception : " + e);
        }

        // Casts the context to ProjectActivity, so the adapter must be built with that activity or
        // the tap throws ClassCastException.
        holder.listItem_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ProjectActivity) mContext).showProjectDetails(pos, item.getId());
            }
        });

        // Updated last so the next bind compares against this row.
        lastPosition = position;
    }

    private void loadImagesToUI(final SelectableRoundedImageView item_img, final int defaultPreImage, String imgUrl,
                                final GifImageView pBar, int noImagePosition, int flag, TextView noImage_txt) {
        // Flag 0 hides the image and shows a caption made from the site string plus a 1-based
        // index, so position 0 gives the string followed by " 1". Flags 1 and 2 take the same
        // Glide path.
        if (flag == 0) {
            item_img.setVisibility(View.GONE);
            noImage_txt.setVisibility(View.VISIBLE);
            noImage_txt.setText(res.getString(R.string.site) + " " + (noImagePosition + 1));
        } else {
            item_img.setVisibility(View.VISIBLE);
            noImage_txt.setVisibility(View.GONE);
            // Loads through the application context, so the request is not tied to the activity
            // lifecycle. RGB_565 decoding uses 2 bytes per pixel and drops alpha, and one drawable
            // serves both as the placeholder while loading and as the fallback on error.
            Glide.with(AppController.getInstance().getApplicationContext())
                    .asBitmap()
                    .format(DecodeFormat.PREFER_RGB_565)
                    .load(imgUrl)
                    .error(defaultPreImage)
                    .placeholder(defaultPreImage)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .into(item_img);
        }
    }

    @Override
    public int getItemCount() {
        return projectHistoryList.size();
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any animation on the row layout once the row leaves the window.
        holder.listItem_rel.clearAnimation();
    }

    public void updateLanguageStr() {
        AppLog.i("update Language Str");
    }

    public void clearSelection() {

    }

    @Override
    public int getItemViewType(int position) {
        // Returns the position itself, so every row has its own view type and a holder is only
        // reused for the same position.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name_txt, location_txt, rating_txt;
        private RelativeLayout listItem_rel;
        private SelectableRoundedImageView preview_img;
        private TextView noImage_txt;
        private GifImageView pBar;

        public ViewHolder(View itemView) {
            super(itemView);

            name_txt = itemView.findViewById(R.id.np_adp_project_history_name_txt);
            location_txt = itemView.findViewById(R.id.np_adp_project_history_location_txt);
            rating_txt = itemView.findViewById(R.id.np_adp_project_history_rating_txt);
            listItem_rel = itemView.findViewById(R.id.np_adp_project_history_rel);
            preview_img = itemView.findViewById(R.id.np_adp_project_history_preview_img);
            noImage_txt = itemView.findViewById(R.id.np_adp_project_history_preview_txt);
            pBar = itemView.findViewById(R.id.np_adp_project_history_pb_img);
            // The GIF view is hidden as soon as the holder is built.
            pBar.setVisibility(View.GONE);
        }
    }
}
