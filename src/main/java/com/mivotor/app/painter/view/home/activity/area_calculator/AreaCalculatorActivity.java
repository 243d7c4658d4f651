/*
 * Runs the paint area calculator screen: it loads a product list through AreaCalculatorPresenter,
 * lets the user pick a product in a custom list dialog, and turns either height and width or a
 * carpet area into litres and a cost. onCreate reads the user id from stored JSON, and initUI
 * requests the products; the presenter reports back through updateProductList or failureAction,
 * which fill four parallel lists of names, prices, ids and coverage. Choosing a product copies the
 * matching price and coverage into string fields. calculateLitres parses those fields when the
 * calculate button is pressed, and openPriceResultView then shows the result panel. A notification
 * dot follows the shared AppConstants count on resume and on each EventBus event received between
 * onStart and onStop.
 */
package com.mivotor.app.painter.view.home.activity.area_calculator;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.domain.ext.ChooseSingleModel;
import com.mivotor.app.painter.domain_library.domain.ext.EventBusData;
import com.mivotor.app.painter.domain_library.response_model.common.user_detail.UserDataResponse;
import com.mivotor.app.painter.domain_library.response_model.common.user_detail.UserDetailsResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.product.ProductResponseModel;
import com.mivotor.app.painter.presentation.ilistener.home.area_calculator.IAreaCalculatorListener;
import com.mivotor.app.painter.presentation.presenter.home.area_calculator.AreaCalculatorPresenter;
import com.mivotor.app.painter.utils.AppConstants;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.database.SharedPreference;
import com.mivotor.app.painter.view.home.adapter.ChooseSingleListAdapter;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//Area Calculator
public class AreaCalculatorActivity extends AppCompatActivity implements IAreaCalculatorListener {

    private final String TAG = AreaCalculatorActivity.class.getSimpleName();
    /**
     * Taken from the application context held by AppController when the activity object is
     * constructed, before onCreate runs; every label and message below is read through it.
     */
    private Resources res = AppController.getContext().getResources();
    //Current Activity
    private Context currentCon;
    //Common Util
    private CommonUtils commonUtils;
    //Shared preference
    private SharedPreference sharedPreference;
    //Area_Calculator
    private AreaCalculatorPresenter areaCalculatorPresenter;

    //post parameters
    private String userId = "", productId = "", productPrice = "", productCoverage = "";
    /**
     * Numbers parsed from the chosen product and the input fields; they persist between
     * calculations, so a value not overwritten keeps its old content (dHeight and dWidth stay set
     * after a carpet-area run). The string fields above stay empty until a product is picked in a
     * dialog.
     */
    private Double dCoverage = 0.0, dPrice = 0.0, dHeight = 0.0, dWidth = 0.0, dCarpetArea = 0.0, liters = 0.0;
    /**
     * Total cost kept as an int; the cast in calculateLitres drops the fraction, so 699.9 becomes
     * 699.
     */
    private int dTotal_Price = 0;

    //productName
    private ArrayList<String> productNameArray, productPriceArray, productIDArray, productCoverage_area;

    //layout
    @BindView(R.id.np_app_tool_title_txt)
    TextView tool_title_txt;
    /**
     * Dot shown only when AppConstants.NOTIFICATION_COUNT is non-empty and not "0".
     */
    @BindView(R.id.np_app_notification_ic)
    View tool_notification_ic;
    @BindView(R.id.np_app_tool_menu_img)
    ImageView tool_back_img;
    @BindView(R.id.np_app_tool_notify_img)
    ImageView tool_notify_img;
    /**
     * Bound to the phone image view; initUI gives it the view icon and hides it.
     */
    @BindView(R.id.np_app_tool_phone_img)
    ImageView tool_eye_img;
    @BindView(R.id.np_app_tool_setting_img)
    ImageView tool_edit_img;
    @BindView(R.id.np_app_tool_add_new_img)
    ImageView tool_add_new_img;
    @BindView(R.id.np_area_calculator_coverage_rel)
    RelativeLayout coverage_rel;
    @BindView(R.id.np_area_calculator_coverage_txt)
    TextView coverage_txt;
    @BindView(R.id.np_area_calculator_width_edt)
    EditText width_edt;
    @BindView(R.id.np_area_calculator_height_edt)
    EditText height_edt;
    @BindView(R.id.np_area_calculator_carpet_area_edt)
    EditText carpet_area_edt;

