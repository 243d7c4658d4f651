/*
 * Shows the user's reward points, a paged reward catalogue filtered by category, and a campaign
 * list, and runs a redeem flow that is gated by a one-time code. onCreate parses the stored
 * user-details JSON and builds four presenters with this activity as their listener. initUI then
 * starts the category and campaign requests, and the first category's callback triggers the
 * reward-list request, whose reply sets the pager state in pageNo, totalPageNo and pages. A redeem
 * passes through a confirmation dialog, checkPanStatus, an OTP request, an OTP dialog with a
 * 45-second countdown, a create-redeem call and a success panel; closing that panel can reload the
 * points. SMS Retriever broadcasts can fill the code box, and EventBus events refresh the
 * notification badge between onStart and onStop.
 */
package com.mivotor.app.painter.view.home.activity.reward;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.domain.ext.ChooseSingleModel;
import com.mivotor.app.painter.domain_library.domain.ext.EventBusData;
import com.mivotor.app.painter.domain_library.response_model.common.user_detail.UserDetailsResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.reward.RewardCategoryData;
import com.mivotor.app.painter.domain_library.response_model.home.reward.RewardCategoryResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.reward.create_redeem.CreateRedeemResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.reward.expiry_points.ExpiryPointResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.reward.redeem_history.CampaignsDataResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.reward.redeem_history.CampaignsResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.reward.reward_list.RewardListDataResponse;
import com.mivotor.app.painter.domain_library.response_model.home.reward.reward_list.RewardListResponseModel;
import com.mivotor.app.painter.domain_library.response_model.login_register.forgot.ForgotResponseModel;
import com.mivotor.app.painter.presentation.ilistener.home.reward.IRewardCategoryListener;
import com.mivotor.app.painter.presentation.ilistener.home.reward.create_redeem.ICreateRedeemListener;
import com.mivotor.app.painter.presentation.ilistener.home.reward.reward_list.IRewardListListener;
import com.mivotor.app.painter.presentation.ilistener.login_register.forgot.IForgotListener;
import com.mivotor.app.painter.presentation.ilistener.login_register.register.DocumentOnClickListener;
import com.mivotor.app.painter.presentation.presenter.home.reward.RewardCategoryPresenter;
import com.mivotor.app.painter.presentation.presenter.home.reward.create_redeem.CreateRedeemPresenter;
import com.mivotor.app.painter.presentation.presenter.home.reward.reward_list.RewardListPresenter;
import com.mivotor.app.painter.presentation.presenter.login_register.OtpPresenter;
import com.mivotor.app.painter.utils.AppConstants;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.AppSignatureHashHelper;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.SMSRetrevierApiBroadcastReceiver;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.database.SharedPreference;
import com.mivotor.app.painter.view.home.adapter.CampaignListAdapter;
import com.mivotor.app.painter.view.home.adapter.ChoosePagesListAdapter;
import com.mivotor.app.painter.view.home.adapter.RewardListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the listener for the reward-list, create-redeem, category and OTP presenters, for the
 * SMS broadcast receiver and for the Google API client, so most public methods below are
 * callbacks. The instance fields hold the state those callbacks and the dialogs share.
 */
