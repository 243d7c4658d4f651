/*
 * Shows the details of one reward from the extras of the launching intent: a Glide-loaded image
 * with a GIF progress view over it, an HTML description, an HTML name and formatted gift points.
 * initUI reads the extras and then calls setrewardDetailsData, so the views must already be bound
 * when onCreate calls it. The red notification dot depends on AppConstants.NOTIFICATION_COUNT. It
 * is refreshed on every resume and whenever an EventBusData event is posted while the screen is
 * registered between onStart and onStop. The toolbar back icon and the system back key both end in
 * finishCurrentActivity.
 */
package com.mivotor.app.painter.view.home.activity.reward;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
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

public class RewardDetailsActivity extends AppCompatActivity {
    /**
     * Only the onStart and onStop logs include this tag.
     */
    private final String TAG = RewardDetailsActivity.class.getSimpleName();
    private Context currentCon;
    private SharedPreference sharedPreference;
    private CommonUtils commonUtils;
    /**
     * Taken from AppController's context when the field is initialised, not from this activity,
     * and read only for the toolbar title in onResume.
     */
    private Resources res = AppController.getContext().getResources();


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

    @BindView(R.id.np_reward_details_item_img)
    ImageView item_img;
    @BindView(R.id.np_reward_details_description_txt)
    TextView description_txt;
    @BindView(R.id.np_reward_details_title_txt)
    TextView title_txt;
    @BindView(R.id.np_reward_details_gift_points_txt)
    TextView gift_Points_txt;
    @BindView(R.id.np_reward_details_pb_img)
    GifImageView pBar;


