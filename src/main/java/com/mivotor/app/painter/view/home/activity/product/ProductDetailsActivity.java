/*
 * Shows one product's title, image and HTML description, taken from the launching intent's extras,
 * under a shared toolbar that offers back and notifications. onCreate binds the views through
 * ButterKnife and then runs initUI, which reads the extras and always ends in
 * setProductDetailsData to fill the image and description. onResume sets both titles and the
 * notification badge. Between onStart and onStop the activity is registered on the default
 * EventBus, so each EventBusData event re-evaluates the badge from
 * AppConstants.NOTIFICATION_COUNT. Back, from the toolbar or the system button, finishes with a
 * slide-out-right animation.
 */
package com.mivotor.app.painter.view.home.activity.product;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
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
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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

import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;

public class ProductDetailsActivity extends AppCompatActivity {
    private final String TAG = ProductDetailsActivity.class.getSimpleName();
    /**
     * Initialised when the activity object is constructed, before onCreate, from the
     * application-wide context held by AppController.
     */
    private Resources res = AppController.getContext().getResources();
    private Context currentCon;
    private SharedPreference sharedPreference;
    private CommonUtils commonUtils;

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
    @BindView(R.id.np_product_details_item_img)
    ImageView item_img;
    @BindView(R.id.np_product_details_description_txt)
    TextView description_txt;
    @BindView(R.id.np_product_details_title_txt)
    TextView title_txt;
    @BindView(R.id.np_product_details_pb_img)
    GifImageView pBar;

    /**
     * Start as empty strings. initUI replaces them with bundle values, which are null when a key
     * is absent, so later reads of imageUrl, is_Image and description go through
     * commonUtils.nullCheck first.
     */
    private String imageUrl = "", description = "", is_Image = "", title = "";
    private Bitmap mBitmap = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        // Must follow setContentView, because ButterKnife looks up the @BindView ids in the
        // inflated layout and attaches the @OnClick handler to them.
        ButterKnife.bind(this);
        currentCon = this;
        commonUtils = new CommonUtils(this);
        sharedPreference = new SharedPreference();

        // Runs after commonUtils is created, since setProductDetailsData depends on it.
        initUI();
    }

    private void initUI() {
        // The shared toolbar is adapted here: the menu icon becomes a back arrow, and only the
        // notify icon stays visible.
        tool_back_img.setImageResource(R.drawable.ic_back_arrow);
        tool_notify_img.setVisibility(View.VISIBLE);
        tool_phone_img.setVisibility(View.GONE);
        tool_setting_img.setVisibility(View.GONE);
        tool_add_new_img.setVisibility(View.GONE);

        // The finally block calls setProductDetailsData even if reading the extras throws, so the
        // image area still gets the placeholder or a load attempt with whatever fields were read.
        try {
            Bundle bundle = getIntent().getExtras();
            // Without extras, the four fields keep their empty-string defaults.
            if (Objects.nonNull(bundle)) {
                title = bundle.getString("Title");
                imageUrl = bundle.getString("imageURL");
                description = bundle.getString("description");
                is_Image = bundle.getString("isImage");
            }
        } catch (Exception e) {
            AppLog.e("Product Bundle Exception : " + e);
        } finally {
            setProductDetailsData();
        }
    }

    private void setProductDetailsData() {
        AppLog.i("setProductDetailsData");

        // A bitmap already held is shown directly and takes priority over a network load.
        if (Objects.nonNull(mBitmap)) {
            item_img.setImageBitmap(mBitmap);
        } else {
            // A load is attempted only when both the URL and the isImage extra pass nullCheck. The
            // flag's actual value is never inspected.
            if (!commonUtils.nullCheck(imageUrl) && !commonUtils.nullCheck(is_Image)) {
                // Bound to this activity, so the request follows this screen's lifecycle. RGB_565
                // uses 2 bytes per pixel instead of 4, so a 1000x1000 image takes about 2 MB
                // rather than 4 MB, and it has no alpha.
                Glide.with(this)
                        .asBitmap()
                        .format(DecodeFormat.PREFER_RGB_565)
                        .load(imageUrl)
                        .error(R.drawable.ic_paint_box)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(new RequestListener<Bitmap>() {
                            // Both callbacks only hide the progress GIF. Returning false lets
                            // Glide go on to put the error drawable or the loaded bitmap into
                            // item_img.
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                pBar.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                pBar.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(item_img);
            } else {
                // With nothing to load, the spinner is hidden and the same placeholder used as
                // Glide's error image is shown.
                pBar.setVisibility(View.GONE);
                item_img.setImageResource(R.drawable.ic_paint_box);
            }
        }

        if (!commonUtils.nullCheck(description)) {
            // The description is parsed as HTML. API 24 added the flags overload and deprecated
            // the single-argument form used below it.
            if (android.os.Build.VERSION.SDK_INT >= 24) {
                description_txt.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY));
            } else {
                description_txt.setText(Html.fromHtml(description));
            }
        }
    }

    /**
     * One handler serves both toolbar buttons and dispatches on the clicked view's id.
     */
    @OnClick({R.id.np_app_tool_menu_img, R.id.np_app_tool_notify_img})
    public void productDetailsUIBtn(View view) {
        switch (view.getId()) {
            case R.id.np_app_tool_menu_img:
                AppLog.i("Click Tool Back");
                backAction();
                break;
            case R.id.np_app_tool_notify_img:
                AppLog.i("Click Tool Notify");
                commonUtils.openNotificationScreen(ProductDetailsActivity.this);
                break;
        }
    }

    @Override
    protected void onStart() {
        AppLog.i(TAG + ", onStart");
        super.onStart();
        // Paired with unregister in onStop, so events are delivered only while the activity is
        // started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        AppLog.i("onResume");
        super.onResume();

        // Runs on every resume, by which time initUI has already read title from the extras.
        tool_title_txt.setText(res.getString(R.string.product_details));
        title_txt.setText(title);

        try {
            getNewNotifications();

            // For Notification Count UI clear
            if (AppConstants.LOCAL_KEY.REFRESH_NOTIFICATION_COUNT_UI) {
                // When REFRESH_NOTIFICATION_COUNT_UI is set, the badge is hidden even if
                // getNewNotifications has just shown it.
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
        // Must mirror the register call in onStart. Otherwise the stopped activity would stay
        // subscribed on the next start.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        AppLog.i("onDestroy");
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The system back button takes the same path as the toolbar back arrow.
        backAction();
    }

    private void backAction() {
        AppLog.i("back Action");
        finishCurrentActivity();
    }

    private void finishCurrentActivity() {
        AppLog.i("finish Current Activity");
        finish();
        // Called right after finish() so this screen slides out to the right while the screen
        // underneath uses R.anim.stable.
        overridePendingTransition(R.anim.stable, R.anim.slide_out_right);
    }

    public void getNewNotifications() {
        // The badge is shown for any count that passes nullCheck and is not the string "0". For
        // example, "3" shows it and "0" hides it.
        if (!commonUtils.nullCheck(AppConstants.NOTIFICATION_COUNT) && !"0".equalsIgnoreCase(AppConstants.NOTIFICATION_COUNT)) {
            tool_notification_ic.setVisibility(View.VISIBLE);
        } else {
            tool_notification_ic.setVisibility(View.GONE);
        }
    }

    /**
     * MAIN thread mode delivers on the UI thread, so the badge view can be changed directly. The
     * event's contents are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusDataEvent(EventBusData event) {
        getNewNotifications();
    }
}