public class RewardListActivity extends AppCompatActivity implements IRewardListListener,
        ICreateRedeemListener , IForgotListener, SMSRetrevierApiBroadcastReceiver.OTPReceiveListener,
        GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks,
        IRewardCategoryListener {

    private Context currentCon;
    private final String TAG = RewardListActivity.class.getSimpleName();
    /**
     * Resources come from the application context when the field is initialised; every user-facing
     * string on this screen is read through res.
     */
    private Resources res = AppController.getContext().getResources();
    private CommonUtils commonUtils;
    private SharedPreference sharedPreference;
    private UserDetailsResponseModel userDetailInfo;
    private RewardListPresenter rewardListPresenter;
    private CreateRedeemPresenter createRedeemPresenter;
    /**
     * Although the field is named forgotPresenter, it holds an OtpPresenter. Its preForgotApiCall
     * starts the code request in the redeem flow, and openOTPScreen(ForgotResponseModel) takes the
     * expected code from the reply.
     */
    private OtpPresenter forgotPresenter;
    private RewardListAdapter rewardListAdapter;
    private CampaignListAdapter campaignListAdapter;
    RewardCategoryAdapter rewardCategoryAdapter;
    private RewardCategoryPresenter rewardCategoryPresenter;

    @BindView(R.id.np_reward_list_category_rv) RelativeLayout np_reward_list_category_rv;
    @BindView(R.id.np_reward_list_category_name) TextView np_reward_list_category_name_tv;
    /**
     * rewardId, giftsName and giftPoints describe the gift picked in the confirmation dialog. They
     * are cleared when that dialog opens, set only when Yes is pressed, and read later by
     * getRewardId and openSuccessRedeemScreen.
     */
    private String rewardId = "";
    private String giftsName = "";
    private String giftPoints = "";
    /**
     * This field holds the OTP dialog so that onOTPReceived can test whether it is showing; the
     * confirmation and PAN dialogs use local variables of the same name instead.
     */
    Dialog eDialog;
    private String userId = "";
    /**
     * The point strings are already formatted by pointValidationFormat and default to "0" until
     * onCreate or setUserPoints fills them.
     */
    private String totalPoints = "0";
    private String bonesPoints = "0";
    private String currentPoints = "0";

    @BindView(R.id.np_app_tool_menu_img)     ImageView tool_back_img;
    @BindView(R.id.np_app_tool_title_txt)    TextView tool_title_txt;
    @BindView(R.id.np_app_tool_phone_img)    ImageView tool_phone_img;
    @BindView(R.id.np_app_tool_notify_img)   ImageView tool_notify_img;
    @BindView(R.id.np_app_tool_add_new_img)  ImageView tool_add_new_img;
    @BindView(R.id.np_app_tool_setting_img)  ImageView tool_setting_img;
    @BindView(R.id.np_app_notification_ic)  View tool_notification_ic;

    @BindView(R.id.np_reward_list_user_points_txt) TextView user_points_txt;
    @BindView(R.id.np_reward_list_table_lin) LinearLayout np_reward_list_table_lin;

    @BindView(R.id.np_reward_list_user_total_points_lin) LinearLayout b_points_lin;
    @BindView(R.id.np_reward_list_user_total_points_txt) TextView b_total_points_txt;
    @BindView(R.id.np_reward_list_user_total_order_points_txt) TextView b_order_points_txt;
    @BindView(R.id.np_reward_list_user_total_bones_points_txt) TextView b_bones_points_txt;

    @BindView(R.id.np_reward_list_rv) RecyclerView mRecyclerView;
    private List<RewardListDataResponse> rewardListDataResponses;
    @BindView(R.id.np_reward_list_no_data_txt) TextView no_data_txt;

    @BindView(R.id.np_reward_order_success_rel)  RelativeLayout success_rel;
    @BindView(R.id.np_reward_order_success_lin)  LinearLayout success_lin;
    @BindView(R.id.np_reward_order_success_name_txt) TextView success_name_txt;
    @BindView(R.id.np_reward_order_success_balance_txt)  TextView success_balance_txt;
    @BindView(R.id.np_reward_order_success_point_txt) TextView success_point_txt;

    @BindView(R.id.np_reward_list_page_lin)  LinearLayout page_drop_lin;
    @BindView(R.id.np_reward_list_page_txt)  TextView page_nos_txt;
    @BindView(R.id.np_reward_list_total_page_txt)    TextView total_page_nos_txt;
    @BindView(R.id.np_reward_list_page_preview_img)  ImageView page_preview_img;
    @BindView(R.id.np_reward_list_page_next_img)     ImageView page_next_img;

    /**
     * successRedeem is true while the success panel is shown, and backAction uses it to close the
     * panel instead of finishing the activity.
     */
    private boolean successRedeem = false;
    /**
     * pages holds the labels "1" to totalPageNo for the page picker. pageNo is the 1-based page
     * that getPageNo reports, and totalPageNo comes from the last list reply.
     */
    private ArrayList<String> pages = new ArrayList<>();
    private int pageNo = 1;
    private int totalPageNo = 1;

    /**
     * The timer field is static, so every instance of this activity shares one timer. A null value
     * means no countdown is running, and startCountDown relies on that to avoid starting a second
     * one.
     */
    private static CountDownTimer countDownTimer;
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
    /**
     * otp_verify is the code expected from the server reply; both the typed input and the
     * SMS-delivered code are compared against it.
     */
    private String otp_verify = "";
    public Pattern pSmsOtp = Pattern.compile("(|^)\\d{6}");

    // Otp Dialog
    private AlertDialog progressDialog;
    private Button btnSubmit;
    private Button btnReSent;
    private EditText otpEdt;
    private TextView countdownTimerText;
    private ProgressBar cBar;
    SMSRetrevierApiBroadcastReceiver smsRetrevierApiBroadcastReceiver;
    /**
     * rewards_category_id is the selected category, reported through getRewardCategory. It stays 0
     * until a category reply or a picker choice sets it.
     */
    private int rewards_category_id=0;

    @BindView(R.id.arlCampaignLl)
    LinearLayout arlCampaignLl;
    @BindView(R.id.arlCampaignRv)
    RecyclerView arlCampaignRv;
    @BindView(R.id.arlNoCampaignFoundTv)
    TextView arlNoCampaignFoundTv;

    @BindView(R.id.tvArlExpiryPoint)
    TextView tvArlExpiryPoint;
    /**
     * Setup order matters here. ButterKnife.bind must run before initUI touches the views, and the
     * presenters must exist before initUI fires requests. getUserData() is dereferenced without a
     * check, so stored user details must already be present when this screen opens.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_list);
        ButterKnife.bind(this);
        currentCon = this;
        commonUtils = new CommonUtils(this);
        sharedPreference = new SharedPreference();
        rewardListPresenter = new RewardListPresenter(this, currentCon);
        createRedeemPresenter = new CreateRedeemPresenter(this,currentCon);
        rewardCategoryPresenter=new RewardCategoryPresenter(this,currentCon);
        forgotPresenter = new OtpPresenter(this, currentCon);

        String userDetailResponse = sharedPreference.getUserDetailResponse();
        userDetailInfo = new Gson().fromJson(userDetailResponse, UserDetailsResponseModel.class);
        userId = userDetailInfo.getUserData().getId();
        totalPoints = commonUtils.pointValidationFormat(userDetailInfo.getUserData().getTotal_accrued_points());
        currentPoints = commonUtils.pointValidationFormat(userDetailInfo.getUserData().getCurrent_points());
        bonesPoints = commonUtils.pointValidationFormat(userDetailInfo.getUserData().getBonus_points());

        initUI();
        intSmsApi();
        initSmsRetriever();
    }

    /**
     * Sets up the toolbar for this screen and chooses a points layout. The three-line breakdown
     * appears only when bonesPoints is non-empty and not "0"; for example, bonesPoints "0" shows
     * the single total line instead.
     */
    private void initUI() {
        tool_back_img.setImageResource(R.drawable.ic_back_arrow);
        tool_phone_img.setVisibility(View.GONE);
        tool_notify_img.setVisibility(View.VISIBLE);
        tool_setting_img.setVisibility(View.VISIBLE);
        tool_add_new_img.setVisibility(View.GONE);

        // Passing null still marks the view clickable on Android, so touches on the success
        // overlay are consumed instead of reaching the list beneath it.
        success_rel.setOnClickListener(null);

        try {
            if (!commonUtils.nullCheck(bonesPoints) && !"0".equalsIgnoreCase(bonesPoints)) {
                // Show Points
                user_points_txt.setVisibility(View.GONE);
                b_points_lin.setVisibility(View.VISIBLE);
                b_total_points_txt.setText(res.getString(R.string.total_points)+": "+totalPoints);
                b_order_points_txt.setText(res.getString(R.string.order_points)+": "+currentPoints);
                b_bones_points_txt.setText(res.getString(R.string.bonus_points)+": "+bonesPoints);
            } else {
                b_points_lin.setVisibility(View.GONE);
                user_points_txt.setVisibility(View.VISIBLE);
                user_points_txt.setText(res.getString(R.string.total_points)+": "+totalPoints);
            }
        } catch (Exception e) {
            AppLog.e("Bones points Exception : " + e);
        }

        // Only the category request (0) and the campaign request (5) start here. The reward list
        // itself waits for the category reply, which supplies rewards_category_id before request 1
        // is made.
        invokeApiCall(0);
        invokeApiCall(5);
    }

    /**
     * All toolbar and pager clicks arrive here; each case is chosen by the id of the clicked view.
     */
    @OnClick({R.id.np_app_tool_menu_img, R.id.np_app_tool_notify_img, R.id.np_app_tool_setting_img,
            R.id.np_reward_list_page_drop_down_lin, R.id.np_reward_list_page_preview_img, R.id.np_reward_list_page_next_img,
            R.id.np_reward_list_category_rv})
    public void rewardListBtn(View view) {
        switch (view.getId()) {
            case R.id.np_app_tool_menu_img:
                AppLog.i("Click Reward Back");
                backAction();
                break;
            case R.id.np_app_tool_notify_img:
                AppLog.i("Click tool notify");
                commonUtils.openNotificationScreen(this);
                break;
            case R.id.np_app_tool_setting_img:
                AppLog.i("Click tool setting");
                showRewardPopUpDialog();
                break;
            case R.id.np_reward_list_category_rv:
                invokeApiCall(4);
                break;
            case R.id.np_reward_list_page_drop_down_lin:
                AppLog.i("Click Page DropDown");
                // The page picker opens only after a list reply with data has filled pages.
                if (pages != null && pages.size() > 0) {
                    openPagesDropDownDia(page_nos_txt, pages, res.getString(R.string.no_of_pages), page_nos_txt.getText().toString().trim());
                }
                break;
            // pageNo is incremented before the bound test, and a request is made only while it
            // stays within totalPageNo. For example, with totalPageNo 3 and pageNo 2, the click
            // moves to page 3, requests it and hides the next arrow.
            case R.id.np_reward_list_page_next_img:
                AppLog.i("Click Next page");
                pageNo++;
                page_preview_img.setVisibility(View.VISIBLE);
                page_nos_txt.setText(String.valueOf(pageNo));
                checkPagesButton();
                if (pageNo <= totalPageNo) {
                    AppLog.i("Api call from Next page -> "+pageNo);
                    invokeApiCall(1);
                    if (pageNo == totalPageNo) {
                        page_next_img.setVisibility(View.GONE);
                    }
                }

                break;
            case R.id.np_reward_list_page_preview_img:
                AppLog.i("Click Preview page");
                // This mirrors the next case. For example, moving from page 2 to page 1 requests
                // page 1 and hides the previous arrow.
                pageNo--;
                page_nos_txt.setText(String.valueOf(pageNo));
                page_next_img.setVisibility(View.VISIBLE);
                checkPagesButton();

                if (pageNo > 0) {
                    AppLog.i("Api call from Preview page -> "+pageNo);
                    invokeApiCall(1);

                    if (pageNo == 1) {
                        page_preview_img.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    /**
     * Anchors a popup built from reward_menu on the settings icon. Only the history item has an
     * action, but the listener returns true for every item, so each click counts as handled.
     */
    private void showRewardPopUpDialog() {
        AppLog.i("show Reward PopUp Dialog");
        PopupMenu popup = new PopupMenu(this, tool_setting_img);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.reward_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.item_reward_history:
                        AppLog.i("Select Redeem History");
                        openRedeemHistory();
                        break;
                }
                return true;
            }
        });
        popup.show();
    }

    private void openRedeemHistory() {
        AppLog.i("open Redeem History Activity");
        currentCon.startActivity(new Intent(this, RedeemHistoryActivity.class));
        overridePendingTransition(R.anim.slide_in_right, R.anim.stable);
    }

    /**
     * The request codes are 0 for the first category load, 1 for the current reward-list page, 2
     * for create redeem, 3 for user details, 4 for the category picker and 5 for campaigns. Any
     * other code does nothing when the network is up.
     */
    private void invokeApiCall(int whichApi) {
        AppLog.i("Invoke Api Call -> "+whichApi);
        if (commonUtils.isNetworkAvailable()) {
            if (1 == whichApi) {
                rewardListPresenter.preRewardListApiCall();
            } else if (2 == whichApi) {
                createRedeemPresenter.preCreateRedeemApiCall();
            } else if (3 == whichApi) {
                rewardListPresenter.preUserDetailsApiCall();
            } else if(0 == whichApi) {
                // Codes 0 and 4 call the same presenter method. The code is passed through so that
                // getRewardCategoryListFromServer can tell whether to pick a category
                // automatically or open the picker.
                rewardCategoryPresenter.getRewardCategoryDetails(whichApi);
            } else if(4 == whichApi) {
                rewardCategoryPresenter.getRewardCategoryDetails(whichApi);
            } else if(5 == whichApi) {
                rewardListPresenter.getCampaignApiCall();
            }
        } else {
            // Without a network, every code ends here: a toast appears, the list is hidden and the
            // empty-state text shows the network message.
            failureAction(res.getString(R.string.check_network), true);
            mRecyclerView.setVisibility(View.GONE);
            no_data_txt.setVisibility(View.VISIBLE);
            no_data_txt.setText(res.getString(R.string.check_network));
        }
    }

    /**
     * Builds one ChooseSingleModel per page label and shows them in a full-width list dialog.
     * Tapping a different page loads it; tapping the current page only closes the dialog. Any
     * exception is logged, and the dialog is skipped.
     */
    private void openPagesDropDownDia(final TextView textView, ArrayList<String> arrayList, final String title, final String oldTextValue) {
        AppLog.i("open Pages Drop Down Dia");
        List<ChooseSingleModel> singleList = null;
        try {
            if (arrayList != null && arrayList.size() > 0) {
                singleList = new ArrayList<>();
                // The entry equal to oldTextValue, ignoring case, is marked as selected; an empty
                // old value leaves every entry unselected.
                if (!commonUtils.nullCheck(oldTextValue)) {
                    for (int i=0; i<arrayList.size(); i++) {
                        if (oldTextValue.equalsIgnoreCase(arrayList.get(i))) {
                            ChooseSingleModel singleModel = new ChooseSingleModel();
                            singleModel.setName(arrayList.get(i));
                            singleModel.setSelected(true);
                            singleList.add(singleModel);
                        } else {
                            ChooseSingleModel singleModel = new ChooseSingleModel();
                            singleModel.setName(arrayList.get(i));
                            singleModel.setSelected(false);
                            singleList.add(singleModel);
                        }
                    }
                } else {
                    for (int i=0; i<arrayList.size(); i++) {
                        ChooseSingleModel singleModel = new ChooseSingleModel();
                        singleModel.setName(arrayList.get(i));
                        singleModel.setSelected(false);
                        singleList.add(singleModel);
                    }
                }
            }

            final List<ChooseSingleModel> finalSingleList = singleList;
            if (finalSingleList != null && finalSingleList.size() > 0) {
                final Dialog ppDialog = new Dialog(currentCon);
                ppDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ppDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ppDialog.setCancelable(false);
                ppDialog.setContentView(R.layout.dialog_custom_pages);
                ImageView dia_pages_list_close_img = (ImageView) ppDialog.findViewById(R.id.dia_pages_list_close_img);
                ListView dia_pages_list_view_lv = (ListView) ppDialog.findViewById(R.id.dia_pages_list_view);
                TextView dia_pages_list_title_txt = (TextView) ppDialog.findViewById(R.id.dia_pages_list_title_txt);
                ChoosePagesListAdapter adapter = new ChoosePagesListAdapter(currentCon, finalSingleList);
                dia_pages_list_title_txt.setText(title);
                dia_pages_list_view_lv.setAdapter(adapter);
                dia_pages_list_view_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        ChooseSingleModel singleModel = finalSingleList.get(position);
                        // Positions start at 0 and pages at 1. For example, with old value "2",
                        // tapping position 1 is the same page and only dismisses the dialog, while
                        // tapping position 2 sets pageNo to 3 and requests it. oldTextValue must
                        // parse as an integer.
                        if (!(Integer.parseInt(oldTextValue) == (position+1))) {
                            pageNo = position+1;
                            textView.setText(singleModel.getName());
                            checkPagesButton();
                            AppLog.i("Api call from page dialog");
                            invokeApiCall(1);
                        }
                        ppDialog.dismiss();
                    }
                });
                dia_pages_list_close_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ppDialog.dismiss();
                    }
                });
                ppDialog.show();
                // Sizing happens after show(): the dialog copies its window's current attributes
                // and sets full width with content height.
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                Window window = ppDialog.getWindow();
                lp.copyFrom(window.getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            }
        } catch (Exception e) {
            AppLog.e("show pages custom List Dialog : " + e);
        }
    }

    /**
     *
     * RewardList interface
     */
    @Override
    public String getUserId_2() {
        // userId comes from the parsed user details, loaded in onCreate and reloaded in
        // setUserPoints.
        return userId;
    }

    @Override
    public String getDeviceId_2() {
        // cutNull wraps the player id stored in SharedPreference.
        return CommonUtils.cutNull(sharedPreference.getOneSignalPlayerId());
    }

    @Override
    public String getRewardId() {
        return rewardId;
    }

    @Override
    public String getUserMobile() {
        // Reads the mobile number from whichever user details were parsed last.
        return userDetailInfo.getUserData().getMobile_no();
    }

    @Override
    public String getHashKey() {
        // Uses the first signature hash from AppSignatureHashHelper; get(0) requires the helper to
        // return at least one entry.
        AppSignatureHashHelper appSignatureHashHelper = new AppSignatureHashHelper(this);
        Log.d(TAG, "Apps Hash Key: " + appSignatureHashHelper.getAppSignatures().get(0));
        return appSignatureHashHelper.getAppSignatures().get(0);
    }

    @Override
    public String getPageNo() {
        return String.valueOf(pageNo);
    }
    @Override
    public int getRewardCategory() {
        return  rewards_category_id;
    }

    @Override
    public String getLimit() {
        // The page size "30" must stay in step with the 30 divisor in setRewardList; otherwise the
        // computed page count no longer matches the pages the server returns.
        return "30";
    }

    @Override
    public void failureAction(String failureMessage, boolean isToast) {
        // When isToast is true the message appears as a toast; otherwise it appears as a blocking
        // alert.
        if (isToast) {
            commonUtils.showToast(failureMessage);
        } else {
            commonUtils.showAlert(failureMessage);
        }
    }

    /**
     * The no-argument overload takes no action here; the redeem flow uses the overload that
     * receives the reply model.
     */
    @Override
    public void openOTPScreen() {

    }

    @Override
    public void openOTPScreen(ForgotResponseModel forgotResponseModel) {
        // The expected code is the reply's getForgotData().getPassword(), which is handed to the
        // OTP dialog.
        showOTPDialog(forgotResponseModel.getForgotData().getPassword());
    }

    @Override
    public void openSuccessRedeemScreen(CreateRedeemResponseModel createRedeemResponseModel) {
        // Runs after create-redeem succeeds. It switches to the success panel, fills in the gift
        // name and points, and computes the remaining balance. Any exception is only logged, so
        // the panel can stay partly filled.
        AppLog.i("Open Success Redeem Screen");
        successRedeem = true;
        showSuccessUI(true);
        success_lin.setOnClickListener(null);

        success_rel.setVisibility(View.VISIBLE);
        try {
            if (!commonUtils.nullCheck(giftsName)) {
                success_name_txt.setText(giftsName);
            }

            if (!commonUtils.nullCheck(giftPoints)) {
                success_point_txt.setText(commonUtils.pointValidationFormat(giftPoints));
            }

            Integer.parseInt(userDetailInfo.getUserData().getTotal_accrued_points());
            String totalAmount = String.valueOf(Integer.parseInt(userDetailInfo.getUserData().getTotal_accrued_points()));
            if (!commonUtils.nullCheck(totalAmount) && !commonUtils.nullCheck(giftPoints)) {
                // The balance uses total accrued points minus the gift's points; for example, 1200
                // - 500 shows 700. Both strings must parse as integers, or the catch below takes
                // over.
                int total = Integer.parseInt(userDetailInfo.getUserData().getTotal_accrued_points()) - Integer.parseInt(giftPoints);
                success_balance_txt.setText(commonUtils.pointValidationFormat(String.valueOf(total)));
                // Refresh Points on Redeem Success
                AppConstants.LOCAL_KEY.REFRESH_REDEEM_POINTS = true;
            }

            AppLog.i("After Successfully Buy Gift change user points manually");

            // The badge shows only when NOTIFICATION_COUNT is non-empty and not "0"; showing it
            // also clears REFRESH_NOTIFICATION_COUNT_UI.
            if (!commonUtils.nullCheck(AppConstants.NOTIFICATION_COUNT) && !"0".equalsIgnoreCase(AppConstants.NOTIFICATION_COUNT)) {
                tool_notification_ic.setVisibility(View.VISIBLE);
                AppConstants.LOCAL_KEY.REFRESH_NOTIFICATION_COUNT_UI = false;
            } else {
                tool_notification_ic.setVisibility(View.GONE);
            }
        }catch (Exception e){
            AppLog.e("Success Redeem Screen Exception : " + e);
        }
    }

    private void showSuccessUI(boolean isShowSuccess) {
        // true shows the success panel, hides the list table and the settings icon, and retitles
        // the toolbar. false restores the list and, if the refresh flag is set, clears the flag
        // first and then requests user details, so only one refresh happens per redeem.
        AppLog.i("show Success UI");
        if (isShowSuccess) {
            tool_title_txt.setText(res.getString(R.string.reward_order));
            success_rel.setVisibility(View.VISIBLE);
            np_reward_list_table_lin.setVisibility(View.GONE);
            tool_setting_img.setVisibility(View.GONE);
        } else {
            tool_title_txt.setText(res.getString(R.string.rewards));
            success_rel.setVisibility(View.GONE);
            np_reward_list_table_lin.setVisibility(View.VISIBLE);
            tool_setting_img.setVisibility(View.VISIBLE);
            if (AppConstants.LOCAL_KEY.REFRESH_REDEEM_POINTS) {
                AppConstants.LOCAL_KEY.REFRESH_REDEEM_POINTS = false;
                invokeApiCall(3);
            }
        }
    }

    @Override
    public void setRewardList(RewardListResponseModel rewardListResponseModel) {
        // Handles a reward-list reply. With data, it shows the list and pager, rebuilds the page
        // labels and refreshes the arrows. With no data, it shows the empty text and takes
        // totalPageNo from the reply's page field.
        AppLog.i("set Reward List After Api call success");
        rewardListDataResponses = new ArrayList<>();
        if (rewardListResponseModel.getData() != null && rewardListResponseModel.getData().size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            page_drop_lin.setVisibility(View.VISIBLE);
            no_data_txt.setVisibility(View.GONE);
            rewardListDataResponses = rewardListResponseModel.getData();
            try {
                int pageCount = Integer.parseInt(rewardListResponseModel.getCount());
                page_nos_txt.setText(String.valueOf(Integer.parseInt(rewardListResponseModel.getPage())));
                // The page count is the item count divided by 30, rounded up. For example, a count
                // of 75 gives 2.5, which becomes 3, so pages holds "1", "2" and "3".
                totalPageNo = (int) Math.ceil((float) pageCount/(float)30);

                total_page_nos_txt.setText("/ "+String.valueOf(totalPageNo));
                AppLog.i("totalPageNo -> "+totalPageNo);
                if (pages != null && pages.size() > 0) {
                    // pages is cleared before refilling so that labels from an earlier reply or
                    // category never pile up.
                    pages.clear();
                }
                for (int i=1; i<=totalPageNo; i++) {
                    pages.add(String.valueOf(i));
                }
                getNewNotifications();
                checkPagesButton();
            } catch (Exception e) {
                AppLog.e("page count Exception : " + e);
            } finally {
                // Runs in finally, so the list adapter is rebuilt with the new data even when the
                // count or page fields fail to parse.
                updateList(rewardListDataResponses, rewardListResponseModel.isReward_status());
            }

        } else {
            mRecyclerView.setVisibility(View.GONE);
            no_data_txt.setVisibility(View.VISIBLE);
            no_data_txt.setText(res.getString(R.string.no_data_found));
            page_drop_lin.setVisibility(View.GONE);
            // In the empty branch the page field must parse as an integer for totalPageNo;
            // checkPagesButton then sets the arrows from the label and totalPageNo.
            total_page_nos_txt.setText(rewardListResponseModel.getPage());
            totalPageNo = Integer.parseInt(rewardListResponseModel.getPage());
            checkPagesButton();
        }
    }

    @Override
    public void setUserPoints() {
        // Reparses the user details from SharedPreference, fills the point fields with the same
        // bonus-based layout choice as initUI, reloads the current list page (request 1) and
        // refreshes the badge.
        String userDetailResponse = sharedPreference.getUserDetailResponse();
        userDetailInfo = new Gson().fromJson(userDetailResponse, UserDetailsResponseModel.class);
        userId = userDetailInfo.getUserData().getId();
        totalPoints = commonUtils.pointValidationFormat(userDetailInfo.getUserData().getTotal_accrued_points());
        currentPoints = commonUtils.pointValidationFormat(userDetailInfo.getUserData().getCurrent_points());
        bonesPoints = commonUtils.pointValidationFormat(userDetailInfo.getUserData().getBonus_points());
        try {
            if (!commonUtils.nullCheck(bonesPoints) && !"0".equalsIgnoreCase(bonesPoints)) {
                // Show Points
                user_points_txt.setVisibility(View.GONE);
                b_points_lin.setVisibility(View.VISIBLE);
                b_total_points_txt.setText(res.getString(R.string.total_points)+": "+totalPoints);
                b_order_points_txt.setText(res.getString(R.string.order_points)+": "+currentPoints);
                b_bones_points_txt.setText(res.getString(R.string.bonus_points)+": "+bonesPoints);
            } else {
                b_points_lin.setVisibility(View.GONE);
                user_points_txt.setVisibility(View.VISIBLE);
                user_points_txt.setText(res.getString(R.string.total_points)+": "+totalPoints);
            }
            invokeApiCall(1);
        } catch (Exception e) {
            AppLog.e("Bones points Exception : " + e);
        }
        getNewNotifications();
    }

    @Override
    public void setPanResponse(boolean isSuccess, String data) {
        // On success the OTP request starts at once; otherwise the reply text appears in
        // panErrorDialog, where the user can still choose to continue.
        if (isSuccess){
            forgotPresenter.preForgotApiCall();
        }else{
            panErrorDialog(data);
        }
    }
    private void panErrorDialog(String data){
        // Builds a local dialog from the gift confirmation layout with the server message. Yes
        // dismisses it and still starts the OTP request, while No and the close icon only dismiss
        // it.
        AppLog.i("panErrorDialog Dialog");
        final Dialog eDialog = new Dialog(this);
        eDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        eDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        eDialog.setCancelable(false);
        eDialog.setContentView(R.layout.dialog_accept_gift);
        final Button btnYes = (Button) eDialog.findViewById(R.id.dia_gift_yes_btn);
        Button btnNo = (Button) eDialog.findViewById(R.id.dia_gift_no_btn);
        TextView messageTxt = (TextView) eDialog.findViewById(R.id.dia_gift_message_txt);
        messageTxt.setText(data);
        ImageView dia_close_img = (ImageView) eDialog.findViewById(R.id.dia_gift_close_img);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLog.i("invoke Api Call btnYes");
                eDialog.dismiss();
                forgotPresenter.preForgotApiCall();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eDialog.dismiss();
            }
        });

        dia_close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eDialog.dismiss();
            }
        });
        eDialog.show();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = eDialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    private void checkPagesButton() {
        // The arrows are set from the shown page label and totalPageNo, in four cases. On page "1"
        // of 1, both are hidden. On page "1" of more, only next shows. On the last page, only
        // previous shows. On any middle page, both show.
        if (page_nos_txt.getText().toString().trim().equalsIgnoreCase("1") && totalPageNo == 1) {
            page_preview_img.setEnabled(false);
            page_next_img.setEnabled(false);
            page_preview_img.setVisibility(View.INVISIBLE);
            page_next_img.setVisibility(View.INVISIBLE);
        } else if (page_nos_txt.getText().toString().trim().equalsIgnoreCase("1") && totalPageNo != 1) {
            page_preview_img.setEnabled(false);
            page_next_img.setEnabled(true);
            page_preview_img.setVisibility(View.INVISIBLE);
            page_next_img.setVisibility(View.VISIBLE);
        } else if (page_nos_txt.getText().toString().trim().equalsIgnoreCase(String.valueOf(totalPageNo))) {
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

    private void updateList(List<RewardListDataResponse> rewardlist, boolean rewardStatus) {
        // Each call builds a new RewardListAdapter with the reward status flag and reattaches the
        // animator and layout manager, replacing the earlier adapter.
        AppLog.i("update Reward List");
        rewardListAdapter = new RewardListAdapter(this, rewardlist, rewardStatus);
        mRecyclerView.setAdapter(rewardListAdapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void updateCampaignList(List<CampaignsDataResponseModel> responseModels) {
        // The campaign RecyclerView gets a new adapter on each reply, in the same way updateList
        // works.
        campaignListAdapter = new CampaignListAdapter(this, responseModels);
        arlCampaignRv.setAdapter(campaignListAdapter);
        arlCampaignRv.setItemAnimator(new DefaultItemAnimator());
        arlCampaignRv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onStart() {
        // Registration here is paired with the unregister in onStop, so EventBus events reach this
        // activity only while it is started.
        AppLog.i(TAG+", onStart");
        super.onStart();
        // Register EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        // Every time the screen returns, it resets the title, refreshes the badge, hides the badge
        // if REFRESH_NOTIFICATION_COUNT_UI is set, and asks for expiry points, whose reply arrives
        // in getExpiryPointFromServer.
        AppLog.i("onResume");
        super.onResume();
        tool_title_txt.setText(res.getString(R.string.rewards));

        try {
            getNewNotifications();
            if (AppConstants.LOCAL_KEY.REFRESH_NOTIFICATION_COUNT_UI) {
                tool_notification_ic.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            AppLog.e("Notification count Exception : " + e);
        }
        rewardCategoryPresenter.getExpiryPoint();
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
        // Unregister EventBus
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the SMS receiver registered in initSmsRetriever and cancels the shared
        // static timer, resetting it to null so a later instance can start its own countdown.
        AppLog.i("onDestroy");
        super.onDestroy();
        if (smsRetrevierApiBroadcastReceiver != null) {
            unregisterReceiver(smsRetrevierApiBroadcastReceiver);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onBackPressed() {
        backAction();
    }

    private void backAction() {
        // Back from the success panel returns to the list and may trigger the points refresh; from
        // the list, it finishes the activity with a slide-out animation.
        AppLog.i("Back Action");
        if (successRedeem) {
            successRedeem = false;
            showSuccessUI(false);
        } else {
            finishCurrentActivity();
        }
    }

    private void finishCurrentActivity() {
        finish();
        overridePendingTransition(R.anim.stable, R.anim.slide_out_right);
    }

    public void acceptRedeem(int pos, final String id, final String gift_name, final String gift_point) {
        // Public redeem hook; it only forwards the gift's id, name and points to the confirmation
        // dialog.
        AppLog.i("accept Redeem");
        openAcceptRedeemDialog(id, gift_name, gift_point);
    }

    private void openAcceptRedeemDialog(final String id, final String gift_name, final String gift_point) {
        AppLog.i("open accept Redeem Dialog");
        // The chosen gift is cleared first, so a dismissed dialog leaves no stale reward id for a
        // later request.
        rewardId = "";
        giftPoints = "";
        giftsName = "";
        final Dialog eDialog = new Dialog(this);
        eDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        eDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        eDialog.setCancelable(false);
        eDialog.setContentView(R.layout.dialog_accept_gift);
        final Button btnYes = (Button) eDialog.findViewById(R.id.dia_gift_yes_btn);
        Button btnNo = (Button) eDialog.findViewById(R.id.dia_gift_no_btn);
        TextView messageTxt = (TextView) eDialog.findViewById(R.id.dia_gift_message_txt);
        String msg = res.getString(R.string.want_to_redeem)+"\n"+gift_name+" "+res.getString(R.string._for)+
                " "+commonUtils.pointValidationFormat(gift_point)+" "+res.getString(R.string.points);
        messageTxt.setText(msg);
        ImageView dia_close_img = (ImageView) eDialog.findViewById(R.id.dia_gift_close_img);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gift is stored only on Yes, before checkPanStatus, because later steps of
                // the flow read these fields rather than parameters.
                rewardId = id;
                giftPoints = gift_point;
                giftsName = gift_name;
                AppLog.i("invoke Api Call from Redeem Dialog -> Create Redeem (Accept Gift)");
                eDialog.dismiss();
                rewardListPresenter.checkPanStatus();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eDialog.dismiss();
            }
        });

        dia_close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eDialog.dismiss();
            }
        });
        eDialog.show();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = eDialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    public void rejectRedeem(int pos, String id, String gift_name, String gift_point) {
        // Shows the not_buy_gift message as an alert rather than a toast.
        AppLog.i("reject Redeem");
        failureAction(res.getString(R.string.not_buy_gift), false);
    }

    public void disableRedeem() {
        // Shows the festival message as an alert.
        failureAction(res.getString(R.string.festival), false);
    }

    public void detailsRedeem(int pos, RewardListDataResponse data) {
        // Opens RewardDetailsActivity with the item's fields plus the user's totalPoints as
        // extras; getDescription() must be non-null because it is trimmed.
        AppLog.i("details Redeem");
        Intent i = new Intent(this, RewardDetailsActivity.class);
        i.putExtra("Title", data.getName());
        i.putExtra("GiftName", data.getGift());
        i.putExtra("imageURL", data.getImage());
        i.putExtra("isImage", data.getIs_image());
        i.putExtra("description", data.getDescription().trim());
        i.putExtra("gift_point", data.getPoints());
        i.putExtra("user_point", totalPoints);
        AppLog.i("Title : " + data.getName());
        startActivity(i);
    }
///////////////////////////////////
    /// OTP Activities

    private void showOTPDialog(final String otp_verify) {
        // Builds the OTP dialog and stores its views in fields so the timer and SMS callbacks can
        // update them. The resend button stays hidden until the countdown finishes. Submit
        // compares the trimmed input with the expected code, and a match stops the timer, requests
        // create redeem (2) and closes the dialog.
        AppLog.i("show OTP Dialog");
        eDialog = new Dialog(this);
        this.eDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.eDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.eDialog.setCancelable(false);
        this.eDialog.setContentView(R.layout.dialog_forgot_otp);
        btnSubmit = (Button) eDialog.findViewById(R.id.dia_otp_submit_btn);
        btnReSent = (Button)eDialog.findViewById(R.id.dia_otp_resent_btn);
        otpEdt = (EditText) eDialog.findViewById(R.id.dia_otp_edt);
        otpEdt.setText("");
        ImageView closeImg = (ImageView) eDialog.findViewById(R.id.dia_otp_close_img);
        TextView countDTitle = (TextView) eDialog.findViewById(R.id.date_message_txt);
        countDTitle.setText(res.getString(R.string.enter_received_otp));
        countdownTimerText = (TextView) eDialog.findViewById(R.id.np_otp_count_down_txt);
        cBar = (ProgressBar) eDialog.findViewById(R.id.np_otp_progressbar);
        countdownTimerText.setVisibility(View.VISIBLE);
        cBar.setVisibility(View.VISIBLE);
        btnReSent.setVisibility(View.GONE);
        // The code is saved in the field so that onOTPReceived can compare SMS codes against it;
        // startCountDown does nothing if a timer is already running.
        this.otp_verify = otp_verify;
        startCountDown();
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input and wrong input each set a field error and show a toast; only an
                // exact match goes on.
                if (commonUtils.nullCheck(otpEdt.getText().toString().trim())) {
                    otpEdt.setError(res.getString(R.string.err_otp_empty));
                    commonUtils.showToast(res.getString(R.string.err_otp_empty));
                } else if (otpEdt.getText().toString().trim().equals(otp_verify)) {
                    stopCountdown();
                    invokeApiCall(2);
                    eDialog.dismiss();
                } else {
                    otpEdt.setError(res.getString(R.string.err_otp_valid));
                    commonUtils.showToast(res.getString(R.string.err_otp_valid));
                }
            }
        });

        btnReSent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resend works only with a network: it stops the timer, requests a new code and
                // closes this dialog, and the reply opens a fresh one.
                if (commonUtils.isNetworkAvailable()) {
                    stopCountdown();
                    AppLog.i("invoke Api Call form ReSent Button");
                    forgotPresenter.preForgotApiCall();
                    eDialog.dismiss();
                } else {
                    commonUtils.showToast(res.getString(R.string.check_network));
                }
            }
        });

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopCountdown();
                eDialog.dismiss();
            }
        });

        eDialog.show();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = eDialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    private void startCountDown() {
        // The duration is 1 * 45 * 1000 = 45000 ms, passed as milliseconds despite the parameter
        // name in startTimer.
        AppLog.i("start Count Down");
        if (countDownTimer == null) {
            int minute = 1;
            // 45 seconds
            startTimer(minute * 45 * 1000);
        }
    }

    private void stopCountdown() {
        // Cancels the shared timer and resets the progress bar. cBar must already have been set by
        // showOTPDialog.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        cBar.setProgress(0);
    }

    private void startTimer(int noOfMinutes) {
        // Ticks once per second. The label shows the seconds left within the current minute, and
        // the progress is 45 minus those seconds; for example, 30000 ms left shows "30s" with
        // progress 15.
        countDownTimer = new CountDownTimer(noOfMinutes, 1000) {
            public void onTick(long millisUntilFinished) {
                String hms = String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                hms = hms + "s";
                countdownTimerText.setText(hms);
                cBar.setProgress(45-Integer.parseInt(String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))));
            }

            public void onFinish() {
                // When the timer finishes, the field is reset to null so a later dialog can start
                // a new timer, the countdown views are hidden and resend is offered.
                countDownTimer = null;
                countdownTimerText.setVisibility(View.GONE);
                cBar.setProgress(0);
                cBar.setVisibility(View.GONE);
                btnReSent.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    /**
     *
     * SMS Receive interface
     */

    @Override
    public void onOTPReceived(String otp) {
        // An SMS code fills the input box but never submits it. The timer stops only when the OTP
        // dialog is showing and the code matches. If no dialog was ever built, the code is
        // compared directly.
        if (otpEdt != null) {
            otpEdt.setText(otp);
            if (eDialog != null && eDialog.isShowing() && otpEdt.getText().toString().trim().equals(otp_verify)) {
                stopCountdown();
            }
        } else {
            if (otp.trim().equals(otp_verify)) {
                stopCountdown();
            }
        }
    }

    @Override
    public void onOTPTimeOut() {
        // Timeouts and errors are shown only once the OTP input exists, meaning the dialog has
        // been built at least once.
        if (otpEdt != null) {
            commonUtils.showToast("OTP Time out");
        }
    }

    @Override
    public void onOTPReceivedError(String error) {
        if (otpEdt != null) {
            commonUtils.showToast(error);
        }
    }

    GoogleApiClient mCredentialsApiClient;
    public int RESOLVE_HINT = 2;
    private String stringHashKey = "";

    public void intSmsApi() {
        // Stores the app hash key and builds a GoogleApiClient for the Credentials API.
        // enableAutoManage ties the client to this activity's lifecycle and routes failures to
        // onConnectionFailed. It then prepares a phone-number hint request.
        AppSignatureHashHelper appSignatureHashHelper = new AppSignatureHashHelper(this);
        Log.d(TAG, "Apps Hash Key: " + appSignatureHashHelper.getAppSignatures().get(0));
        stringHashKey = appSignatureHashHelper.getAppSignatures().get(0);
        mCredentialsApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .enableAutoManage(this,
                        this)
                .addApi(Auth.CREDENTIALS_API)
                .build();
        HintRequest hintRequest = new HintRequest.Builder()
                .setPhoneNumberIdentifierSupported(true)
                .build();
        Auth.CredentialsApi.getHintPickerIntent(
                mCredentialsApiClient, hintRequest);
    }

    //Start Sms Retriever Code
    public void initSmsRetriever() {
        // Registers the receiver for SMS_RETRIEVED_ACTION with this activity as its OTP listener,
        // then starts the SMS retriever. The success and failure listeners take no action, and
        // onDestroy unregisters the receiver.
        smsRetrevierApiBroadcastReceiver = new SMSRetrevierApiBroadcastReceiver();
        smsRetrevierApiBroadcastReceiver.setOTPListener(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        registerReceiver(smsRetrevierApiBroadcastReceiver, intentFilter);

        SmsRetrieverClient client = SmsRetriever.getClient(this);

        Task<Void> task = client.startSmsRetriever();

        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // Successfully started retriever, expect broadcast intent
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // Failed to start retriever, inspect Exception for more details
            }
        });
    }

    /**
     * These GoogleApiClient callbacks are required by the implemented interfaces and take no
     * action.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the RESOLVE_HINT request code with RESULT_OK, the returned Credential is read into a
        // local variable.
        if (requestCode == RESOLVE_HINT) {
            if (resultCode == RESULT_OK) {
                Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
            }
        }
    }

    @Override
    public void getRewardCategoryListFromServer(RewardCategoryResponseModel rewardCategoryResponseModel, int whichAction) {
        // Category replies go straight to showRewardCategoryAlert, with the request code that
        // started them.
        showRewardCategoryAlert(rewardCategoryResponseModel, whichAction);
    }
    public void showRewardCategoryAlert(final RewardCategoryResponseModel rewardCategoryResponseModel, int whichAction) {
        if (rewardCategoryResponseModel != null && rewardCategoryResponseModel.isSuccess()) {
            // Code 4 opens a cancelable picker of categories. Choosing one sets the label and,
            // when the id is non-empty, stores the id, resets to page 1 and reloads the list. An
            // empty category list shows a retry alert instead.
            if (whichAction == 4) {
                try {
                    final Dialog caDialog = new Dialog(this);
                    caDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    caDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    caDialog.setCancelable(true);
                    caDialog.setContentView(R.layout.custom_country_layout);
                    RecyclerView cl_country_rv = (RecyclerView) caDialog.findViewById(R.id.dia_cl_country_rv);
                    cl_country_rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    cl_country_rv.setItemAnimator(new DefaultItemAnimator());
                    TextView messageTxt = (TextView) caDialog.findViewById(R.id.dia_cl_message_txt);
                    messageTxt.setText(getResources().getText(R.string.select_category_type));
                    if (rewardCategoryResponseModel.getData().size() > 0) {
                        caDialog.show();
                        rewardCategoryAdapter = new RewardCategoryAdapter(this, rewardCategoryResponseModel, new DocumentOnClickListener() {
                            @Override
                            public void onDocumentClick(int position) {
                                caDialog.dismiss();
                                np_reward_list_category_name_tv.setText(CommonUtils.cutNull(rewardCategoryResponseModel.getData().get(position).getName()));
                                String categoryName = CommonUtils.cutNull(rewardCategoryResponseModel.getData().get(position).getName().trim());
                                // The id must parse as an integer once it is known to be
                                // non-empty.
                                if (!CommonUtils.cutNull(rewardCategoryResponseModel.getData().get(position).getId().trim()).isEmpty()) {
                                    rewards_category_id = Integer.parseInt(rewardCategoryResponseModel.getData().get(position).getId().trim());
                                    pageNo = 1;
                                    invokeApiCall(1);
                                }
                            }
                        });
                        cl_country_rv.setAdapter(rewardCategoryAdapter);

                    } else {
                        commonUtils.showAlert(getResources().getString(R.string.please_try_again));
                    }
                    // Sizing is applied in both cases, even when the dialog is not shown.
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
                // Code 0 selects the first category automatically and loads its first list page.
                // An empty list or an unsuccessful reply leaves the list unloaded.
                if (whichAction == 0 && rewardCategoryResponseModel.getData().size() > 0) {
                    {
                        rewards_category_id = Integer.parseInt(rewardCategoryResponseModel.getData().get(0).getId().trim());
                        np_reward_list_category_name_tv.setText(CommonUtils.cutNull(rewardCategoryResponseModel.getData().get(0).getName()));
                        invokeApiCall(1);
                    }
                }
            }
        }
    }

    @Override
    public void setCampaignList(CampaignsResponseModel responseModel) {
        // A null or empty campaign list hides the RecyclerView and shows the not-found text
        // instead.
        if (responseModel.getData() != null && responseModel.getData().size() > 0) {
            arlCampaignRv.setVisibility(View.VISIBLE);
            arlNoCampaignFoundTv.setVisibility(View.GONE);
            updateCampaignList(responseModel.getData());
        } else {
            arlCampaignRv.setVisibility(View.GONE);
            arlNoCampaignFoundTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getExpiryPointFromServer(ExpiryPointResponseModel expiryPointResponseModel) {
        // The expiry line shows only for a successful reply that carries data. An unsuccessful or
        // null reply leaves the line as it was.
        if (expiryPointResponseModel!=null) {
            if (expiryPointResponseModel .isSuccess()) {
                if (expiryPointResponseModel.getData() != null) {
                    tvArlExpiryPoint.setVisibility(View.VISIBLE);
                    tvArlExpiryPoint.setText(res.getString(R.string.expiry_point)+": "+CommonUtils.cutNull(expiryPointResponseModel.getData().getTotal_expiry_point()));
                } else {
                    tvArlExpiryPoint.setVisibility(View.GONE);
                }
            }
        }
    }

    public void getNewNotifications() {
        // The badge shows when NOTIFICATION_COUNT is non-empty and not "0"; for example, "3" shows
        // it, while "0" or an empty value hides it.
        if (!commonUtils.nullCheck(AppConstants.NOTIFICATION_COUNT) && !"0".equalsIgnoreCase(AppConstants.NOTIFICATION_COUNT)) {
            tool_notification_ic.setVisibility(View.VISIBLE);
        } else {
            tool_notification_ic.setVisibility(View.GONE);
        }
    }

    /**
     * Any EventBusData event delivered on the main thread refreshes the badge from
     * AppConstants.NOTIFICATION_COUNT.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusDataEvent(EventBusData eventBusData) {
        getNewNotifications();
    }

}
