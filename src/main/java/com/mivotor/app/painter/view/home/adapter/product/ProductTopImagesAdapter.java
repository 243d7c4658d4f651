/*
 * Shows a fixed set of drawable ids as the pages of a ViewPager. Each page key is the inflated
 * view itself: instantiateItem builds and attaches it, isViewFromObject matches keys by identity,
 * and destroyItem detaches that same view.
 */
package com.mivotor.app.painter.view.home.adapter.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.mivotor.app.painter.R;

/**
 * The product screen's top pager: one bundled picture per product category, in the order of the
 * drawable ids given.
 */
public class ProductTopImagesAdapter extends PagerAdapter {

    private Context mContext;
    private int[] mImageResources;

    public ProductTopImagesAdapter(Context context, int[] imageResources) {
        this.mContext = context;
        this.mImageResources = imageResources;
    }

    @Override
    public int getCount() {
        // The page count is the array length, so the array must not be null; an empty array gives
        // no pages.
        return mImageResources.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.product_top_images_pager_item, container, false);
        ImageView imageView = itemView.findViewById(R.id.np_product_top_pager_img);
        // position runs from 0, so page 0 shows the first id in the array.
        imageView.setImageResource(mImageResources[position]);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
