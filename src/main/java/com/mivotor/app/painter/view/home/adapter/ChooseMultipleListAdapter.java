/*
 * Renders a checkbox list of CheckBoxFestivalModel entries and copies each checkbox change into a
 * static list owned by the hosting screen. onBindViewHolder shows the name, sets the box from the
 * model's checked flag and colours rows alternately. It then installs a listener that writes the
 * new state to ProfileEditActivity.checkBoxFestivalArray or
 * NewProjectActivity.checkBoxCategoryArray, chosen by the type of the context passed in. Those
 * static lists are indexed by adapter position, so they must line up with rewardDataList. Any
 * other context leaves checkbox changes unrecorded, and tapping anywhere on the row toggles the
 * box.
 */
package com.mivotor.app.painter.view.home.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.domain.ext.CheckBoxFestivalModel;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.database.SharedPreference;
import com.mivotor.app.painter.view.home.activity.profile.ProfileEditActivity;
import com.mivotor.app.painter.view.home.activity.project.NewProjectActivity;

import java.util.List;

public class ChooseMultipleListAdapter extends RecyclerView.Adapter<ChooseMultipleListAdapter.ViewHolder> {

    private Context mContext;
    private List<CheckBoxFestivalModel> rewardDataList;
    private String userPoint;
    private int lastPosition = -1;
    private Resources res = AppController.getContext().getResources();
    private CommonUtils commonUtils;
    private SharedPreference sharedPreference;

    public ChooseMultipleListAdapter(Context mContext, List<CheckBoxFestivalModel> rewardDataList) {
        this.mContext = mContext;
        this.rewardDataList = rewardDataList;
        commonUtils = new CommonUtils(mContext);
        sharedPreference = new SharedPreference();
    }

    @Override
    public ChooseMultipleListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_common_multiple_choose_item, parent, false);
        return new ChooseMultipleListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ChooseMultipleListAdapter.ViewHolder holder, final int position) {
        final CheckBoxFestivalModel mViewModel = rewardDataList.get(position);
        try {

            // The name is set only when CommonUtils.nullCheck reports false for it.
            if (!commonUtils.nullCheck(mViewModel.getName())) {
                holder.name_txt.setText(mViewModel.getName());
            }

            // The box is set from the model before this bind's listener is attached, so the new
            // listener does not run for this initial state.
            if (mViewModel.isChecked()) {
                holder.checkBox.setChecked(true);   // Check the checkbox
            } else {
                holder.checkBox.setChecked(false); // Uncheck the checkbox
            }

            // Odd positions get list_item_w and even positions get list_item_color, giving striped
            // rows; for example, position 3 uses list_item_w.
            if (position % 2 == 1)
                holder.root_rel.setBackgroundColor(mContext.getResources().getColor(R.color.list_item_w));
            else
                holder.root_rel.setBackgroundColor(mContext.getResources().getColor(R.color.list_item_color));

        } catch (Exception e) {
            // A failure in the steps above is only logged; the listeners below are still attached.
            AppLog.e("Multiple List adp Exception : " + e);
        }

        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mContext instanceof ProfileEditActivity) {
                    // The loop acts only where u equals position, so it sets exactly that one
                    // element; a position at or beyond the array's size changes nothing.
                    for (int u = 0; u < ProfileEditActivity.checkBoxFestivalArray.size(); u++) {
                        if (isChecked) {
                            if (u == position) {
                                ProfileEditActivity.checkBoxFestivalArray.get(u).setChecked(true);
                            }
                        } else {
                            if (u == position) {
                                ProfileEditActivity.checkBoxFestivalArray.get(u).setChecked(false);
                            }
                        }

                    }
                } else if (mContext instanceof NewProjectActivity) {
                    // Same rule as the branch above, applied to the project screen's category
                    // list.
                    for (int u = 0; u < NewProjectActivity.checkBoxCategoryArray.size(); u++) {
                        if (isChecked) {
                            if (u == position) {
                                NewProjectActivity.checkBoxCategoryArray.get(u).setChecked(true);
                            }
                        } else {
                            if (u == position) {
                                NewProjectActivity.checkBoxCategoryArray.get(u).setChecked(false);
                            }
                        }

                    }
                }
            }
        });

        // On clicking list item root area
        holder.root_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // performClick toggles the checkbox, which fires the checked-change listener and
                // records the new state.
                holder.checkBox.performClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        return rewardDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position keeps each holder tied to a single row, so the position
        // captured by its listener always matches the row it shows.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView name_txt;
        private RelativeLayout root_rel;
        private AppCompatCheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            name_txt = itemView.findViewById(R.id.adp_common_multiple_choose_name_txt);
            root_rel = itemView.findViewById(R.id.adp_common_multiple_choose_root_rel);
            checkBox = itemView.findViewById(R.id.adp_common_multiple_choose_tick_cb);
        }
    }
}
