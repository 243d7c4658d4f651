/*
 * Shows one page at a time of the signed-in user's order history, with a keyword search, a from/to
 * date filter and a notification dot in the toolbar; a new search clears the dates and a new date
 * filter clears the keyword. onCreate reads the user id from the stored user-details JSON and,
 * when one exists, calls preOrderHistoryApiCall on OrderHistoryPresenter for page 1. The presenter
 * is built with this activity as its listener: the getters expose the current page number, page
 * size, dates and keyword, and setOrderHistoryList or failureAction handle the outcome. The
 * toolbar clicks, both dialogs and the result handler all share pageNo, isPageEnd, searchKey,
 * fromDate, toDate and orderHistoryDataList. Each submit or clear in either dialog returns to page
 * 1 and empties the list before invokeApiCall runs. checkPagesButton then enables the previous and
 * next arrows from the page number, the current page's row count and the end flag.
 */
package com.mivotor.app.painter.view.home.activity.order_history;

import android.app.Dialog;
import android.content.Context;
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
import com.mivotor.app.painter.domain_library.response_model.home.order_history.OrderHistoryDataResponse;
import com.mivotor.app.painter.domain_library.response_model.home.order_history.OrderHistoryResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.order_history.RedemptionListDataResponseModel;
import com.mivotor.app.painter.presentation.ilistener.home.order_history.IGetRedemptionListener;
import com.mivotor.app.painter.presentation.ilistener.home.order_history.IOrderHistoryListener;
import com.mivotor.app.painter.presentation.presenter.home.order_history.OrderHistoryPresenter;
import com.mivotor.app.painter.utils.AppConstants;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.database.SharedPreference;
import com.mivotor.app.painter.view.home.adapter.ChoosePagesListAdapter;
import com.mivotor.app.painter.view.home.adapter.OrderHistoryListAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The IGetRedemptionListener methods have empty bodies here; all order-history work goes through
 * the IOrderHistoryListener methods.
 */
public class OrderHistoryActivity extends AppCompatActivity implements IOrderHistoryListener, IGetRedemptionListener {

    /**
     * Prefixes the log lines written in onStart and onStop.
     */
    private final String TAG = OrderHistoryActivity.class.getSimpleName();

    @BindView(R.id.np_app_tool_add_new_img)
    ImageView tool_add_new_img;
    /**
     * Bound to np_app_tool_setting_img but given the search icon in initUI; a click on it opens
     * the search dialog, and it is tinted red while a keyword search is active.
     */
    @BindView(R.id.np_app_tool_setting_img)
    ImageView tool_search_img;
    @BindView(R.id.np_app_tool_title_txt)
    TextView tool_title_txt;
    /**
     * Bound to np_app_tool_phone_img and shown as the filter icon; a click opens the date dialog,
     * and it is tinted red while a date filter is active.
     */
    @BindView(R.id.np_app_tool_phone_img)
    ImageView tool_filter_img;
    /**
     * np_app_tool_menu_img shows a back arrow, and a click on it finishes the activity.
     */
    @BindView(R.id.np_app_tool_menu_img)
    ImageView tool_back_img;
    @BindView(R.id.np_app_tool_notify_img)
    ImageView tool_notify_img;
    /**
     * Visible only while AppConstants.NOTIFICATION_COUNT is non-empty and not "0".
     */
    @BindView(R.id.np_app_notification_ic)
    View tool_notification_ic;

    @BindView(R.id.np_order_history_rv)
    RecyclerView order_history_rv;
    /**
     * Holds the page arrows; made visible when a page has rows and set INVISIBLE when a request
     * finds no rows while the list is empty.
     */
    @BindView(R.id.np_order_page_lin)
    LinearLayout page_drop_lin;
    @BindView(R.id.np_order_page_preview_img)
    ImageView page_preview_img;
    @BindView(R.id.np_order_page_next_img)
    ImageView page_next_img;
    @BindView(R.id.np_order_no_data_txt)
    TextView no_data_txt;

    /**
     * Same object as this activity; used for the presenter, colour lookups and the pages dialog.
     */
    private Context currentCon;
    private CommonUtils commonUtils;
    /**
     * Reassigned to the fields of each newly opened date dialog, so the watchers and buttons
     * always reach the dialog on screen.
     */
    private EditText edtFromDate, edtToDate;
    private SharedPreference sharedPreference;

    private OrderHistoryListAdapter orderHistoryListAdapter;
    private OrderHistoryPresenter orderHistoryPresenter;