    /**
     * These defaults stand only when no extras arrive; initUI replaces each one with
     * Bundle.getString, which yields null for a missing key, so later checks go through
     * commonUtils.nullCheck.
     */
    private String imageUrl = "";
    private String description = "";
    private String is_Image = "";
    private String title = "";
    private String userPoints = "-1";
    private String giftPoints = "-1";
    private String GiftName = "";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_details);
        // Must follow setContentView, because binding looks views up in the inflated layout, and
        // must precede initUI, whose first lines dereference the bound toolbar fields.
        ButterKnife.bind(this);

        currentCon = this;
        commonUtils = new CommonUtils(this);
        sharedPreference = new SharedPreference();
        initUI();
    }

    /**
     * The toolbar's menu icon is reused as a back arrow, and of the right-hand icons only notify
     * stays visible.
     */
    private void initUI() {
        tool_back_img.setImageResource(R.drawable.ic_back_arrow);
        tool_notify_img.setVisibility(View.VISIBLE);
        tool_phone_img.setVisibility(View.GONE);
        tool_setting_img.setVisibility(View.GONE);
        tool_add_new_img.setVisibility(View.GONE);

        Bundle getData = getIntent().getExtras();
        // With no extras the content views keep whatever the layout gives them, and
        // setrewardDetailsData is never called.
        if (getData != null) {

            GiftName = getData.getString("GiftName");
            title = getData.getString("Title");
            imageUrl = getData.getString("imageURL");
            description = getData.getString("description");
            is_Image = getData.getString("isImage");
            giftPoints = getData.getString("gift_point");
            userPoints = getData.getString("user_point");
            setrewardDetailsData();
        }
    }

    /**
     * Fills the content views from the fields initUI copied. Each field is checked on its own, so
     * a partial bundle still shows whatever is present.
     */
    private void setrewardDetailsData() {
        AppLog.i("setrewardDetailsData");

        // If either the URL or the isImage flag is missing, no Glide request is made, so the
        // progress view has to be hidden here; no listener will ever do it.
        if (commonUtils.nullCheck(imageUrl) ||
                commonUtils.nullCheck(is_Image)){
            pBar.setVisibility(View.GONE);
            item_img.setImageResource(R.drawable.ic_default_reward_sq);
        }
        else {

            // Bound to this activity, so the request follows this screen's lifecycle.
            // Both caches are off, so every opening fetches the image again.
            Glide.with(this)
                    .load(imageUrl)
                    .error(R.drawable.ic_default_reward_sq)
                    .placeholder(R.drawable.ic_default_reward_sq)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .listener(new RequestListener<Drawable>() {
                        // Both callbacks only hide the progress view and return false, so Glide
                        // still puts the error drawable or the loaded image into item_img itself.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            pBar.setVisibility(View.GONE);
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            pBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(item_img);
        }

        // Legacy HTML mode on Android N and later; older versions only have the one-argument
        // fromHtml.
        if (!commonUtils.nullCheck(description)) {
            description_txt.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                description_txt.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY));
            }else {
                description_txt.setText(Html.fromHtml(description));
            }
        }
        else{
            description_txt.setVisibility(View.GONE);
        }

        // When gift points are missing, the text view keeps its layout text; otherwise
        // pointValidationFormat formats the raw string.
        if (!commonUtils.nullCheck(giftPoints)) {
            gift_Points_txt.setText(commonUtils.pointValidationFormat(giftPoints));
        }

        // The visible title comes from the "GiftName" extra, not from the "Title" extra stored in
        // title.
        if (!commonUtils.nullCheck(GiftName)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                title_txt.setText(Html.fromHtml(GiftName, Html.FROM_HTML_MODE_LEGACY));
            }else {
                title_txt.setText(Html.fromHtml(GiftName));
            }
        }
    }

    /**
     * One handler serves both toolbar icons and dispatches on the clicked view's id.
     */
    @OnClick({R.id.np_app_tool_notify_img, R.id.np_app_tool_menu_img})
    public void rewardDetailsUIBtn(View view) {
        switch (view.getId()) {
            case R.id.np_app_tool_menu_img:
                AppLog.i("Click Tool Back");
                backAction();
                break;

            case R.id.np_app_tool_notify_img:
                AppLog.i("Click Tool Notify");
                commonUtils.openNotificationScreen(this);
                break;
        }

    }

    @Override
    protected void onStart() {
        AppLog.i(TAG+", onStart");
        super.onStart();
        // EventBus throws if a subscriber registers twice, so this call is paired one-for-one with
        // the unregister in onStop.
        EventBus.getDefault().register(this);
    }
    @Override
    protected void onResume() {
        AppLog.i("onResume");
        super.onResume();

        tool_title_txt.setText(res.getString(R.string.reward_details));

        try {

            // The dot is first set from the count. If REFRESH_NOTIFICATION_COUNT_UI is true, it is
            // then hidden whatever the count. Any exception is only logged, so resume continues.
            getNewNotifications();
            if (AppConstants.LOCAL_KEY.REFRESH_NOTIFICATION_COUNT_UI) {
                tool_notification_ic.setVisibility(View.GONE);
            }
        }catch (Exception e){
            AppLog.e("Notification count Exception : "+e);
        }

    }

    @Override
    protected void onPause() {
        AppLog.i("onPause");
        super.onPause();
    }


    @Override
    protected void onStop() {
        AppLog.i(TAG+" onStop");
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        AppLog.i("onDestroy");
        super.onDestroy();
    }

    /**
     * System back takes the same path as the toolbar back icon, so both get the slide-out
     * animation.
     */
    @Override
    public void onBackPressed() {
        backAction();
    }

    private void backAction(){
        AppLog.i("back Action");
        finishCurrentActivity();
    }

    private void finishCurrentActivity(){
        AppLog.i("finish Current Activity");
        finish();
        // Runs after finish(): the screen below stays still while this one slides out to the
        // right.
        overridePendingTransition(R.anim.stable, R.anim.slide_out_right);
    }

    /**
     * The dot is hidden when the count fails nullCheck or equals "0". Any other value, such as
     * "3", shows it.
     */
    public void getNewNotifications() {

        if (commonUtils.nullCheck(AppConstants.NOTIFICATION_COUNT) ||
                "0".equalsIgnoreCase(AppConstants.NOTIFICATION_COUNT)) {
            tool_notification_ic.setVisibility(View.GONE);
        } else {
            tool_notification_ic.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Delivered on the main thread because it changes a view. The event's contents are ignored;
     * any EventBusData only triggers a recount.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusDataEvent(EventBusData event) {

        getNewNotifications();
    }

}
