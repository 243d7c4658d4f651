/*
 * Feeds a RecyclerView of base colour families from a list of BaseColoursDataResponse.
 * onBindViewHolder fills in the name and sub-colour count, animates the row according to scroll
 * direction, paints a gradient from the row's R, G and B strings through CommonUtils, and passes
 * taps to the host BaseColoursActivity. lastPosition is shared across binds to choose the
 * animation, and onViewDetachedFromWindow stops an animation still running on a row that leaves
 * the screen.
 */
package com.mivotor.app.painter.view.home.adapter.colours;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.response_model.home.colours.BaseColoursDataResponse;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.database.SharedPreference;
import com.mivotor.app.painter.view.home.activity.color.BaseColoursActivity;

import java.util.List;

public class BaseColoursAdapter extends RecyclerView.Adapter<BaseColoursAdapter.ViewHolder> {

    private Context mContext;
    private List<BaseColoursDataResponse> baseColoursList;
    private SharedPreference sharedPreference;
    /**
     * Resources come from the AppController application context, not from mContext; here they only
     * supply the "items" suffix of the count text.
     */
    private Resources res = AppController.getContext().getResources();
    /**
     * Position of the most recent bind; starting at -1 makes the first row count as moving down
     * the list.
     */
    private int lastPosition = -1;
    private CommonUtils commonUtils;

    public BaseColoursAdapter(List<BaseColoursDataResponse> baseColoursList, Context mContext) {
        this.mContext = mContext;
        this.baseColoursList = baseColoursList;
        commonUtils = new CommonUtils(mContext);
        sharedPreference = new SharedPreference();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adpter_base_colours_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The item is read outside the try, so an out-of-range position throws to RecyclerView
        // instead of being logged below.
        BaseColoursDataResponse baseColoursDataResponse = baseColoursList.get(position);

        try {

            /** Set Colour name **/
            if (!commonUtils.nullCheck(baseColoursDataResponse.getName())) {
                holder.name_txt.setText(baseColoursDataResponse.getName());
            }

            /** Colours count **/
            if (!commonUtils.nullCheck(baseColoursDataResponse.getSub_color_count())) {
                // Joins the count, a space and the R.string.items text, so a count of 12 gives "12
                // " followed by that text.
                String countStr = baseColoursDataResponse.getSub_color_count() + " " + res.getString(R.string.items);
                holder.count_txt.setText(countStr);
            }

            /** Set Animation **/
            Animation animation = AnimationUtils.loadAnimation(mContext,
                    (position > lastPosition) ? R.anim.rel_up_from_bottom : R.anim.rel_down_from_top);
            // A position above lastPosition means the list is moving down, so the row rises from
            // the bottom; otherwise it drops from the top. With lastPosition 5, binding 6 rises
            // and binding 3 drops. Every bind animates, not only the first.
            holder.itemView.startAnimation(animation);
            lastPosition = position;

            /** Set gradient background **/
            if (!commonUtils.nullCheck(baseColoursDataResponse.getR_value()) &&
                    !commonUtils.nullCheck(baseColoursDataResponse.getG_value()) &&
                    !commonUtils.nullCheck(baseColoursDataResponse.getB_value())) {
                // Integer.parseInt throws on non-numeric text; the catch below then logs it, and
                // the click listener further down is not set during this bind.
                commonUtils.setGradientColors(holder.listItem_rel, Integer.parseInt(baseColoursDataResponse.getR_value()),
                        Integer.parseInt(baseColoursDataResponse.getG_value()), Integer.parseInt(baseColoursDataResponse.getB_value()));

            }

            // The cast requires that the adapter was built with a BaseColoursActivity as its
            // context; the position, id and name are those captured at this bind.
            holder.listItem_rel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((BaseColoursActivity) mContext).showListOfColours(position, baseColoursDataResponse.getId(), baseColoursDataResponse.getName());
                }
            });

        } catch (Exception e) {
            // Any failure inside the block is only logged, so the row can be left partly filled.
            AppLog.e("Base of colours adp Exception : " + e);
        }

    }

    @Override
    public int getItemCount() {
        return baseColoursList.size();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops an unfinished slide so the row does not carry it on after it is detached.
        holder.listItem_rel.clearAnimation();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives each row its own type, so a holder is reused
        // only for the same position; onCreateViewHolder ignores the value.
        return position;
    }

    /**
     * Caches the layout, name and count views, which are looked up once when the holder is
     * created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout listItem_rel;
        private TextView name_txt, count_txt;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            listItem_rel = itemView.findViewById(R.id.np_adp_base_colour_rel);
            name_txt = itemView.findViewById(R.id.np_adp_base_colour_name_txt);
            count_txt = itemView.findViewById(R.id.np_adp_base_colour_count_txt);
        }
    }
}