    //common
    private Resources res = AppController.getContext().getResources();
    /**
     * Rows of the page on screen. A successful response replaces it, and every new search or
     * filter clears it. Its size is what checkPagesButton compares with pageLimit.
     */
    private List<OrderHistoryDataResponse> orderHistoryDataList = new ArrayList<>();
    private ArrayList<String> pages = new ArrayList<>();

    //search
    private int pageNo = 1;
    /**
     * Rows asked for per request. A page that returns exactly this many is taken to mean a further
     * page may exist.
     */
    private final int pageLimit = 30;
    /**
     * Set when a page past the last one comes back empty, which disables the next arrow. A
     * previous-page click and every new search or filter reset it.
     */
    private Boolean isPageEnd = false;
    /**
     * fromDate and toDate hold the dialog text in DD/MM/YYYY form and are converted only when read
     * by getFromDate and getToDate. An empty string means no filter, and the same holds for
     * searchKey.
     */
    private String fromDate = "", toDate = "", searchKey = "", userId = "";


    //calender
    private Calendar cal;
    /**
     * ddmmyyyy supplies the mask letters that pad a partly typed date. currentFromDate and
     * currentToDate hold the last text each watcher wrote, so a watcher can tell its own setText
     * apart from typing.
     */
    private String ddmmyyyy = "DDMMYYYY", currentFromDate = "", currentToDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        // Must follow setContentView so the @BindView fields and the @OnClick handler find their
        // views in the inflated layout.
        ButterKnife.bind(this);

        currentCon = this;

        commonUtils = new CommonUtils(this);
        sharedPreference = new SharedPreference();
        // The activity is passed as both listener arguments and as the context.
        orderHistoryPresenter = new OrderHistoryPresenter(this, this, currentCon);

        // One Calendar shared by both date watchers, used only to find month lengths.
        cal = Calendar.getInstance();
        String usdJson = sharedPreference.getUserDetailResponse();
        // The user id is read once here, and later requests reuse it through getUserId_2.
        userId = new Gson().fromJson(usdJson, UserDetailsResponseModel.class).getUserData().getId();

