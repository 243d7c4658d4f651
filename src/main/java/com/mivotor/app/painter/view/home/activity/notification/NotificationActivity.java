/*
 * Shows the signed-in user's notifications one page of fifteen at a time, with previous and next
 * arrows. onCreate binds views with Butter Knife, builds the presenter with this activity as its
 * listener, and initUI reads user, store and depot IDs from stored user details before requesting
 * the first page. The presenter reads IDs, page number and limit back through the getters and
 * answers through setNotificationList or failureAction. pageNo moves ahead when an arrow is
 * clicked, while shownPageNo stays on the page whose rows are on screen until a non-empty response
 * arrives; checkPagesButton derives the arrow states from pageNo, the list size and isPageEnd.
 */
package com.mivotor.app.painter.view.home.activity.notification;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.response_model.common.notification.NotificationDataResponse;
import com.mivotor.app.painter.domain_library.response_model.common.notification.NotificationResponseModel;
import com.mivotor.app.painter.domain_library.response_model.common.user_detail.UserDetailsResponseModel;
import com.mivotor.app.painter.presentation.ilistener.notification.INotificationListener;
import com.mivotor.app.painter.presentation.presenter.notification.NotificationPresenter;
import com.mivotor.app.painter.utils.AppConstants;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.database.SharedPreference;
import com.mivotor.app.painter.view.home.adapter.notification.NotificationAdapter;

import java.util.ArrayList;
import java.util.List;

public class NotificationActivity extends AppCompatActivity implements INotificationListener {
    private final String TAG = NotificationActivity.class.getSimpleName();
    private Context currentCon;
    /**
     * Read from the application context when the activity object is built, before onCreate, so
     * strings are available from the first lifecycle call.
     */
    private Resources res = AppController.getContext().getResources();
    private CommonUtils commonUtils;
    private SharedPreference sharedPreference;
    private NotificationPresenter notificationPresenter;
    /**
     * Empty until initUI copies them from the stored user details; the presenter reads them
     * through the getters.
     */
    private String depotId = "", storeId = "", userId = "";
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
    @BindView(R.id.np_notify_rv)
    RecyclerView notify_rv;
    @BindView(R.id.np_notify_no_data_txt)
    TextView no_data_txt;
    @BindView(R.id.np_notification_page_previous_img)
    ImageView page_preview_img;
    @BindView(R.id.np_notification_page_next_img)
    ImageView page_next_img;
    @BindView(R.id.np_notification_page_lin)
    LinearLayout page_drop_lin;
    private NotificationAdapter mAdapter;

