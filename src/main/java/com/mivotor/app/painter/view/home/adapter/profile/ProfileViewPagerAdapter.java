/*
 * Supplies ViewPager pages for a profile: page 0 shows the person's photo in a circular image, and
 * every later page shows a certificate image, each with the name at the same index underneath. The
 * page count comes from the image URL array, so the name array needs at least as many entries.
 * instantiateItem inflates, fills and adds each page and returns its root view as the page key.
 * isViewFromObject and destroyItem treat that key as a RelativeLayout. Tapping an image that has a
 * URL opens the zoom view in ProfileActivity, which must be the context passed in.
 */
package com.mivotor.app.painter.view.home.adapter.profile;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.utils.custom_class.CircleImageView;
import com.mivotor.app.painter.view.home.activity.profile.ProfileActivity;

import pl.droidsonroids.gif.GifImageView;

public class ProfileViewPagerAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Parallel arrays indexed by page position; imageUrl[0] is the profile photo and later entries
     * are certificates.
     */
    private String[] imageUrl, nameArray;
    private CommonUtils commonUtils;
    private Resources res = AppController.getContext().getResources();

    public ProfileViewPagerAdapter(Context context, String[] image, String[] names) {
        this.mContext = context;
        this.imageUrl = image;
        this.nameArray = names;
        commonUtils = new CommonUtils(mContext);
    }

    @Override
    public int getCount() {
        return imageUrl.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the inflated root, so it matches only its own
        // page; the cast requires that root to be a RelativeLayout.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View itemView = LayoutInflater.from(mContext).inflate(R.layout.profile_images_pager_item, container, false);

        final CircleImageView person_img = itemView.findViewById(R.id.np_profile_person_img);
        final ImageView certificate_img = itemView.findViewById(R.id.np_profile_certificate_img);
        TextView person_name_txt = itemView.findViewById(R.id.np_profile_person_name_txt);
        GifImageView pBar = itemView.findViewById(R.id.np_profile_pb_img);

        try {

            // Position picks which of the two image views is visible on the page; both still get
            // the click listeners set below.
            if (position == 0) {
                certificate_img.setVisibility(View.GONE);
                person_img.setVisibility(View.VISIBLE);
                pBar.setVisibility(View.VISIBLE);

                // A URL that nullCheck does not flag is loaded by Glide with both disk and memory
                // caching off, so each page creation fetches the image again; otherwise the
                // default user icon is set directly.
                if (!commonUtils.nullCheck(imageUrl[position])) {
                    Glide.with(AppController.getInstance().getApplicationContext())
                            .asBitmap()
                            .format(DecodeFormat.PREFER_RGB_565)
                            .load(imageUrl[position])
                            .error(R.drawable.ic_profile_user)
                            .placeholder(R.drawable.ic_profile_user)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(person_img);
                    pBar.setVisibility(View.GONE);
                } else {
                    pBar.setVisibility(View.GONE);
                    person_img.setImageResource(R.drawable.ic_profile_user);
                }
            } else {
                certificate_img.setVisibility(View.VISIBLE);
                person_img.setVisibility(View.GONE);
                pBar.setVisibility(View.VISIBLE);
                // Certificates use the not-available drawable both while loading and as the
                // fallback.
                if (!commonUtils.nullCheck(imageUrl[position])) {
                    Glide.with(AppController.getInstance().getApplicationContext())
                            .asBitmap()
                            .format(DecodeFormat.PREFER_RGB_565)
                            .load(imageUrl[position])
                            .error(R.drawable.not_img_available)
                            .placeholder(R.drawable.not_img_available)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(certificate_img);
                    pBar.setVisibility(View.GONE);
                } else {
                    pBar.setVisibility(View.GONE);
                    certificate_img.setImageResource(R.drawable.not_img_available);
                }
            }

            // Reads nameArray at the same position, so a shorter name array throws here and the
            // catch below logs it.
            person_name_txt.setText(nameArray[position]);
            person_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click checks the URL again: with one, the activity receives the position
                    // as a string and the URL; without one, a toast says the profile has no
                    // images.
                    if (!commonUtils.nullCheck(imageUrl[position])) {
                        ((ProfileActivity) mContext).showZoomView(String.valueOf(position), imageUrl[position]);
                    } else {
                        AppLog.i("Not have image url");
                        commonUtils.showToast(res.getString(R.string.profile_not_have_images));
                    }
                }
            });

            certificate_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same check as for the photo, but the toast reports a missing certificate.
                    if (!commonUtils.nullCheck(imageUrl[position])) {
                        ((ProfileActivity) mContext).showZoomView(String.valueOf(position), imageUrl[position]);
                    } else {
                        AppLog.i("Not have image url 2");
                        commonUtils.showToast(res.getString(R.string.profile_not_have_certificate));
                    }
                }
            });

            // This is the last step inside the try, so an exception in any earlier step leaves the
            // page out of the container even though the view is still returned.
            container.addView(itemView);

        } catch (Exception e) {
            AppLog.e("Profile Image Exception : " + e);
        }

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the root view that instantiateItem added; the object is that same view.
        container.removeView((RelativeLayout) object);
    }

}
