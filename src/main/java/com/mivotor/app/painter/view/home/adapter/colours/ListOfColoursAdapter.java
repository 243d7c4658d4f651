/*
 * Feeds a RecyclerView of single colours from a list of ListColoursDataResponse. Each bind sets
 * the colour name and code, runs an entry animation through setAnimation, and fills the circle
 * view with a solid colour built from the row's R, G and B strings. lastPosition is shared between
 * binds so each position animates only the first time it is reached while scrolling down.
 */
package com.mivotor.app.painter.view.home.adapter.colours;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.response_model.home.colours.ListColoursDataResponse;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.database.SharedPreference;

import java.util.List;

public class ListOfColoursAdapter extends RecyclerView.Adapter<ListOfColoursAdapter.ViewHolder> {

    private Context mContext;
    private List<ListColoursDataResponse> dataListColours;
    private SharedPreference sharedPreference;
    /**
     * Resources are taken from the AppController application context rather than from mContext.
     */
    private Resources res = AppController.getContext().getResources();
    /**
     * Highest position animated so far; -1 lets position 0 animate on the first bind.
     */
    private int lastPosition = -1;
    private CommonUtils commonUtils;

    public ListOfColoursAdapter(List<ListColoursDataResponse> dataListColours, Context mContext) {
        this.mContext = mContext;
        this.dataListColours = dataListColours;
        commonUtils = new CommonUtils(mContext);
        sharedPreference = new SharedPreference();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adpter_list_colours_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Read before the try, so a bad position throws to RecyclerView rather than being logged.
        ListColoursDataResponse dataBean = dataListColours.get(position);

        try {

            // When nullCheck rejects the name, the text view keeps whatever it showed before.
            if (!commonUtils.nullCheck(dataBean.getColor_name())) {
                holder.name_txt.setText(dataBean.getColor_name());
            }

            if (!commonUtils.nullCheck(dataBean.getColor_code())) {
                holder.code_txt.setText(dataBean.getColor_code());
            }

            // Runs before the colour is parsed, so a row with bad RGB text still animates.
            setAnimation(holder.listItem_cv, position);

            if (!commonUtils.nullCheck(dataBean.getR_value()) && !commonUtils.nullCheck(dataBean.getG_value()) &&
                    !commonUtils.nullCheck(dataBean.getB_value())) {
                // Color.rgb packs the three parsed channels into an opaque colour; for example
                // "255", "0" and "0" give pure red. A non-numeric value throws and is caught
                // below.
                holder.circleView.setBackgroundColor(Color.rgb(Integer.parseInt(dataBean.getR_value()),
                        Integer.parseInt(dataBean.getG_value()), Integer.parseInt(dataBean.getB_value())));
            }
        } catch (Exception e) {
            // Failures are only logged; fields already set in this bind stay set.
            AppLog.e("List of colours adp Exception : " + e);
        }
    }

    @Override
    public int getItemCount() {
        return dataListColours.size();
    }

    private void setAnimation(View viewToAnimate, int position) {
        // Only positions above the highest one animated so far slide in. With lastPosition 7,
        // binding 8 animates and raises it to 8, while scrolling back to 3 shows no animation.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.rel_up_from_bottom);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops a slide still running when the card leaves the window.
        holder.listItem_cv.clearAnimation();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are reused only for the same position.
        return position;
    }

    /**
     * Caches the card, circle and text views, which are looked up once when the holder is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private CardView listItem_cv;
        private TextView name_txt, code_txt;
        private View circleView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            listItem_cv = itemView.findViewById(R.id.np_adp_list_of_colour_cv);
            circleView = itemView.findViewById(R.id.np_adp_list_colour_icon_v);
            name_txt = itemView.findViewById(R.id.np_adp_list_colour_name_txt);
            code_txt = itemView.findViewById(R.id.np_adp_list_colour_code_txt);
        }
    }

}
