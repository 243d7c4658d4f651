/*
 * Shows the signed-in user's projects as a paged two-column grid, with a date-range filter and a
 * project-name search. onCreate reads the user id from stored user-detail JSON and builds a
 * ProjectHistoryPresenter with this activity as its listener. onResume starts a load only when a
 * shared refresh flag is set. The getters below supply the page, dates, limit of 30 and search
 * key, and results come back through setProjectHistoryList, which derives the page count and
 * resets the paging arrows. Page arrows, the page drop-down, the date dialog and the search dialog
 * all change pageNo or the filters and then call invokeApiCall(1); the date range and search key
 * exclude each other. EventBus is registered between onStart and onStop so notification events can
 * refresh the toolbar dot.
 */
package com.mivotor.app.painter.view.home.activity.project;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.domain.ext.ChooseSingleModel;
import com.mivotor.app.painter.domain_library.domain.ext.EventBusData;
import com.mivotor.app.painter.domain_library.response_model.common.user_detail.UserDetailsResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.project.ProjectHistoryDataResponse;
import com.mivotor.app.painter.domain_library.response_model.home.project.ProjectHistoryResponseModel;
import com.mivotor.app.painter.presentation.ilistener.home.project.IProjectHistoryListener;
import com.mivotor.app.painter.presentation.presenter.home.project.ProjectHistoryPresenter;
import com.mivotor.app.painter.utils.AppConstants;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.database.SharedPreference;
import com.mivotor.app.painter.view.home.adapter.ChoosePagesListAdapter;
import com.mivotor.app.painter.view.home.adapter.ProjectHistoryListAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IProjectHistoryListener, so the presenter built in onCreate can read request values
 * from the getters and hand back either a result or a failure message.
 */
public class ProjectActivity extends AppCompatActivity implements IProjectHistoryListener {

    private final String TAG = ProjectActivity.class.getSimpleName();

    /**
     * The toolbar menu icon is reused as a back arrow, and clicking it finishes the activity with
     * a slide-out.
     */
    @BindView(R.id.np_app_tool_menu_img)
    ImageView tool_back_img;

    @BindView(R.id.np_app_tool_title_txt)
    TextView tool_title_txt;

    /**
     * Bound to the toolbar phone icon but used as the date-filter marker: initUI hides it, and it
     * is tinted red while a date range is applied.
     */
    @BindView(R.id.np_app_tool_phone_img)
    ImageView tool_filter_img;

    @BindView(R.id.np_app_tool_add_new_img)
    ImageView tool_new_project_img;

    @BindView(R.id.np_project_history_rv)
    RecyclerView project_history_rv;

    @BindView(R.id.np_project_no_data_txt)
    TextView no_data_txt;

    @BindView(R.id.np_app_tool_notify_img)
    ImageView tool_notify_img;

    /**
     * Bound to the toolbar setting icon but shown with a search image; it opens the search dialog
     * and is tinted red while a search key is active.
     */
    @BindView(R.id.np_app_tool_setting_img)
    ImageView tool_search_img;

    /**
     * Holds the page controls; it is shown when a load returns rows and made invisible on empty
     * results or when there is no network.
     */
    @BindView(R.id.np_project_page_lin)
    LinearLayout page_drop_lin;

    @BindView(R.id.np_project_page_txt)
    TextView page_nos_txt;

    @BindView(R.id.np_project_total_page_txt)
    TextView total_page_nos_txt;

    @BindView(R.id.np_project_page_preview_img)
    ImageView page_preview_img;

    @BindView(R.id.np_project_page_next_img)
    ImageView page_next_img;

    /**
     * Dot on the notification icon, shown only while the shared NOTIFICATION_COUNT is non-empty
     * and not "0".
     */
    @BindView(R.id.np_app_notification_ic)
    View tool_notification_ic;

    /**
     * Read from the application context when the object is constructed, so strings are available
     * even before onCreate runs.
     */
    private Resources res = AppController.getContext().getResources();

    private Context currentCon;
    private CommonUtils commonUtils;
    private AlertDialog progressDialog;

    /**
     * Replaced by the response's list on each successful load and handed to a new adapter.
     */
    private List<ProjectHistoryDataResponse> projectHistoryDataList;
    private ProjectHistoryListAdapter projectHistoryListAdapter;

    /**
     * Page labels "1" to totalPageNo, rebuilt after each non-empty load; the page drop-down opens
     * only when this list has entries.
     */
    private ArrayList<String> pages = new ArrayList<>();

    /**
     * pageNo is 1-based and is what getPageNo sends; totalPageNo comes from the response, and both
     * feed checkPagesButton.
     */
    private int pageNo = 1, totalPageNo = 1;