    /**
     * Result panel shown over the form by openPriceResultView and hidden again by the result back
     * button.
     */
    @BindView(R.id.np_area_calculator_price_result_lin)
    LinearLayout price_result_lin;
    @BindView(R.id.np_your_result_product_name_txt)
    TextView result_product_name_txt;
    @BindView(R.id.np_your_result_product_details_txt)
    TextView result_area_hw_txt;
    @BindView(R.id.np_your_result_litres_txt)
    TextView liters_result_txt;
    @BindView(R.id.np_your_result_total_cost_txt)
    TextView price_result_txt;

    /**
     * LISTENER
     ***************************************************************************************************************************************************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_calculator);
        // Binding must follow setContentView, because initUI and the click handler read the bound
        // views.
        ButterKnife.bind(this);
        currentCon = AreaCalculatorActivity.this;
        commonUtils = new CommonUtils(this);
        sharedPreference = new SharedPreference();
        // The presenter gets this activity as its listener, so its results arrive in
        // updateProductList or failureAction.
        areaCalculatorPresenter = new AreaCalculatorPresenter(this, currentCon);

        UserDataResponse userResponse = new UserDataResponse();
        // User details are stored as one JSON string and parsed with Gson to get the id; userId is
        // set before initUI starts the product request, so getUserId_2 already returns it by then.
        String userDetailsResponseModel = sharedPreference.getUserDetailResponse();
        UserDetailsResponseModel responseModel = new Gson().fromJson(userDetailsResponseModel, UserDetailsResponseModel.class);
        userId = responseModel.getUserData().getId();
        initUI();
    }

    //initialize
    private void initUI() {
        // Toolbar for this screen: the back arrow and notification bell stay visible, and the
        // other three toolbar icons are hidden.
        tool_title_txt.setText(res.getString(R.string.area_calculator));
        tool_back_img.setImageResource(R.drawable.ic_back_arrow);
        tool_notify_img.setVisibility(View.VISIBLE);
        tool_eye_img.setImageResource(R.drawable.ic_view);
        tool_eye_img.setVisibility(View.GONE);
        tool_edit_img.setImageResource(R.drawable.ic_edit);
        tool_edit_img.setVisibility(View.GONE);
        tool_add_new_img.setVisibility(View.GONE);

        //if its on click false means block with any click process
        price_result_lin.setOnClickListener(null);

        //Product Details Array
        productNameArray = new ArrayList<>();
        productPriceArray = new ArrayList<>();
        productIDArray = new ArrayList<>();
        productCoverage_area = new ArrayList<>();

        // Without a network the lists stay empty, and a later tap on coverage shows the error
        // alert instead of a dialog.
        if (commonUtils.isNetworkAvailable()) {
            invokeApiCall(1);
        } else {
            commonUtils.showToast(res.getString(R.string.check_network));
        }
    }

    @OnClick({2131296807, 2131296809, 2131296816, 2131296813, 2131297374})
    public void profileBtn(View view) {
        // Every click first closes the soft keyboard, whatever the target.
        commonUtils.hideKeyBoard(view);
        // Dispatches on the clicked view's id; the download entry only logs.
        switch (view.getId()) {
            case R.id.np_app_tool_menu_img:
                //back action
                AppLog.i("Click Tool Back");
                backAction();
                break;

            case R.id.np_app_tool_notify_img:
                //open notification screen
                AppLog.i("Click Tool Notify");
                commonUtils.openNotificationScreen(this);
                break;

            case R.id.np_area_calculator_calculate_btn:
                AppLog.i("Click area calculator");
                // productCoverage is empty until a product is picked, so this check also ensures
                // calculateLitres has a chosen product's price to parse.
                if (commonUtils.nullCheck(productCoverage)) {
                    commonUtils.showToast(res.getString(R.string.choose_product));
                } else if ((commonUtils.nullCheck(height_edt.getText().toString().trim()) ||
                        commonUtils.nullCheck(width_edt.getText().toString().trim())) &&
                        commonUtils.nullCheck(carpet_area_edt.getText().toString().trim())) {
                    failureAction(res.getString(R.string.please_select_height_carpet), false);
                } else {
                    calculateLitres();
                }
                break;

            case R.id.np_area_calculator_coverage_rel:
                AppLog.i("Click coverage");
                // The dialog opens only after updateProductList has filled the lists; the current
                // label is passed so the matching entry shows as selected.
                if (productNameArray != null && productNameArray.size() > 0) {
                    customCoverageListDialog(coverage_txt, productNameArray, res.getString(R.string.choose_product), productIDArray, productPriceArray, productCoverage_area, coverage_txt.getText().toString().toString());
                } else {
                    failureAction(res.getString(R.string.err_get_product_name), false);
                }
                break;

            case R.id.np_your_result_back_btn:
                AppLog.i("Click Result Back");
                //close result view;
                if (price_result_lin.getVisibility() == View.VISIBLE) {
                    //title set-up
                    tool_title_txt.setText(res.getString(R.string.area_calculator));
                    //view set-up
                    price_result_lin.setVisibility(View.GONE);
                }
                break;

            case R.id.np_your_result_download_lin:
                AppLog.i("Click Result Download");
                break;
        }
    }

    //invoke Web service api call
    private void invokeApiCall(int whichApi) {
        AppLog.i("Invoke Api Call -> " + whichApi);
        // Only code 1 is handled, which asks the presenter for the product list; any other code
        // just logs.
        switch (whichApi) {
            case 1:
                areaCalculatorPresenter.preInteriorListDetailApiCall();
                break;

        }
    }

    //Logic Calculate for invoice result
    private void calculateLitres() {

        // bArea turns false when the inputs are rejected, which skips the formulas and the result
        // panel.
        boolean bArea = true;

        // Coverage is parsed only when a product has been chosen; otherwise the previous dCoverage
        // stays.
        if (!commonUtils.nullCheck(productCoverage)) {
            dCoverage = Double.valueOf(productCoverage);
            AppLog.i("dCoverage : " + dCoverage);
        }
        //either height and width or the carpet area, not both
        if (commonUtils.nullCheck(height_edt.getText().toString().trim()) &&
                commonUtils.nullCheck(width_edt.getText().toString().trim()) ||
                commonUtils.nullCheck(carpet_area_edt.getText().toString().trim())) {
            try {
            // When both height and width are filled they are used, and the carpet area is reset to
            // 0.0 so the check below picks the height-times-width formula.
            if (!commonUtils.nullCheck(height_edt.getText().toString().trim()) &&
                    !commonUtils.nullCheck(width_edt.getText().toString().trim())) {
                dHeight = Double.valueOf(height_edt.getText().toString().trim());
                dWidth = Double.valueOf(width_edt.getText().toString().trim());
                dCarpetArea = 0.0;
                AppLog.i("dHeight : " + dHeight);
                AppLog.i("dWidth : " + dWidth);
            } else if (!commonUtils.nullCheck(carpet_area_edt.getText().toString().trim())) {
                dCarpetArea = Double.valueOf(carpet_area_edt.getText().toString().trim());
                AppLog.i("dCarpetArea : " + dCarpetArea);
            }
            } catch (NumberFormatException e) {
                failureAction(res.getString(R.string.please_select_height_carpet), false);
                return;
            }
        } else {
            commonUtils.showAlert(res.getString(R.string.area_or_height));
            bArea = false;
        }
        // The price string comes from the selected product and serves both formulas.
        dPrice = Double.valueOf(productPrice);
        AppLog.i("dPrice : " + dPrice);
        if (bArea) {
            // A carpet area of exactly 0.0 selects the height-and-width path, so an entered carpet
            // area of 0 is handled by that formula too.
            if (commonUtils.nullCheck(String.valueOf(dCarpetArea)) || "0.0".equalsIgnoreCase(String.valueOf(dCarpetArea))) {
                //Height and width calculation
                AppLog.i("Calculate Height Width");
                // Litres = height x width / coverage; with height 10, width 12 and coverage 60
                // this gives 120 / 60 = 2.0 litres, and at price 350 the total is (int)(2.0 x 350)
                // = 700.
                liters = dHeight * dWidth;
                liters = liters / dCoverage;
                dTotal_Price = (int) (liters * dPrice);
                AppLog.i("Total_Price : " + dTotal_Price);
                AppLog.i("liters      : " + liters);
            } else {
                AppLog.i("Calculate Carpet Area");
                // Litres = carpet area / coverage; 150 / 60 = 2.5 litres, and at price 350 the
                // total is (int) 875.0 = 875.
                liters = dCarpetArea / dCoverage;
                dTotal_Price = (int) (liters * dPrice);
                AppLog.i("Total_Price : " + dTotal_Price);
                AppLog.i("liters      : " + liters);
            }
            // The result panel is shown only after an accepted calculation.
            openPriceResultView();

        }

    }

    private void openPriceResultView() {
        AppLog.i("open Price Result View");
        String areaFeetTxt = "";
        // The label follows the carpet field: if it has text the carpet area is shown, otherwise
        // height and width, each passed through pointValidationFormat.
        if (!commonUtils.nullCheck(carpet_area_edt.getText().toString().trim())) {
            areaFeetTxt = res.getString(R.string._for_area) + " " +
                    res.getString(R.string.carpet_area_feet) + ": " +
                    commonUtils.pointValidationFormat(carpet_area_edt.getText().toString().trim());

        } else {
            areaFeetTxt = res.getString(R.string._for_area) + " " +
                    res.getString(R.string.height) + ": " +
                    commonUtils.pointValidationFormat(height_edt.getText().toString().trim()) + "     " +
                    res.getString(R.string.width) + ": " +
                    commonUtils.pointValidationFormat(width_edt.getText().toString().trim());
        }
        result_area_hw_txt.setText(areaFeetTxt);

        //set default value
        liters_result_txt.setText("");
        price_result_txt.setText("");
        tool_title_txt.setText(res.getString(R.string.area_calculator));

        price_result_lin.setVisibility(View.VISIBLE);
        tool_title_txt.setText(res.getString(R.string.area_calculator_result));
        //set price for product
        Log.v("TAG ", "litres : " + liters);
        // The US currency format gives two decimals, grouping commas and a leading dollar sign,
        // which is stripped; 2.5 litres displays as 2.50.
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        String litres = format.format(liters).replace("$", "");
        liters_result_txt.setText(litres);

        //set dTotal_Price for product
        Log.v("TAG", "" + Math.round(dTotal_Price));
        // The integer total is formatted the same way, so 1234 becomes $1,234.00 and then 1,234.00
        // once the sign is removed.
        String currency = format.format(dTotal_Price);
        AppLog.v("currency :- " + currency);
        AppLog.v("TAG currency :- " + currency.replace("$", ""));

        currency = currency.replace("$", "");

        Log.v("TAG : ", "curr : " + currency);

        // Splitting on the decimal point keeps only the whole part, so the panel shows ₹ 1,234
        // with the grouping comma kept.
        final String[] parts = currency.split("\\.");

        Log.v("TAG : ", "" + parts.length);
        Log.v("TAG : ", "" + parts[0]);

        price_result_txt.setText("₹ " + parts[0]);
    }

    /**
     * DETECT LIFE CYCLE AREA
     **************************************************************************************************************************************************************************************/