    /**
     * Rows currently on screen; replaced by each non-empty response, and its size compared against
     * pageLimit decides whether a next page may exist.
     */
    private List<NotificationDataResponse> notificationDataList = new ArrayList<>();
    private String limits = "15";
    /**
     * Page to request, counted from 1. Arrow clicks change it before the request is sent, and
     * failures and empty pages move it back.
     */
    private int pageNo = 1;
    /**
     * Page number of the list currently shown. A failed request returns pageNo to it.
     */
    private int shownPageNo = 1;
    /**
     * Rows per request, sent as the limit; a page holding exactly this many rows is taken to
     * possibly have a successor.
     */
    private final int pageLimit = 15;
    /**
     * Set when a page past the end comes back empty; only a previous click clears it, and while it
     * is set the next arrow stays disabled.
     */
    private Boolean isPageEnd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // Must follow setContentView, since binding searches the window's view tree, and must
        // precede initUI, which uses the bound views.
        ButterKnife.bind(this);
        currentCon = this;
        commonUtils = new CommonUtils(this);
        sharedPreference = new SharedPreference();
        // The presenter gets this activity as its INotificationListener, so its results come back
        // to setNotificationList or failureAction.
        notificationPresenter = new NotificationPresenter(this, currentCon);
        initUI();
    }

    private void initUI() {
        tool_back_img.setImageResource(R.drawable.ic_back_arrow);
        tool_notify_img.setVisibility(View.GONE);
        tool_phone_img.setVisibility(View.GONE);
        tool_setting_img.setVisibility(View.GONE);
        tool_add_new_img.setVisibility(View.GONE);

        String notifyResponse = sharedPreference.getUserDetailResponse();
        // Parses the stored JSON user details; the three IDs read here are the ones the presenter
        // later asks for.
        UserDetailsResponseModel userDetailsResponseModel = new Gson().fromJson(notifyResponse, UserDetailsResponseModel.class);
        userId = userDetailsResponseModel.getUserData().getId();
        storeId = userDetailsResponseModel.getUserData().getStore_id();
        depotId = userDetailsResponseModel.getUserData().getDepot_id();
       try {
           // The count is used only when nullCheck returns false, it is not "0" and it parses:
           // "20" is above 15 and sets limits to "20", "10" leaves "15", and text that is not a
           // number throws inside the try and is only logged.
           if (!commonUtils.nullCheck(AppConstants.NOTIFICATION_COUNT) && (!"0".equalsIgnoreCase(AppConstants.NOTIFICATION_COUNT))) {
               if (Integer.valueOf(AppConstants.NOTIFICATION_COUNT) > pageLimit) {
                   limits = AppConstants.NOTIFICATION_COUNT;
               }
           }
       }catch (Exception ex){ AppLog.e("Notification count Exception : "+ex); }
        // Requests page 1, because pageNo still has its starting value.
        invokeApiCall(1);
    }

    @OnClick({R.id.np_app_tool_menu_img, R.id.np_notification_page_next_img, R.id.np_notification_page_previous_img})
    public void notifyUIBtn(View view) {
        switch (view.getId()) {
            case R.id.np_app_tool_menu_img:
                AppLog.i("Click Tool Back");
                backAction();
                break;

            case R.id.np_notification_page_next_img:
                AppLog.i("Click Next page");
                // The page number is advanced and the arrows recomputed before the request, so a
                // failure or an empty page has to step it back.
                pageNo++;
                checkPagesButton();
                AppLog.i("Api call from Next page -> " + pageNo);
                invokeApiCall(1);
                break;

            case R.id.np_notification_page_previous_img:
                AppLog.i("Click Preview page");
                // Going back leaves the end of the list, so isPageEnd is cleared; the request is
                // sent only while pageNo stays at least 1.
                isPageEnd = false;
                pageNo--;
                checkPagesButton();
                if (pageNo > 0) {
                    AppLog.i("Api call from Preview page -> " + pageNo);
                    invokeApiCall(1);
                }
                break;
        }
    }

    private void invokeApiCall(int whichApi) {
        AppLog.i("Invoke Api Call -> " + whichApi);
        // When offline, no request is made. failureAction returns to the shown page's arrows, and
        // the list is replaced by the network message.
        if (commonUtils.isNetworkAvailable()) {
            // Only code 1 is handled; any other value sends no request while online.
            switch (whichApi) {
                case 1:
                    notificationPresenter.preNotificationApiCall();
                    break;
            }
        } else {
            String message = res.getString(R.string.check_network);
            failureAction(message, true);
            notify_rv.setVisibility(View.GONE);
            no_data_txt.setVisibility(View.VISIBLE);
            no_data_txt.setText(res.getString(R.string.check_network));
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
        // The toolbar title is set on every resume, after the bound views exist.
        tool_title_txt.setText(res.getString(R.string.notification));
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
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back, like the toolbar arrow, closes the screen with the slide-out animation instead of
        // the default transition.
        backAction();
    }

    private void backAction() {
        AppLog.i("back Action");
        finishCurrentActivity();
    }

    private void finishCurrentActivity() {
        AppLog.i("finish Current Activity");
        finish();
        // Called right after finish so the closing animation replaces the default one.
        overridePendingTransition(R.anim.stable, R.anim.slide_out_right);
    }

    @Override
    public String getUserId_2() {
        return userId;
    }

    /**
     * Sent as text; this is pageNo at request time, which an arrow click has already moved.
     */
    @Override
    public String getPageNo() {
        return String.valueOf(pageNo);
    }

    @Override
    public String getLimit() {
        // Reports the fixed pageLimit of 15 as text.
        return String.valueOf(pageLimit);
    }

    @Override
    public String getStoreId() {
        return storeId;
    }

    @Override
    public String getDepotId() {
        return depotId;
    }

    @Override
    public void failureAction(String message, boolean isToast) {
        // isToast picks a short toast; false shows an alert instead.
        if (isToast) {
            commonUtils.showToast(message);
        } else {
            commonUtils.showAlert(message);
        }
        // Any failure returns pageNo to the shown page and restores its arrows so paging can retry.
        pageNo = shownPageNo;
        checkPagesButton();
    }

    @Override
    public void setNotificationList(NotificationResponseModel notifyResponse) {
        // Three outcomes: rows returned, no rows with nothing yet shown, or no rows after an
        // earlier page was shown.
        if (notifyResponse.getData() != null && notifyResponse.getData().size() > 0) {
            notificationDataList.clear();
            notify_rv.setVisibility(View.VISIBLE);
            no_data_txt.setVisibility(View.GONE);
            notificationDataList = notifyResponse.getData();
            // Only a non-empty page moves shownPageNo, so later failures return to the page the
            // user can see.
            shownPageNo = pageNo;
            updateList(notificationDataList);
            checkPagesButton();
        } else if (notificationDataList.isEmpty()) {
            AppLog.i("set Order History List After Api No data");
            notify_rv.setVisibility(View.GONE);
            no_data_txt.setVisibility(View.VISIBLE);
            no_data_txt.setText(res.getString(R.string.no_data_found));
        } else {
            // A page past the end: the earlier rows stay on screen and pageNo steps back to them,
            // never below 1. Example: viewing page 2 with 15 rows, next sets pageNo to 3, and the
            // empty reply returns it to 2 and disables next.
            isPageEnd = true;
            if (pageNo > 1) pageNo = pageNo - 1;
            checkPagesButton();
        }
    }

    private void updateList(List<NotificationDataResponse> notifyList) {
        AppLog.i("update List");
        // A fresh adapter and layout manager are built for each page rather than reusing the old
        // ones; the adapter is given this activity.
        mAdapter = new NotificationAdapter(notifyList, this);
        notify_rv.setAdapter(mAdapter);
        notify_rv.setItemAnimator(new DefaultItemAnimator());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        notify_rv.setLayoutManager(mLayoutManager);
        notify_rv.setHasFixedSize(true);
        // Raises a shared flag after a page is shown; this activity never reads it back.
        AppConstants.LOCAL_KEY.REFRESH_NOTIFICATION_COUNT_UI = true;
    }

    /**
     * Opens the detail screen for one row, passing its position as "pos" and the item as
     * "ItemDetails"; the item type must be Serializable or Parcelable for putExtra to accept it.
     */
    public void showNotificationDetails(int pos, NotificationDataResponse notifyItem) {
        AppLog.i("showNotificationDetails");
        Intent movingIntent = new Intent(this, NotificationDetailsActivity.class);
        movingIntent.putExtra("pos", pos);
        movingIntent.putExtra("ItemDetails", notifyItem);
        startActivity(movingIntent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.stable);
    }

    private void checkPagesButton() {
        AppLog.i("checkPagesButton: " + pageNo + " " + isPageEnd + " " + notificationDataList.size() + " " + pageLimit + " ");
        // Arrow states, with both arrows always visible: page 1 with fewer than 15 rows or at the
        // end disables both; page 1 with 15 rows enables only next; a later full page not at the
        // end enables both; anything else enables only previous. Example: page 3 with 7 rows falls
        // to the last case.
        if (pageNo == 1 && (notificationDataList.size() != pageLimit || isPageEnd)) {
            page_preview_img.setEnabled(false);
            page_next_img.setEnabled(false);
            page_preview_img.setVisibility(View.VISIBLE);
            page_next_img.setVisibility(View.VISIBLE);
        } else if (pageNo == 1) {
            page_preview_img.setEnabled(false);
            page_next_img.setEnabled(true);
            page_preview_img.setVisibility(View.VISIBLE);
            page_next_img.setVisibility(View.VISIBLE);
        } else if (notificationDataList.size() == pageLimit && !isPageEnd) {
            page_preview_img.setEnabled(true);
            page_next_img.setEnabled(true);
            page_preview_img.setVisibility(View.VISIBLE);
            page_next_img.setVisibility(View.VISIBLE);
        } else {
            page_preview_img.setEnabled(true);
            page_next_img.setEnabled(false);
            page_preview_img.setVisibility(View.VISIBLE);
            page_next_img.setVisibility(View.VISIBLE);
        }
    }

}
