/*
 * Shows one image from a URL passed in the launching intent, and keeps a toolbar notification dot
 * in step with a shared count. onCreate binds views and reads the extras. setValues then posts a
 * delayed Glide load whose layout and title depend on the "Position" extra, and whose failure
 * listener re-enters setValues while a shared retry counter lasts. onStart and onStop pair
 * EventBus registration, and both onResume and incoming events refresh the dot unless the position
 * is "100" or "101". onDestroy cancels pending posts and clears both image targets so no retry
 * outlives the screen.
 */
package com.mivotor.app.painter.view.home.activity.zoom;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.domain.ext.EventBusData;
import com.mivotor.app.painter.utils.AppConstants;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.database.SharedPreference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

public class ZoomActivity extends AppCompatActivity {
    private final String TAG = ZoomActivity.class.getSimpleName();
    /**
     * Read from the application context when the activity is constructed; used only to build
     * toolbar titles.
     */
    private Resources res = AppController.getContext().getResources();
    private Context currentCon;
    /**
     * pos starts as an empty string so the comparisons in onResume have a value when the intent
     * carries no extras.
     */
    private String pos = "", whoInvoked, imageUrl = "";
    private CommonUtils commonUtils;
    private SharedPreference sharedPreference;
    // Remaining image load retries shared by all load attempts.
    Integer retryFailureHandling = 10;

    @BindView(R.id.np_app_tool_menu_img)
    ImageView tool_back_img;
    @BindView(R.id.np_app_tool_add_new_img)
    ImageView tool_add_new_img;
    @BindView(R.id.np_app_tool_notify_img)
    ImageView tool_notify_img;
    @BindView(R.id.np_app_tool_phone_img)
    ImageView tool_phone_img;
    @BindView(R.id.np_app_tool_setting_img)
    ImageView tool_setting_img;
    @BindView(R.id.np_app_tool_title_txt)
    TextView tool_title_txt;
    @BindView(R.id.np_app_notification_ic)
    View tool_notification_ic;
    @BindView(R.id.np_zoom_original_img)
    ImageView zoom_img;
    @BindView(R.id.np_zoom_pb_img)
    GifImageView pBar;
    @BindView(R.id.np_zoom_profile_original_img)
    ImageView zoom_profile_img;

