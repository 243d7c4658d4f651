/*
 * Shows the signed-in painter's profile: code, address, average rating, and a two-page pager
 * holding the profile photo and first certificate. onCreate reads the stored user-detail JSON to
 * get the user id, then initUI asks ProfilePresenter for the details if the network is up. The
 * presenter reports back through the IProfileListener callbacks, and getProfileDetails fills the
 * views and rebuilds the pager controls. Static flags in AppConstants.LOCAL_KEY, set elsewhere,
 * trigger a refetch on resume. EventBus updates the notification badge only between onStart and
 * onStop.
 */
package com.mivotor.app.painter.view.home.activity.profile;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.domain.ext.CertificateDataModel;
import com.mivotor.app.painter.domain_library.domain.ext.EventBusData;
import com.mivotor.app.painter.domain_library.response_model.common.user_detail.UserDataResponse;
import com.mivotor.app.painter.domain_library.response_model.common.user_detail.UserDetailsResponseModel;
import com.mivotor.app.painter.domain_library.response_model.common.user_detail.UserRatingResponseModel;
import com.mivotor.app.painter.presentation.ilistener.home.profile.IProfileListener;
import com.mivotor.app.painter.presentation.presenter.home.profile.ProfilePresenter;
import com.mivotor.app.painter.utils.AppConstants;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.database.SharedPreference;
import com.mivotor.app.painter.view.home.activity.zoom.ZoomActivity;
import com.mivotor.app.painter.view.home.adapter.profile.ProfileViewPagerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileActivity extends AppCompatActivity implements IProfileListener {
    private final String TAG = ProfileActivity.class.getSimpleName();
    private Context currentCon;
    private CommonUtils commonUtils;
    private SharedPreference sharedPreference;
    private ProfilePresenter profilePresenter;
    private Gson gson;
    /**
     * Resolved when the instance is built, from the application context rather than this activity,
     * so it can be used before onCreate runs.
     */
    private Resources res = AppController.getContext().getResources();

    /**
     * Starts as an empty object and is replaced by the server copy in getProfileDetails. The
     * address toggle and the edit screen read this field.
     */
    private UserDataResponse userDataResponse;
    private String userId = "";
    private String user_response = "";

    @BindView(R.id.np_app_tool_menu_img)
    ImageView tool_back_img;//Common
    @BindView(R.id.np_app_notification_ic)
    View tool_notification_ic;
    @BindView(R.id.np_app_tool_title_txt)
    TextView tool_title_txt;
    @BindView(R.id.np_app_tool_notify_img)
    ImageView tool_notify_img;
    @BindView(R.id.np_app_tool_phone_img)
    ImageView tool_eye_img;
    @BindView(R.id.np_app_tool_setting_img)
    ImageView tool_edit_img;
    @BindView(R.id.np_app_tool_add_new_img)
    ImageView tool_add_new_img;
    @BindView(R.id.np_profile_rating_bar)
    RatingBar profile_rating_bar;
    @BindView(R.id.np_profile_rating_txt)
    TextView rating_txt;
    @BindView(R.id.np_profile_images_vp)
    ViewPager profile_image_vp;
    @BindView(R.id.np_profile_painter_code_txt)
    TextView painter_code_txt;
    @BindView(R.id.np_profile_painter_address_txt)
    TextView painter_address_txt;
    @BindView(R.id.np_profile_painter_more_txt)
    TextView more_address_txt;
    @BindView(R.id.np_profile_view_pager_dots_preview_img)
    ImageView preview_arrow_img;
    @BindView(R.id.np_profile_view_pager_preview_name_txt)
    TextView preview_arrow_name_txt;
    @BindView(R.id.np_profile_view_pager_dots_next_img)
    ImageView next_arrow_img;
    @BindView(R.id.np_profile_view_pager_dots_next_certificate_img_lin)
    LinearLayout certificate_img_arrow_lin;

    /**
     * Always two entries once loaded, index 0 for the profile photo and index 1 for the
     * certificate. An entry is an empty string when that image is missing.
     */
    private String[] mImageResources, mNames;
    private ProfileViewPagerAdapter mAdapter;

    /**
     * Set to the adapter's page count when pager controls are built, and reset to -1 in onResume
     * before a refetch.
     */
    private int dotsCount = -1;
    private ImageView[] dots;
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * ButterKnife.bind must follow setContentView so the annotated views exist. The user id is
     * parsed before initUI so getUserId_2 already returns it when the first details request is
     * issued.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);

        currentCon = this;
        commonUtils = new CommonUtils(this);
        sharedPreference = new SharedPreference();

        profilePresenter = new ProfilePresenter(this, currentCon);
        userDataResponse = new UserDataResponse();

        user_response = sharedPreference.getUserDetailResponse();
        gson = new Gson();
        UserDetailsResponseModel userDetailsResponseModel = gson.fromJson(user_response, UserDetailsResponseModel.class);
        userId = userDetailsResponseModel.getUserData().getId();

        initUI();
    }

    /**
     * Sets the toolbar for this screen and hides both pager arrows until data arrives.
     * getProfileRatingDetails and the page listener later show the arrows. Without a network only
     * a toast is shown, and nothing is fetched until a flagged resume.
     */
    private void initUI() {
        tool_back_img.setImageResource(R.drawable.ic_back_arrow);
        tool_notify_img.setVisibility(View.VISIBLE);
        tool_eye_img.setImageResource(R.drawable.ic_view);
        tool_eye_img.setVisibility(View.GONE);
        tool_edit_img.setImageResource(R.drawable.ic_edit);
        tool_add_new_img.setVisibility(View.GONE);
        profile_rating_bar.setIsIndicator(true);
        profile_rating_bar.setFocusable(false);
        preview_arrow_img.setVisibility(View.INVISIBLE);
        next_arrow_img.setVisibility(View.INVISIBLE);

        if (commonUtils.isNetworkAvailable()) {
            invokeApiCall(1);
        } else {
            commonUtils.showToast(res.getString(R.string.check_network));
        }

    }

    /**
     * One handler for every clickable view. The log text on some cases does not match the action
     * taken, so go by the called method. The arrow views only jump between page 0 (photo) and page
     * 1 (certificate).
     */
    @OnClick({R.id.np_app_tool_menu_img, R.id.np_app_tool_notify_img, R.id.np_app_tool_phone_img,
            R.id.np_app_tool_setting_img, R.id.np_profile_painter_more_txt,
            R.id.np_profile_view_pager_preview_name_txt, R.id.np_profile_view_pager_dots_preview_img,
            R.id.np_profile_view_pager_dots_next_img, R.id.np_profile_view_pager_dots_next_certificate_img_lin})
    public void profileBtn(View view) {
        switch (view.getId()) {
            case R.id.np_app_tool_menu_img: {
                AppLog.i("Click Tool Back");
                finishCurrentActivity();
                break;
            }
            case R.id.np_app_tool_notify_img: {
                AppLog.i("Click Tool Notify");
                commonUtils.openNotificationScreen(ProfileActivity.this);
                break;
            }
            case R.id.np_app_tool_phone_img: {
                AppLog.i("Click Tool Edit");
                openProfileDetailsView("view");
                break;
            }
            case R.id.np_app_tool_setting_img: {
                AppLog.i("Click Tool Search");
                openProfileDetailsView("edit");
                break;
            }
            // Uses the label's current text as the state. If it equals the "more" string, ignoring
            // case, the address expands to unlimited lines and the label becomes "less". Otherwise
            // it collapses to 3 lines. The address text is set again in both branches.
            case R.id.np_profile_painter_more_txt: {
                AppLog.i("Click More Or Less Address");
                if (res.getString(R.string.more).equalsIgnoreCase(more_address_txt.getText().toString().trim())) {
                    more_address_txt.setText(res.getString(R.string.less));
                    painter_address_txt.setMaxLines(Integer.MAX_VALUE);
                    if (!commonUtils.nullCheck(userDataResponse.getAddress().trim())) {
                        painter_address_txt.setText(userDataResponse.getAddress().trim());
                    }
                } else {
                    more_address_txt.setText(res.getString(R.string.more));
                    painter_address_txt.setMaxLines(3);
                    if (!commonUtils.nullCheck(userDataResponse.getAddress().trim())) {
                        painter_address_txt.setText(userDataResponse.getAddress().trim());
                    }
                }
                break;
            }
            case R.id.np_profile_view_pager_dots_preview_img: {
                AppLog.i("Click arrow preview image");
                profile_image_vp.setCurrentItem(0);
                break;
            }
            case R.id.np_profile_view_pager_dots_next_img: {
                AppLog.i("Click arrow Next image");
                profile_image_vp.setCurrentItem(1);
                break;
            }
            case R.id.np_profile_view_pager_preview_name_txt: {
                AppLog.i("Click arrow preview Text");
                profile_image_vp.setCurrentItem(0);
                break;
            }
            case R.id.np_profile_view_pager_dots_next_certificate_img_lin: {
                AppLog.i("Click arrow Next certificate arrow Text");
                profile_image_vp.setCurrentItem(1);
                break;
            }
        }
    }

    /**
     * The "from" extra is "view" or "edit". The profile object goes as an intent extra, so it must
     * be Serializable or Parcelable. If the details have not loaded, the empty object made in
     * onCreate is sent.
     */
    private void openProfileDetailsView(String from) {
        AppLog.i("open Profile Details View -> " + from);
        Intent profileEdit = new Intent(ProfileActivity.this, ProfileEditActivity.class);
        profileEdit.putExtra("from", from);
        profileEdit.putExtra("item", userDataResponse);
        startActivity(profileEdit);
    }

    /**
     * Only code 1 (user details) is handled; any other value just logs.
     */
    private void invokeApiCall(int whichApi) {
        AppLog.i("Invoke Api Call -> " + whichApi);
        if (1 == whichApi) {
            profilePresenter.preUserDetailsApiCall();
        }
    }

    /**
     * Registering here and unregistering in onStop keeps subscriptions balanced, so badge events
     * reach the screen only while it is visible.
     */
    @Override
    protected void onStart() {
        AppLog.i(TAG + ", onStart");
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        AppLog.i("onResume");
        super.onResume();

        // A static flag set elsewhere asks for a reload. The controls are reset and the flag is
        // cleared before the call, so the next resume does not fetch again.
        tool_title_txt.setText(res.getString(R.string.profile));
        if (AppConstants.LOCAL_KEY.REFRESH_PROFILE_UPDATE) {
            dotsCount = -1;
            dots = new ImageView[0];
            AppConstants.LOCAL_KEY.REFRESH_PROFILE_UPDATE = false;
            invokeApiCall(1);
        }

        // The badge is first set from the stored count. A raised REFRESH_NOTIFICATION_COUNT_UI
        // flag then forces it hidden. getProfileDetails clears that flag when it shows a nonzero
        // count.
        try {
            getNewNotifications();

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
        super.onDestroy();
    }

    /**
     * Routed through finishCurrentActivity so a back press plays the same slide-out animation as
     * the toolbar back icon.
     */
    @Override
    public void onBackPressed() {
        finishCurrentActivity();
    }

    private void finishCurrentActivity() {
        finish();
        overridePendingTransition(R.anim.stable, R.anim.slide_out_right);
    }

    @Override
    public String getUserId_2() {
        return userId;
    }

    /**
     * Returns the stored OneSignal player id after passing it through CommonUtils.cutNull.
     */
    @Override
    public String getDeviceId_2() {
        return CommonUtils.cutNull(sharedPreference.getOneSignalPlayerId());
    }

    /**
     * A toast for brief messages, an alert dialog otherwise.
     */
    @Override
    public void failureAction(String s, boolean isToast) {
        if (isToast) {
            commonUtils.showToast(s);
        } else {
            commonUtils.showAlert(s);
        }
    }

    /**
     * Runs when the details arrive. Every step sits in one try block, so an exception partway
     * leaves the earlier views updated and later ones unchanged, and is only logged.
     */
    @Override
    public void getProfileDetails(UserDetailsResponseModel userDetailsResponseModel) {
        try {
            UserDataResponse userData = userDetailsResponseModel.getUserData();
            userData.getUserCertificates();
            userDataResponse = userData;
            Log.v("userData", "userDataResponse.getId()" + userData.getId() + userData.getAddress());
            // A user with no assigned code sees the "yet to assign" text.
            if (!commonUtils.nullCheck(userData.getUser_code()))
                painter_code_txt.setText(userData.getUser_code());
            else
                painter_code_txt.setText(res.getString(R.string.yet_to_assign));

            if (!commonUtils.nullCheck(userData.getAddress().trim()))
                painter_address_txt.setText(userData.getAddress().trim());

            // Tests the untrimmed address length. Only addresses over 130 characters show the
            // more/less toggle; shorter ones hide it.
            if (userData.getAddress().length() > 130) {
                more_address_txt.setVisibility(View.VISIBLE);
            } else {
                more_address_txt.setVisibility(View.GONE);
            }

            String profile_image = "";
            String certificate_image = "";
            if (!commonUtils.nullCheck(userData.getImage())) {
                profile_image = userData.getImage();
            }

            if (!commonUtils.nullCheck(userData.getUserCertificates().getPath()) && userData.getUserCertificates().getData() != null && userData.getUserCertificates().getData().size() > 0) {
                certificate_image = userData.getUserCertificates().getPath() + ((CertificateDataModel) userData.getUserCertificates().getData().get(0)).getFilename();
            }

            if (mImageResources != null && mImageResources.length > 0) {
                mImageResources = new String[0];
                mNames = new String[0];
            }

            // Both pages are always created, even when an image string is empty, so the adapter
            // count stays two. The page-change listener relies on those positions.
            mImageResources = new String[]{profile_image, certificate_image};
            mNames = new String[]{userData.getName(), res.getString(R.string.certificate)};

            if (!commonUtils.nullCheck(userData.getName()))
                preview_arrow_name_txt.setText(userData.getName());
            // A new adapter is set on each load instead of updating the old one, and the pager is
            // moved back to the photo page.
            mAdapter = new ProfileViewPagerAdapter(this, mImageResources, mNames);
            profile_image_vp.setAdapter(mAdapter);
            profile_image_vp.setCurrentItem(0);

            // A nonzero count shows the badge and clears the force-hide flag that onResume checks.
            if (!commonUtils.nullCheck(AppConstants.NOTIFICATION_COUNT) && !"0".equalsIgnoreCase(AppConstants.NOTIFICATION_COUNT)) {
                tool_notification_ic.setVisibility(View.VISIBLE);
                AppConstants.LOCAL_KEY.REFRESH_NOTIFICATION_COUNT_UI = false;
            } else {
                tool_notification_ic.setVisibility(View.GONE);
            }

            // Must run after setAdapter, because it sizes the dots array from the new adapter's
            // count.
            setUiViewPagerController();
        } catch (Exception e) {
            AppLog.e("Profile Details Exception : " + e);
        }

    }

    /**
     * Resets the arrows to match page 0: no back arrow, forward arrow shown.
     */
    @Override
    public void getProfileRatingDetails(UserRatingResponseModel userRatingResponseModel) {
        try {
            String rat = (userRatingResponseModel.getData().getRatings());
            String count = (userRatingResponseModel.getData().getCount());
            preview_arrow_img.setVisibility(View.INVISIBLE);
            next_arrow_img.setVisibility(View.VISIBLE);

            String text = "";
            // The average is the ratings total divided by the review count, with a count of 0
            // giving 0. For example, rat "9" and count "2" give 4.5, and the label bolds "4.50"
            // and "/2". If either value is missing, a fixed zero label is shown and the bar keeps
            // its rating.
            if (!commonUtils.nullCheck(rat) && !commonUtils.nullCheck(count)) {
                Double rating = Double.valueOf(count) == 0 ? 0d : Double.valueOf(rat) / Double.valueOf(count);
                profile_rating_bar.setRating(Float.parseFloat(String.valueOf(rating)));
                text = "<b>" + String.format("%.2f", rating) +
                        "</b> " + res.getString(R.string.stars) + "<b>/" + count + "</b> " +
                        res.getString(R.string.reviews);
            } else {
                text = "<b>0 </b>" + res.getString(R.string.stars) + "/" +
                        "<b>0</b> " + res.getString(R.string.reviews);
            }

            // The two-argument fromHtml exists from API 24. Older devices fall back to the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= 24) {
                rating_txt.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
            } else {
                rating_txt.setText(Html.fromHtml(text));
            }
        } catch (Exception e) {
            AppLog.e("User Ratings Exception : " + e);
        }
    }

    /**
     * Can run once per load. The previous listener is removed first so listeners do not pile up
     * and fire twice.
     */
    private void setUiViewPagerController() {
        AppLog.i("set Ui viewPager Controller -> " + mAdapter.getCount());
        dots = new ImageView[dotsCount = mAdapter.getCount()];

        if (pageChangeListener != null) {
            profile_image_vp.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Page 0 shows the forward arrow and certificate link. Page 1 shows the back arrow
                // and the user's name, which leads back to the photo. Any other position changes
                // nothing.
                if (position == 0) {
                    preview_arrow_img.setVisibility(View.INVISIBLE);
                    next_arrow_img.setVisibility(View.VISIBLE);
                    preview_arrow_name_txt.setVisibility(View.GONE);
                    certificate_img_arrow_lin.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    preview_arrow_img.setVisibility(View.VISIBLE);
                    next_arrow_img.setVisibility(View.INVISIBLE);
                    preview_arrow_name_txt.setVisibility(View.VISIBLE);
                    certificate_img_arrow_lin.setVisibility(View.GONE);
                }
            }
        };
        profile_image_vp.addOnPageChangeListener(pageChangeListener);

        // Forwards every touch to the pager's own handler and returns true, so the event is
        // consumed and goes no further.
        profile_image_vp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                v.onTouchEvent(event);
                return true;
            }
        });
    }

    /**
     * Opens the full-screen image viewer. The "WhoInvoked" extra carries this class's simple name
     * as the caller.
     */
    public void showZoomView(String position, String imageUrl) {
        AppLog.i("show Zoom View");
        Intent intent = new Intent(ProfileActivity.this, ZoomActivity.class);
        intent.putExtra("Position", position);
        intent.putExtra("ImageUrl", imageUrl);
        intent.putExtra("WhoInvoked", TAG);
        startActivity(intent);
    }

    /**
     * A null or "0" count hides the badge; any other value shows it. getProfileDetails applies the
     * same rule and also clears the refresh flag.
     */
    public void getNewNotifications() {
        if (!commonUtils.nullCheck(AppConstants.NOTIFICATION_COUNT) && !"0".equalsIgnoreCase(AppConstants.NOTIFICATION_COUNT)) {
            tool_notification_ic.setVisibility(View.VISIBLE);
        } else {
            tool_notification_ic.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main thread, as it touches views. Any EventBusData post re-checks the badge
     * while the activity is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusDataEvent(EventBusData eventBusData) {
        getNewNotifications();
    }
}
