/*
 * Builds the rows of a single-choice list for ListView-style widgets, showing each
 * ChooseSingleModel's name with a green tick when it is selected. For a fresh row, getView
 * inflates adapter_common_pages_choose_item and stores a ViewHolder in the view's tag. A recycled
 * row then reuses its looked-up views instead of searching again. Selection lives in the models
 * themselves; the adapter only reads isSelected and never changes it.
 */
package com.mivotor.app.painter.view.home.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.domain.ext.ChooseSingleModel;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;

import java.util.List;

public class ChoosePagesListAdapter extends ArrayAdapter<ChooseSingleModel> {

    private Context mContext;
    private List<ChooseSingleModel> listCust;
    private int lastPosition = -1;
    private Resources res = AppController.getContext().getResources();
    private CommonUtils commonUtils;

    private static class ViewHolder {
        private TextView name_txt;
        private ImageView tick_img;
        private RelativeLayout root_rel;
    }

    public ChoosePagesListAdapter(Context con, List<ChooseSingleModel> list) {
        super(con, R.layout.adapter_common_single_choose_item, list);
        this.mContext = con;
        this.listCust = list;
        commonUtils = new CommonUtils(con);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ChooseSingleModel mViewModel = getItem(position);
        ChoosePagesListAdapter.ViewHolder viewHolder;
        final View result;
        if (convertView == null) {
            viewHolder = new ChoosePagesListAdapter.ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_common_pages_choose_item, parent, false);
            viewHolder.name_txt = convertView.findViewById(R.id.adp_common_pages_choose_name_txt);
            viewHolder.tick_img = convertView.findViewById(R.id.adp_common_pages_choose_tick_img);
            viewHolder.root_rel = convertView.findViewById(R.id.adp_common_pages_choose_root_rel);
            result = convertView;
            convertView.setTag(viewHolder);
        } else {
            // A recycled row carries the ViewHolder set when it was first inflated, so its tag can
            // be cast back directly.
            viewHolder = (ChoosePagesListAdapter.ViewHolder) convertView.getTag();
            result = convertView;
        }

        lastPosition = position;

        // The name is written only when CommonUtils.nullCheck reports false for it.
        if (!commonUtils.nullCheck(listCust.get(position).getName())) {
            viewHolder.name_txt.setText(listCust.get(position).getName());
        }

        // Both branches set the visibility and the colour filter, so a recycled row never keeps
        // the tick state of the row it showed before.
        if (listCust.get(position).isSelected()) {
            viewHolder.tick_img.setVisibility(View.VISIBLE);
            // SRC_ATOP tints the tick's drawn pixels with app_green while keeping its shape and
            // transparent areas.
            viewHolder.tick_img.setColorFilter(ContextCompat.getColor(mContext, R.color.app_green), PorterDuff.Mode.SRC_ATOP);
        } else {
            viewHolder.tick_img.setColorFilter(null);
            viewHolder.tick_img.setVisibility(View.GONE);
        }

        // Odd positions use list_item_w and even positions use list_item_color, so position 0 gets
        // list_item_color and position 1 gets list_item_w.
        if (position % 2 == 1)
            viewHolder.root_rel.setBackgroundColor(mContext.getResources().getColor(R.color.list_item_w));
        else
            viewHolder.root_rel.setBackgroundColor(mContext.getResources().getColor(R.color.list_item_color));

        return result;
    }
}
