/*
 * Lists the documents from a DocumentResponseModel in a RecyclerView. It reuses the country row
 * layout, so each row shows a document name beside a fixed document icon. Tapping a row sends its
 * position to DocumentOnClickListener, which the host can use to index the same data list.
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

import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.response_model.common.documents.DocumentResponseModel;

public class RegisterGetDocumentAdapter extends RecyclerView.Adapter<RegisterGetDocumentAdapter.DemoAdapter> {

    /**
     * Supplies the item count and the row names; its data list must be non-null when the adapter
     * is queried.
     */
    private DocumentResponseModel documentResponseModel;
    private Context context;
    DocumentOnClickListener documentOnClickListener;

    public RegisterGetDocumentAdapter(Context context, DocumentResponseModel documentResponseModel, DocumentOnClickListener documentOnClickListener) {
        this.documentResponseModel = documentResponseModel;
        this.context = context;
        this.documentOnClickListener = documentOnClickListener;
    }

    @NonNull
    @Override
    public RegisterGetDocumentAdapter.DemoAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same layout and view IDs as the country adapter, so the two lists look alike.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_country_adapter_layout, parent, false);
        return new DemoAdapter(v);
    }

    @Override
    public void onBindViewHolder(@NonNull DemoAdapter holder, int position) {
        holder.countryCodeTv.setText(documentResponseModel.getData().get(position).getName());
        // Every row gets the same drawable; no image is taken from the response.
        holder.imageViewFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.document));
        // Reports the position captured when the row was bound; for example, the first row reports
        // 0.
        holder.relativeLayoutWhole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pass the position to the Fragment or Activity through this listener
                documentOnClickListener.onDocumentClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // An empty data list yields zero rows.
        return documentResponseModel.getData().size();
    }

    /**
     * The holder's field names follow the country layout it shares.
     */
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
