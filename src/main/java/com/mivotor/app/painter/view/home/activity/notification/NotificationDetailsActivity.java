/*
 * Shows one notification's image, title, description and date, read from the launching intent's
 * extras, on a screen whose toolbar shows only a back button. onCreate binds the views and then
 * runs initUI, which copies the extras into fields and calls setNotificationDetailsData to fill
 * and show or hide each section. The image is loaded by Glide through a handler on the main
 * looper, and failures re-run the whole fill step a limited number of times. Tapping the image
 * opens ZoomActivity, and back navigation finishes the activity with a slide-out animation.
 */
package com.mivotor.app.painter.view.home.activity.notification;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.response_model.common.notification.NotificationDataResponse;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.home.activity.zoom.ZoomActivity;

import pl.droidsonroids.gif.GifImageView;

public class NotificationDetailsActivity extends AppCompatActivity{
    private final String TAG = NotificationDetailsActivity.class.getSimpleName();
    /**
     * Taken from the application context rather than this activity, and used in onResume to set
     * the toolbar title.
     */
    private Resources res = AppController.getContext().getResources();
    private Context currentCon;
    private CommonUtils commonUtils;

    private NotificationDataResponse notificationData;
    private int position = -1;
    private boolean isNotificationOpened = false;

    /**
     * Retries left after image load failures. It is shared by every attempt in this instance and
     * is never reset, so it starts at 10 and bounds the total number of retries.
     */
    Integer retryFailureHandling = 10;

    /**
     * Bound to the main looper, so delayed image loads run on the UI thread; onDestroy drops
     * anything still queued here.
     */
    private final Handler imageLoadHandler = new Handler(Looper.getMainLooper());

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

    @BindView(R.id.np_notification_details_item_img)
    ImageView item_img;
    @BindView(R.id.np_notification_details_hint_title_txt)
    TextView notify_hint_title_txt;
    @BindView(R.id.np_notification_details_title_txt)
    TextView notify_title_txt;
    @BindView(R.id.np_notification_details_hint_des_txt)
    TextView notify_hint_des_txt;
    @BindView(R.id.np_notification_details_des_txt)
    TextView notify_des_txt;
    @BindView(R.id.np_notification_date_line)
    View line_v;
    @BindView(R.id.np_notification_details_des_line)
    View line_des_title;
    @BindView(R.id.np_notification_details_date_hint_txt)
    TextView hint_date_txt;
    @BindView(R.id.np_notification_details_date_txt)
    TextView des_date_txt;