    private EditText edtFromDate;
    private EditText edtToDate;
    /**
     * Applied date range, empty when none is set; it holds the slash text from the dialog until
     * getFromDate or getToDate converts it on first read.
     */
    private String fromDate = "";
    private String toDate = "";
    /**
     * Project-name search term, empty when no search is active; setting it clears the date range,
     * and applying a range clears it.
     */
    private String searchKey = "";
    private String userId = "";

    private SharedPreference sharedPreference;

    private ProjectHistoryPresenter projectHistoryPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project);
        ButterKnife.bind(this);

        currentCon = this;
        commonUtils = new CommonUtils(this);
        sharedPreference = new SharedPreference();
        projectHistoryPresenter = new ProjectHistoryPresenter(this, currentCon);

        cal = Calendar.getInstance();

        // The stored user details are JSON; only the user id is kept, and it is sent with each
        // history request and passed on to the details screen.
        String userDetailsResponse = sharedPreference.getUserDetailResponse();
        UserDetailsResponseModel userDetailsResponseModel = new Gson().fromJson(userDetailsResponse, UserDetailsResponseModel.class);
        userId = userDetailsResponseModel.getUserData().getId();

        initUI();
    }

    /**
     * init UI component
     */
    private void initUI() {

        // Only the toolbar look is set here; the grid and page count stay empty until a load
        // result arrives.
        tool_back_img.setImageResource(R.drawable.ic_back_arrow);
        tool_new_project_img.setVisibility(View.VISIBLE);
        tool_notify_img.setVisibility(View.VISIBLE);
        tool_new_project_img.setVisibility(View.VISIBLE);
        tool_filter_img.setVisibility(View.GONE);
        tool_search_img.setImageResource(R.drawable.ic_search);

        // checkPagesButton reads this label text rather than pageNo, so the label must be kept in
        // step with pageNo.
        page_nos_txt.setText(String.valueOf(pageNo));
    }

    /**
     * One ButterKnife handler for every toolbar and paging click, dispatched on the view id.
     */
    @OnClick({R.id.np_app_tool_menu_img, R.id.np_app_tool_add_new_img, R.id.np_app_tool_notify_img,
            R.id.np_project_page_drop_down_lin, R.id.np_project_page_next_img, R.id.np_project_page_preview_img, R.id.np_app_tool_setting_img,
            R.id.np_project_tool_phone_img})
    public void projectHistoryBtn(View view) {
        switch (view.getId()) {
            case R.id.np_app_tool_menu_img:
                // Tool back Click
                AppLog.i("Click Tool Back");
                finishCurrentActivity();
                break;

            case R.id.np_app_tool_add_new_img:
                // Tool New Project Click
                AppLog.i("Click Tool New Project");
                currentCon.startActivity(new Intent(this, NewProjectActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.stable);
                break;
            case R.id.np_project_tool_phone_img:
                // Tool Filter Click
                AppLog.i("Click Tool Filter");
                openTwoDateDialog();
                break;
            case R.id.np_app_tool_setting_img:
                // Tool Search Click
                AppLog.i("Click Tool Search");
                openSearchDialog();
                break;

            case R.id.np_app_tool_notify_img:
                // Tool notification Count
                AppLog.i("Click Tool Notify");
                commonUtils.openNotificationScreen(this);
                break;

            case R.id.np_project_page_drop_down_lin: {
                // Page view
                AppLog.i("Click Page DropDown");
                // pages is filled only after a non-empty load, so before that a click on the
                // drop-down does nothing.
                if (pages != null && pages.size() > 0) {
                    // The current label is passed as the selected page, so that entry is marked
                    // and picking it again does not reload.
                    openPagesDropDownDia(page_nos_txt, pages, res.getString(R.string.no_of_pages), page_nos_txt.getText().toString().trim());
                }
                break;
            }
            case R.id.np_project_page_next_img: {
                // Click Next Page
                AppLog.i("Click Next page");
                // The label and arrows update first, and the request goes out only while the new
                // page is within totalPageNo. For example, with 3 pages, moving from 2 to 3 loads
                // page 3, and checkPagesButton then hides the next arrow because the label equals
                // totalPageNo.
                pageNo = pageNo + 1;
                page_nos_txt.setText(String.valueOf(pageNo));
                checkPagesButton();
                if (pageNo <= totalPageNo) {
                    AppLog.i("Api call from Next page -> " + pageNo);
                    invokeApiCall(1);
                }
                break;
            }
            case R.id.np_project_page_preview_img: {
                // Click Page Preview
                AppLog.i("Click Preview page");
                // Mirrors the next case: with 3 pages, moving from 2 to 1 loads page 1, and
                // checkPagesButton then hides the previous arrow because the label reads "1".
                pageNo = pageNo - 1;
                page_nos_txt.setText(String.valueOf(pageNo));
                checkPagesButton();
                if (pageNo > 0) {
                    AppLog.i("Api call from Preview page -> " + pageNo);
                    invokeApiCall(1);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Loads the history only when a user id exists and the shared REFRESH_PROJECT_HISTORY flag is
     * set. The flag is cleared before the call, so later resumes keep the current list until the
     * flag is set again.
     */
    private void validateUserId() {
        if (!commonUtils.nullCheck(userId)) {
            if (AppConstants.LOCAL_KEY.REFRESH_PROJECT_HISTORY) {
                AppConstants.LOCAL_KEY.REFRESH_PROJECT_HISTORY = false;
                invokeApiCall(1);
            }
        }
    }

    /**
     * @param whichApi which Api to invoke
     */
    private void invokeApiCall(int whichApi) {
        AppLog.i("Invoke Api Call -> " + whichApi);
        if (commonUtils.isNetworkAvailable()) {
            // network is connected and live
            switch (whichApi) {
                case 1: {
                    // project list Api
                    projectHistoryPresenter.preProjectHistoryApiCall();
                    break;
                }
                default:
                    break;
            }
        } else {
            // network is connection error
            failureAction(res.getString(R.string.check_network), true);
            project_history_rv.setVisibility(View.GONE);
            page_drop_lin.setVisibility(View.INVISIBLE);
            no_data_txt.setVisibility(View.VISIBLE);
            no_data_txt.setText(res.getString(R.string.check_network));
        }


    }

    //custom List Dialog
    private void openPagesDropDownDia(final TextView textView, ArrayList<String> pages, final String title, final String oRetires) {
        AppLog.i("open Pages Drop Down Dia");
        List<ChooseSingleModel> singleList = null;

        try {
            if (pages != null && pages.size() > 0) {
                singleList = new ArrayList<>();

                // With no current page text, every entry starts unselected.
                if (!commonUtils.nullCheck(oRetires)) {
                    for (int i = 0; i < pages.size(); i++) {
                        if (oRetires.equalsIgnoreCase(pages.get(i))) {
                            ChooseSingleModel choosePagesModel = new ChooseSingleModel();
                            choosePagesModel.setName(pages.get(i));
                            choosePagesModel.setSelected(true);
                            singleList.add(choosePagesModel);
                        } else {
                            ChooseSingleModel choosePagesModel = new ChooseSingleModel();
                            choosePagesModel.setName(pages.get(i));
                            choosePagesModel.setSelected(false);
                            singleList.add(choosePagesModel);
                        }
                    }
                } else {
                    for (int i = 0; i < pages.size(); i++) {
                        ChooseSingleModel choosePagesModel = new ChooseSingleModel();
                        choosePagesModel.setName(pages.get(i));
                        choosePagesModel.setSelected(false);
                        singleList.add(choosePagesModel);
                    }
                }
            }

            // A final copy is needed because singleList is reassigned above, and the item listener
            // can only capture a final variable.
            final List<ChooseSingleModel> finalSingleList = singleList;
            if (finalSingleList != null && finalSingleList.size() > 0) {
                final Dialog ppDialog = new Dialog(currentCon);
                ppDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ppDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ppDialog.setCancelable(false);
                ppDialog.setContentView(R.layout.dialog_custom_pages);

                ImageView closeImg = ppDialog.findViewById(R.id.dia_pages_list_close_img);
                ListView pagesListView = ppDialog.findViewById(R.id.dia_pages_list_view);
                TextView titleTxt = ppDialog.findViewById(R.id.dia_pages_list_title_txt);

                ChoosePagesListAdapter choosePagesListAdapter = new ChoosePagesListAdapter(currentCon, finalSingleList);
                titleTxt.setText(title);
                pagesListView.setAdapter(choosePagesListAdapter);
                pagesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                        ChooseSingleModel chooseSingleModel = finalSingleList.get(position);
                        // Positions are 0-based and labels start at "1", so position 2 is page 3;
                        // when that equals the current page, the dialog just closes.
                        if (Integer.parseInt(oRetires) != (position + 1)) {
                            pageNo = position + 1;
                            textView.setText(chooseSingleModel.getName());
                            checkPagesButton();
                            AppLog.i("Api call from page dialog");
                            invokeApiCall(1);
                        }

                        ppDialog.dismiss();
                    }
                });

                closeImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ppDialog.dismiss();
                    }
                });

                // Layout params are copied from the shown window's attributes, then width is
                // stretched to the parent and height wraps the content.
                ppDialog.show();
                Window dialogWindow = ppDialog.getWindow();
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialogWindow.getAttributes());
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                dialogWindow.setAttributes(layoutParams);
            }

        } catch (Exception e) {
            AppLog.e("show pages custom List Dialog : " + e);
        }
    }

    /**
     * pages button visible management function
     */
    private void checkPagesButton() {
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

    /**
     * Mask that fills the rest of partial input; typed digits replace its first characters, so
     * "120" becomes "120MYYYY" and then "12/0M/YYYY".
     */
    private String ddmmyyyy = "DDMMYYYY";
    /**
     * The last text each date watcher wrote; comparing against it keeps a watcher from
     * reformatting its own setText.
     */
    private String currentFromDate = "";
    private String currentToDate = "";
    /**
     * Created in onCreate; both date watchers set day 1, then the month and year on it, to ask for
     * that month's length.
     */
    private Calendar cal;

    //open Two Date Dialog
    private void openTwoDateDialog() {
        AppLog.i("open Two Date Dialog");
        final Dialog tDialog = new Dialog(this);
        tDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        tDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tDialog.setCancelable(false);
        tDialog.setContentView(R.layout.dialog_date_two);

        ImageView dateCloseImg = tDialog.findViewById(R.id.dia_date_two_close_img);
        Button dateOkBtn = tDialog.findViewById(R.id.dia_date_two_submit_btn);
        Button dateClearBtn = tDialog.findViewById(R.id.dia_date_two_clear_btn);
        // These are fields, not locals, so the watchers and buttons reach the views of the dialog
        // now open; each opening replaces them.
        edtFromDate = tDialog.findViewById(R.id.dia_date_two_from_date_edt);
        edtToDate = tDialog.findViewById(R.id.dia_date_two_to_date_edt);
        ImageView fromDateRemoveImg = tDialog.findViewById(R.id.dia_date_two_from_date_edt_remove_img);
        ImageView toDateRemoveImg = tDialog.findViewById(R.id.dia_date_two_to_date_edt_remove_img);
        Space centerSpace = tDialog.findViewById(R.id.dia_date_center_s);

        if (commonUtils.nullCheck(fromDate) && commonUtils.nullCheck(toDate)) {
            dateClearBtn.setVisibility(View.GONE);
            fromDateRemoveImg.setVisibility(View.GONE);
            toDateRemoveImg.setVisibility(View.GONE);
            centerSpace.setVisibility(View.GONE);
            edtFromDate.setText("");
            edtToDate.setText("");
            edtFromDate.setHint(res.getString(R.string.from_date));
            edtToDate.setHint(res.getString(R.string.to_date));
        } else {
            dateClearBtn.setVisibility(View.VISIBLE);
            fromDateRemoveImg.setVisibility(View.VISIBLE);
            toDateRemoveImg.setVisibility(View.VISIBLE);
            centerSpace.setVisibility(View.VISIBLE);

            // A range not yet sent still has slashes and is shown as it is; one already converted
            // by getFromDate goes through formattedDate2 first.
            if (fromDate.contains("/")) {
                edtFromDate.setText(fromDate);
            } else {
                edtFromDate.setText(commonUtils.formattedDate2(fromDate));
            }

            if (toDate.contains("/")) {
                edtToDate.setText(toDate);
            } else {
                edtToDate.setText(commonUtils.formattedDate2(toDate));
            }
        }

        // Touching a field clears its error, and returning false lets the touch still reach the
        // EditText for editing.
        edtFromDate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                edtFromDate.setError(null);
                return false;
            }
        });

        edtToDate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                edtToDate.setError(null);
                return false;
            }
        });

        edtFromDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit. clean keeps only digits and dots, so mask letters and
                // slashes drop out. sel is the new cursor position: the digit count plus one for
                // each slash those digits pass, so 2 digits give 3 and 4 digits give 6, just after
                // "12/03/".
                if (!s.toString().equals(currentFromDate)) {
                    String clean = s.toString().replaceAll("[^\\d.]", "");
                    String cleanC = currentFromDate.replaceAll("[^\\d.]", "");

                    int cl = clean.length();
                    int sel = cl;
                    for (int i = 2; i <= cl && i < 6; i += 2) {
                        sel++;
                    }
                    //Fix for pressing delete next to a forward slash
                    if (clean.equals(cleanC)) sel--;

                    // Fewer than 8 digits are padded with the rest of the mask, so "1203" becomes
                    // "1203YYYY".
                    if (clean.length() < 8) {
                        clean = clean + ddmmyyyy.substring(clean.length());
                    } else {
                        //This part makes sure that when we finish entering numbers
                        //the date is correct, fixing it otherwise
                        int day = Integer.parseInt(clean.substring(0, 2));
                        int mon = Integer.parseInt(clean.substring(2, 4));
                        int year = Integer.parseInt(clean.substring(4, 8));

                        // The month is clamped to 1..12 and the year to 1900..2100 before the day
                        // is checked.
                        if (mon > 12) mon = 12;
                        if (mon < 1) mon = 1;
                        // The day is set to 1 before the month, so a current day such as 31 cannot
                        // roll the lenient calendar into the next month when getActualMaximum
                        // recomputes.
                        cal.set(Calendar.DAY_OF_MONTH, 1);
                        cal.set(Calendar.MONTH, mon - 1);

                        if (year < 1900) year = 1900;
                        else if (year > 2100) year = 2100;
                        cal.set(Calendar.YEAR, year);

                        // ^ first set year for the line below to work correctly
                        //with leap years - otherwise, date e.g. 29/02/2012
                        //would be automatically corrected to 28/02/2012

                        day = (day > cal.getActualMaximum(Calendar.DATE)) ? cal.getActualMaximum(Calendar.DATE) : day;
                        // Example: "31022013" gives day 31 in February 2013, which has 28 days, so
                        // the digits become "28022013"; digits beyond the eighth are dropped here.
                        clean = String.format("%02d%02d%02d", day, mon, year);
                    }

                    // The 8 characters are split 2/2/4 with slashes, for example "28/02/2013" or
                    // "12/03/YYYY".
                    clean = String.format("%s/%s/%s", clean.substring(0, 2),
                            clean.substring(2, 4),
                            clean.substring(4, 8));

                    // The cursor is kept between 0 and the length of the new text.
                    sel = sel < 0 ? 0 : sel;
                    currentFromDate = clean;
                    // This setText fires the watcher again, but the text now equals
                    // currentFromDate, so that second call changes nothing.
                    edtFromDate.setText(currentFromDate);
                    edtFromDate.setSelection(sel < currentFromDate.length() ? sel : currentFromDate.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edtToDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same masking and clamping as the from-date watcher, tracked with currentToDate.
                if (!s.toString().equals(currentToDate)) {
                    String clean = s.toString().replaceAll("[^\\d.]", "");
                    String cleanC = currentToDate.replaceAll("[^\\d.]", "");

                    int cl = clean.length();
                    int sel = cl;
                    for (int i = 2; i <= cl && i < 6; i += 2) {
                        sel++;
                    }
                    //Fix for pressing delete next to a forward slash
                    if (clean.equals(cleanC)) sel--;

                    if (clean.length() < 8) {
                        clean = clean + ddmmyyyy.substring(clean.length());
                    } else {
                        //This part makes sure that when we finish entering numbers
                        //the date is correct, fixing it otherwise
                        int day = Integer.parseInt(clean.substring(0, 2));
                        int mon = Integer.parseInt(clean.substring(2, 4));
                        int year = Integer.parseInt(clean.substring(4, 8));

                        if (mon > 12) mon = 12;
                        if (mon < 1) mon = 1;
                        cal.set(Calendar.DAY_OF_MONTH, 1);
                        cal.set(Calendar.MONTH, mon - 1);

                        if (year < 1900) year = 1900;
                        else if (year > 2100) year = 2100;
                        cal.set(Calendar.YEAR, year);

                        // ^ first set year for the line below to work correctly
                        //with leap years - otherwise, date e.g. 29/02/2012
                        //would be automatically corrected to 28/02/2012

                        day = (day > cal.getActualMaximum(Calendar.DATE)) ? cal.getActualMaximum(Calendar.DATE) : day;
                        clean = String.format("%02d%02d%02d", day, mon, year);
                    }

                    clean = String.format("%s/%s/%s", clean.substring(0, 2),
                            clean.substring(2, 4),
                            clean.substring(4, 8));

                    sel = sel < 0 ? 0 : sel;
                    currentToDate = clean;
                    edtToDate.setText(currentToDate);
                    edtToDate.setSelection(sel < currentToDate.length() ? sel : currentToDate.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Each field is checked in turn: empty, still the bare mask "DD/MM/YYYY", or rejected by
        // formattedDate gives an error. isValid becomes true only for a valid from date and is set
        // false by any to-date failure, so both dates must pass.
        dateOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Apply Date range
                commonUtils.hideKeyBoard(view);
                boolean isValid = false;
                String fromDateTxt = "";
                String toDateTxt = "";

                edtFromDate.setError(null);
                edtToDate.setError(null);

                if (commonUtils.nullCheck(edtFromDate.getText().toString().trim())) {
                    isValid = false;
                    edtFromDate.setError(res.getString(R.string.err_from_date_empty));
                } else if ("DD/MM/YYYY".equalsIgnoreCase(edtFromDate.getText().toString().trim())) {
                    isValid = false;
                    edtFromDate.setError(res.getString(R.string.err_from_date_valid));
                } else if (commonUtils.nullCheck(commonUtils.formattedDate(edtFromDate.getText().toString().trim()))) {
                    isValid = false;
                    edtFromDate.setError(res.getString(R.string.err_from_date_valid));
                } else {
                    fromDateTxt = edtFromDate.getText().toString().trim();
                    isValid = true;
                }

                // both dates must be valid
                if (commonUtils.nullCheck(edtToDate.getText().toString().trim())) {
                    isValid = false;
                    edtToDate.setError(res.getString(R.string.err_to_date_empty));
                } else if ("DD/MM/YYYY".equalsIgnoreCase(edtToDate.getText().toString().trim())) {
                    isValid = false;
                    edtToDate.setError(res.getString(R.string.err_to_date_valid));
                } else if (commonUtils.nullCheck(commonUtils.formattedDate(edtToDate.getText().toString().trim()))) {
                    isValid = false;
                    edtToDate.setError(res.getString(R.string.err_to_date_valid));
                } else {
                    toDateTxt = edtToDate.getText().toString().trim();

                }

                if (isValid) {

                    // Applying a range resets to page 1, drops any search key and moves the red
                    // tint from the search icon to the filter icon; the saved dates keep their
                    // slashes until the getters convert them.
                    pageNo = 1;
                    fromDate = fromDateTxt;
                    toDate = toDateTxt;

                    edtFromDate.setError(null);
                    edtToDate.setError(null);
                    tool_search_img.setColorFilter(null);
                    tool_filter_img.setColorFilter(ContextCompat.getColor(currentCon, R.color.app_red), android.graphics.PorterDuff.Mode.SRC_ATOP);
                    AppLog.i("invoke Api Call form date picker");
                    searchKey = "";
                    invokeApiCall(1);
                    tDialog.dismiss();
                }
            }
        });

        // Clears both dates and the search key, removes both tints and reloads page 1.
        dateClearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonUtils.hideKeyBoard(view);
                fromDate = "";
                toDate = "";
                searchKey = "";
                pageNo = 1;
                tool_filter_img.setColorFilter(null);
                tool_search_img.setColorFilter(null);
                AppLog.i("Api call from date picker clear");
                invokeApiCall(1);
                tDialog.dismiss();
            }
        });

        // Empties only the field; the applied fromDate stays until OK or Clear. When the field had
        // earlier text, the watcher turns the empty field back into the mask.
        fromDateRemoveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtFromDate.setText("");
                edtFromDate.setHint(res.getString(R.string.from_date));
            }
        });

        toDateRemoveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtToDate.setText("");
                edtToDate.setHint(res.getString(R.string.to_date));
            }
        });

        // Closing keeps whatever range was applied before the dialog opened.
        dateCloseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tDialog.dismiss();
            }
        });

        tDialog.show();
        Window dialogWindow = tDialog.getWindow();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialogWindow.getAttributes());
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);

    }

    /**
     * Reuses the OTP dialog layout as a project-name search box: its resend button becomes Clear
     * and its edit text holds the search term. An existing key is pre-filled, with Clear and the
     * remove icon shown; otherwise they are hidden. Submitting a non-empty term replaces any date
     * range, Clear drops both filters, and either one reloads page 1.
     */
    private void openSearchDialog() {
        AppLog.i("open Search Dialog");
        final Dialog eDialog = new Dialog(this);
        eDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        eDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        eDialog.setCancelable(false);
        eDialog.setContentView(R.layout.dialog_forgot_otp);

        final Button submitBtn = eDialog.findViewById(R.id.dia_otp_submit_btn);
        final Button clearBtn = eDialog.findViewById(R.id.dia_otp_resent_btn);
        final EditText searchEdt = eDialog.findViewById(R.id.dia_otp_edt);
        ImageView otpClose_img = eDialog.findViewById(R.id.dia_otp_close_img);
        ImageView otp_remove_edt = eDialog.findViewById(R.id.dia_otp_edt_clear_img);
        RelativeLayout resendLineOneLin = eDialog.findViewById(R.id.np_otp_left_btn_rel);
        Space centerS = eDialog.findViewById(R.id.dia_otp_center_s);

        searchEdt.setHint(res.getString(R.string.project_name_search));
        clearBtn.setText(res.getString(R.string.clear));

        if (!commonUtils.nullCheck(this.searchKey)) {
            searchEdt.setText(this.searchKey);
            otp_remove_edt.setVisibility(View.VISIBLE);
            resendLineOneLin.setVisibility(View.VISIBLE);
            centerS.setVisibility(View.VISIBLE);
        } else {
            searchEdt.setHint(res.getString(R.string.project_name_search));
            otp_remove_edt.setVisibility(View.GONE);
            resendLineOneLin.setVisibility(View.GONE);
            centerS.setVisibility(View.GONE);
        }

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty term gets the hint text as its error, and the dialog stays open.
                if (commonUtils.nullCheck(searchEdt.getText().toString().trim())) {
                    searchEdt.setError(res.getString(R.string.project_name_search));
                } else {
                    fromDate = "";
                    toDate = "";
                    pageNo = 1;
                    tool_filter_img.setColorFilter(null);
                    // The term is stored trimmed and tints the search icon red, while the filter
                    // tint is removed.
                    searchKey = searchEdt.getText().toString().trim();
                    tool_search_img.setColorFilter(ContextCompat.getColor(currentCon, R.color.app_red), android.graphics.PorterDuff.Mode.SRC_ATOP);
                    AppLog.i("invoke Api Call form search Dialog");
                    invokeApiCall(1);
                    eDialog.dismiss();
                }
            }
        });

        clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchKey = "";
                fromDate = "";
                toDate = "";
                pageNo = 1;
                tool_search_img.setColorFilter(null);
                tool_filter_img.setColorFilter(null);
                AppLog.i("invoke Api Call form clear search key");
                invokeApiCall(1);
                eDialog.dismiss();
            }
        });

        // Only empties the box; the applied searchKey stays until Submit or Clear.
        otp_remove_edt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdt.setText("");
                searchEdt.setHint(res.getString(R.string.project_name_search));
            }
        });

        otpClose_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eDialog.dismiss();
            }
        });

        eDialog.show();
        Window dialogWindow = eDialog.getWindow();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialogWindow.getAttributes());
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
    }

    /**
     * Request values for the history call, read through the listener interface the presenter was
     * given.
     */
    @Override
    public String getUserId_2() {
        return userId;
    }

    @Override
    public String getPageNo() {
        // pageNo as text, 1-based.
        return String.valueOf(pageNo);
    }

    /**
     * Returns the start of the range for the request; an empty string means no date filter.
     */
    @Override
    public String getFromDate() {
        if (!commonUtils.nullCheck(fromDate) && fromDate.contains("/")) {
            // The field is overwritten with the converted value. That is why openTwoDateDialog
            // checks for "/" before showing it again, and a later page sends it as it is.
            return fromDate = commonUtils.formattedDate(fromDate);
        } else {
            return fromDate;
        }
    }

    @Override
    public String getToDate() {
        // Same one-time conversion as getFromDate, applied to the end date.
        if (!commonUtils.nullCheck(toDate) && toDate.contains("/")) {
            return toDate = commonUtils.formattedDate(toDate);
        } else {
            return toDate;
        }
    }

    @Override
    public String getLimit() {
        // Page size; setProjectHistoryList divides the total count by the same 30, so the two must
        // change together.
        return "30";
    }

    @Override
    public String getSearchKey() {
        return searchKey;
    }

    @Override
    public void failureAction(String message, boolean toastOrNot) {
        // true shows a toast and false a blocking alert; invokeApiCall uses the toast when the
        // network is lost.
        if (toastOrNot) {
            commonUtils.showToast(message);
        } else {
            commonUtils.showAlert(message);
        }
    }

    @Override
    public void setProjectHistoryList(ProjectHistoryResponseModel projectHistoryResModel) {
        AppLog.i("set Project History List After Api call success");
        if (projectHistoryResModel.getData() != null && projectHistoryResModel.getData().size() > 0) {

            projectHistoryDataList = new ArrayList<>();
            if (projectHistoryDataList != null && projectHistoryDataList.size() > 0) {
                projectHistoryDataList.clear();
            }
            project_history_rv.setVisibility(View.VISIBLE);
            page_drop_lin.setVisibility(View.VISIBLE);
            no_data_txt.setVisibility(View.GONE);
            projectHistoryDataList = projectHistoryResModel.getData();

            // page count
            try {
                // count is the total number of projects and page is the page the server answered
                // for, which overrides the label; both arrive as strings, and a bad value jumps to
                // the catch.
                int nos = Integer.parseInt(projectHistoryResModel.getCount());
                int pageNos = Integer.parseInt(projectHistoryResModel.getPage());

                if (!commonUtils.nullCheck(String.valueOf(pageNos))) {
                    page_nos_txt.setText(String.valueOf(pageNos));
                }

                // Pages of 30 rounded up: a count of 61 gives 61 / 30.0 = 2.03, so 3 pages, while
                // 60 gives exactly 2.
                totalPageNo = (int) Math.ceil((nos / 30.0f));
                total_page_nos_txt.setText("/ " + String.valueOf(totalPageNo));
                AppLog.i("totalPageNo -> " + totalPageNo);

                // pages is cleared before it is refilled, so repeated loads do not append
                // duplicate labels.
                if (pages != null && pages.size() > 0) {
                    pages.clear();
                }
                for (int i = 1; i <= totalPageNo; i++) {
                    pages.add(String.valueOf(i));
                }

                // When the dot is shown, REFRESH_NOTIFICATION_COUNT_UI is cleared so that onResume
                // does not hide it again.
                if (commonUtils.nullCheck(AppConstants.NOTIFICATION_COUNT) || "0".equalsIgnoreCase(AppConstants.NOTIFICATION_COUNT)) {
                    tool_notification_ic.setVisibility(View.GONE);
                } else {
                    tool_notification_ic.setVisibility(View.VISIBLE);
                    AppConstants.LOCAL_KEY.REFRESH_NOTIFICATION_COUNT_UI = false;
                }

                checkPagesButton();

            } catch (Exception e) {
                AppLog.i("Page count Exception : " + e);
            } finally {
                updateList(projectHistoryDataList);
            }

        } else {
            AppLog.i("set Project History List After Api No data");
            project_history_rv.setVisibility(View.GONE);
            no_data_txt.setVisibility(View.VISIBLE);
            no_data_txt.setText(res.getString(R.string.yet_add_project));
            page_drop_lin.setVisibility(View.INVISIBLE);
            // In this branch the page field also becomes totalPageNo; for example, "1" with the
            // label at "1" makes checkPagesButton hide both arrows.
            total_page_nos_txt.setText(projectHistoryResModel.getPage());
            totalPageNo = Integer.parseInt(projectHistoryResModel.getPage());
            checkPagesButton();
        }
    }

    /**
     * @param projectHistoryData updating the Add list to recyclerView
     */
    private void updateList(List<ProjectHistoryDataResponse> projectHistoryData) {
        AppLog.i("update List");
        projectHistoryListAdapter = new ProjectHistoryListAdapter(projectHistoryData, this);
        project_history_rv.setAdapter(projectHistoryListAdapter);
        project_history_rv.setItemAnimator(new DefaultItemAnimator());
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        project_history_rv.setLayoutManager(layoutManager);
        project_history_rv.setHasFixedSize(true);
    }

    /**
     * Registers for EventBus here and unregisters in onStop, so notification events arrive only
     * while the activity is visible.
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
        // Each resume may reload (see validateUserId), resets the title and refreshes the dot. The
        // REFRESH_NOTIFICATION_COUNT_UI check runs after getNewNotifications, so a set flag hides
        // a dot that may have just been shown.
        super.onResume();
        validateUserId();
        tool_title_txt.setText(res.getString(R.string.project));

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
     * super method override of onBackPressed
     */
    @Override
    public void onBackPressed() {
        finishCurrentActivity();
    }

    /**
     * method for Finish current Activity
     */
    private void finishCurrentActivity() {
        finish();
        overridePendingTransition(R.anim.stable, R.anim.slide_out_right);
    }

    /**
     * @param projectId_pos pos
     * @param projectId     got the project Details screen
     */
    public void showProjectDetails(int projectId_pos, String projectId) {
        AppLog.i("show Project Details from ADP");
        currentCon.startActivity(new Intent(this, ProjectDetailsActivity.class).putExtra("item_id", projectId).putExtra("userId", userId));
        overridePendingTransition(R.anim.slide_in_right, R.anim.stable);
    }

    /**
     * Shows the dot only when the shared NOTIFICATION_COUNT is non-empty and not "0".
     */
    public void getNewNotifications() {
        if (commonUtils.nullCheck(AppConstants.NOTIFICATION_COUNT) || "0".equalsIgnoreCase(AppConstants.NOTIFICATION_COUNT)) {
            tool_notification_ic.setVisibility(View.GONE);
        } else {
            tool_notification_ic.setVisibility(View.VISIBLE);
        }
    }

    // new notification event bus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusDataEvent(EventBusData eventBusData) {
        getNewNotifications();
    }

}
