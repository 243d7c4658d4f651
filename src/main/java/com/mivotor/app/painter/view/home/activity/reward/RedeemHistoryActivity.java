/*
 * Shows the signed-in painter's reward redemptions one page at a time, filtered by reward
 * category, and lets the painter confirm receipt of a redeemed reward with a comment and a photo.
 * onCreate reads the user id from stored user details and asks the category presenter for
 * categories with event 0; the first category becomes the filter and starts the history call
 * (whichApi 1). The history presenter reads the page number, limit and category id back through
 * the listener getters and returns rows to setRedeemHistoryList, which rebuilds the page labels
 * and arrows. callNextApiRedemption starts the redemption-list call, whose result drives a dialog
 * that steps through entries by incrementCountRedemptionDetails. Photos pass through the cropper
 * and onActivityResult and are held as a base64 data URI until the receipt is sent, while EventBus
 * registration between onStart and onStop keeps the notification dot current.
 */
package com.mivotor.app.painter.view.home.activity.reward;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.domain.ext.ChooseSingleModel;
import com.mivotor.app.painter.domain_library.domain.ext.EventBusData;
import com.mivotor.app.painter.domain_library.response_model.common.user_detail.UserDetailsResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.order_history.RedemptionListDataResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.order_history.RedemptionReceivedRequestModel;
import com.mivotor.app.painter.domain_library.response_model.home.reward.RewardCategoryResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.reward.expiry_points.ExpiryPointResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.reward.redeem_history.RedeemHistoryDataResponse;
import com.mivotor.app.painter.domain_library.response_model.home.reward.redeem_history.RedeemHistoryResponseModel;
import com.mivotor.app.painter.domain_library.response_model.login_register.login.LoginResponseModel;
import com.mivotor.app.painter.presentation.ilistener.home.order_history.IGetRedemptionListener;
import com.mivotor.app.painter.presentation.ilistener.home.reward.IRewardCategoryListener;
import com.mivotor.app.painter.presentation.ilistener.home.reward.redeem_history.IRedeemHistoryListener;
import com.mivotor.app.painter.presentation.ilistener.login_register.register.DocumentOnClickListener;
import com.mivotor.app.painter.presentation.presenter.home.reward.RewardCategoryPresenter;
import com.mivotor.app.painter.presentation.presenter.home.reward.redeem_history.RedeemHistoryPresenter;
import com.mivotor.app.painter.utils.AppConstants;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.utils.custom_class.CircleImageView;
import com.mivotor.app.painter.utils.custom_class.custom_font.ButtonWithFont;
import com.mivotor.app.painter.utils.custom_class.custom_font.EditTextWithFont;
import com.mivotor.app.painter.view.database.SharedPreference;
import com.mivotor.app.painter.view.home.adapter.ChoosePagesListAdapter;
import com.mivotor.app.painter.view.home.adapter.RedeemHistoryAdapter;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RedeemHistoryActivity extends AppCompatActivity implements IRedeemHistoryListener, IGetRedemptionListener, IRewardCategoryListener {
    private final String TAG = RedeemHistoryActivity.class.getSimpleName();
    private Context currentCon;
    private CommonUtils commonUtils;
    /**
     * Resources taken from the application context when the field is initialised, used for every
     * string and dimension lookup on this screen.
     */
    private Resources res = AppController.getContext().getResources();
    /**
     * Page labels "1" to totalPageNo, rebuilt on each non-empty history response; the page
     * dropdown maps row position p to page p+1, so the labels have to stay in ascending order.
     */
    private ArrayList<String> pages = new ArrayList<>();
    /**
     * 1-based page to request next; changed by the arrows and the dropdown, reset to 1 when a
     * category is picked, and sent to the presenter as text by getPageNo.
     */
    private int pageNo = 1;
    /**
     * Number of pages for the current category, computed from the response count divided by the
     * page size of 30; checkPagesButton compares the shown page against it.
     */
    private int totalPageNo = 1;
    private RedeemHistoryAdapter redeemHistoryAdapter;
    private RedeemHistoryPresenter redeemHistoryPresenter;
    private List<RedeemHistoryDataResponse> redeemHistoryDataList;
    private SharedPreference sharedPreference;
    private LoginResponseModel loginInfo;
    /**
     * Empty until onCreate parses the stored user details; validateUserId starts loading only when
     * it holds a value.
     */
    private String userId = "";


    /**
     * The toolbar's menu image acts as the back button here: initUI gives it the back arrow and a
     * click finishes the activity.
     */
    @BindView(R.id.np_app_tool_menu_img)
    ImageView tool_back_img;

    @BindView(R.id.np_app_tool_notify_img)
    ImageView tool_notify_img;

    @BindView(R.id.np_app_tool_phone_img)
    ImageView tool_phone_img;

    @BindView(R.id.np_app_tool_setting_img)
    ImageView tool_setting_img;

    @BindView(R.id.np_app_tool_add_new_img)
    ImageView tool_add_new_img;

    @BindView(R.id.np_app_tool_title_txt)
    TextView tool_title_txt;

    /**
     * Small dot that is visible while AppConstants.NOTIFICATION_COUNT is non-empty and not "0".
     */
    @BindView(R.id.np_app_notification_ic)
    View tool_notification_ic;

    @BindView(R.id.np_redeem_page_preview_img)
    ImageView page_preview_img;

    @BindView(R.id.np_redeem_page_next_img)
    ImageView page_next_img;

    /**
     * Holds the current page as digits; checkPagesButton and the page dropdown parse this text
     * with Integer.parseInt, so it must never hold anything else.
     */
    @BindView(R.id.np_redeem_page_txt)
    TextView page_nos_txt;

    @BindView(R.id.np_redeem_total_page_txt)
    TextView total_page_nos_txt;

    @BindView(R.id.np_redeem_history_rv)
    RecyclerView redeem_history_rv;

    /**
     * Visible while rows are shown and set to INVISIBLE on an empty page, so it keeps its space in
     * the layout.
     */
    @BindView(R.id.np_redeem_page_lin)
    LinearLayout page_drop_lin;

    @BindView(R.id.np_redeem_no_data_txt)
    TextView no_data_txt;

    /**
     * Tapping this layout requests the categories again with event 4, which opens the category
     * picker instead of selecting the first category.
     */
    @BindView(R.id.np_reward_list_category_rv)
    RelativeLayout np_reward_list_category_rv;

    @BindView(R.id.np_reward_list_category_name)
    TextView np_reward_list_category_name_tv;

    private RewardCategoryPresenter rewardCategoryPresenter;
    RewardCategoryAdapter rewardCategoryAdapter;
    /**
     * Private preferences file that records, under the camera permission name, that the runtime
     * permission request has been made once; checkMultiplePermission uses it to choose between
     * asking again and opening the settings screen.
     */
    private SharedPreferences permissionStatus;


    /**
     * Latest redemption list; the "received" confirmation reads the id of the entry at
     * incrementCountRedemptionDetails from it.
     */
    private RedemptionListDataResponseModel redemptionListDataResponseModel;
    /**
     * Dialog that shows one pending redemption entry at a time; each redemption-list response
     * builds a new one.
     */
    Dialog caDialogRedemptions;
    /**
     * Index of the entry the redemption dialog shows; "not received" advances it and
     * updateRedemptionCount resets it to 0 after a receipt is accepted.
     */
    int incrementCountRedemptionDetails = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_redeem_history);
        // Binding has to come before initUI and before any presenter callback, because both touch
        // the @BindView fields.
        ButterKnife.bind(this);

        currentCon = this;
        commonUtils = new CommonUtils(this);
        sharedPreference = new SharedPreference();
        // The history presenter gets this activity both as the history listener and as the
        // redemption listener, so its results return to setRedeemHistoryList and
        // getRedemptionListDetails.
        redeemHistoryPresenter = new RedeemHistoryPresenter(this, this, currentCon);
        rewardCategoryPresenter = new RewardCategoryPresenter(this,currentCon);

        String userDetailResponse = sharedPreference.getUserDetailResponse();
        Gson gson = new Gson();
        // Expects stored user-details JSON with a user object; its id becomes the user id for the
        // history request.
        userId = (gson.fromJson(userDetailResponse, UserDetailsResponseModel.class)).getUserData().getId();
        permissionStatus = getSharedPreferences("permissionProfileStatus", MODE_PRIVATE);

        // Login data is kept for the redemption flow, which sends the login id, parsed as an int,
        // as the painter id.
        loginInfo = gson.fromJson(sharedPreference.getLoginResponse(), LoginResponseModel.class);

        initUI();
        // Starts the chain: the category request, whose event 0 result picks the first category
        // and then loads page 1 of the history.
        validateUserId();
    }

    /**
     * Sets up the toolbar: back arrow, notification bell only, and the starting page number in the
     * page box.
     */
    private void initUI() {

        tool_back_img.setImageResource(R.drawable.ic_back_arrow);
        tool_notify_img.setVisibility(View.VISIBLE);
        tool_phone_img.setVisibility(View.GONE);
        tool_setting_img.setVisibility(View.GONE);
        tool_add_new_img.setVisibility(View.GONE);
        page_nos_txt.setText(String.valueOf(pageNo));

    }

    /**
     * Single ButterKnife click handler for the toolbar, the paging controls and the category
     * picker; it dispatches on the clicked view's id.
     */
    @OnClick({
            R.id.np_app_tool_menu_img,
            R.id.np_app_tool_notify_img,
            R.id.np_redeem_page_drop_down_lin,
            R.id.np_redeem_page_preview_img,
            R.id.np_redeem_page_next_img,
            R.id.np_reward_list_category_rv,


    })



    public void redeemHistoryBtn(View view) {

        switch (view.getId()) {


            case R.id.np_reward_list_category_rv:
                // Event 4 tells showRewardCategoryAlert to open the picker dialog rather than
                // choose a category by itself.
                invokeApiCall(4, 0);
                break;

            case R.id.np_app_tool_menu_img:
                AppLog.i("Click Tool Back");
                finishCurrentActivity();
                break;

            case R.id.np_app_tool_notify_img:
                AppLog.i("Click Tool Notify");
                commonUtils.openNotificationScreen(RedeemHistoryActivity.this);
                break;

            case R.id.np_redeem_page_drop_down_lin:

                AppLog.i("Click Page DropDown");

                // Pages are filled only by a non-empty history response, so before the first data
                // arrives the dropdown does not open.
                if (pages != null && pages.size() > 0) {
                    openPagesDropDownDia(page_nos_txt, pages, res.getString(R.string.no_of_pages), page_nos_txt.getText().toString().trim());
                }

                break;
            case R.id.np_redeem_page_preview_img:

                AppLog.i("Click Preview page");
                // The page is decremented before the request so getPageNo sends the new value, and
                // checkPagesButton reads the updated text; for example, on page 2 a tap shows and
                // loads page 1, and the pageNo > 0 guard stops page 0 from being requested.
                page_nos_txt.setText(String.valueOf(--pageNo));
                checkPagesButton();
                if (pageNo > 0) {
                    AppLog.i("Api call from Preview page -> " + pageNo);
                    invokeApiCall(1, 0);
                }

                break;

            case R.id.np_redeem_page_next_img:

                AppLog.i("Click Next page");
                // Same pattern forward: with totalPageNo 3 and page 2 shown, a tap shows and loads
                // page 3, and the guard blocks requests past the last page.
                page_nos_txt.setText(String.valueOf(++pageNo));
                checkPagesButton();
                if (pageNo <= totalPageNo) {
                    AppLog.i("Api call from Next page -> " + pageNo);
                    invokeApiCall(1, 0);
                }

                break;

            default:
                break;

        }

    }

    /**
     * Starts the category request (whichApi 0) instead of the history; the history follows once a
     * category id is known.
     */
    private void validateUserId() {

        AppLog.i("validate UserId");

        if (!commonUtils.nullCheck(userId)) {
            invokeApiCall(0, 0);

        }

    }

    /**
     * whichApi selects the request: 1 loads a history page, 3 loads the redemption list for
     * painterId, 0 loads categories and selects the first one, and 4 loads categories for the
     * picker; any other value does nothing. painterId matters only for 3. With no network, every
     * value shows a toast and swaps the list for the network message.
     */
    private void invokeApiCall(int whichApi, int painterId) {

        AppLog.i("Invoke Api Call -> " + whichApi);

        if (commonUtils.isNetworkAvailable()) {

            if (1 == whichApi) {
                redeemHistoryPresenter.preRedeemHistoryApiCall();
            }
            else if (3 == whichApi) {
                redeemHistoryPresenter.preRedemptionListApiCall(painterId, 1);
            }
            else   if (0== whichApi) {
                rewardCategoryPresenter.getRewardCategoryDetails(whichApi);
            }
            else   if (4== whichApi) {
                rewardCategoryPresenter.getRewardCategoryDetails(whichApi);
            }

        } else {
            failureAction(res.getString(R.string.check_network), true);
            redeem_history_rv.setVisibility(View.GONE);
            no_data_txt.setVisibility(View.VISIBLE);
            no_data_txt.setText(res.getString(R.string.check_network));
        }

    }

    /**
     * Builds one ChooseSingleModel per page label, marks the label that matches oldTextValue
     * (case-insensitive) as selected, and shows them in a list dialog; picking a different row
     * loads that page.
     */
    private void openPagesDropDownDia(final TextView textView, final ArrayList<String> pages, final String title, final String oldTextValue) {

        AppLog.i("open Pages Drop Down Dia");

        try {
            List<ChooseSingleModel> singleList = null;

            if (pages != null && pages.size() > 0) {

                singleList = new ArrayList<>();

                // With no current page text, every row starts unselected.
                if (!commonUtils.nullCheck(oldTextValue)) {

                    for (int i = 0; i < pages.size(); i++) {
                        if (oldTextValue.equalsIgnoreCase(pages.get(i))) {
                            ChooseSingleModel model = new ChooseSingleModel();
                            model.setName(pages.get(i));
                            model.setSelected(true);
                            singleList.add(model);
                        } else {
                            ChooseSingleModel model = new ChooseSingleModel();
                            model.setName(pages.get(i));
                            model.setSelected(false);
                            singleList.add(model);
                        }
                    }

                } else {

                    for (int i = 0; i < pages.size(); i++) {
                        ChooseSingleModel model = new ChooseSingleModel();
                        model.setName(pages.get(i));
                        model.setSelected(false);
                        singleList.add(model);
                    }

                }

            }

            if (singleList != null && singleList.size() > 0) {

                final List<ChooseSingleModel> finalSingleList = singleList;
                final Dialog ppDialog = new Dialog(currentCon);
                ppDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ppDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                // Not cancelable, so the back key leaves it open; only a row tap or the close
                // image dismisses it.
                ppDialog.setCancelable(false);
                ppDialog.setContentView(R.layout.dialog_custom_pages);

                ImageView closeImg = ppDialog.findViewById(R.id.dia_pages_list_close_img);
                ListView projectsListView = ppDialog.findViewById(R.id.dia_pages_list_view);
                TextView titleTxt = ppDialog.findViewById(R.id.dia_pages_list_title_txt);

                ChoosePagesListAdapter cla = new ChoosePagesListAdapter(currentCon, singleList);
                titleTxt.setText(title);
                projectsListView.setAdapter(cla);

                projectsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        ChooseSingleModel model = finalSingleList.get(position);

                        // Rows map to pages by position: with "2" shown, tapping the third row
                        // gives 3 != 2, so pageNo becomes 3 and page 3 is loaded; tapping the row
                        // of the current page only closes the dialog.
                        if (Integer.parseInt(oldTextValue) != (position + 1)) {
                            pageNo = (position + 1);
                            textView.setText(model.getName());
                            checkPagesButton();
                            AppLog.i("Api call from page dialog");
                            invokeApiCall(1, 0);
                        }

                        ppDialog.dismiss();

                    }
                });

                closeImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ppDialog.dismiss();
                    }
                });

                ppDialog.show();

                // The width is changed after show(), so the dialog spans the screen width while
                // its height wraps its content.
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                Window window = ppDialog.getWindow();
                lp.copyFrom(window.getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);

            }

        } catch (Exception e) {
            // A failure while building the dialog is only logged, and the dropdown simply does not
            // appear.
            AppLog.e("show pages custom List Dialog : " + e);
        }

    }

    /**
     * Read by the history presenter as the user id for the request.
     */
    @Override
    public String getUserId_2() {
        return userId;
    }

    @Override
    public String getPageNo() {
        return String.valueOf(pageNo);
    }

    @Override
    public String getLimit() {
        // Page size sent to the server; setRedeemHistoryList divides the total count by 30f, so
        // both numbers have to change together or the page count will be wrong.
        return "30";
    }

    @Override
    public int getRewardCategoryId() {
        // 0 until a category is selected automatically or picked by the user.
        return rewards_category_id;
    }

    @Override
    public void failureAction(String message, boolean isToast) {
        // true shows a short toast; false shows an alert dialog instead.
        if (isToast) {
            commonUtils.showToast(message);
        } else {
            commonUtils.showAlert(message);
        }
    }

    /**
     * A non-empty response shows the rows, sets the page text, derives totalPageNo and the page
     * labels, and refreshes the arrows; an empty response shows the no-data message instead.
     */
    @Override
    public void setRedeemHistoryList(final RedeemHistoryResponseModel redeemHistoryResponseModel) {

        AppLog.i("set redeem History List After Api call success");

        if (redeemHistoryResponseModel.getData() != null && redeemHistoryResponseModel.getData().size() > 0) {

            redeemHistoryDataList = new ArrayList<>();

            if (redeemHistoryDataList != null && redeemHistoryDataList.size() > 0) {
                redeemHistoryDataList.clear();
            }

            page_drop_lin.setVisibility(View.VISIBLE);
            redeem_history_rv.setVisibility(View.VISIBLE);
            no_data_txt.setVisibility(View.GONE);
            redeemHistoryDataList = redeemHistoryResponseModel.getData();

            try {
                // Parsing and formatting the page again turns, for example, "02" into "2"; a
                // non-numeric page throws here and jumps to the catch, leaving the page controls
                // as they were.
                page_nos_txt.setText(String.valueOf(Integer.parseInt(redeemHistoryResponseModel.getPage())));

                // 30 entries per page
                totalPageNo = (int) Math.ceil(Integer.parseInt(redeemHistoryResponseModel.getCount()) / 30f);
                String txt = "/ " + String.valueOf(totalPageNo);
                total_page_nos_txt.setText(txt);

                AppLog.i("totalPageNo -> " + totalPageNo);

                // Cleared before the refill so repeated loads do not add duplicate labels.
                if (pages != null && pages.size() > 0) {
                    pages.clear();
                }

                for (int i = 1; i <= totalPageNo; i++) {
                    pages.add(String.valueOf(i));
                }

                if (!commonUtils.nullCheck(AppConstants.NOTIFICATION_COUNT) && !"0".equalsIgnoreCase(AppConstants.NOTIFICATION_COUNT)) {

                    tool_notification_ic.setVisibility(View.VISIBLE);
                    // Clears the refresh flag whenever the dot is shown, so the next onResume does
                    // not hide it again.
                    AppConstants.LOCAL_KEY.REFRESH_NOTIFICATION_COUNT_UI = false;

                } else {
                    tool_notification_ic.setVisibility(View.GONE);
                }

                checkPagesButton();

            } catch (Exception e) {
                AppLog.e("page count Exception : " + e);
            } finally {
                // In finally, so the rows are still shown even when the page or count fields fail
                // to parse.
                updateList(redeemHistoryDataList);
            }

        } else {

            redeem_history_rv.setVisibility(View.GONE);
            page_drop_lin.setVisibility(View.INVISIBLE);
            no_data_txt.setVisibility(View.VISIBLE);
            no_data_txt.setText(res.getString(R.string.no_data_found));
            // On an empty page the response's page number becomes the total; for example, an empty
            // page 1 sets totalPageNo to 1, and checkPagesButton then hides both arrows. This
            // parse is outside any try.
            totalPageNo = Integer.parseInt(redeemHistoryResponseModel.getPage());
            checkPagesButton();

        }

    }

    @Override
    public void callNextApiRedemption() {
        validateUserIdForRedemption();
    }

    /**
     * Chooses the arrow state from the shown page and totalPageNo: page 1 of 1 hides both, page 1
     * of 3 shows only next, page 3 of 3 shows only previous, and anything else shows both. Hidden
     * arrows are INVISIBLE and disabled, so the row keeps its layout and a hidden arrow can't be
     * tapped.
     */
    private void checkPagesButton() {

        if (Integer.parseInt(page_nos_txt.getText().toString().trim()) == 1 && totalPageNo == 1) {
            page_preview_img.setEnabled(false);
            page_next_img.setEnabled(false);
            page_preview_img.setVisibility(View.INVISIBLE);
            page_next_img.setVisibility(View.INVISIBLE);
        } else if (Integer.parseInt(page_nos_txt.getText().toString().trim()) == 1 && totalPageNo != 1) {
            page_preview_img.setEnabled(false);
            page_next_img.setEnabled(true);
            page_preview_img.setVisibility(View.INVISIBLE);
            page_next_img.setVisibility(View.VISIBLE);
        } else if (Integer.parseInt(page_nos_txt.getText().toString().trim()) == totalPageNo) {
            page_preview_img.setEnabled(true);
            page_next_img.setEnabled(false);
            page_preview_img.setVisibility(View.VISIBLE);
            page_next_img.setVisibility(View.INVISIBLE);
        } else {
            page_preview_img.setEnabled(true);
            page_next_img.setEnabled(true);
            page_preview_img.setVisibility(View.VISIBLE);
            page_next_img.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Each load makes a new adapter and replaces the old one, so the list shows only the latest
     * page.
     */
    private void updateList(List<RedeemHistoryDataResponse> list) {

        AppLog.i("update List");

        redeemHistoryAdapter = new RedeemHistoryAdapter(list, this);
        redeem_history_rv.setAdapter(redeemHistoryAdapter);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        redeem_history_rv.setItemAnimator(itemAnimator);
        redeem_history_rv.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void onStart() {
        AppLog.i(TAG + ", onStart");
        super.onStart();
        // Paired with unregister in onStop, so notification events are received only while the
        // screen is started; greenrobot EventBus throws if the same subscriber is registered
        // twice.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {

        AppLog.i("onResume");
        super.onResume();

        tool_title_txt.setText(res.getString(R.string.reward_history));

        try {

            // Recomputes the dot from the current count, since it may have changed while this
            // screen was in the background.
            getNewNotifications();

            // When the flag is set, the dot is hidden even if the count just showed it.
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

    @Override
    public void onBackPressed() {
        finishCurrentActivity();
    }

    private void finishCurrentActivity() {
        finish();
        // The exit uses a slide-out-to-the-right animation, for both the toolbar back button and
        // the system back key.
        overridePendingTransition(R.anim.stable, R.anim.slide_out_right);
    }

    /**
     * Shows the entry at incrementCountRedemptionDetails in a dialog. "Not received" moves to the
     * next entry, "received" asks for confirmation and then sends the receipt, and the photo image
     * starts the picker.
     */
    @Override
    public void getRedemptionListDetails(final RedemptionListDataResponseModel body, final int event) {
        redemptionListDataResponseModel = body;
        try {
            caDialogRedemptions = new Dialog(RedeemHistoryActivity.this);
            caDialogRedemptions.requestWindowFeature(Window.FEATURE_NO_TITLE);
            caDialogRedemptions.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            caDialogRedemptions.setCancelable(true);
            caDialogRedemptions.setCancelable(false);
            // With the preceding setCancelable(false), back presses and outside taps leave the
            // dialog open, so each entry has to be answered with a button.
            caDialogRedemptions.setCanceledOnTouchOutside(false);
            caDialogRedemptions.setContentView(R.layout.custom_redemptionlist_layout);

            TextView textviewaddress_title = caDialogRedemptions.findViewById(R.id.dia_red_message_txt);
            ButtonWithFont b_manual_address_not_found = caDialogRedemptions.findViewById(R.id.dia_red_comment_not_received_btn);
            ButtonWithFont b_manual_address_found = caDialogRedemptions.findViewById(R.id.dia_red_comment_received_btn);
            imageViewUploadPhoto = caDialogRedemptions.findViewById(R.id.dia_red_upload_photo_img);
            EditTextWithFont editTextWithFont_Comment = caDialogRedemptions.findViewById(R.id.dia_red_comment_edt);

            b_manual_address_not_found.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {

                    // Clears the picked photo and the comment before moving on so neither is
                    // sent with the next entry.
                    resetImageInRedemptionList();
                    editTextWithFont_Comment.setText("");
                    // Advances while entries remain; for example, with 3 entries the index goes 0,
                    // then 1, then 2, and a third tap dismisses the dialog.
                    if ((incrementCountRedemptionDetails) < (body.getData().size() - 1)) {
                        incrementCountRedemptionDetails++;
                        caDialogRedemptions.dismiss();
                        caDialogRedemptions.show();

                        if (redemptionListDataResponseModel.getData().size() > 0) {
                            caDialogRedemptions.show();
                            textviewaddress_title.setText(redemptionListDataResponseModel.getData().get(incrementCountRedemptionDetails).getReward_name());
                        } else {
                            commonUtils.showAlert(getResources().getString(R.string.please_try_again));
                        }
                    } else {
                        caDialogRedemptions.dismiss();
                    }
                }
            });


            b_manual_address_found.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAlertReceivedDialog(editTextWithFont_Comment);

                }
            });
            imageViewUploadPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the cropper library's image chooser; the pick returns through
                    // onActivityResult with PICK_IMAGE_CHOOSER_REQUEST_CODE and is then sent to
                    // the crop screen.
                    CropImage.startPickImageActivity(RedeemHistoryActivity.this);
                    checkMultiplePermission("CROP_IMAGE");
                    choose = "CROP_IMAGE";

                }
            });

            // With an empty list the dialog is built but not shown.
            if (redemptionListDataResponseModel.getData().size() > 0) {
                caDialogRedemptions.show();
                textviewaddress_title.setText(body.getData().get(incrementCountRedemptionDetails).getReward_name());
            }


            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window = caDialogRedemptions.getWindow();
            lp.copyFrom(window.getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);


        } catch (Exception e) {
            AppLog.e("show Alert some thing wrong : " + e);
        }

    }

    public void updateRedemptionCount() {
        // Sets the index back to 0 so the next redemption list is shown from its first entry.
        incrementCountRedemptionDetails = 0;
    }

    private void validateUserIdForRedemption() {

        AppLog.i("validate UserId");

        if (!commonUtils.nullCheck(loginInfo.getLoginData().getId())) {
            // The login id must be numeric; parseInt throws on any other value.
            invokeApiCall(3, Integer.parseInt(loginInfo.getLoginData().getId()));
        }

    }

    @Override
    public void getRedmptionReceivedResponse(String msg) {

        commonUtils.showToast(msg);
        // Resets the index before requesting the list again, so the next dialog starts from its
        // first entry.
        updateRedemptionCount();
        validateUserIdForRedemption();
        if (caDialogRedemptions != null) {
            caDialogRedemptions.dismiss();
        }
    }

    // Checks the camera and storage permissions
    private void checkMultiplePermission(String whereFrom) {

        // Three paths: both permissions granted runs the pending action; if a rationale is due, an
        // explanation is shown and then the request is made with code 103; otherwise the stored
        // flag decides between opening the app settings screen and requesting directly.
        AppLog.i("check Multiple Permission -> " + whereFrom);

        if (ActivityCompat.checkSelfPermission(currentCon, permissionsRequired[0]) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(currentCon, permissionsRequired[1]) == PackageManager.PERMISSION_GRANTED) {
            //Got Permission
            proceedAfterPermission();

        } else {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[0])
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[1])) {
                //show dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(currentCon);
                builder.setTitle(res.getString(R.string.need_multiple_permissions));
                builder.setMessage(res.getString(R.string.profile_need_permissions));


                builder.setPositiveButton(res.getString(R.string.grant), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();
                        // Request code 103 marks the permission request.
                        ActivityCompat.requestPermissions(RedeemHistoryActivity.this, permissionsRequired, 103);

                    }
                });
                builder.setNegativeButton(res.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();


            } else {

                if (permissionStatus.getBoolean(permissionsRequired[0], false)) {

                    // Redirect to the app settings after showing why the permissions are needed
                    AlertDialog.Builder builder = new  AlertDialog.Builder(currentCon);
                    builder.setTitle(res.getString(R.string.need_multiple_permissions));
                    builder.setMessage(res.getString(R.string.profile_need_permissions));
                    builder.setPositiveButton(res.getString(R.string.grant), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // Marks that the user was sent to settings; proceedAfterPermission
                            // clears it.
                            sentToSettings = true;
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            // Request code 104 marks the return from the settings screen.
                            startActivityForResult(intent, 104);
                            commonUtils.showToast("Go to Permissions to Grant Camera and Storage");
                        }
                    });

                    builder.setNegativeButton(res.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    builder.show();


                } else {
                    //just request the permission
                    ActivityCompat.requestPermissions(this, permissionsRequired, 103);
                    // Recorded after the first direct request, so a later call with no rationale
                    // due takes the settings path.
                    permissionStatus.edit().putBoolean(permissionsRequired[0], true).apply();
                }

            }

        }

    }

    // Called once the camera and storage permissions are granted
    private void proceedAfterPermission() {

        AppLog.i("Got all permissions");

        // Waits 100 ms on this thread's looper, then runs the action stored in choose: "CAMERA"
        // opens the camera and "GALLERY" opens the gallery picker.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!commonUtils.nullCheck(choose)) {

                    sentToSettings = false;

                    if ("CAMERA".equalsIgnoreCase(choose)) {

                        callImageCamera();

                    } else if ("GALLERY".equalsIgnoreCase(choose)) {

                        callImageGallery();

                    } else if ("CROP_IMAGE".equalsIgnoreCase(choose)) {
                        if (mCropImageUri != null && mCropImageUri.equals(Uri.EMPTY)) {

                        }
                    }


                }
            }
        }, 100);

    }

    /**
     * Compresses the bitmap as JPEG at quality 90 and writes it to the external storage root as
     * "<current millis>.jpg".
     */
    private void selectedGalleryImage(Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

        File destination = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
        FileOutputStream fo;
        try {
            destination.createNewFile();
            fo = new FileOutputStream(destination);
            fo.write(bytes.toByteArray());
            fo.close();
        } catch (IOException e) {
            AppLog.e("Selected Gallery Image Result IOException : " + e);
        } finally {
            // Set in finally, so filePath holds the target path even when creating or writing the
            // file fails.
            filePath = destination.getPath();
        }

        AppLog.i("image file -->" + filePath);

    }

    /**
     * Puts back the placeholder and clears the encoded image, so the next receipt is sent without
     * the previous photo.
     */
    private void resetImageInRedemptionList()
    {
        imageViewUploadPhoto.setImageDrawable(getResources().getDrawable(R.drawable.placeholder));
        kyc_document_file_base64 = "";
    }

    /**
     * Loads the bitmap at uri and saves a copy, then in finally re-encodes it as JPEG at quality
     * 50, shows it in the dialog and stores it as a "data:image/jpeg;base64," URI for the receipt
     * request. Does nothing when data is null.
     */
    private void selectImageFromGallery(Intent data, Uri uri) {
        if (data != null) {
            Bitmap bitmap = null;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), uri);

                selectedGalleryImage(bitmap);


            } catch (IOException e) {
                AppLog.e("Gallery IOException : " + e);
            } finally {


                try {
                    ByteArrayOutputStream bao = new ByteArrayOutputStream();
                    // If loading failed, bitmap is null here; the inner catch then absorbs the
                    // error and the preview and encoded image stay as they were.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bao);
                    byte[] ba = bao.toByteArray();
                    // Decoding the compressed bytes lets the preview show the same quality-50
                    // image that gets uploaded.
                    Bitmap newBitmap = BitmapFactory.decodeByteArray(ba, 0, ba.length);

                    imageViewUploadPhoto.setImageBitmap(newBitmap);
                    kyc_document_file_base64 = Base64.encodeToString(ba, Base64.DEFAULT);
                    kyc_document_file_base64 = "data:image/jpeg;base64," + kyc_document_file_base64;

                    Log.i("base64Image", "" + kyc_document_file_base64);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The first block handles picks and the second handles the crop result; they are checked
        // separately.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {


            // The cropper library derives the picked image's uri from the result intent, whether
            // it came from the gallery or a camera capture.
            Uri imageUri = CropImage.getPickImageResultUri(this, data);

            mCropImageUri = imageUri;
            if (requestCode == REQUEST_IMAGE_GALLERY) {
                selectImageFromGallery(data, null);
            } else if (requestCode != REQUEST_IMAGE_CAMERA) {

                if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE) {

                    // A chooser pick goes to the crop screen; its result returns under
                    // CROP_IMAGE_ACTIVITY_REQUEST_CODE below.
                    startCropImageActivity(imageUri);


                } else if (requestCode == SELECT_PICTURE) {


                    Uri selectedImageUri = data.getData();
                    if (null != selectedImageUri) {

                        try {

                            Bitmap bm = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);

                            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                            bm.compress(Bitmap.CompressFormat.JPEG, 50, bytes);
                            bytes.toByteArray();

                        } catch (Exception e) {
                        }

                    }
                }
            }
        }


        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {

                // The cropped file's uri is loaded, previewed and encoded for the receipt.
                selectImageFromGallery(data, result.getUri());

                commonUtils.showToast("Cropping Image successful");
                AppLog.e("Cropping Image SampleSize : " + result.getSampleSize());

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                commonUtils.showToast("Cropping Image error");
                AppLog.e("Cropping failed: " + result.getError());
            }
        }

    }

    /**
     * Asks for confirmation; "yes" closes both dialogs and sends a receipt with the comment, the
     * encoded photo, status true and the id of the entry at the current index. "No" and the close
     * image close only this dialog, leaving the entry dialog open.
     */
    private void showAlertReceivedDialog(final EditTextWithFont editTextWithFontComment) {

        final Dialog hDialog = new Dialog(RedeemHistoryActivity.this);
        hDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        hDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        hDialog.setCancelable(false);
        hDialog.setContentView(R.layout.dialog_accept_gift);

        Button yesBtn = hDialog.findViewById(R.id.dia_gift_yes_btn);
        yesBtn.setBackground(getResources().getDrawable(R.drawable.btn_received_bg));
        Button noBtn = hDialog.findViewById(R.id.dia_gift_no_btn);
        TextView messageTxt = hDialog.findViewById(R.id.dia_gift_message_txt);
        ImageView closeImg = hDialog.findViewById(R.id.dia_gift_close_img);

        messageTxt.setText(res.getString(R.string.received_or_not_received));

        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hDialog.dismiss();

                if (caDialogRedemptions != null) {
                    caDialogRedemptions.dismiss();
                }
                RedemptionReceivedRequestModel redemptionReceivedRequestModel = new RedemptionReceivedRequestModel();
                redemptionReceivedRequestModel.setComment(editTextWithFontComment.getText().toString());
                redemptionReceivedRequestModel.setImage(kyc_document_file_base64);
                redemptionReceivedRequestModel.setStatus(true);
                redemptionReceivedRequestModel.setRedemption_id(redemptionListDataResponseModel.getData().get(incrementCountRedemptionDetails).getId());


                redeemHistoryPresenter.preRedemptionReceivedApiCall(redemptionReceivedRequestModel);
            }
        });

        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hDialog.dismiss();
            }
        });

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hDialog.dismiss();
            }
        });

        hDialog.show();

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = hDialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

    }

    private void startCropImageActivity(Uri imageUri) {
        // Opens the crop screen with guidelines, a rectangle shape and multi-touch off; both the
        // aspect ratio and the minimum result size use the _100sdp dimension in pixels for width
        // and height.
        CropImage.activity(imageUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .setFixAspectRatio(false)
                .setMultiTouchEnabled(false)
                .setAspectRatio(res.getDimensionPixelOffset(R.dimen._100sdp), res.getDimensionPixelOffset(R.dimen._100sdp))
                .setMinCropResultSize(res.getDimensionPixelOffset(R.dimen._100sdp), res.getDimensionPixelOffset(R.dimen._100sdp))
                .start(this);
    }

    /**
     * Output uri handed to the camera intent.
     */
    private Uri fileUri;
    /**
     * Uri of the most recent pick from onActivityResult.
     */
    private Uri mCropImageUri;
    /**
     * Request codes that tell the camera and gallery results apart in onActivityResult.
     */
    private final int REQUEST_IMAGE_CAMERA = 777;
    private final int REQUEST_IMAGE_GALLERY = 888;
    /**
     * Path of the last JPEG written by selectedGalleryImage.
     */
    private String filePath = "";

    private void callImageCamera() {
        AppLog.i("call Image Camera");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 1 = image media type
        fileUri = commonUtils.getOutputMediaFileUri(1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(intent, REQUEST_IMAGE_CAMERA);
    }

    private void callImageGallery() {
        AppLog.i("call Image Gallery");
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_IMAGE_GALLERY);
    }

    /**
     * Index 0 (camera) and 1 (read storage) are checked together; the camera permission name also
     * keys the "already asked" flag in permissionStatus.
     */
    private String[] permissionsRequired = new String[]{Manifest.permission.CAMERA
            , Manifest.permission.READ_EXTERNAL_STORAGE
    };
    private boolean sentToSettings = false;
    /**
     * Pending photo action that proceedAfterPermission reads: "CAMERA", "GALLERY" or "CROP_IMAGE".
     */
    String choose = "";
    /**
     * Encoded photo, as a data URI, for the next receipt; empty when no photo is picked.
     */
    String kyc_document_file_base64 = "";


    /**
     * Category id sent with history requests; 0 until one is chosen.
     */
    private int rewards_category_id = 0;
    public static final int SELECT_PICTURE = 1;
    /**
     * Bound from the redemption dialog each time it is built, so the photo helpers need that
     * dialog to exist first.
     */
    CircleImageView imageViewUploadPhoto;


    @Override
    public void getRewardCategoryListFromServer(RewardCategoryResponseModel body, int event) {


        // Passes the event on unchanged, so the request's purpose (0 or 4) decides how the
        // categories are used.
        showRewardCategoryAlert(body, event);

    }


    /**
     * Acts only on a successful response. Event 4 opens a picker whose choice sets the category,
     * resets to page 1 and reloads; event 0 selects the first category and loads its history.
     * Other events are ignored.
     */
    public void showRewardCategoryAlert(final RewardCategoryResponseModel body, final int event) {


        if(body!=null && body.isSuccess()) {

            if (event == 4) {
                try {
                    final Dialog caDialog = new Dialog(RedeemHistoryActivity.this);
                    caDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    caDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    caDialog.setCancelable(true);
                    caDialog.setContentView(R.layout.custom_country_layout);


                    RecyclerView countryRv = caDialog.findViewById(R.id.dia_cl_country_rv);
                    TextView countryTxt = caDialog.findViewById(R.id.dia_cl_message_txt);

                    countryRv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

                    RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
                    countryRv.setItemAnimator(itemAnimator);
                    countryTxt.setText(getResources().getText(R.string.select_category_type));

                    // An empty category list shows a retry alert instead of the picker.
                    if (body.getData().size() > 0) {
                        caDialog.show();
                        rewardCategoryAdapter = new RewardCategoryAdapter(RedeemHistoryActivity.this, body, new DocumentOnClickListener() {
                            @Override
                            public void onDocumentClick(int position) {
                                caDialog.dismiss();
                                np_reward_list_category_name_tv.setText(CommonUtils.cutNull(body.getData().get(position).getName()));


                                CommonUtils.cutNull(body.getData().get(position).getName().trim());


                                // Rows whose id is blank are ignored and the current filter stays.
                                if(!CommonUtils.cutNull(body.getData().get(position).getId().trim()).isEmpty())
                                {
                                    rewards_category_id = Integer.parseInt(body.getData().get(position).getId().trim());
                                    // Goes back to page 1 because the new category may have fewer
                                    // pages; for example, being on page 3 and switching to a
                                    // category with one page would otherwise request a page that
                                    // does not exist.
                                    pageNo = 1;
                                    page_nos_txt.setText(String.valueOf(pageNo));
                                    invokeApiCall(1, 0);
                                }

                            }
                        });
                        countryRv.setAdapter(rewardCategoryAdapter);
                    } else {
                        commonUtils.showAlert(getResources().getString(R.string.please_try_again));
                    }


                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    Window window = caDialog.getWindow();
                    lp.copyFrom(window.getAttributes());
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(lp);
                } catch (Exception e) {
                    AppLog.e("show Alert some thing wrong : " + e);
                }
            } else {
                if (event == 0) {
                    if (body.getData().size() > 0) {
                        // Event 0 selects the first category without asking, which starts the
                        // first history load after onCreate.
                        rewards_category_id = Integer.parseInt(body.getData().get(0).getId().trim());
                        np_reward_list_category_name_tv.setText(CommonUtils.cutNull(body.getData().get(0).getName()));
                        invokeApiCall(1, 0);
                    }
                }
            }
        }
    }

    /**
     * Shows the dot while the shared notification count is non-empty and not "0", and hides it
     * otherwise.
     */
    public void getNewNotifications() {

        if (!commonUtils.nullCheck(AppConstants.NOTIFICATION_COUNT) && !"0".equalsIgnoreCase(AppConstants.NOTIFICATION_COUNT)) {
            tool_notification_ic.setVisibility(View.VISIBLE);
        } else {
            tool_notification_ic.setVisibility(View.GONE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusDataEvent(EventBusData data) {
        getNewNotifications();
    }

    @Override
    public void getExpiryPointFromServer(ExpiryPointResponseModel body) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }



}