    @BindView(R.id.np_notification_details_pb_img)
    GifImageView pBar;
    @BindView(R.id.np_notification_details_item_img_rel)
    RelativeLayout details_image_rel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_details);
        ButterKnife.bind(this);

        currentCon = this;
        commonUtils = new CommonUtils(NotificationDetailsActivity.this);

        // Starts as an empty response so the field is non-null before initUI; it is replaced only
        // when the intent carries extras.
        notificationData = new NotificationDataResponse();
        initUI();
    }

    private void initUI() {
        tool_back_img.setImageResource(R.drawable.ic_back_arrow);
        tool_notify_img.setVisibility(View.GONE);
        tool_phone_img.setVisibility(View.GONE);
        tool_setting_img.setVisibility(View.GONE);
        tool_add_new_img.setVisibility(View.GONE);

        Bundle bundle = getIntent().getExtras();
        // Without extras, setNotificationDetailsData is never called and the views keep their
        // layout defaults.
        if (null != bundle) {
            position = bundle.getInt("pos");
            notificationData = (NotificationDataResponse) bundle.getSerializable("ItemDetails");
            isNotificationOpened = bundle.getBoolean("notification", false);
            setNotificationDetailsData();
        }
    }

    /**
     * Both ids reach this method through the debounced listeners set up in the view binding.
     */
    @OnClick({R.id.np_app_tool_menu_img, R.id.np_notification_details_item_img_rel})
    public void rewardDetailsUIBtn(View v) {
        switch (v.getId()) {
            case R.id.np_app_tool_menu_img:
                AppLog.i("Click Tool Back");
                backAction();
                break;
            case R.id.np_notification_details_item_img_rel:
                AppLog.i("Click Image view");
                Intent it = new Intent(currentCon, ZoomActivity.class);
                // ZoomActivity receives the image URL and this class's simple name as the caller.
                it.putExtra("Position", "100");
                it.putExtra("ImageUrl", notificationData.getImage());
                it.putExtra("WhoInvoked", TAG);
                startActivity(it);
                overridePendingTransition(R.anim.slide_in_right, R.anim.stable);
                break;
        }
    }

    /**
     * Fills every section from notificationData and can run more than once, because the Glide
     * failure listener calls it again; each call re-applies the text and posts a new delayed load.
     */
    final void setNotificationDetailsData() {
        AppLog.i("setNotificationDetailsData");
        // The image is shown when both the image and is_image values are present, or when the
        // screen came from a notification and only the image is present. For example, a
        // notification open with an image but no is_image shows it, while the same data without
        // the flag hides it.
        if ((!commonUtils.nullCheck(notificationData.getImage()) && !commonUtils.nullCheck(notificationData.getIs_image()))
                || (isNotificationOpened && !commonUtils.nullCheck(notificationData.getImage()))) {
            details_image_rel.setVisibility(View.VISIBLE);
            // The load is posted 100 ms later on the main looper rather than started
            // inline.

            // Using the application context means the request is not cleared automatically when
            // this activity is destroyed, so onDestroy clears it.
            imageLoadHandler.postDelayed(() -> Glide.with(AppController.getInstance().getApplicationContext())
                    .load(notificationData.getImage().trim())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Retry loading a limited number of times
                            if (retryFailureHandling > 0) {
                                // Each failure consumes one retry and re-runs this method, which
                                // posts another load 100 ms later. From 10 that allows at most 10
                                // retries, after which the error drawable stays.
                                retryFailureHandling--;
                                setNotificationDetailsData();
                            }

                            AppLog.i("RESPONSES onLoadFailed");
                            // Returning false lets Glide go on to show the error drawable set
                            // below.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide put the drawable into item_img itself.
                            return false;
                        }
                    })
                    .error(R.drawable.ic_pre_img_load)
                    .placeholder(R.drawable.ic_pre_img_load)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .skipMemoryCache(false)
                    .into(item_img), 100);
        } else {
            // With no image to load, the progress gif is hidden and the placeholder is set on a
            // hidden container, so nothing image-related stays visible.
            pBar.setVisibility(View.GONE);
            item_img.setImageResource(R.drawable.ic_pre_img_load);
            details_image_rel.setVisibility(View.GONE);
        }

        if (!commonUtils.nullCheck(notificationData.getTitle())) {
            notify_hint_title_txt.setVisibility(View.VISIBLE);
            notify_title_txt.setVisibility(View.VISIBLE);
            // From API 24 the single-argument fromHtml is deprecated; FROM_HTML_MODE_LEGACY gives
            // the same parsing as the old call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                notify_title_txt.setText(Html.fromHtml(notificationData.getTitle(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                notify_title_txt.setText(Html.fromHtml(notificationData.getTitle()));
            }
        } else {
            notify_title_txt.setVisibility(View.GONE);
            notify_hint_title_txt.setVisibility(View.GONE);
        }

        if (!commonUtils.nullCheck(notificationData.getDescription())) {
            notify_hint_des_txt.setVisibility(View.VISIBLE);
            notify_des_txt.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                notify_des_txt.setText(Html.fromHtml(notificationData.getDescription(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                notify_des_txt.setText(Html.fromHtml(notificationData.getDescription()));
            }
        } else {
            notify_des_txt.setVisibility(View.GONE);
            notify_hint_des_txt.setVisibility(View.GONE);
        }

        if (!commonUtils.nullCheck(notificationData.getActual_date())) {
            line_v.setVisibility(View.VISIBLE);
            hint_date_txt.setVisibility(View.VISIBLE);
            des_date_txt.setVisibility(View.VISIBLE);
            des_date_txt.setText(commonUtils.formattedDate4(notificationData.getActual_date()));
        } else {
            line_v.setVisibility(View.GONE);
            hint_date_txt.setVisibility(View.GONE);
            des_date_txt.setVisibility(View.GONE);
        }

        // The divider between the title and description appears only when both are present, so it
        // never sits under a single section.
        if ((!commonUtils.nullCheck(notificationData.getTitle()) && !commonUtils.nullCheck(notificationData.getDescription()))) {
            line_des_title.setVisibility(View.VISIBLE);
        } else {
            line_des_title.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onStart() {
        AppLog.i(TAG + ", onStart");
        super.onStart();
    }


    @Override
    protected void onResume() {
        AppLog.i("onResume");
        super.onResume();
        // Set on every resume, after the views are bound in onCreate.
        tool_title_txt.setText(res.getString(R.string.notification_details));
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
    }


    @Override
    protected void onDestroy() {
        AppLog.i("onDestroy");
        // Queued posts are removed first, so a delayed load or retry cannot start a new request
        // after the clear below. Clearing then cancels any in-flight request and releases
        // item_img.
        imageLoadHandler.removeCallbacksAndMessages(null);
        Glide.with(AppController.getInstance().getApplicationContext()).clear(item_img);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        backAction();
    }


    private void backAction() {
        AppLog.i("back Action");
        finishCurrentActivity();
    }

    private void finishCurrentActivity() {
        AppLog.i("finish Current Activity");
        finish();
        // Called after finish so the exit uses a slide-out to the right instead of the default
        // transition.
        overridePendingTransition(R.anim.stable, R.anim.slide_out_right);
    }

}
