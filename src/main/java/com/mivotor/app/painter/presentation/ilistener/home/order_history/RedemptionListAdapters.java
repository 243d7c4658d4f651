/*
 * A RecyclerView adapter whose row count equals the size of the data list in the redemption model
 * given at construction; each row inflates the same layout into a plain holder.
 */
package com.mivotor.app.painter.presentation.ilistener.home.order_history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.response_model.home.order_history.RedemptionListDataResponseModel;
import com.mivotor.app.painter.presentation.ilistener.login_register.register.CountryOnCLickListener;

public class RedemptionListAdapters extends RecyclerView.Adapter<RedemptionListAdapters.DemoAdapter> {
    private RedemptionListDataResponseModel redemptionListDataResponseModel;
    CountryOnCLickListener countryOnCLickListener;
    private Context context;


    /**
     * The model must be non-null with a non-null data list before RecyclerView asks for a count,
     * since getItemCount dereferences both without any check.
     */
    public RedemptionListAdapters(Context activity, RedemptionListDataResponseModel redemptionListDataResponseModel, CountryOnCLickListener countryOnCLickListener) {
        this.redemptionListDataResponseModel = redemptionListDataResponseModel;
        this.context = activity;
        this.countryOnCLickListener = countryOnCLickListener;

    }
    @NonNull
    @Override
    public DemoAdapter onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        // RecyclerView passes the view type in the parameter named position, and it is ignored
        // here, so every row gets the same layout; attachToRoot is false because RecyclerView
        // attaches the view itself.
        View layout = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_country_adapter_layout, parent, false);
        return new DemoAdapter(layout);
    }

    @Override
    public int getItemCount() {
        return redemptionListDataResponseModel.getData().size();
    }

    @Override
    public void onBindViewHolder(@NonNull DemoAdapter holder, int position) {

    }

    public class DemoAdapter extends RecyclerView.ViewHolder {

        public DemoAdapter(@NonNull View itemView) {
            super(itemView);

        }
    }
}
