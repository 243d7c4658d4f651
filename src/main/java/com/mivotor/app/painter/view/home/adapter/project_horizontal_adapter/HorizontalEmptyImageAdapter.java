package com.mivotor.app.painter.view.home.adapter.project_horizontal_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivotor.app.painter.R;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.home.activity.color.ColourConsultancyActivity;
import com.mivotor.app.painter.view.home.activity.project.NewProjectActivity;

import java.util.List;

/**
 * Empty photo slots, one per list entry (the entries only set the count). A tap hands the slot's
 * image view and its 1-based number to the host's invokeImages, which picks a photo and draws it
 * into that view.
 */
public class HorizontalEmptyImageAdapter extends RecyclerView.Adapter<HorizontalEmptyImageAdapter.ViewHolder> {

    private List<String> slotList;
    private Context mContext;

    /**
     * mContext must be a NewProjectActivity or a ColourConsultancyActivity.
     */
    public HorizontalEmptyImageAdapter(List<String> slotList, Context mContext) {
        this.slotList = slotList;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adpter_horizontal_empty_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        // The placeholder is set only here: a rebind keeps the photo the host drew into the slot.
        viewHolder.slot_img.setImageResource(R.drawable.ic_pre_img_load);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final int slotNo = position + 1;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLog.i("Click image slot -> " + slotNo);
                if (mContext instanceof NewProjectActivity) {
                    ((NewProjectActivity) mContext).invokeImages(holder.slot_img, slotNo);
                } else if (mContext instanceof ColourConsultancyActivity) {
                    ((ColourConsultancyActivity) mContext).invokeImages(holder.slot_img, slotNo);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return slotList.size();
    }

    /**
     * Each slot is its own view type, so a slot's view is never reused for another slot.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView slot_img;

        public ViewHolder(View itemView) {
            super(itemView);
            slot_img = itemView.findViewById(R.id.np_adp_horizontal_empty_img);
        }
    }
}