        initUI();
        // Runs after initUI, so the first load starts with the toolbar already set up and only
        // when a user id exists.
        validateUserId();
    }

    private void initUI() {

        // Only icons and visibility are set here; the title is set on each onResume.
        tool_back_img.setImageResource(R.drawable.ic_back_arrow);
        tool_notify_img.setVisibility(View.VISIBLE);
        tool_filter_img.setImageResource(R.drawable.ic_filter);
        tool_search_img.setImageResource(R.drawable.ic_search);
        tool_add_new_img.setVisibility(View.GONE);
    }

    /**
     * One handler serves the four toolbar icons and both page arrows, told apart by view id.
     */
    @OnClick({R.id.np_app_tool_menu_img, R.id.np_app_tool_notify_img, R.id.np_app_tool_setting_img
            , R.id.np_app_tool_phone_img, R.id.np_order_page_next_img, R.id.np_order_page_preview_img})
    public void orderHistoryBtn(View view) {

        int id = view.getId();

        if (id == R.id.np_app_tool_menu_img) {

            AppLog.i("Click Tool Back");
            finishCurrentActivity();
        } else if (id == R.id.np_app_tool_notify_img) {

            AppLog.i("Click Tool Notify");
            commonUtils.openNotificationScreen(OrderHistoryActivity.this);
        } else if (id == R.id.np_app_tool_phone_img) {

            AppLog.i("Click Tool Filter");
            openTwoDateDialog();
        } else if (id == R.id.np_app_tool_setting_img) {

            AppLog.i("Click Tool Search");
            openSearchDialog();
        } else if (id == R.id.np_order_page_next_img) {

            AppLog.i("Click Next page");
            // pageNo is advanced before the request. If that page comes back empty,
            // setOrderHistoryList steps it back and sets isPageEnd.
            pageNo++;

            checkPagesButton();
            AppLog.i("Api call from Next page -> " + pageNo);
            invokeApiCall(1);
        } else if (id == R.id.np_order_page_preview_img) {

            AppLog.i("Click Preview page");
            // Going back clears the end flag because the earlier page is known to exist. The
            // request is skipped if pageNo falls to 0, and checkPagesButton disables this arrow on
            // page 1.
            isPageEnd = false;
            pageNo--;
            checkPagesButton();

            if (pageNo > 0) {
                AppLog.i("Api call from Preview page -> " + pageNo);
                invokeApiCall(1);
            }
        }
    }

    //search
    private void openSearchDialog() {

        // Builds the search dialog on the dialog_forgot_otp layout, using its OTP field as the
        // search box and its resend button as Clear. It is not cancelable, so it closes only
        // through submit, Clear or the close icon.
        AppLog.i("open Search Dialog");

        final Dialog eDialog = new Dialog(OrderHistoryActivity.this);
        eDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        eDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        eDialog.setCancelable(false);
        eDialog.setContentView(R.layout.dialog_forgot_otp);

        final Button submitBtn = (Button) eDialog.findViewById(R.id.dia_otp_submit_btn);
        final Button clearBtn = (Button) eDialog.findViewById(R.id.dia_otp_resent_btn);
        final EditText searchEdt = (EditText) eDialog.findViewById(R.id.dia_otp_edt);
        final ImageView closeImg = (ImageView) eDialog.findViewById(R.id.dia_otp_close_img);
        final ImageView clearImg = (ImageView) eDialog.findViewById(R.id.dia_otp_edt_clear_img);
        final RelativeLayout leftBtnLayout = (RelativeLayout) eDialog.findViewById(R.id.np_otp_left_btn_rel);
        final Space centerSpace = (Space) eDialog.findViewById(R.id.dia_otp_center_s);

        clearBtn.setText(res.getString(R.string.clear));
        searchEdt.setHint(res.getString(R.string.search_package));

        //visibility null check
        if (!commonUtils.nullCheck(searchKey)) {

            // With a search already active, the box is prefilled and the clear controls are shown;
            // otherwise they are hidden and only submit remains.
            searchEdt.setText(searchKey);
            clearImg.setVisibility(View.VISIBLE);
            clearBtn.setVisibility(View.VISIBLE);
            leftBtnLayout.setVisibility(View.VISIBLE);
            centerSpace.setVisibility(View.VISIBLE);
        } else {

            searchEdt.setHint(res.getString(R.string.search_package));
            clearImg.setVisibility(View.GONE);
            clearBtn.setVisibility(View.INVISIBLE);
            leftBtnLayout.setVisibility(View.GONE);
            centerSpace.setVisibility(View.GONE);
        }

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A blank entry only shows an error, leaving the dialog open and the current
                // results unchanged.
                if (commonUtils.nullCheck(searchEdt.getText().toString().trim())) {
                    searchEdt.setError(res.getString(R.string.search_package));
                } else {

                    // A new search starts from page 1 with an empty list, so an empty answer shows
                    // the no-data view instead of keeping the old rows.
                    isPageEnd = false;
                    pageNo = 1;
                    if (orderHistoryDataList != null) {
                        orderHistoryDataList.clear();
                    }
                    // Search and date filter are never sent together: submitting a keyword drops
                    // any dates and removes the filter icon's tint.
                    fromDate = toDate = "";

                    tool_filter_img.setColorFilter(null);

                    searchKey = searchEdt.getText().toString().trim();
                    // The red tint marks the keyword search as active until Clear or a date filter
                    // removes it.
                    tool_search_img.setColorFilter(ContextCompat.getColor(currentCon, R.color.app_red),
                            PorterDuff.Mode.SRC_ATOP);

                    AppLog.i("invoke Api Call form search Dialog");
                    invokeApiCall(1);
                    eDialog.dismiss();
                }
            }
        });

        clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clear drops the keyword and any dates, untints both icons and reloads page 1
                // with no filter.
                pageNo = 1;
                isPageEnd = false;
                if (orderHistoryDataList != null) {
                    orderHistoryDataList.clear();
                }
                searchKey = fromDate = toDate = "";

                tool_search_img.setColorFilter(null);
                tool_filter_img.setColorFilter(null);

                AppLog.i("invoke Api Call form clear search key");
                invokeApiCall(1);
                eDialog.dismiss();
            }
        });

        clearImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only empties the box; the active searchKey stays until submit or Clear.
                searchEdt.setText("");
                searchEdt.setHint(res.getString(R.string.search_package));
            }
        });

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eDialog.dismiss();
            }
        });

        // After show(), the window's layout params are copied and widened to MATCH_PARENT with
        // content height, so the dialog spans the screen width.
        eDialog.show();
        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        Window window = eDialog.getWindow();
        lWindowParams.copyFrom(window.getAttributes());
        lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lWindowParams);
    }

    //filter
    private void openTwoDateDialog() {

        // Builds the date-filter dialog; like the search dialog it is not cancelable and closes
        // only through submit, Clear or the close icon.
        AppLog.i("open Two Date Dialog");

        final Dialog hDialog = new Dialog(OrderHistoryActivity.this);
        hDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        hDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        hDialog.setCancelable(false);
        hDialog.setContentView(R.layout.dialog_date_two);

        ImageView closeImg = (ImageView) hDialog.findViewById(R.id.dia_date_two_close_img);
        final Button submitBtn = hDialog.findViewById(R.id.dia_date_two_submit_btn);
        final Button clearBtn = hDialog.findViewById(R.id.dia_date_two_clear_btn);
        edtFromDate = (EditText) hDialog.findViewById(R.id.dia_date_two_from_date_edt);
        edtToDate = (EditText) hDialog.findViewById(R.id.dia_date_two_to_date_edt);
        final ImageView fromRemoveImg = (ImageView) hDialog.findViewById(R.id.dia_date_two_from_date_edt_remove_img);
        final ImageView toRemoveImg = (ImageView) hDialog.findViewById(R.id.dia_date_two_to_date_edt_remove_img);
        final Space centerSpace = (Space) hDialog.findViewById(R.id.dia_date_center_s);

        // When both dates are empty, no filter is active, so the clear controls are hidden and the
        // fields show hints. When either date is set, the stored values are shown together with
        // the clear controls.
        if (commonUtils.nullCheck(fromDate) && commonUtils.nullCheck(toDate)) {

            clearBtn.setVisibility(View.GONE);
            fromRemoveImg.setVisibility(View.GONE);
            toRemoveImg.setVisibility(View.GONE);
            centerSpace.setVisibility(View.GONE);

            edtFromDate.setText("");
            edtToDate.setText("");

            edtFromDate.setHint(res.getString(R.string.from_date));
            edtToDate.setHint(res.getString(R.string.to_date));
        } else {

            clearBtn.setVisibility(View.VISIBLE);
            fromRemoveImg.setVisibility(View.VISIBLE);
            toRemoveImg.setVisibility(View.VISIBLE);
            centerSpace.setVisibility(View.VISIBLE);

            // A stored date containing "/" is shown as it is; any other value is shown after
            // formattedDate2 converts it.
            if (fromDate.contains("/"))
                edtFromDate.setText(fromDate);
            else
                edtFromDate.setText(commonUtils.formattedDate2(fromDate));

            if (toDate.contains("/"))
                edtToDate.setText(toDate);
            else
                edtToDate.setText(commonUtils.formattedDate2(toDate));
        }

        // Touching a field clears its error. Returning false lets the touch go on to the EditText,
        // so the cursor and keyboard still respond.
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

        // The watchers are attached after the prefill above, so opening the dialog shows the
        // stored dates without running the mask on them.
        edtFromDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The setText below fires onTextChanged again. That call sees text equal to
                // currentFromDate and stops here, which keeps the watcher from looping.
                if (!s.toString().equals(currentFromDate)) {
                    // Only digits and dots are kept, so slashes and mask letters drop out and the
                    // typed digits remain.
                    String clean = s.toString().replaceAll("[^\\d.]", "");
                    String cleanC = currentFromDate.replaceAll("[^\\d.]", "");

                    int cl = clean.length();
                    // The cursor goes after the last digit plus one place for each slash passed;
                    // the loop adds 1 once there are two digits and again at four. Example: "123"
                    // gives sel 4, which in "12/3M/YYYY" falls just after the 3.
                    int sel = cl;
                    for (int i = 2; i <= cl && i < 6; i += 2) {
                        sel++;
                    }
                    //Fix for pressing delete next to a forward slash
                    if (clean.equals(cleanC)) sel--;

                    if (clean.length() < 8) {
                        // Fewer than eight digits are padded with the rest of the mask. Example:
                        // "1503" plus "YYYY" from ddmmyyyy gives "1503YYYY", shown as 15/03/YYYY.
                        clean = clean + ddmmyyyy.substring(clean.length());
                    } else {
                        //This part makes sure that when we finish entering numbers
                        //the date is correct, fixing it otherwise
                        int day = Integer.parseInt(clean.substring(0, 2));
                        int mon = Integer.parseInt(clean.substring(2, 4));
                        int year = Integer.parseInt(clean.substring(4, 8));

                        // The month is kept within 1 to 12 and the year within 1900 to 2100. The
                        // day is then capped at the month's length in that year, so "31022013"
                        // becomes 28/02/2013.
                        mon = mon < 1 ? 1 : mon > 12 ? 12 : mon;
                        // The day is set to 1 before the month so the shared calendar, which may
                        // still hold a 31st from an earlier date, does not roll into the next
                        // month when a shorter month is set.
                        cal.set(Calendar.DAY_OF_MONTH, 1);
                        cal.set(Calendar.MONTH, mon - 1);
                        year = (year < 1900) ? 1900 : (year > 2100) ? 2100 : year;
                        cal.set(Calendar.YEAR, year);
                        // ^ first set year for the line below to work correctly
                        //with leap years - otherwise, date e.g. 29/02/2012
                        //would be automatically corrected to 28/02/2012

                        day = (day > cal.getActualMaximum(Calendar.DATE)) ? cal.getActualMaximum(Calendar.DATE) : day;
                        // Rebuilding from the three numbers keeps only the first eight digits,
                        // since any extra ones were never parsed. The clamped year always has four
                        // digits, so the result is eight characters.
                        clean = String.format("%02d%02d%02d", day, mon, year);
                    }

                    // Splits the eight characters into DD/MM/YYYY. Mask letters pass through
                    // unchanged, so a partial entry reads like 15/03/YYYY.
                    clean = String.format("%s/%s/%s", clean.substring(0, 2),
                            clean.substring(2, 4),
                            clean.substring(4, 8));

                    // With no digits, the step back for a deleted slash gives -1, so it is raised
                    // to 0 here. Example: deleting a slash from the bare mask. The cursor is also
                    // capped at the text length below.
                    sel = sel < 0 ? 0 : sel;
                    // Stored before setText so the call that setText triggers matches and returns
                    // at once.
                    currentFromDate = clean;
                    edtFromDate.setText(currentFromDate);
                    edtFromDate.setSelection(sel < currentFromDate.length() ? sel : currentFromDate.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same mask, clamping and cursor rules as the from-date watcher, applied to edtToDate with
        // currentToDate and the same shared calendar.
        edtToDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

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

                        mon = mon < 1 ? 1 : mon > 12 ? 12 : mon;
                        cal.set(Calendar.DAY_OF_MONTH, 1);
                        cal.set(Calendar.MONTH, mon - 1);
                        year = (year < 1900) ? 1900 : (year > 2100) ? 2100 : year;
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
                    // Stored before setText for the same reason as in the from-date watcher: the
                    // triggered call matches and exits.
                    currentToDate = clean;
                    edtToDate.setText(currentToDate);
                    edtToDate.setSelection(sel < currentToDate.length() ? sel : currentToDate.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                commonUtils.hideKeyBoard(v);

                boolean isValidate = true;
                // Each field below writes its date as soon as it passes its own checks, so the
                // earlier values are saved here to be put back if either field fails.
                String prevFromDate = fromDate, prevToDate = toDate;

                edtFromDate.setError(null);
                edtToDate.setError(null);

                // The two fields are checked independently, so both can show an error from one
                // press. An exact "DD/MM/YYYY" means nothing was typed into the mask.
                if (commonUtils.nullCheck(edtFromDate.getText().toString().trim())) {

                    edtFromDate.setError(res.getString(R.string.err_from_date_empty));
                    isValidate = false;
                } else if ("DD/MM/YYYY".equalsIgnoreCase(edtFromDate.getText().toString().trim())) {

                    edtFromDate.setError(res.getString(R.string.err_from_date_valid));
                    isValidate = false;
                } else {

                    // A date is accepted only when formattedDate returns a non-empty result; a
                    // partly filled mask such as "15/03/YYYY" reaches this check. fromDate is
                    // stored as soon as it passes and restored below if either date fails.
                    if (!commonUtils.nullCheck(commonUtils.formattedDate(edtFromDate.getText().toString().trim()))) {
                        fromDate = edtFromDate.getText().toString().trim();
                    } else {
                        edtFromDate.setError(res.getString(R.string.err_from_date_valid));
                        isValidate = false;
                    }
                }

                if (commonUtils.nullCheck(edtToDate.getText().toString().trim())) {

                    edtToDate.setError(res.getString(R.string.err_to_date_empty));
                    isValidate = false;
                } else if ("DD/MM/YYYY".equalsIgnoreCase(edtToDate.getText().toString().trim())) {

                    edtToDate.setError(res.getString(R.string.err_to_date_valid));
                    isValidate = false;
                } else {

                    if (!commonUtils.nullCheck(commonUtils.formattedDate(edtToDate.getText().toString().trim())))
                        toDate = edtToDate.getText().toString().trim();
                    else {

                        edtToDate.setError(res.getString(R.string.err_to_date_valid));
                        isValidate = false;
                    }
                }

                // Only a valid pair changes the filter. It then returns to page 1, empties the
                // list, drops the keyword and moves the red tint from the search icon to the
                // filter icon.
                if (isValidate) {

                    isPageEnd = false;
                    pageNo = 1;
                    if (orderHistoryDataList != null) {
                        orderHistoryDataList.clear();
                    }

                    edtFromDate.setError(null);
                    edtToDate.setError(null);

                    tool_search_img.setColorFilter(null);
                    tool_filter_img.setColorFilter(ContextCompat.getColor(currentCon, R.color.app_red),
                            PorterDuff.Mode.SRC_ATOP);

                    AppLog.i("invoke Api Call form date picker");
                    searchKey = "";
                    invokeApiCall(1);
                    hDialog.dismiss();
                } else {
                    // Restores both dates, so a rejected entry does not reach getFromDate or
                    // getToDate.
                    fromDate = prevFromDate;
                    toDate = prevToDate;
                }
            }
        });

        clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                commonUtils.hideKeyBoard(v);

                // Clear removes both dates and the keyword, untints both icons and reloads page 1.
                fromDate = toDate = searchKey = "";
                pageNo = 1;
                isPageEnd = false;
                if (orderHistoryDataList != null) {
                    orderHistoryDataList.clear();
                }

                tool_filter_img.setColorFilter(null);
                tool_search_img.setColorFilter(null);

                AppLog.i("Api call from date picker clear");
                invokeApiCall(1);
                hDialog.dismiss();
            }
        });

        fromRemoveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The empty text passes through the watcher. If the field held a masked date, it
                // differs from currentFromDate and becomes DD/MM/YYYY with the cursor at the
                // start. It stays empty only when currentFromDate is also empty.
                edtFromDate.setText("");
                edtFromDate.setHint(res.getString(R.string.from_date));
            }
        });

        toRemoveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Goes through the to-date watcher the same way as the from field.
                edtToDate.setText("");
                edtToDate.setHint(res.getString(R.string.to_date));
            }
        });

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hDialog.dismiss();
            }
        });

        hDialog.show();
        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        Window window = hDialog.getWindow();
        lWindowParams.copyFrom(window.getAttributes());
        lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lWindowParams);
    }

    /**
     * Returns true only when both stored dates parse with the yyyy-MM-dd pattern and toDate is the
     * same day as fromDate or later. Any exception is logged and leaves the result false.
     */
    private boolean checkTwoDates() {

        AppLog.i("check Two Dates");
        boolean isSuccess = false;
        try {
            SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");

            Date date1 = myFormat.parse(fromDate);
            Date date2 = myFormat.parse(toDate);

            if (date2.equals(date1) || date2.after(date1))
                isSuccess = true;

        } catch (ParseException e) {
            AppLog.e("check Two Dates Parse Exception : " + e);
        } catch (Exception e) {
            AppLog.e("check Two Dates Exception : " + e);
        }

        return isSuccess;
    }

    /**
     * Loads page 1 only when onCreate found a user id; with none, no request is made.
     */
    private void validateUserId() {

        if (!commonUtils.nullCheck(userId))
            invokeApiCall(1);
    }

    /**
     * Only whichApi 1 has a request, and any other value sends nothing. Offline, no request is
     * made: a toast is shown and the list is replaced by the network message.
     */
    private void invokeApiCall(int whichApi) {

        AppLog.i("Invoke Api Call -> " + whichApi);

        if (commonUtils.isNetworkAvailable()) {

            if (1 == whichApi) {
                orderHistoryPresenter.preOrderHistoryApiCall();
            }

        } else {

            failureAction(res.getString(R.string.check_network), true);

            order_history_rv.setVisibility(View.GONE);
            no_data_txt.setVisibility(View.VISIBLE);
            no_data_txt.setText(res.getString(R.string.check_network));
        }
    }

    //pages dialog
    private void openPagesDropDownDia(final TextView textView, ArrayList<String> pages, final String title, final String oldTextValue) {

        // Shows the names in pages in a single-choice dialog, marking the one equal to
        // oldTextValue, ignoring case, as selected. Nothing is shown when pages is null or empty.
        // Exceptions while building or showing the dialog are logged, not thrown.
        AppLog.i("open Pages Drop Down Dia");

        List<ChooseSingleModel> finalSingleList = null;
        try {

            if (pages != null && pages.size() > 0) {
                finalSingleList = new ArrayList<>();

                // With no old value, every entry starts unselected.
                if (!commonUtils.nullCheck(oldTextValue)) {

                    for (int i = 0; i < pages.size(); i++) {

                        if (oldTextValue.equalsIgnoreCase(pages.get(i))) {
                            ChooseSingleModel singleModel = new ChooseSingleModel();
                            singleModel.setName(pages.get(i));
                            singleModel.setSelected(true);
                            finalSingleList.add(singleModel);
                        } else {
                            ChooseSingleModel singleModel = new ChooseSingleModel();
                            singleModel.setName(pages.get(i));
                            singleModel.setSelected(false);
                            finalSingleList.add(singleModel);
                        }
                    }
                } else {
                    for (int i = 0; i < pages.size(); i++) {
                        ChooseSingleModel singleModel = new ChooseSingleModel();
                        singleModel.setName(pages.get(i));
                        singleModel.setSelected(false);
                        finalSingleList.add(singleModel);
                    }
                }
            }

            if (finalSingleList != null && finalSingleList.size() > 0) {

                final Dialog ppDialog = new Dialog(currentCon);
                ppDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ppDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ppDialog.setCancelable(false);
                ppDialog.setContentView(R.layout.dialog_custom_pages);

                ImageView closeImg = (ImageView) ppDialog.findViewById(R.id.dia_pages_list_close_img);
                ListView listView = (ListView) ppDialog.findViewById(R.id.dia_pages_list_view);
                TextView titleTxt = (TextView) ppDialog.findViewById(R.id.dia_pages_list_title_txt);

                ChoosePagesListAdapter pagesListAdapter = new ChoosePagesListAdapter(currentCon, finalSingleList);

                titleTxt.setText(title);
                listView.setAdapter(pagesListAdapter);

                final List<ChooseSingleModel> finalSingleList1 = finalSingleList;
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // oldTextValue is read as a page number here. List positions count from 0
                        // and pages from 1, so position 2 means page 3. Picking the page already
                        // shown only closes the dialog.
                        ChooseSingleModel singleModel = finalSingleList1.get(position);

                        if (Integer.parseInt(oldTextValue) != position + 1) {

                            OrderHistoryActivity.this.pageNo = position + 1;
                            textView.setText(singleModel.getName());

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
                WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
                Window window = ppDialog.getWindow();
                lWindowParams.copyFrom(window.getAttributes());
                lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                lWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lWindowParams);
            }
        } catch (Exception e) {
            AppLog.e("show pages custom List Dialog : " + e);
        }
    }

    //interface
    @Override
    public String getUserId_2() {
        return userId;
    }

    @Override
    public String getPageNo() {
        // Sent as a string; pages count from 1.
        return String.valueOf(pageNo);
    }

    @Override
    public String getLimit() {
        // The fixed page size of 30, sent as a string.
        return String.valueOf(pageLimit);
    }

    @Override
    public String getFromDate() {
        // Stored dates are in dialog form. They go out after commonUtils.formattedDate converts
        // them, or as an empty string when no filter is set.
        return !commonUtils.nullCheck(fromDate) ? commonUtils.formattedDate(fromDate) : "";
    }

    @Override
    public String getToDate() {
        // Same conversion as getFromDate, applied to toDate.
        return !commonUtils.nullCheck(toDate) ? commonUtils.formattedDate(toDate) : "";
    }

    @Override
    public String getSearchKey() {
        // Empty when no keyword search is active.
        return searchKey;
    }

    @Override
    public void failureAction(String err, boolean isShowToast) {

        // isShowToast chooses a toast; otherwise the message is shown through showAlert.
        if (isShowToast)
            commonUtils.showToast(err);
        else
            commonUtils.showAlert(err);
    }

    @Override
    public void setOrderHistoryList(OrderHistoryResponseModel orderHistoryResponseModel) {

        // Handles three cases: rows returned, an empty page after rows were shown, and no rows at
        // all.
        AppLog.i("set Order History List After Api call success");

        if (orderHistoryResponseModel.getData() != null && orderHistoryResponseModel.getData().size() > 0) {

            orderHistoryDataList = new ArrayList<>();
            if (orderHistoryDataList.size() > 0)
                orderHistoryDataList.clear();

            order_history_rv.setVisibility(View.VISIBLE);
            page_drop_lin.setVisibility(View.VISIBLE);
            no_data_txt.setVisibility(View.GONE);

            // The response list replaces the shown one, so the size checkPagesButton reads is this
            // page's row count. Example: 30 rows on page 1 enables next.
            orderHistoryDataList = orderHistoryResponseModel.getData();

            try {

                // The dot is refreshed with each result. Showing it clears
                // REFRESH_NOTIFICATION_COUNT_UI, so onResume will not hide it.
                if (commonUtils.nullCheck(AppConstants.NOTIFICATION_COUNT)
                        || "0".equalsIgnoreCase(AppConstants.NOTIFICATION_COUNT)) {
                    tool_notification_ic.setVisibility(View.GONE);
                } else {
                    tool_notification_ic.setVisibility(View.VISIBLE);
                    AppConstants.LOCAL_KEY.REFRESH_NOTIFICATION_COUNT_UI = false;
                }

                checkPagesButton();
            } catch (Exception e) {
                AppLog.i("Page count Exception : " + e);
            } finally {
                // In finally, so the rows are still shown if the notification or arrow update
                // throws.
                updateList(orderHistoryDataList);
            }
        } else {

            // An empty page after rows were shown means the previous page was the last. The end
            // flag is set and pageNo steps back one, while the old rows stay on screen. Example:
            // page 2 held 30 rows and next asked for page 3; nothing came back, so pageNo is 2
            // again and only the previous arrow stays enabled.
            if(!orderHistoryDataList.isEmpty()) {

                isPageEnd = true;
                if(pageNo > 1)
                    pageNo = pageNo -1;
                checkPagesButton();
            }
            else {
                // Reached when no rows are held, as after a first load or any new search or
                // filter, since those empty the list. The no-data text replaces the list and the
                // page bar is hidden.
                AppLog.i("set Order History List After Api No data");
                order_history_rv.setVisibility(View.GONE);
                no_data_txt.setVisibility(View.VISIBLE);
                no_data_txt.setText(res.getString(R.string.no_data_found));
                page_drop_lin.setVisibility(View.INVISIBLE);
                checkPagesButton();
            }
        }
    }

    /**
     * Both arrows always stay visible; only their enabled state changes. On page 1, fewer or more
     * rows than pageLimit, or the end flag, disable both, while exactly pageLimit rows enable only
     * next. On a later page, a full page without the end flag enables both; anything else enables
     * only previous. Example: page 1 with 12 rows disables both.
     */
    private void checkPagesButton() {

        AppLog.i("checkPagesButton: " + pageNo + " " + isPageEnd + " " + orderHistoryDataList.size() +" "+pageLimit+" ");

        if (pageNo == 1 && (orderHistoryDataList.size() != pageLimit || isPageEnd)) {

            page_preview_img.setEnabled(false);
            page_next_img.setEnabled(false);
            page_preview_img.setVisibility(View.VISIBLE);
            page_next_img.setVisibility(View.VISIBLE);
        } else if (pageNo == 1) {

            page_preview_img.setEnabled(false);
            page_next_img.setEnabled(true);
            page_preview_img.setVisibility(View.VISIBLE);
            page_next_img.setVisibility(View.VISIBLE);
        } else if (orderHistoryDataList.size() == pageLimit && !isPageEnd) {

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

    private void updateList(List<OrderHistoryDataResponse> orderHistoryDataList) {

        AppLog.i("update List");

        // A new adapter is built for the given list on each call, tagged "FullOrderList". The item
        // animator and layout manager are set again each time as well.
        orderHistoryListAdapter = new OrderHistoryListAdapter(orderHistoryDataList, this, "FullOrderList");
        order_history_rv.setAdapter(orderHistoryListAdapter);
        order_history_rv.setItemAnimator(new DefaultItemAnimator());
        order_history_rv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onStart() {
        AppLog.i(TAG + ", onStart");
        super.onStart();
        // Registered here and unregistered in onStop, so notification events reach this activity
        // only between those two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        AppLog.i("onResume");
        super.onResume();

        tool_title_txt.setText(res.getString(R.string.order_history));

        try {
            getNewNotifications();

            // When REFRESH_NOTIFICATION_COUNT_UI is set, the dot is hidden even if the count would
            // show it.
            if (AppConstants.LOCAL_KEY.REFRESH_NOTIFICATION_COUNT_UI)
                tool_notification_ic.setVisibility(View.GONE);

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
        // Back takes the same exit as the toolbar back icon, including its slide-down animation.
        finishCurrentActivity();
    }

    private void finishCurrentActivity() {
        finish();
        // Called right after finish() so this slide-down replaces the default exit animation.
        overridePendingTransition(R.anim.stable, R.anim.slide_out_down);
    }

    public void getNewNotifications() {

        // An empty or "0" count hides the dot; any other value shows it.
        if (commonUtils.nullCheck(AppConstants.NOTIFICATION_COUNT)
                || "0".equalsIgnoreCase(AppConstants.NOTIFICATION_COUNT)) {
            tool_notification_ic.setVisibility(View.GONE);
        } else {
            tool_notification_ic.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any EventBusData event, delivered on the main thread, makes the dot re-read the count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusDataEvent(EventBusData event) {
        getNewNotifications();
    }

    /**
     * Part of IGetRedemptionListener; like the two methods below, it has an empty body.
     */
    @Override
    public void getRedemptionListDetails(RedemptionListDataResponseModel getRedemptionListDetailResponseModel, int type) {

    }

    @Override
    public void getRedmptionReceivedResponse(String toastMsg) {

    }

    @Override
    public void callNextCallRedemption() {

    }

    /**
     * Empty override; pointer capture changes have no effect here.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