    @Override
    protected void onStart() {
        AppLog.i(TAG + ", onStart");
        super.onStart();
        // Registered here and unregistered in onStop, so onEventBusDataEvent only runs while the
        // screen is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        AppLog.i("onResume");
        super.onResume();
        try {
            // The dot is first set from the shared count, then forced hidden if
            // REFRESH_NOTIFICATION_COUNT_UI is true; any exception is only logged.
            getNewNotifications();
            if (AppConstants.LOCAL_KEY.REFRESH_NOTIFICATION_COUNT_UI) {
                tool_notification_ic.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            AppLog.e("Notification count Exception : " + ex);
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
     * BACK BTN FUNCTION AREA
     **************************************************************************************************************************************************************************************/
    @Override
    public void onBackPressed() {
        // System back and the toolbar back arrow both go through backAction.
        backAction();
    }

    private void backAction() {
        AppLog.i("backAction");
        finishCurrentActivity();
    }

    private void finishCurrentActivity() {
        finish();
        // The stable and slide_out_right animations are applied right after finish, so they take
        // effect on this closing transition.
        overridePendingTransition(R.anim.stable, R.anim.slide_out_right);
    }

    /**
     * INTERFACE VIEW AREA
     **************************************************************************************************************************************************************************************/

    @Override
    public String getUserId_2() {
        // Returns the id parsed from the stored user details in onCreate.
        return userId;
    }

    @Override
    public String getPageNo() {
        // Fixed first page and a page size of 30, returned to any caller of the listener
        // interface.
        return "1";
    }

    @Override
    public String getLimit() {
        return "30";
    }

    /**
     * Builds a plain AlertDialog list from the product names; tapping an item copies the id, price
     * and coverage at the same index, so all four lists must be parallel and of equal size. Cancel
     * only dismisses and keeps the previous selection.
     */
    public void productAlertOpen(final TextView valueTxt, final List<String> productNameList, final String selectStr,
                                 final List<String> productID, final List<String> priceList, final List<String> product_Coverage_Area) {

        ArrayList<CharSequence> chars = new ArrayList<>();

        for (int i = 0; i < productNameList.size(); i++) {
            chars.add(productNameList.get(i));
        }

        // setItems takes an array, so the names are copied through a CharSequence list first.
        final CharSequence[] month = chars.toArray(new CharSequence[chars.size()]);
        final AlertDialog.Builder builder = new AlertDialog.Builder(currentCon);
        builder.setTitle(res.getString(R.string.please_select) + " " + selectStr);

        builder.setItems(month, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                productId = productID.get(which);
                productPrice = priceList.get(which);
                productCoverage = product_Coverage_Area.get(which);
                valueTxt.setText(productNameList.get(which));
            }
        });
        builder.setNegativeButton(res.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void failureAction(String msg, boolean isToast) {
        // Shows a toast when isToast is true and a blocking alert otherwise; the calculator's own
        // validation messages use the alert.
        if (isToast) {
            commonUtils.showToast(msg);
        } else {
            commonUtils.showAlert(msg);
        }
    }

    @Override
    public void updateProductList(ProductResponseModel responseModel) {
        AppLog.i("update Product Name List");
        // A null or empty data list leaves the earlier lists untouched and shows the error alert.
        if (responseModel.getData() != null && responseModel.getData().size() > 0) {

            //clear older data
            productNameArray.clear();
            productPriceArray.clear();
            productIDArray.clear();
            productCoverage_area.clear();

            //add data in product list model
            for (int i = 0; i < responseModel.getData().size(); i++) {
                productNameArray.add(responseModel.getData().get(i).getName());
                productPriceArray.add(responseModel.getData().get(i).getPrice());
                productIDArray.add(responseModel.getData().get(i).getId());
                productCoverage_area.add(responseModel.getData().get(i).getCoverage_area());
            }

            // With a nonzero count the dot shows and the refresh flag is cleared, so onResume will
            // not hide the dot again until the flag is set true.
            if (!commonUtils.nullCheck(AppConstants.NOTIFICATION_COUNT) && !"0".equalsIgnoreCase(AppConstants.NOTIFICATION_COUNT)) {
                tool_notification_ic.setVisibility(View.VISIBLE);
                AppConstants.LOCAL_KEY.REFRESH_NOTIFICATION_COUNT_UI = false;
            } else {
                tool_notification_ic.setVisibility(View.GONE);
            }

        } else {
            failureAction(res.getString(R.string.err_get_product_name), false);
        }
    }

    /**
     * OPEN CUSTOM LIST DIALOG FOR PRODUCT CATEGORY
     */
    private void customCoverageListDialog(final TextView valueTxt, final List<String> titleArray, final String title, List<String> productID,
                                          List<String> priceList, List<String> product_Coverage_Area, String oldTxt) {
        // Builds the selectable product list: each name equal to oldTxt, ignoring case, is marked
        // selected, so duplicate names are all marked and a label matching no name marks none.
        AppLog.i("custom List Dialog");
        try {
            List<ChooseSingleModel> singleModelList = null;

            if (titleArray != null && titleArray.size() > 0) {
                singleModelList = new ArrayList<ChooseSingleModel>();
                // With an empty current label every entry starts unselected.
                if (!commonUtils.nullCheck(oldTxt)) {
                    for (int i = 0; i < titleArray.size(); i++) {
                        if (oldTxt.equalsIgnoreCase(titleArray.get(i))) {
                            ChooseSingleModel purposeModel = new ChooseSingleModel();
                            purposeModel.setName(titleArray.get(i));
                            purposeModel.setSelected(true);
                            singleModelList.add(purposeModel);
                        } else {
                            ChooseSingleModel purposeModel = new ChooseSingleModel();
                            purposeModel.setName(titleArray.get(i));
                            purposeModel.setSelected(false);
                            singleModelList.add(purposeModel);
                        }
                    }
                } else {
                    for (int i = 0; i < titleArray.size(); i++) {
                        ChooseSingleModel purposeModel = new ChooseSingleModel();
                        purposeModel.setName(titleArray.get(i));
                        purposeModel.setSelected(false);
                        singleModelList.add(purposeModel);
                    }
                }

            }

            // A final copy lets the item listener read the list.
            final List<ChooseSingleModel> finalSingleList = singleModelList;
            if (finalSingleList != null && finalSingleList.size() > 0) {
                final Dialog smDialog = new Dialog(currentCon);
                smDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                smDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The dialog cannot be cancelled, so back and outside taps do nothing; only the
                // close image or a selection dismisses it.
                smDialog.setCancelable(false);
                smDialog.setContentView(R.layout.dialog_custom_list_alert);

                ImageView closeImg = smDialog.findViewById(R.id.dia_ca_list_close_img);
                ListView listView = smDialog.findViewById(R.id.dia_ca_list_view);
                TextView titleTxt = smDialog.findViewById(R.id.dia_ca_list_title_txt);

                final ChooseSingleListAdapter customList = new ChooseSingleListAdapter(currentCon, finalSingleList);
                titleTxt.setText(title);
                listView.setAdapter(customList);

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {

                        // index is the row position, which equals the product index because the
                        // model list was built in titleArray order; the name is also copied into
                        // the result panel.
                        ChooseSingleModel singleModel = finalSingleList.get(index);
                        valueTxt.setText(singleModel.getName());
                        result_product_name_txt.setText(singleModel.getName());
                        productId = productID.get(index);
                        productPrice = priceList.get(index);
                        productCoverage = product_Coverage_Area.get(index);
                        smDialog.dismiss();

                    }
                });
                closeImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        smDialog.dismiss();
                    }
                });

                // Width and height are set after show, so the dialog spans the screen width and
                // wraps its content.
                smDialog.show();
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                Window window = smDialog.getWindow();
                lp.copyFrom(window.getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);


            }
        } catch (Exception ex) {
            AppLog.e("show custom List Dialog : " + ex);
        }
    }

    /**
     * NOTIFICATION VIEW AREA
     **************************************************************************************************************************************************************************************/
    public void getNewNotifications() {
        // The dot shows whenever the shared count is non-empty and not "0", and is hidden
        // otherwise.
        if (!commonUtils.nullCheck(AppConstants.NOTIFICATION_COUNT) && !"0".equalsIgnoreCase(AppConstants.NOTIFICATION_COUNT)) {
            tool_notification_ic.setVisibility(View.VISIBLE);
        } else {
            tool_notification_ic.setVisibility(View.GONE);
        }
    }

    /**
     * MAIN delivery lets the handler touch views; every EventBusData event just refreshes the dot.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusDataEvent(EventBusData event) {
        getNewNotifications();
    }

}
