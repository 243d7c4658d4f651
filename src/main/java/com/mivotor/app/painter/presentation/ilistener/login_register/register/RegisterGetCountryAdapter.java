/*
 * Shows the countries from a CountryResponseModel as rows in a RecyclerView, each with a name and
 * a flag image loaded by Glide. Each row is read from the model's data list by position. A tap on
 * a row hands that position to the CountryOnCLickListener, so the host can look the country up in
 * the same list.
 */
package com.mivotor.app.painter.presentation.ilistener.login_register.register;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.response_model.login_register.register.CountryResponseModel;

public class RegisterGetCountryAdapter extends RecyclerView.Adapter<RegisterGetCountryAdapter.DemoAdapter> {

    /**
     * Source of both the item count and the row content; its data list must be non-null whenever
     * the adapter is queried, or getItemCount throws.
     */
    private CountryResponseModel countryResponseModel;
    private Context context;
    /**
     * Receives the row position on tap; it is set once, in the constructor.
     */
    CountryOnCLickListener countryOnCLickListener;

    public RegisterGetCountryAdapter(Context context, CountryResponseModel countryResponseModel
            , CountryOnCLickListener countryOnCLickListener) {
        this.countryResponseModel = countryResponseModel;
        this.context = context;
        this.countryOnCLickListener = countryOnCLickListener;
    }

    @NonNull
    @Override
    public RegisterGetCountryAdapter.DemoAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the country row layout without attaching it, since RecyclerView attaches the
        // holder's view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_country_adapter_layout, parent, false);
        return new DemoAdapter(v);
    }

    @Override
    public void onBindViewHolder(@NonNull DemoAdapter holder, int position) {
        // The row text is the country name taken from the data list at this position.
        holder.countryCodeTv.setText(countryResponseModel.getData().get(position).getName());
// Load flag image using Glide lib
        Glide.with(context).load(countryResponseModel.getData().get(position).getImage())
                        .centerCrop()
                        .into(holder.imageViewFlag);
        // The listener gets the position captured at bind time; for example, tapping the third row
        // reports 2.
        holder.relativeLayoutWhole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pass the position to the Fragment or Activity through this listener
                countryOnCLickListener.onCountryClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count equals the size of the model's data list, so an empty list shows no rows.
        return countryResponseModel.getData().size();
    }

    public class DemoAdapter extends RecyclerView.ViewHolder {
        public TextView countryCodeTv;
        public TextView countryNameTv;
        ImageView imageViewFlag;
        RelativeLayout relativeLayoutWhole;

        public DemoAdapter(@NonNull View itemView) {
            super(itemView);

            countryCodeTv = itemView.findViewById(R.id.custom_country_adapter_country_code_tv);
            countryNameTv = itemView.findViewById(R.id.custom_country_adapter_country_name_tv);
            imageViewFlag = itemView.findViewById(R.id.custom_country_adapter_img);
            relativeLayoutWhole = itemView.findViewById(R.id.custom_country_adapter_rv);
        }
    }
}
