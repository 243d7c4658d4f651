/*
 * Lists scanned products with their names and point values and lets the user drop an entry. Every
 * bind writes the name and the points formatted by CommonUtils.pointValidationFormat, and shades
 * the row by position parity. It also calls the ScanActivity's checkListSize while the list is
 * non-empty. Tapping a row's close icon sends that position to the activity's removeScanItem.
 * afterRemovedUpdate deletes an entry, refreshes every row and rechecks the size, and because the
 * adapter keeps the caller's list reference, the caller's list shrinks too.
 */
package com.mivotor.app.painter.view.home.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.domain.ext.ProductPointsDetailsModel;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.home.activity.scan.ScanActivity;

import java.util.List;

public class ScanAdapter extends RecyclerView.Adapter<ScanAdapter.ViewHolder> {
    private Context mContext;
    private List<ProductPointsDetailsModel> listCust;
    private Resources res = AppController.getContext().getResources();
    private CommonUtils commonUtils;
    /**
     * Receives the checkListSize and removeScanItem calls, so it must be the activity that owns
     * this list.
     */
    private ScanActivity scanActivity;

    public ScanAdapter(final List<ProductPointsDetailsModel> listCust, Context con, ScanActivity activity) {
        this.mContext = con;
        this.listCust = listCust;
        scanActivity = activity;
        commonUtils = new CommonUtils(con);
    }

    @Override
    public ScanAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_scan_item, parent, false);
        ScanAdapter.ViewHolder viewHolder = new ScanAdapter.ViewHolder(listView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ScanAdapter.ViewHolder holder, final int position) {
        try {
            if (!commonUtils.nullCheck(listCust.get(position).getName()))
                holder.qr_txt.setText(listCust.get(position).getName());
            if (!commonUtils.nullCheck(listCust.get(position).getAccruable_points())) {
                holder.point_txt.setText(commonUtils.pointValidationFormat(listCust.get(position).getAccruable_points()));
            }

            if (listCust != null && listCust.size() > 0) {
                // Runs on every bind, so the activity is notified once per row shown rather than
                // once per data change.
                scanActivity.checkListSize();
            }

            // Odd positions get list_item_w and even ones get list_item_color, giving alternating
            // stripes.
            if (position % 2 == 1) {
                holder.root_lin.setBackgroundColor(mContext.getResources().getColor(R.color.list_item_w));
            } else {
                holder.root_lin.setBackgroundColor(mContext.getResources().getColor(R.color.list_item_color));
            }
        } catch (Exception e) {
            AppLog.e("Scan adp Exception : " + e);
        }

        holder.cancel_item_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured at this bind to the activity.
                scanActivity.removeScanItem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.listCust.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView qr_txt;
        private TextView point_txt;
        private ImageView cancel_item_img;
        private LinearLayout root_lin;

        public ViewHolder(View itemView) {
            super(itemView);

            qr_txt = itemView.findViewById(R.id.scan_list_qr_name_txt);
            point_txt = itemView.findViewById(R.id.scan_list_qr_points_txt);
            cancel_item_img = itemView.findViewById(R.id.scan_list_close_img);
            root_lin = itemView.findViewById(R.id.scan_row_parent);
        }
    }

    public void afterRemovedUpdate(int pos) {
        AppLog.i("after Removed Update");
        // pos must lie within the list, or List.remove throws IndexOutOfBoundsException.
        listCust.remove(pos);
        // A full refresh rebinds each visible row, which also rebinds the cancel listeners to
        // their shifted positions.
        notifyDataSetChanged();
        // Called even when the removal empties the list, unlike the bind path, which only calls it
        // while entries remain.
        scanActivity.checkListSize();
    }
}
