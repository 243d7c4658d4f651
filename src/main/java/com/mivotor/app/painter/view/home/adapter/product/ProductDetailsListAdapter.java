/*
 * Binds a list of product records to RecyclerView rows that show a name and a preview image, and
 * passes row taps on to the hosting fragment. onCreateViewHolder inflates each row and the
 * ViewHolder finds its views. onBindViewHolder fills those views, plays a slide animation chosen
 * by scroll direction and attaches a click listener. lastPosition carries the previous bound
 * position from one bind to the next to decide that direction. A tap calls showDetailView on
 * whichever of four known fragment types was passed to the constructor.
 */
package com.mivotor.app.painter.view.home.adapter.product;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.response_model.home.product.ProductDataResponse;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.home.fragment.ExteriorFragment;
import com.mivotor.app.painter.view.home.fragment.InteriorFragment;
import com.mivotor.app.painter.view.home.fragment.MetalWoodFragment;
import com.mivotor.app.painter.view.home.fragment.UndercoatFragment;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class ProductDetailsListAdapter extends RecyclerView.Adapter<ProductDetailsListAdapter.ViewHolder> {

    private Context mContext;
    private List<ProductDataResponse> productDataList;
    /**
     * Position of the most recent bind; starting at -1 makes the first bind of position 0 count as
     * moving down the list.
     */
    private int lastPosition = -1;
    private CommonUtils commonUtils;
    private Resources res = AppController.getContext().getResources();
    private Bitmap mBitmap;
    /**
     * Host fragment whose concrete type decides where taps go; if it is null or of another type, a
     * tap only logs.
     */
    private Fragment fragment;

    public ProductDetailsListAdapter(List<ProductDataResponse> productDataList, Context mContext, Fragment fragment) {
        this.mContext = mContext;
        this.productDataList = productDataList;
        commonUtils = new CommonUtils(mContext);
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adpter_product_list_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final ProductDataResponse item = productDataList.get(position);

        // An exception while setting the text, animation or image is logged, and binding still
        // goes on to attach the click listener and update lastPosition.
        try {
            if (!commonUtils.nullCheck(item.getName())) {
                holder.name_txt.setText(item.getName());
            }

            Animation animation;
            // Direction comes from the previous bind: with lastPosition 4, binding 5 plays the
            // rise-from-bottom animation and binding 3 the drop-from-top one.
            if (position > lastPosition) {
                animation = AnimationUtils.loadAnimation(mContext, R.anim.rel_up_from_bottom);
            } else {
                animation = AnimationUtils.loadAnimation(mContext, R.anim.rel_down_from_top);
            }
            holder.itemView.startAnimation(animation);

            // If nullCheck flags the image or its image flag, the row gets the paint box drawable
            // and no load starts; otherwise Glide decodes in RGB_565, uses the same drawable as
            // placeholder and on error, and keeps disk and memory caching.
            if (commonUtils.nullCheck(item.getImage()) || commonUtils.nullCheck(item.getIs_image())) {
                holder.pBar.setVisibility(View.GONE);
                holder.preview_img.setImageResource(R.drawable.ic_paint_box);
            } else {
                Glide.with(AppController.getInstance().getApplicationContext())
                        .asBitmap()
                        .format(DecodeFormat.PREFER_RGB_565)
                        .load(item.getImage())
                        .error(R.drawable.ic_paint_box)
                        .placeholder(R.drawable.ic_paint_box)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .into(holder.preview_img);
            }

        } catch (Exception e) {
            AppLog.e("Project History Exception : " + e);
        }

        // The listener captures this bind's item and position, so a holder must be bound again
        // before it shows another position.
        holder.listItem_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLog.i("Product id -> " + item.getId() + ", Position -> " + position);
                // Every branch passes the same arguments; only these four fragment types receive
                // the callback.
                if (fragment!=null && fragment instanceof InteriorFragment) {
                    ((InteriorFragment)fragment).showDetailView(item.getId(), position, item.getDescription(), item.getImage(), item.getIs_image(), item.getName(), mBitmap);
                }else if (fragment!=null && fragment instanceof ExteriorFragment) {
                    ((ExteriorFragment)fragment).showDetailView(item.getId(), position, item.getDescription(), item.getImage(), item.getIs_image(), item.getName(), mBitmap);
                }
                else if (fragment!=null && fragment instanceof MetalWoodFragment) {
                    ((MetalWoodFragment)fragment).showDetailView(item.getId(), position, item.getDescription(), item.getImage(), item.getIs_image(), item.getName(), mBitmap);
                }
                else if (fragment!=null && fragment instanceof UndercoatFragment) {
                    ((UndercoatFragment)fragment).showDetailView(item.getId(), position, item.getDescription(), item.getImage(), item.getIs_image(), item.getName(), mBitmap);
                }
            }
        });

        lastPosition = position;
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.listItem_rel.clearAnimation();
    }

    public void clearSelection() {
    }

    public void updateLanguageStr() {
        AppLog.i("update Language Str");
    }

    @Override
    public int getItemCount() {
        return productDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView only reuses a
        // pooled holder for the same position and inflates a new row for each new position.
        return position;
    }

    /**
     * Holds the row's views, found once at creation; the progress gif starts hidden and this
     * adapter never makes it visible.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView name_txt;
        private RelativeLayout listItem_rel;
        private GifImageView pBar;
        private ImageView preview_img;

        public ViewHolder(View itemView) {
            super(itemView);

            name_txt = itemView.findViewById(R.id.np_adp_product_name_txt);
            listItem_rel = itemView.findViewById(R.id.np_adp_product_item_rel);
            preview_img = itemView.findViewById(R.id.np_adp_product_preview_img);
            pBar = itemView.findViewById(R.id.np_adp_product_pb_img);
            pBar.setVisibility(View.GONE);
        }
    }
}
