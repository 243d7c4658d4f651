/*
 * Shows one page of colours from a colour family in a list, with previous and next arrows and a
 * page picker that move between pages of 30 records. onCreate reads the user id from the stored
 * session JSON and the title and family id from the launching intent, then requests page 1 through
 * the presenter. The IListOfColours getters expose the user id, current page, a fixed limit and
 * the family id, and results come back through setColoursList or failureAction. setColoursList
 * rebuilds the page list and totalPageNo from the record count, and checkPagesButton sets the
 * arrows from the displayed page text. A toolbar notification dot is refreshed on resume and on
 * each EventBus event received while the screen is started.
 */
package com.mivotor.app.painter.view.home.activity.color;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.mivotor.app.painter.domain_library.domain.ext.ChooseSingleModel;
import com.mivotor.app.painter.domain_library.domain.ext.EventBusData;
import com.mivotor.app.painter.domain_library.response_model.common.user_detail.UserDetailsResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.colours.ListColoursDataResponse;
import com.mivotor.app.painter.domain_library.response_model.home.colours.ListOfColoursResponseModel;
import com.mivotor.app.painter.presentation.ilistener.home.colours.IListOfColours;
import com.mivotor.app.painter.presentation.presenter.home.colours.ListOfColoursPresenter;
import com.mivotor.app.painter.utils.AppConstants;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.database.SharedPreference;
import com.mivotor.app.painter.view.home.adapter.ChoosePagesListAdapter;
import com.mivotor.app.painter.view.home.adapter.colours.ListOfColoursAdapter;
import com.mivotor.app.painter.view.home.adapter.colours.ListOfMultiColoursAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ListOfColoursActivity extends AppCompatActivity implements IListOfColours {

    private final String TAG = ListOfColoursActivity.class.getSimpleName();
    /**
     * Resolved from the application context when the activity object is constructed, so string
     * lookups work before onCreate; used for toast, alert and empty-state texts.
     */
    private Resources res = AppController.getContext().getResources();
    private Context currentCon;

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

    @BindView(R.id.np_list_colour_history_rv)
    RecyclerView list_colour_history_rv;

    @BindView(R.id.np_list_colour_no_data_txt)
    TextView no_data_txt;

    @BindView(R.id.np_list_colour_page_preview_img)
    ImageView page_preview_img;

    @BindView(R.id.np_list_colour_page_next_img)
    ImageView page_next_img;

    @BindView(R.id.np_list_colour_page_lin)
    LinearLayout page_drop_lin;

    @BindView(R.id.np_list_colour_page_txt)
    TextView page_nos_txt;

    @BindView(R.id.np_list_colour_total_page_txt)
    TextView total_page_nos_txt;

    /**
     * Page labels "1".."totalPageNo" backing the page picker; empty until the first non-empty
     * response, so the drop-down click does nothing before then.
     */
    private ArrayList<String> pages = new ArrayList<>();

    private AlertDialog progressDialog;
    /**
     * 1-based page sent with the next request; the click handlers change it before calling, while
     * setColoursList overwrites only the displayed label with the server's page.
     */
    private int pageNo = 1;
    /**
     * Derived in setColoursList from the record count divided by 30 and rounded up, or taken from
     * the page field when a response has no rows.
     */
    private int totalPageNo = 1;
    /**
     * Stay empty when the intent has no extras; when extras exist but lack a key, getString
     * returns null instead.
     */
    private String userId = "", toolTitle ="", colourCode = "", colourFamilyId = "";
    private List<ListColoursDataResponse> dataListColours;

    private CommonUtils commonUtils;
    private SharedPreference sharedPreference;
    private ListOfColoursPresenter listColoursPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_of_colours);
        ButterKnife.bind(this);

        currentCon = ListOfColoursActivity.this;
        commonUtils = new CommonUtils(this);
        sharedPreference = new SharedPreference();
        listColoursPresenter = new ListOfColoursPresenter(this, currentCon);

        String userSessionData = sharedPreference.getUserDetailResponse();
        // Requires a saved user-details session: the parsed model and its user data are
        // dereferenced without checks.
        UserDetailsResponseModel dataSessionModel = new Gson().fromJson(userSessionData, UserDetailsResponseModel.class);
        userId = dataSessionModel.getUserData().getId();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            toolTitle = bundle.getString("Title");
            colourFamilyId = bundle.getString("ColourFamilyId");
        }
        // Runs before the first request so the toolbar and the page label "1" are set before any
        // response arrives.
        initUI();
        validateColourCode();
    }

    private void validateColourCode() {
        invokeApiCall(1);
    }

    /*  Init Local UI  */
    private void initUI() {
        tool_back_img.setImageResource(R.drawable.ic_back_arrow);
        tool_notify_img.setVisibility(View.VISIBLE);
        tool_phone_img.setVisibility(View.GONE);
        tool_setting_img.setVisibility(View.GONE);
        tool_add_new_img.setVisibility(View.GONE);

        page_nos_txt.setText(String.valueOf(pageNo));
    }

    /*  OnClick  */
    @OnClick({R.id.np_app_tool_menu_img, R.id.np_app_tool_notify_img, R.id.np_list_colour_page_drop_down_lin,
            R.id.np_list_colour_page_next_img, R.id.np_list_colour_page_preview_img})
    public void listColourHistoryBtn(View view) {
        switch (view.getId()) {
            case R.id.np_app_tool_menu_img:
                AppLog.i("Click Tool Back");
                finishCurrentActivity();
                break;

            case R.id.np_app_tool_notify_img:
                AppLog.i("Click Tool Notify");
                commonUtils.openNotificationScreen(this);
                break;

            case R.id.np_list_colour_page_next_img:
                AppLog.i("Click Next page");
                // The label is updated before checkPagesButton because that method reads the text,
                // not pageNo; the request is sent only while the new page does not exceed
                // totalPageNo.
                pageNo += 1;
                page_nos_txt.setText(String.valueOf(pageNo));

                checkPagesButton();

                if (pageNo <= totalPageNo) {
                    AppLog.i("Api call from Next page -> " + pageNo);
                    invokeApiCall(1);
                }
                break;

            case R.id.np_list_colour_page_preview_img:
                AppLog.i("Click Preview page");
                // The previous arrow is hidden on page 1 by checkPagesButton, and the guard below
                // skips the request if the page would reach 0.
                pageNo -= 1;
                page_nos_txt.setText(String.valueOf(pageNo));

                checkPagesButton();

                if (pageNo > 0) {
                    AppLog.i("Api call from Preview page -> " + pageNo);
                    invokeApiCall(1);
                }
                break;

            case R.id.np_list_colour_page_drop_down_lin:
                AppLog.i("Click Page DropDown");
                // Opens only once a response has filled pages, passing the displayed page so the
                // dialog can mark it selected.
                if (pages != null && pages.size() > 0) {
                    openPagesDropDownDia(page_nos_txt, pages, res.getString(R.string.no_of_pages),
                            page_nos_txt.getText().toString().trim());
                }
                break;
        }
    }

    /* Invoke Api call */
    private void invokeApiCall(int whichApi) {
        // Only selector 1 is handled; other values do nothing when the network is available.
        AppLog.i("Invoke Api Call -> " + whichApi);
        /*  Check Network Connection Available or Not.  */
        if (commonUtils.isNetworkAvailable()) {
            if (1 == whichApi) {
                listColoursPresenter.preListOfColoursApiCall();
            }
        } else {
            // Offline, the list is swapped for the network message; INVISIBLE keeps the paging
            // bar's space so the layout doesn't shift.
            failureAction(res.getString(R.string.check_network), true);
            list_colour_history_rv.setVisibility(View.GONE);
            page_drop_lin.setVisibility(View.INVISIBLE);
            no_data_txt.setVisibility(View.VISIBLE);
            no_data_txt.setText(res.getString(R.string.check_network));
        }
    }

    /* Open Pages List Dialog */
    private void openPagesDropDownDia(TextView currentTxt, ArrayList<String> dataList,
                                      String dialogTitle, String selectedText) {
        AppLog.i("open Pages Drop Down Dia");
        try {
            // Stays null for an empty input list, which skips the dialog below.
            List<ChooseSingleModel> finalSingleList = null;

            if (dataList != null && dataList.size() > 0) {
                finalSingleList = new ArrayList<>();
                // When nullCheck returns false for the selected text, the entry equal to it,
                // ignoring case, is marked selected; otherwise every entry is built unselected.
                if (!commonUtils.nullCheck(selectedText)) {
                    for (int i = 0; i < dataList.size(); i++) {
                        if (selectedText.equalsIgnoreCase(dataList.get(i))) {
                            ChooseSingleModel singleModel = new ChooseSingleModel();
                            singleModel.setName(dataList.get(i));
                            singleModel.setSelected(true);
                            finalSingleList.add(singleModel);
                        } else {
                            ChooseSingleModel singleModel = new ChooseSingleModel();
                            singleModel.setName(dataList.get(i));
                            singleModel.setSelected(false);
                            finalSingleList.add(singleModel);
                        }
                    }
                } else {
                    for (int i = 0; i < dataList.size(); i++) {
                        ChooseSingleModel singleModel = new ChooseSingleModel();
                        singleModel.setName(dataList.get(i));
                        singleModel.setSelected(false);
                        finalSingleList.add(singleModel);
                    }
                }
            }

            if (finalSingleList != null && finalSingleList.size() > 0) {
                final Dialog ppDialog = new Dialog(currentCon);
                ppDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ppDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Not cancelable, so only a row tap or the close icon dismisses it.
                ppDialog.setCancelable(false);
                ppDialog.setContentView(R.layout.dialog_custom_pages);

                ImageView closeImg = ppDialog.findViewById(R.id.dia_pages_list_close_img);
                ListView listView = ppDialog.findViewById(R.id.dia_pages_list_view);
                TextView titleTxt = ppDialog.findViewById(R.id.dia_pages_list_title_txt);

                ChoosePagesListAdapter cityListAdapter = new ChoosePagesListAdapter(currentCon, finalSingleList);
                titleTxt.setText(dialogTitle);
                listView.setAdapter(cityListAdapter);

                List<ChooseSingleModel> finalCityList = finalSingleList;
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        ChooseSingleModel singleModel = finalCityList.get(i);
                        // selectedText is the label when the dialog opened; tapping that same page
                        // only dismisses, while another row sets pageNo to position + 1 and
                        // refetches, e.g. opened on "2", tapping index 3 loads page 4.
                        if (Integer.parseInt(selectedText) != i+1) {
                            pageNo = i+1;
                            currentTxt.setText(singleModel.getName());

                            checkPagesButton();

                            AppLog.i("Api call from page dialog");
                            invokeApiCall(1);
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

                // The shown window is widened to full screen width and sized to its content
                // height.
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                Window dialogWindow = ppDialog.getWindow();
                lp.copyFrom(dialogWindow.getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialogWindow.setAttributes(lp);
            }
        } catch (Exception e) {
            // Any failure while building the dialog is logged and no dialog appears.
            AppLog.e("show pages custom List Dialog : " + e);
        }
    }

    /*  Check Page Button Visibility  */
    private void checkPagesButton() {
        // Four cases from the label text and totalPageNo: label "1" with total 1 hides both
        // arrows; "1" with total 4 shows only next; "4" with total 4 shows only previous; any
        // other page shows both.
        if (page_nos_txt.getText().toString().trim().equalsIgnoreCase("1")
                && totalPageNo == 1) {
            page_preview_img.setEnabled(false);
            page_next_img.setEnabled(false);
            page_preview_img.setVisibility(View.INVISIBLE);
            page_next_img.setVisibility(View.INVISIBLE);
        } else if (page_nos_txt.getText().toString().trim().equalsIgnoreCase("1")
                && totalPageNo != 1) {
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


    /*  Life Cycle Methods */
    @Override
    protected void onStart() {
        AppLog.i(TAG + ", onStart");
        super.onStart();
        // Registered in onStart and unregistered in onStop, so notification events arrive only
        // while the screen is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        AppLog.i("onResume");
        super.onResume();
        // Set on every resume from the intent title read in onCreate.
        tool_title_txt.setText(toolTitle);
        /*  Refresh the new notifications indicator  */
        try {
            getNewNotifications();
            // getNewNotifications sets the dot from the global count first; when the refresh flag
            // is set, the dot is then forced hidden.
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
        // System back and the toolbar back icon share finishCurrentActivity and its slide-out
        // animation.
        finishCurrentActivity();
    }

    private void finishCurrentActivity() {
        finish();
        overridePendingTransition(R.anim.stable, R.anim.slide_out_right);
    }


    /*  Interface Implements Methods  */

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
        // Must match the divisor of 30 that setColoursList uses to compute the page total.
        return "30";
    }

    @Override
    public String getColorFamilyId() {
        return colourFamilyId;
    }

    @Override
    public void failureAction(String msg, boolean isToast) {
        if (isToast) {
            commonUtils.showToast(msg);
        } else {
            commonUtils.showAlert(msg);
        }
    }

    @Override
    public void setColoursList(ListOfColoursResponseModel responseModel) {
        // With rows, the list and paging bar are shown and the page total is rebuilt; with none,
        // the empty message replaces the list and the total comes from the page field.
        if (responseModel.getData() != null && responseModel.getData().size() > 0) {
            dataListColours = new ArrayList<>();
            if (dataListColours != null && dataListColours.size() > 0) {
                dataListColours.clear();
            }
            list_colour_history_rv.setVisibility(View.VISIBLE);
            page_drop_lin.setVisibility(View.VISIBLE);
            no_data_txt.setVisibility(View.GONE);
            dataListColours = responseModel.getData();
            try {
                String count = responseModel.getCount();
                int recordCount = Integer.parseInt(count);

                // The server's page replaces only the label; the pageNo field is left as the
                // handlers set it.
                int pageNO = Integer.parseInt(responseModel.getPage());
                String pageCountTxt = String.valueOf(pageNO);
                if (!commonUtils.nullCheck(pageCountTxt)) {
                    page_nos_txt.setText(String.valueOf(Integer.parseInt(responseModel.getPage())));
                }

                /*
                recordCount (allDataCount)   ----       pageCount
                CONSTANT     (30)            ----       1
                 */
                Float hostelCount = (float) recordCount;
                Float conHostelCount = (float) 30;
                // Example: count "61" gives 61 / 30 = 2.03, ceil 3, label "/ 3" and pages "1",
                // "2", "3".
                Float totalCount = (float) hostelCount / conHostelCount;
                totalPageNo = (int) Math.ceil(totalCount);
                String totalPage = "/ " + String.valueOf(totalPageNo);

                total_page_nos_txt.setText(totalPage);

                AppLog.i("totalPageNo -> " + totalPageNo);

                if (pages != null && pages.size() > 0) {
                    // Cleared before refilling so repeated responses don't append duplicate page
                    // labels.
                    pages.clear();
                }

                for (int i = 1; i <= totalPageNo; i++) {
                    pages.add(String.valueOf(i));
                }

                // Same dot rule as getNewNotifications; a non-zero count also clears the refresh
                // flag so onResume leaves the dot visible.
                if (!commonUtils.nullCheck(AppConstants.NOTIFICATION_COUNT)
                        && !"0".equalsIgnoreCase(AppConstants.NOTIFICATION_COUNT)) {
                    tool_notification_ic.setVisibility(View.VISIBLE);
                    AppConstants.LOCAL_KEY.REFRESH_NOTIFICATION_COUNT_UI = false;
                } else {
                    tool_notification_ic.setVisibility(View.GONE);
                }

                checkPagesButton();
            } catch (Exception e) {
                // A count or page that fails to parse only skips the paging update; finally still
                // shows the rows.
                AppLog.i("Page count Exception : " + e);
            } finally {
                updateList(dataListColours);
            }
        } else {
            AppLog.i("set List Of Colours After Api No data");
            list_colour_history_rv.setVisibility(View.GONE);
            no_data_txt.setVisibility(View.VISIBLE);
            no_data_txt.setText(res.getString(R.string.no_data_found));
            page_drop_lin.setVisibility(View.INVISIBLE);

            // Here the raw page value is shown without the "/ " prefix and also becomes
            // totalPageNo.
            total_page_nos_txt.setText(responseModel.getPage());
            totalPageNo = Integer.parseInt(responseModel.getPage());

            checkPagesButton();
        }
    }

    /**
     * Builds a fresh adapter for each page and scrolls back to the first row.
     */
    private void updateList(List<ListColoursDataResponse> dataResponseList) {
        AppLog.i("update List");
        ListOfColoursAdapter listOfColoursAdapter = new ListOfColoursAdapter(dataResponseList, this);
        list_colour_history_rv.setAdapter(listOfColoursAdapter);
        list_colour_history_rv.setItemAnimator(new DefaultItemAnimator());
        list_colour_history_rv.setLayoutManager(new LinearLayoutManager(this));
        list_colour_history_rv.setHasFixedSize(true);
        list_colour_history_rv.smoothScrollToPosition(0);
    }

    private void updateMultiList(List<ListColoursDataResponse> dataResponseList) {
        AppLog.i("update List");
        ListOfMultiColoursAdapter listOfMultiColoursAdapter = new ListOfMultiColoursAdapter(dataResponseList, this);
        list_colour_history_rv.setAdapter(listOfMultiColoursAdapter);
        list_colour_history_rv.setItemAnimator(new DefaultItemAnimator());
        list_colour_history_rv.setLayoutManager(new LinearLayoutManager(this));
        list_colour_history_rv.setHasFixedSize(true);
        list_colour_history_rv.smoothScrollToPosition(0);
    }

    /**
     * Shows the dot when nullCheck is false for the global count and the count is not "0";
     * otherwise hides it.
     */
    public void getNewNotifications() {
        if (!commonUtils.nullCheck(AppConstants.NOTIFICATION_COUNT)
                && !"0".equalsIgnoreCase(AppConstants.NOTIFICATION_COUNT)) {
            tool_notification_ic.setVisibility(View.VISIBLE);
        } else {
            tool_notification_ic.setVisibility(View.GONE);
        }
    }

    /**
     * Delivered on the main thread; the event's payload is ignored and only the dot is refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusDataEvent(EventBusData data) {
        getNewNotifications();
    }

}
