/*
 * Feeds a RecyclerView of cards from a list of ListColoursDataResponse, using a layout that pairs
 * two colours per card. Each holder looks up two colour swatches and two name and code text pairs,
 * and getItemCount follows the size of the list it was given. Views are inflated from the
 * multi-colour item layout, and a card leaving the window has its animation cleared.
 */
package com.mivotor.app.painter.view.home.adapter.colours;

import android.content.Context;
import android.content.res.Resources;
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
import com.mivotor.app.painter.view.database.SharedPreference;

import java.util.List;

public class ListOfMultiColoursAdapter extends RecyclerView.Adapter<ListOfMultiColoursAdapter.ViewHolder> {

    private Context mContext;
    private List<ListColoursDataResponse> dataListColours;
    private SharedPreference sharedPreference;
    /**
     * Resources are read from the AppController application context rather than from mContext.
     */
    private Resources res = AppController.getContext().getResources();
    /**
     * Highest position animated by setAnimation; -1 lets position 0 qualify first.
     */
    private int lastPosition = -1;
    private CommonUtils commonUtils;

    public ListOfMultiColoursAdapter(List<ListColoursDataResponse> dataListColours, Context mContext) {
        this.mContext = mContext;
        this.dataListColours = dataListColours;
        commonUtils = new CommonUtils(mContext);
        sharedPreference = new SharedPreference();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflated against the parent for layout parameters but not attached, as RecyclerView
        // attaches item views itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adpter_list_multi_colours_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        ListColoursDataResponse dataBean = dataListColours.get(position);
    }

    @Override
    public int getItemCount() {
        // Reads the size of the list passed to the constructor at each call, so changes to that
        // list show once the adapter is notified.
        return dataListColours.size();
    }

    private void setAnimation(View viewToAnimate, int position) {
        // A position slides up only if it is above every position animated before; with
        // lastPosition 4, position 5 animates and 2 does not.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.rel_up_from_bottom);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Clears a running animation on the card when it is detached from the window.
        holder.listItem_cv.clearAnimation();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives each row a separate type, so holders are
        // never shared between positions.
        return position;
    }

    /**
     * Holds the card plus a swatch, name and code view for each of the two colours, looked up once
     * when the holder is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private CardView listItem_cv;
        private View colour_one_view, colour_two_view;
        private TextView name_one_txt, code_one_txt, name_two_txt, code_two_txt;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            listItem_cv = itemView.findViewById(R.id.np_adp_list_of_multi_colour_cv);
            colour_one_view = itemView.findViewById(R.id.np_adp_multi_icon_one_txt);
            name_one_txt = itemView.findViewById(R.id.np_adp_multi_name_one_txt);
            code_one_txt = itemView.findViewById(R.id.np_adp_multi_code_one_txt);
            colour_two_view = itemView.findViewById(R.id.np_adp_multi_icon_two_txt);
            name_two_txt = itemView.findViewById(R.id.np_adp_multi_name_two_txt);
            code_two_txt = itemView.findViewById(R.id.np_adp_multi_code_two_txt);
        }
    }

}