    /**
     * Main-looper handler, so delayed loads and retries touch views on the UI thread. onDestroy
     * empties it.
     */
    private final Handler imageLoadHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom);
        // Must follow setContentView, since the binding searches the window's decor view for every
        // field.
        ButterKnife.bind(this);
        currentCon = this;
        commonUtils = new CommonUtils(this);
        sharedPreference = new SharedPreference();
        initUI();
    }

    private void initUI() {
        // Toolbar setup: back arrow in the menu slot, notify icon and dot shown, the other three
        // icons hidden.
        tool_back_img.setImageResource(R.drawable.ic_back_arrow);
        tool_notify_img.setVisibility(View.VISIBLE);
        tool_phone_img.setVisibility(View.GONE);
        tool_add_new_img.setVisibility(View.GONE);
        tool_setting_img.setVisibility(View.GONE);
        tool_notification_ic.setVisibility(View.VISIBLE);
        // With no extras, setValues never runs and neither image view receives a load.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pos = bundle.getString("Position");
            imageUrl = bundle.getString("ImageUrl");
            whoInvoked = bundle.getString("WhoInvoked");
            AppLog.i("whoInvoked -> " + whoInvoked);
            setValues();
        }
    }

    /**
     * Picks one of four cases when the post runs. With a URL and pos "0", a profile photo goes
     * into zoom_profile_img. With a URL and pos "100", a notification image goes into zoom_img.
     * With a URL and any other pos, a certificate goes into zoom_profile_img. Without a URL, only
     * the placeholder drawable is shown. For example, pos "100" with a URL hides zoom_profile_img
     * and loads into zoom_img.
     */
    final void setValues() {
        AppLog.i("set Values");
        // Each call posts the load 100 ms later on the main looper. Retries re-enter here, so
        // every failed attempt waits at least 100 ms before the next. onDestroy drops what is
        // still pending and clears the loads.
        imageLoadHandler.postDelayed(() -> {
            // The URL and pos fields are read when the post runs, not when it was scheduled.
            if (!commonUtils.nullCheck(imageUrl) && "0".equalsIgnoreCase(pos)) {
                AppLog.e("Image Bitmap is Null");
                // Title is the two strings joined by a single space.
                tool_title_txt.setText(res.getString(R.string.profile) + " " + res.getString(R.string.photo_small));
                zoom_profile_img.setVisibility(View.VISIBLE);
                zoom_img.setVisibility(View.GONE);
                // Requests use the application context, so Glide does not stop them with this
                // activity; onDestroy clears both targets explicitly. RGB_565 takes 2 bytes per
                // pixel instead of 4 for ARGB_8888, halving bitmap memory. Disk and memory caches
                // are off, so each retry fetches the URL again.
                Glide.with(AppController.getInstance().getApplicationContext())
                        .asBitmap()
                        .format(DecodeFormat.PREFER_RGB_565)
                        .load(imageUrl)
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                // The counter starts at 10, so a URL that always fails gets 11
                                // attempts in all. Each retry runs setValues again and so re-picks
                                // the branch from the current pos and imageUrl.
                                if (retryFailureHandling > 0) {
                                    retryFailureHandling--;
                                    setValues();
                                }
                                AppLog.i("RESPONSES onLoadFailed");
                                // Returning false lets Glide apply the error drawable to the view
                                // as usual.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                // Returning false lets Glide set the bitmap into the view itself.
                                return false;
                            }
                        })
                        .error(R.drawable.ic_pre_img_load)
                        .placeholder(R.drawable.ic_pre_img_load)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(zoom_profile_img);
            } else if (!commonUtils.nullCheck(imageUrl) && "100".equalsIgnoreCase(pos)) {
                tool_title_txt.setText(res.getString(R.string.notification_zoom));
                // Only this branch hides the notify icon and dot, matching onResume and the event
                // handler, which skip the count refresh for "100".
                tool_notify_img.setVisibility(View.GONE);
                tool_notification_ic.setVisibility(View.GONE);
                zoom_profile_img.setVisibility(View.GONE);
                zoom_img.setVisibility(View.VISIBLE);
                Glide.with(AppController.getInstance().getApplicationContext())
                        .asBitmap()
                        .format(DecodeFormat.PREFER_RGB_565)
                        .load(imageUrl)
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                if (retryFailureHandling > 0) {
                                    retryFailureHandling--;
                                    setValues();
                                }
                                AppLog.i("RESPONSES onLoadFailed");
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .error(R.drawable.ic_pre_img_load)
                        .placeholder(R.drawable.ic_pre_img_load)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(zoom_img);

            } else if (!commonUtils.nullCheck(imageUrl)) {
                // The certificate branch shows zoom_profile_img, the same view the profile branch
                // uses.
                zoom_profile_img.setVisibility(View.VISIBLE);
                zoom_img.setVisibility(View.GONE);
                tool_title_txt.setText(res.getString(R.string.certificate));
                Glide.with(AppController.getInstance().getApplicationContext())
                        .asBitmap()
                        .format(DecodeFormat.PREFER_RGB_565)
                        .load(imageUrl)
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                if (retryFailureHandling > 0) {
                                    retryFailureHandling--;
                                    setValues();
                                }
                                AppLog.i("RESPONSES onLoadFailed");
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .error(R.drawable.ic_pre_img_load)
                        .placeholder(R.drawable.ic_pre_img_load)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(zoom_profile_img);
            } else {
                zoom_profile_img.setVisibility(View.VISIBLE);
                zoom_img.setVisibility(View.GONE);
                // The progress view is hidden only here; the loading branches leave its visibility
                // as the layout sets it.
                pBar.setVisibility(View.GONE);
                zoom_profile_img.setImageResource(R.drawable.ic_pre_img_load);
            }
        }, 100);
    }

    @OnClick({R.id.np_app_tool_menu_img,
            R.id.np_app_tool_notify_img})
    public void zoomUIBtn(View view) {
        // Handles only the two ids the annotation lists; any other view is ignored.
        int i = view.getId();
        if (i == R.id.np_app_tool_menu_img) {
            AppLog.i("Click Zoom Back");
            backAction();
        }else if (i == R.id.np_app_tool_notify_img) {
            AppLog.i("Click Zoom notify");
            commonUtils.openNotificationScreen(this);
        }
    }

    @Override
    protected void onStart() {
        AppLog.i(TAG + ", onStart");
        super.onStart();
        // Registration here and removal in onStop form a pair, so events arrive only between start
        // and stop.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        AppLog.i("onResume");
        super.onResume();
        try {
            // Any exception from the refresh is logged and swallowed, so onResume never fails on
            // it.
            if (!pos.equalsIgnoreCase("100") && !pos.equalsIgnoreCase("101")) {
                getNewNotifications();
            }
            // Checked after the refresh, so when this flag is set the dot ends hidden even if
            // getNewNotifications just showed it.
            if (AppConstants.LOCAL_KEY.REFRESH_NOTIFICATION_COUNT_UI) {
                tool_notification_ic.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            AppLog.e("Notification count Exception : " + e);
        }
    }

    @Override
    protected void onPause() {
        AppLog.i("onPause");
        super.onPause();
    }

    @Override
    protected void onStop() {
        AppLog.i(TAG + " onStop");
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        AppLog.i("onDestroy");
        // Removing all callbacks drops delayed loads still queued, including retries posted by
        // onLoadFailed. Clearing the targets cancels in-flight requests so their listeners stop
        // re-entering setValues.
        imageLoadHandler.removeCallbacksAndMessages(null);
        Glide.with(AppController.getInstance().getApplicationContext()).clear(zoom_img);
        Glide.with(AppController.getInstance().getApplicationContext()).clear(zoom_profile_img);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        backAction();
    }

    private void backAction() {
        AppLog.i("Back Action");
        finishCurrentActivity();
    }

    private void finishCurrentActivity() {
        this.finish();
        // Applies the exit animation to the transition that finish starts.
        overridePendingTransition(R.anim.stable, R.anim.slide_out_right);
    }

    public void getNewNotifications() {
        // The dot shows only when the count passes nullCheck and is not "0". For example, "3"
        // shows it and "0" hides it.
        if (!commonUtils.nullCheck(AppConstants.NOTIFICATION_COUNT) && !"0".equalsIgnoreCase(AppConstants.NOTIFICATION_COUNT)) {
            tool_notification_ic.setVisibility(View.VISIBLE);
        } else {
            tool_notification_ic.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusDataEvent(EventBusData event) {
        if (!pos.equalsIgnoreCase("100") && !pos.equalsIgnoreCase("101")) {
            getNewNotifications();
        }
    }
}
