/*
 * Shows a paged, two-column grid of base colour families, requested through BaseColoursPresenter
 * with this activity as its IBaseColours view. onCreate reads the stored user id, sets up the
 * toolbar and requests the first page; the interface callbacks setColoursList and failureAction
 * then update the grid, the pager and the messages. pageNo is the shared page cursor: the next and
 * previous arrows and a page-picker dialog change it and start a new request, while getPageNo and
 * getLimit hand the page and the page size of 30 back through the interface. checkPagesButton
 * shows or hides the arrows from the displayed page label and totalPageNo. The notification badge
 * is refreshed on resume and on EventBus events received between onStart and onStop.
 */
package com.mivotor.app.painter.view.home.activity.color;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.mivotor.app.painter.domain_library.response_model.home.colours.BaseColoursDataResponse;
import com.mivotor.app.painter.domain_library.response_model.home.colours.BaseColoursResponseModel;
import com.mivotor.app.painter.presentation.ilistener.home.colours.IBaseColours;
import com.mivotor.app.painter.presentation.presenter.home.colours.BaseColoursPresenter;
import com.mivotor.app.painter.utils.AppConstants;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.database.SharedPreference;
import com.mivotor.app.painter.view.home.adapter.ChoosePagesListAdapter;
import com.mivotor.app.painter.view.home.adapter.colours.BaseColoursAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseColoursActivity extends AppCompatActivity implements IBaseColours {
    private final String TAG = ListOfColoursActivity.class.getSimpleName();

    @BindView(R.id.np_app_tool_menu_img)
    ImageView tool_back_img;
    @BindView(R.id.np_app_tool_add_new_img)
    ImageView tool_add_new_img;
    @BindView(R.id.np_app_tool_notify_img)
    ImageView tool_notify_img;
    @BindView(R.id.np_app_tool_setting_img)
    ImageView tool_setting_img;
    @BindView(R.id.np_app_tool_phone_img)
    ImageView tool_phone_img;
    @BindView(R.id.np_app_tool_title_txt)
    TextView tool_title_txt;
    @BindView(R.id.np_app_notification_ic)
    View tool_notification_ic;

    @BindView(R.id.np_base_colour_history_rv)
    RecyclerView base_colour_rv;

    @BindView(R.id.np_base_colour_no_data_txt)
    TextView no_data_txt;

    @BindView(R.id.np_base_colour_page_lin)
    LinearLayout page_drop_lin;
    @BindView(R.id.np_base_colour_page_txt)
    TextView page_nos_txt;
    @BindView(R.id.np_base_colour_total_page_txt)
    TextView total_page_nos_txt;
    @BindView(R.id.np_base_colour_page_preview_img)
    ImageView page_preview_img;
    @BindView(R.id.np_base_colour_page_next_img)
    ImageView page_next_img;

    private Context currentCon;
    /**
     * Resolved from the application context when the instance is built, so it is usable before
     * onCreate runs.
     */
    private Resources res = AppController.getContext().getResources();
    private SharedPreference sharedPreference;
    private CommonUtils commonUtils;
    private BaseColoursAdapter mAdapter;
    private BaseColoursPresenter baseColoursPresenter;

    private List<BaseColoursDataResponse> baseColoursList;

    /**
     * Page labels "1" to totalPageNo for the page-picker dialog; they are filled only by a
     * non-empty list response, so until then the drop-down opens nothing.
     */
    private ArrayList<String> pages = new ArrayList<>();

    /**
     * One-based page cursor, changed only by the arrows and the page dialog; getPageNo reports it
     * as text.
     */
    private int pageNo = 1;
    /**
     * Starts at 1, so checkPagesButton hides both arrows until a response gives the real count.
     */
    private int totalPageNo = 1;

    private AlertDialog progressDialog;
    /**
     * Empty until onCreate reads it from the stored user details; getUserId_2 returns it.
     */
    private String userId = "";
    private String colourCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_colours);
        ButterKnife.bind(this);
        currentCon = this;
        commonUtils = new CommonUtils(this);
        sharedPreference = new SharedPreference();
        baseColoursPresenter = new BaseColoursPresenter(this, currentCon);

        //GET USER DETAILS
        String userDetailsResponse = sharedPreference.getUserDetailResponse();
        // The stored user details are JSON parsed with Gson, and the id is read before
        // validateColourCode starts the first request.
        UserDetailsResponseModel getResponse = new Gson().fromJson(userDetailsResponse, UserDetailsResponseModel.class);
        userId = getResponse.getUserData().getId();

        // initUI runs first so the toolbar and the page label are set up before the request, whose
        // offline path changes views.
        initUI();
        validateColourCode();
    }

    private void validateColourCode() {
        // Request code 1 is the only code invokeApiCall acts on; it loads the base colour page for
        // pageNo.
        invokeApiCall(1);
    }

    private void initUI() {
        tool_back_img.setImageResource(R.drawable.ic_back_arrow);
        tool_notify_img.setVisibility(View.VISIBLE);
        tool_phone_img.setVisibility(View.GONE);
        tool_setting_img.setVisibility(View.GONE);
        tool_add_new_img.setVisibility(View.GONE);
        // The label starts at "1" to match pageNo, and checkPagesButton compares against this
        // text.
        page_nos_txt.setText(String.valueOf(pageNo));
    }

    @OnClick({R.id.np_app_tool_menu_img, R.id.np_app_tool_notify_img,
            R.id.np_base_colour_page_preview_img, R.id.np_base_colour_page_next_img, R.id.np_base_colour_page_drop_down_lin})
    public void baseColourHistoryBtn(View view) {
        switch (view.getId()) {
            case R.id.np_app_tool_menu_img:
                AppLog.i("Click Tool Back");
                finishCurrentActivity();
                break;

            case R.id.np_app_tool_notify_img:
                AppLog.i("Click Tool Notify");
                commonUtils.openNotificationScreen(this);
                break;
            case R.id.np_base_colour_page_drop_down_lin:
                AppLog.i("Click Page DropDown");
                // The current label is passed along so that its row is shown as selected in the
                // dialog.
                if (pages != null && pages.size() > 0) {
                    openPagesDropDownDia(page_nos_txt, pages, res.getString(R.string.no_of_pages), page_nos_txt.getText().toString().trim());
                }
                break;
            case R.id.np_base_colour_page_next_img:
                AppLog.i("Click Next page");
                // pageNo and the label change first, checkPagesButton recomputes the arrows from
                // the new label, and a request goes out only while pageNo stays within
                // totalPageNo.
                pageNo++;
                page_nos_txt.setText(String.valueOf(pageNo));
                checkPagesButton();
                //Next page API call
                if (pageNo <= totalPageNo) {
                    AppLog.i("Api call from Next page -> " + pageNo);
                    invokeApiCall(1);
                }
                break;
            case R.id.np_base_colour_page_preview_img:
                AppLog.i("Click Preview page");
                // Same order as for next: cursor, label, arrows; a request is sent only while
                // pageNo stays above zero.
                pageNo--;
                page_nos_txt.setText(String.valueOf(pageNo));
                checkPagesButton();
                //Preview page API call
                if (pageNo > 0) {
                    AppLog.i("Api call from Preview page -> " + pageNo);
                    invokeApiCall(1);
                }
                break;

            default:
                break;
        }
    }

    private void invokeApiCall(int whichApi) {
        AppLog.i("Invoke Api Call -> " + whichApi);
        // When offline, no request is made: the message appears both as a toast and in the no-data
        // text, the grid is hidden, and the pager is made INVISIBLE so it keeps its layout space.
        if (commonUtils.isNetworkAvailable()) {
            if (1 == whichApi) {
                baseColoursPresenter.preBaseColoursApiCall();
            }
        } else {
            failureAction(res.getString(R.string.check_network), true);
            base_colour_rv.setVisibility(View.GONE);
            page_drop_lin.setVisibility(View.INVISIBLE);
            no_data_txt.setVisibility(View.VISIBLE);
            no_data_txt.setText(res.getString(R.string.check_network));
        }
    }

    private void openPagesDropDownDia(final TextView textView, ArrayList<String> pageNames,
                                      final String title, final String oldTextValue) {
        AppLog.i("open Pages Drop Down Dia");
        try {
            List<ChooseSingleModel> singleList = null;
            if (pageNames != null && pageNames.size() > 0) {
                singleList = new ArrayList<ChooseSingleModel>();
                // With a non-blank current value, the row whose name equals it, ignoring case, is
                // marked selected; otherwise every row starts unselected.
                if (!commonUtils.nullCheck(oldTextValue)) {
                    for (int j = 0; j < pageNames.size(); j++) {
                        if (oldTextValue.equalsIgnoreCase(pageNames.get(j))) {
                            ChooseSingleModel model = new ChooseSingleModel();
                            model.setName(pageNames.get(j));
                            model.setSelected(true);
                            singleList.add(model);
                        } else {
                            ChooseSingleModel model = new ChooseSingleModel();
                            model.setName(pageNames.get(j));
                            model.setSelected(false);
                            singleList.add(model);
                        }
                    }
                } else {
                    for (int j = 0; j < pageNames.size(); j++) {
                        ChooseSingleModel model = new ChooseSingleModel();
                        model.setName(pageNames.get(j));
                        model.setSelected(false);
                        singleList.add(model);
                    }
                }
            }
            // A final copy is needed because the anonymous item listener below captures it.
            final List<ChooseSingleModel> finalSingleList = singleList;
            if (finalSingleList != null && finalSingleList.size() > 0) {
                final Dialog ppDialog = new Dialog(currentCon);
                ppDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ppDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Not cancelable, so only the close icon or a row tap dismisses the dialog.
                ppDialog.setCancelable(false);
                ppDialog.setContentView(R.layout.dialog_custom_pages);

                ImageView close_img = ppDialog.findViewById(R.id.dia_pages_list_close_img);
                ListView listView = ppDialog.findViewById(R.id.dia_pages_list_view);
                TextView title_txt = ppDialog.findViewById(R.id.dia_pages_list_title_txt);
                ChoosePagesListAdapter adapter = new ChoosePagesListAdapter(currentCon, finalSingleList);

                title_txt.setText(title);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                        ChooseSingleModel model = finalSingleList.get(position);

                        // The old label and the tapped row are compared as page numbers. Example:
                        // the label is "2" and the third row (position 2) is tapped, so newId is
                        // 3; it differs, so pageNo becomes 3, the label shows "3" and a request is
                        // sent. Tapping the current page only dismisses the dialog.
                        int oldId = Integer.parseInt(oldTextValue);
                        int newId = position + 1;
                        if (oldId!=newId) {
                            pageNo = position + 1;
                            textView.setText(model.getName());
                            checkPagesButton();
                            //Page DropDown call
                            AppLog.i("Api call from page dialog");
                            invokeApiCall(1);
                        }
                        ppDialog.dismiss();
                    }
                });
                close_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ppDialog.dismiss();
                    }
                });
                ppDialog.show();

                // The window attributes are copied after show and then widened to full screen
                // width, with the height wrapping the content.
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
     * Works from the displayed label, not from pageNo. Example with totalPageNo 3: label "1" shows
     * only next, "3" shows only previous, and "2" shows both; with totalPageNo 1, label "1" hides
     * both. INVISIBLE keeps the arrows' layout space.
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

    @Override
    protected void onStart() {
        AppLog.i(TAG + ", onStart");
        super.onStart();
        // Registered here and unregistered in onStop, so EventBus events reach this activity only
        // while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        AppLog.i("onResume");
        super.onResume();
        // The toolbar title is set again on every resume.
        tool_title_txt.setText(res.getString(R.string.colour_selection));
        try {
            getNewNotifications();
            // getNewNotifications first sets the badge from NOTIFICATION_COUNT; when
            // REFRESH_NOTIFICATION_COUNT_UI is set, the badge is then forced hidden.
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
        // The slide-out-right exit mirrors the slide-in-right used when showListOfColours opens
        // the next screen.
        overridePendingTransition(R.anim.stable, R.anim.slide_out_right);
    }

    @Override
    public String getUserId_2() {
        return userId;
    }

    @Override
    public String getPageNo() {
        // Gives the cursor to the interface as text, for example pageNo 2 becomes "2".
        return String.valueOf(pageNo);
    }

    @Override
    public void failureAction(String message, boolean ifToast) {
        // ifToast picks a short toast; otherwise the message is shown in an alert.
        if (ifToast) {
            commonUtils.showToast(message);
        } else {
            commonUtils.showAlert(message);
        }
    }

    @Override
    public void setColoursList(BaseColoursResponseModel coloursModel) {
        // This branch runs only when the response holds at least one colour family.
        if (coloursModel.getData() != null && coloursModel.getData().size() > 0) {
            baseColoursList = new ArrayList<>();
            if (baseColoursList != null && baseColoursList.size() > 0) baseColoursList.clear();
            base_colour_rv.setVisibility(View.VISIBLE);
            page_drop_lin.setVisibility(View.VISIBLE);
            no_data_txt.setVisibility(View.GONE);

            // The response's own list becomes the displayed data and is handed to a new adapter in
            // updateList.
            baseColoursList = coloursModel.getData();

            //pagination
            try {
                // The count is the total number of items; the page value is parsed and formatted
                // again before it is shown, so "02" is displayed as "2".
                int totalPageCount = Integer.parseInt(coloursModel.getCount());
                String pages = String.valueOf(Integer.parseInt(coloursModel.getPage()));
                if (!(commonUtils.nullCheck(pages))) {
                    page_nos_txt.setText(String.valueOf(Integer.parseInt(coloursModel.getPage())));
                }
                // Pages are the item count divided by 30, rounded up. Example: a count of 65 gives
                // 65 / 30.0 = 2.17, which rounds up to 3, and the text shows "/ 3"; a count of 60
                // gives 2. The divisor matches the size that getLimit reports.
                totalPageNo = (int) Math.ceil(totalPageCount / 30.0F);
                String tPages = "/ " + String.valueOf(totalPageNo);
                total_page_nos_txt.setText(tPages);
                AppLog.i("totalPageNo -> " + totalPageNo);
                // The picker labels are rebuilt from scratch, so they always run from "1" to the
                // new totalPageNo.
                if (this.pages != null && this.pages.size() > 0) {
                    this.pages.clear();
                }
                for (int j = 1; j <= totalPageNo; j++) {
                    this.pages.add(String.valueOf(j));
                }
                //Check notification Ui show
                if (!(commonUtils.nullCheck(AppConstants.NOTIFICATION_COUNT)) && !("0".equalsIgnoreCase(AppConstants.NOTIFICATION_COUNT))) {
                    tool_notification_ic.setVisibility(View.VISIBLE);
                    AppConstants.LOCAL_KEY.REFRESH_NOTIFICATION_COUNT_UI = false;
                } else {
                    tool_notification_ic.setVisibility(View.GONE);
                }
                checkPagesButton();
            } catch (Exception e) {
                AppLog.i("Page count Exception : " + e);
            } finally {
                // Inside finally, so the grid is filled with the new list even when the pagination
                // parsing failed.
                updateList(baseColoursList);
            }
        } else {
            //NO Data found
            AppLog.i("set List Of Colours After Api No data");
            base_colour_rv.setVisibility(View.GONE);
            no_data_txt.setVisibility(View.VISIBLE);
            no_data_txt.setText(res.getString(R.string.no_data_found));
            page_drop_lin.setVisibility(View.INVISIBLE);
            // With no data, the response's page value is used both as the total label and as
            // totalPageNo before the arrows are recomputed.
            total_page_nos_txt.setText(coloursModel.getPage());
            totalPageNo = Integer.parseInt(coloursModel.getPage());
            checkPagesButton();
        }
    }

    private void updateList(List<BaseColoursDataResponse> coloursList) {
        AppLog.i("update List");
        // A new adapter and layout manager are set on each call: a vertical staggered grid with
        // two columns.
        mAdapter = new BaseColoursAdapter(coloursList, this);
        base_colour_rv.setAdapter(mAdapter);
        base_colour_rv.setItemAnimator(new DefaultItemAnimator());
        base_colour_rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        base_colour_rv.setHasFixedSize(true);
    }

    public void showListOfColours(int position, String colourFamilyId, String colourFamilyName) {
        AppLog.i("show List Of Colours");
        // The family name and id go to ListOfColoursActivity as the "Title" and "ColourFamilyId"
        // extras.
        Intent colours = new Intent(this, ListOfColoursActivity.class);
        colours.putExtra("Title", colourFamilyName);
        colours.putExtra("ColourFamilyId", colourFamilyId);
        startActivity(colours);
        overridePendingTransition(R.anim.slide_in_right, R.anim.stable);
    }

    public void getNewNotifications() {
        // The badge is visible only when the count is non-blank and not "0".
        if (!(commonUtils.nullCheck(AppConstants.NOTIFICATION_COUNT)) &&
                !("0".equalsIgnoreCase(AppConstants.NOTIFICATION_COUNT))) {
            tool_notification_ic.setVisibility(View.VISIBLE);
        } else {
            tool_notification_ic.setVisibility(View.GONE);
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the badge view can be changed here;
     * any EventBusData event triggers a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusDataEvent(EventBusData event) {
        getNewNotifications();
    }

    @Override
    public String getLimit() {
        // The page size of 30 is the same figure setColoursList divides by when it computes
        // totalPageNo.
        return "30";
    }
}
