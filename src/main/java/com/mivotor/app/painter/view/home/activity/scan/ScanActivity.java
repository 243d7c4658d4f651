/*
 * Runs a camera screen where a painter scans either barcodes or QR codes, looks up product points
 * for each accepted code and builds a list of scanned products to submit against a chosen store.
 * Decoded codes flow from the BarcodeCallback into productCode, then through ScanListPresenter
 * calls selected by number in invokeApiCall; results return through the IScanListener callbacks
 * setProductCode, showLocationDetail and showStoreDetail. The code lists afterScanList and
 * newScanList grow together with tempProductList, which backs the RecyclerView adapter. counterInt
 * carries the scan/pause state shared by the callback, fabAction and setDefaultView. The store is
 * picked in a dialog: typed location text triggers a location lookup, and choosing a location
 * triggers a store lookup.
 */
package com.mivotor.app.painter.view.home.activity.scan;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.domain.ext.ChooseSingleModel;
import com.mivotor.app.painter.domain_library.domain.ext.EventBusData;
import com.mivotor.app.painter.domain_library.domain.ext.NewScanListModel;
import com.mivotor.app.painter.domain_library.domain.ext.ProductPointsDetailsModel;
import com.mivotor.app.painter.domain_library.response_model.common.location.LocationResponseModel;
import com.mivotor.app.painter.domain_library.response_model.common.store.StoreResponseModel;
import com.mivotor.app.painter.domain_library.response_model.common.user_detail.UserDetailsResponseModel;
import com.mivotor.app.painter.presentation.ilistener.home.new_scan.IScanListener;
import com.mivotor.app.painter.presentation.presenter.home.new_scan.ScanListPresenter;
import com.mivotor.app.painter.utils.AppConstants;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.database.SharedPreference;
import com.mivotor.app.painter.view.home.adapter.AutoSuggestAdapter;
import com.mivotor.app.painter.view.home.adapter.ChooseSingleListAdapter;
import com.mivotor.app.painter.view.home.adapter.ScanAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanActivity extends AppCompatActivity implements IScanListener {
    /**
     * Log tag used only in the onStart and onStop messages.
     */
    private final String TAG = ScanActivity.class.getSimpleName();
    private Context currentCon;
    List<NewScanListModel> newScanListModelList;
    private ScanListPresenter scanListPresenter;
    private SharedPreference sharedPreference;
    /**
     * Resources are taken from the application context, so they are available as soon as the
     * activity object is constructed, before onCreate runs.
     */
    private Resources res = AppController.getContext().getResources();
    /**
     * painterId and storeId come from the cached user details in initUI. storeId is overwritten
     * whenever a store is picked in the store list dialog.
     */
    private String painterId;
    private String storeId;
    private String storeId_dealer;
    private CommonUtils commonUtils;
    private ScanAdapter scanAdapter;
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
    @BindView(R.id.np_app_notification_ic)
    View tool_notification_ic;
    @BindView(R.id.np_scan_barcode_scanner)
    CompoundBarcodeView barcodeView;
    @BindView(R.id.np_scan_barcode_img_rel)
    RelativeLayout barcode_img_rel;
    @BindView(R.id.np_scan_data_edt)
    TextView scanned_txt;
    @BindView(R.id.np_scan_barcode_img)
    ImageView barcode_img;
    @BindView(R.id.np_scan_qrcode_img)
    ImageView qrcode_img;
    @BindView(R.id.np_scan_list_rv)
    RecyclerView recyclerView;
    @BindView(R.id.np_scan_close_order_btn)
    Button close_order_btn;
    @BindView(R.id.scan_list_table_lin)
    LinearLayout table_lin;
    @BindView(R.id.np_scan_bottom_change_store_lin)
    LinearLayout changed_store_lin;
    @BindView(R.id.np_scan_play_pause_fab)
    FloatingActionButton floatingActionButton;
    @BindView(R.id.np_scan_store_name_txt)
    TextView storeName_txt;
    @BindView(R.id.np_scan_change_store_txt)
    TextView changeStoreName_txt;
    /**
     * Only fadeIn is started in this class, on the scanned text when scanning is paused.
     */
    private AlphaAnimation fadeIn, fadeOut;
    /**
     * Set to true each time the camera is paused, by a scan or by fabAction; within this class it
     * is written but never read.
     */
    boolean checkScan = false;
    List<ResultPoint> resultList;
    /**
     * afterScanList is the duplicate check for product codes, and newScanList is the list
     * submitted on close order. Both get a code only when the points lookup returned data, and
     * both are trimmed at the same index on removal.
     */
    private List<String> afterScanList, newScanList;
    /**
     * Filled by getScannedList with the models handed out for submission, and cleared by
     * checkListSize when the adapter has no items.
     */
    List<NewScanListModel> checkScanList;
    private ArrayList<String> locationNameArrayList, locationIdArrayList, locationCommonNameArrayList, locationCommonIdArrayList,
            storeNameArray, storeIdArray, storeLocationArray;
    /**
     * productCode holds the last accepted scan text; the points lookup exposes it through
     * getProductCode, and setProductCode uses it for the duplicate check.
     */
    private String actionFrom = "";
    private String productCode = "";
    private String scanCustID = "";
    private Dialog storeDialog;
    /**
     * Only ever assigned false in this class, so the submit check in the store dialog always needs
     * a non-empty storeId.
     */
    private boolean newStoreBoo = false;
    private TextInputLayout tilLocation, tilStore;
    private AutoCompleteTextView edtLocation;
    private String[] locationArray;
    private RelativeLayout relStore;
    private TextView txtStore;
    /**
     * Gates the location lookup so it fires once per crossing of the three-character threshold
     * rather than on every keystroke; showLocationDetail also needs it to be true before opening
     * the dropdown.
     */
    private boolean locationApiBoo = false;
    private String storeName = "";
    /**
     * Read from the launching intent. true accepts only non-QR formats and reports "bar_code";
     * false accepts only QR and reports "qr_code".
     */
    private boolean isBarcodeSelected = false;
    /**
     * Scan/pause toggle read by fabAction: 0 means the camera is live and the next tap pauses it;
     * 1 means it is paused and the next tap resumes it.
     */
    private int counterInt = 0;
    /**
     * Receives continuous decodes from barcodeView. A result counts only if it has text, its
     * format fits the selected mode, and it differs from the bar_code placeholder text.
     */
    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // A decode without text is logged and dropped before the format is inspected.
            if (result.getText() == null) {
                AppLog.i("BarcodeResult not valid");
                return;
            }
            // Example: with isBarcodeSelected true, a QR decode fails validateOrderType and is
            // only logged, so the camera keeps running.
            if (validateOrderType(result.getBarcodeFormat())) {
                AppLog.i("BarcodeResult " + result.getBarcodeFormat().name());
                String output = result.getText();
                barcodeView.setStatusText(output);
                scanned_txt.setText(output);
                // The check runs on the text view's contents right after they were set, so both
                // the empty case and the placeholder string are rejected before the camera is
                // stopped.
                if (!commonUtils.nullCheck(scanned_txt.getText().toString().trim()) &&
                        !scanned_txt.getText().toString().equals(res.getString(R.string.bar_code))) {
                    // Hides and pauses the camera and sets counterInt to 1, matching the paused
                    // branch of fabAction, so the next FAB or image tap resumes scanning.
                    barcodeView.setVisibility(View.GONE);
                    barcode_img_rel.setVisibility(View.VISIBLE);
                    barcodeView.pause();
                    checkScan = true;
                    counterInt = 1;
                    productCode = result.getText();
                    if (commonUtils.isNetworkAvailable()) {
                        // Lookup 2 is the product points request; its reply arrives through
                        // setProductCode.
                        invokeApiCall(2, "");
                    } else {
                        failureAction(res.getString(R.string.check_network), true);
                    }
                }
                AppLog.i("Output -> " + productCode);
            } else {
                AppLog.i("BarcodeResult not valid");
            }
        }

        // Stores the candidate points from the decoder; nothing else in this class reads
        // resultList.
        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
            resultList = resultPoints;
        }
    };
    /**
     * Watches the location field of the store dialog. The flag means typing "Pun" starts one
     * lookup, "Pune" starts none, deleting back to "Pu" resets the flag, and retyping "Pun" starts
     * another lookup.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            AppLog.i("call location Api in add text");
            if (!locationApiBoo) {
                // Three characters is the trigger length, matching the dropdown threshold set in
                // showLocationDetail.
                if (editable.length() >= 3) {
                    commonUtils.hideKeyBoard(edtLocation);
                    locationApiBoo = true;
                    // Old suggestions are cleared before a new query so the four parallel lists
                    // never mix entries from two responses.
                    if (locationNameArrayList != null && locationNameArrayList.size() > 0) {
                        locationNameArrayList.clear();
                        locationIdArrayList.clear();
                        locationCommonNameArrayList.clear();
                        locationCommonIdArrayList.clear();
                    }
                    // A new location search clears the store shown, because a store belongs to a
                    // location.
                    txtStore.setText("");
                    invokeApiCall(3, edtLocation.getText().toString().trim());
                }
            } else {
                // Falling below three characters rearms the lookup and drops the now stale
                // suggestions.
                if (editable.length() < 3) {
                    locationApiBoo = false;
                    if (locationNameArrayList != null && locationNameArrayList.size() > 0) {
                        locationNameArrayList.clear();
                        locationIdArrayList.clear();
                        locationCommonNameArrayList.clear();
                        locationCommonIdArrayList.clear();
                    }
                }
            }
        }
    };
    /**
     * Backing list for ScanAdapter; each successful points lookup adds the first item of its
     * response here.
     */
    ArrayList<ProductPointsDetailsModel> tempProductList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        // Views must be bound before initUI, since initUI and setDefaultView write to the bound
        // views.
        ButterKnife.bind(this);
        tempProductList.clear();
        initUI();
    }

    private void initUI() {
        // Reads the mode flag from the intent extras; the scan format filter and the reported code
        // type depend on it.
        isBarcodeSelected = this.getIntent().getExtras().getBoolean("isBarcodeSelected");
        currentCon = ScanActivity.this;
        commonUtils = new CommonUtils(this);
        sharedPreference = new SharedPreference();
        scanListPresenter = new ScanListPresenter(this, currentCon);
        afterScanList = new ArrayList<>();
        newScanList = new ArrayList<>();
        locationNameArrayList = new ArrayList<>();
        locationIdArrayList = new ArrayList<>();
        locationCommonNameArrayList = new ArrayList<>();
        locationCommonIdArrayList = new ArrayList<>();
        storeNameArray = new ArrayList<>();
        storeIdArray = new ArrayList<>();
        storeLocationArray = new ArrayList<>();
        checkScanList = new ArrayList<>();

        barcodeView.setStatusText(res.getString(R.string.wait_qr_code));
        // Registers the callback once. Later pause and resume calls only stop and restart
        // decoding, without registering the callback again.
        barcodeView.decodeContinuous(callback);

        fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeIn.setDuration(1200);
        fadeIn.setFillAfter(true);
        fadeOut.setDuration(1200);
        fadeOut.setFillAfter(true);
        // fadeIn keeps the default start offset of zero, so fadeOut would start 0 + 4200 = 4200 ms
        // after being started.
        fadeOut.setStartOffset(fadeIn.getStartOffset() + 4200);

        String userDetailResponse = sharedPreference.getUserDetailResponse();
        // Parses the cached user details JSON to get the painter id, the default store id and the
        // store name shown at the bottom.
        UserDetailsResponseModel userDetailsResponseModel = new Gson().fromJson(userDetailResponse, UserDetailsResponseModel.class);
        painterId = userDetailsResponseModel.getUserData().getId();
        storeId = userDetailsResponseModel.getUserData().getStore_id();
        storeName = userDetailsResponseModel.getUserData().getS_name();
        // With a known store name the link reads as change; without one it reads as choose.
        if (!commonUtils.nullCheck(storeName)) {
            String storeNameAdd = res.getString(R.string.store_name_change) + " " + storeName;
            storeName_txt.setText(storeNameAdd);
            changeStoreName_txt.setText(res.getString(R.string.change));
        } else {
            changeStoreName_txt.setText(res.getString(R.string.choose));
        }
        AppLog.i("Painter StoreId : " + storeId);
        setDefaultView();
    }

    /**
     * Sets up the toolbar, then forces the paused state and calls fabAction. Because counterInt is
     * 1, fabAction takes its resume branch, so the screen opens with the camera live, the pause
     * icon shown and counterInt back at 0.
     */
    private void setDefaultView() {
        AppLog.i("set Default View");
        tool_back_img.setImageResource(R.drawable.ic_back_arrow);
        tool_notify_img.setVisibility(View.VISIBLE);
        tool_phone_img.setVisibility(View.GONE);
        tool_setting_img.setVisibility(View.GONE);
        tool_add_new_img.setVisibility(View.GONE);
        barcodeView.setVisibility(View.GONE);
        floatingActionButton.setImageResource(android.R.drawable.ic_media_play);
        barcodeView.pause();
        checkScan = true;
        counterInt = 1;
        fabAction();
        firstTimeChangeStoreView();
    }

    /**
     * One handler for the toolbar, FAB, camera image, close order and change store clicks,
     * dispatched on the view id.
     */
    @OnClick({R.id.np_app_tool_menu_img, R.id.np_app_tool_notify_img, R.id.np_scan_barcode_img_rel,
            R.id.np_scan_close_order_btn, R.id.np_scan_play_pause_fab, R.id.np_scan_change_store_txt})
    public void welcomeBtn(View view) {
        switch (view.getId()) {
            case R.id.np_app_tool_menu_img:
                AppLog.i("Click Back Icon");
                // Asks for confirmation only when codes are queued and the close order button is
                // showing, which checkListSize ties to the adapter having items.
                if (newScanList != null && newScanList.size() > 0 && close_order_btn.getVisibility() == View.VISIBLE) {
                    showConfirmationDialog();
                } else {
                    finishCurrentActivity();
                }
                break;
            case R.id.np_app_tool_notify_img:
                AppLog.i("Click Notification");
                commonUtils.openNotificationScreen(this);
                break;
            case R.id.np_scan_close_order_btn:
                AppLog.i("Click close order");
                closeOrderAction();
                break;
            case R.id.np_scan_play_pause_fab:
                AppLog.i("Click fab");
                fabAction();
                break;
            case R.id.np_scan_change_store_txt:
                AppLog.i("Click change store open dialog");
                // Clears any earlier store results so the store picker does not offer stores from
                // a previous location search.
                if (storeNameArray.size() > 0) {
                    storeNameArray.clear();
                    storeIdArray.clear();
                    storeLocationArray.clear();
                }
                openStoreIdDialog();
                // Refreshes the close button and table header visibility from the adapter's item
                // count.
                checkListSize();
                break;
            // Tapping the paused camera image runs the same toggle as the FAB, so it resumes
            // scanning.
            case R.id.np_scan_barcode_img_rel:
                AppLog.i("Click barcode image");
                fabAction();
                break;
        }
    }

    /**
     * Offers to save before leaving: Yes submits through closeOrderAction, No leaves without
     * submitting, and the close icon just dismisses and stays on the screen.
     */
    private void showConfirmationDialog() {
        AppLog.i("show Confirmation Dialog");
        final Dialog dialog = new Dialog(ScanActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        // Reuses the yes/no layout of the gift acceptance dialog and replaces its message and
        // button labels.
        dialog.setContentView(R.layout.dialog_accept_gift);
        TextView txtMsg = dialog.findViewById(R.id.dia_gift_message_txt);
        Button btnNo = dialog.findViewById(R.id.dia_gift_no_btn);
        Button btnYes = dialog.findViewById(R.id.dia_gift_yes_btn);
        ImageView closeBtn = dialog.findViewById(R.id.dia_gift_close_img);


        txtMsg.setText(res.getString(R.string.want_to_save_product));
        btnNo.setText(res.getString(R.string.no));
        btnYes.setText(res.getString(R.string.yes));

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeOrderAction();
                dialog.dismiss();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishCurrentActivity();
                dialog.dismiss();
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

        // Window attributes are changed after show() so the dialog stretches to full width while
        // keeping its content height.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * Accepts QR_CODE only in QR mode and every other format only in barcode mode; the other two
     * combinations return false.
     */
    private boolean validateOrderType(BarcodeFormat barcodeFormat) {
        if (barcodeFormat == BarcodeFormat.QR_CODE && !isBarcodeSelected) {
            return true;
        } else if (barcodeFormat != BarcodeFormat.QR_CODE && isBarcodeSelected) {
            return true;
        }
        return false;
    }

    /**
     * Submits only when codes are queued, the network is up and a store id is set. With an empty
     * list nothing happens and no message is shown.
     */
    private void closeOrderAction() {
        AppLog.i("Close Order Final list -> " + newScanList);
        if (newScanList != null && newScanList.size() > 0) {
            if (commonUtils.isNetworkAvailable()) {
                if (!commonUtils.nullCheck(storeId)) {
                    // Lookup 1 is the new scan submission; its success path is closeCurrentScreen.
                    invokeApiCall(1, "");
                } else {
                    commonUtils.showAlert(res.getString(R.string.please_choose_store));
                }
            } else {
                failureAction(res.getString(R.string.check_network), true);
            }

        }
    }

    /**
     * Maps a number to a presenter request: 1 submits the scan list, 2 fetches product points, 3
     * searches locations by the given text and 4 fetches stores for the given location id. Any
     * other number does nothing.
     */
    private void invokeApiCall(int whichApi, String name) {
        AppLog.i("Invoke Api Call -> " + whichApi);
        if (1 == whichApi) {
            scanListPresenter.preNewScantApiCall();
        } else if (2 == whichApi) {
            scanListPresenter.preProductPointsApiCall();
        } else if (3 == whichApi) {
            scanListPresenter.preLocationApiCall(name);
        } else if (4 == whichApi) {
            scanListPresenter.preStoreApiCall(name);
        }
    }

    /**
     * Toggles between scanning and paused according to counterInt. Pausing hides the camera and
     * shows the scanned text; resuming clears scanCustID and resets the text and status to their
     * placeholders.
     */
    private void fabAction() {
        if (counterInt == 0) {
            barcodeView.setVisibility(View.GONE);
            barcode_img_rel.setVisibility(View.VISIBLE);
            floatingActionButton.setSoundEffectsEnabled(true);
            floatingActionButton.setImageResource(android.R.drawable.ic_media_play);
            barcodeView.pause();
            checkScan = true;
            scanned_txt.startAnimation(fadeIn);
            counterInt = 1;
            // A manual pause also looks up points when the text is not the placeholder. Text is
            // only replaced by a decode, and a decode has already paused the camera, so this
            // branch usually finds the placeholder.
            if (!scanned_txt.getText().toString().equals(res.getString(R.string.bar_code))) {
                if (commonUtils.isNetworkAvailable()) {
                    invokeApiCall(2, "");
                } else {
                    failureAction(res.getString(R.string.check_network), true);
                }
            }
        } else {
            barcodeView.setVisibility(View.VISIBLE);
            barcode_img_rel.setVisibility(View.GONE);
            barcodeView.resume();
            floatingActionButton.setImageResource(android.R.drawable.ic_media_pause);
            scanCustID = "";
            scanned_txt.setText(res.getString(R.string.bar_code));
            barcodeView.setStatusText(res.getString(R.string.wait_qr_code));
            counterInt = 0;
        }
    }

    /**
     * Adds only the first product of the response, then builds a new adapter and layout manager
     * each time and scrolls to the newest row. An empty or null response changes nothing.
     */
    private void setAfterScanAdapter(List<ProductPointsDetailsModel> productPointsModelList) {
        AppLog.i("setAfterScanAdapter" + productCode);
        if (productPointsModelList != null && productPointsModelList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            tempProductList.add(productPointsModelList.get(0));
            scanAdapter = new ScanAdapter(tempProductList, currentCon, this);
            recyclerView.setAdapter(scanAdapter);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setLayoutManager(new LinearLayoutManager(currentCon));
            recyclerView.scrollToPosition(scanAdapter.getItemCount() - 1);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the button and header space in the layout when the list is
     * empty.
     */
    public void checkListSize() {
        AppLog.i("check scan List Size");
        if (scanAdapter != null && scanAdapter.getItemCount() > 0) {
            close_order_btn.setVisibility(View.VISIBLE);
            table_lin.setVisibility(View.VISIBLE);
        } else {
            close_order_btn.setVisibility(View.INVISIBLE);
            table_lin.setVisibility(View.INVISIBLE);
            checkScanList.clear();
        }
    }

    /**
     * Wraps each queued code in a NewScanListModel for submission. Each call also appends the same
     * models to checkScanList, so calling it twice adds them twice.
     */
    @Override
    public List getScannedList() {
        newScanListModelList = new ArrayList<>();
        NewScanListModel newScanListModel;
        for (int i = 0; i < newScanList.size(); i++) {
            newScanListModel = new NewScanListModel();
            newScanListModel.setBarcode(newScanList.get(i));
            newScanListModelList.add(newScanListModel);
            checkScanList.add(newScanListModel);
        }
        return newScanListModelList;
    }

    @Override
    public String getPainterId() {
        return painterId;
    }

    @Override
    public String getStoreId() {
        return storeId;
    }

    @Override
    public String getProductCode() {
        return productCode;
    }

    @Override
    public String getCodeType() {
        // The two strings reported here are the only code type values this screen produces.
        return isBarcodeSelected ? "bar_code" : "qr_code";
    }

    /**
     * isToast picks a short toast for transient problems such as no network; otherwise a blocking
     * alert is shown.
     */
    @Override
    public void failureAction(String failure_msg, boolean isToast) {
        if (isToast) {
            commonUtils.showToast(failure_msg);
        } else {
            if (checkScanList.size() > 0 || close_order_btn.getVisibility() != View.GONE) {
                checkScanList.size();
            }
            commonUtils.showAlert(failure_msg);
        }
    }

    /**
     * Raises the shared flag so order history reloads, then leaves the screen.
     */
    @Override
    public void closeCurrentScreen() {
        AppConstants.LOCAL_KEY.REFRESH_ORDER_HISTORY = true;
        finishCurrentActivity();
    }

    @Override
    public void setProductCode(ArrayList<ProductPointsDetailsModel> productPointsModelList) {
        AppLog.i("set Product Code -> " + productPointsModelList);
        AppLog.i("set productCode  -> " + productCode);
        // Example: scanning code A twice. The first reply adds A to both lists and the table; the
        // second finds A in afterScanList and only shows err_scanned_name.
        if (!afterScanList.contains(productCode)) {
            if (productPointsModelList != null && productPointsModelList.size() > 0) {
                afterScanList.add(productCode);
                newScanList.add(productCode);
            }

            // The badge is hidden when the shared count is empty or "0"; a nonzero count shows it
            // and lowers the refresh flag that onResume checks.
            if (commonUtils.nullCheck(AppConstants.NOTIFICATION_COUNT) || "0".equalsIgnoreCase(AppConstants.NOTIFICATION_COUNT)) {
                tool_notification_ic.setVisibility(View.GONE);
            } else {
                tool_notification_ic.setVisibility(View.VISIBLE);
                AppConstants.LOCAL_KEY.REFRESH_NOTIFICATION_COUNT_UI = false;
            }
            // Runs even for an empty reply, where setAfterScanAdapter makes no change.
            setAfterScanAdapter(productPointsModelList);
            AppLog.i("set productCode  -> " + productCode);
        } else {
            commonUtils.showToast(res.getString(R.string.err_scanned_name));
        }

    }

    @Override
    public void showLocationDetail(LocationResponseModel locationResponse) {
        AppLog.i("show Location Detail");
        if (locationNameArrayList.size() > 0) {
            locationNameArrayList.clear();
            locationIdArrayList.clear();
            locationCommonNameArrayList.clear();
            locationCommonIdArrayList.clear();
        }
        if (locationResponse.getData() != null && locationResponse.getData().size() > 0) {
            for (int i = 0; i < locationResponse.getData().size(); i++) {
                AppLog.i("Store Name -> " + locationResponse.getData().get(i).getName());
                locationNameArrayList.add(locationResponse.getData().get(i).getName() + "-" + locationResponse.getData().get(i).getCode());
                locationIdArrayList.add(locationResponse.getData().get(i).getId());

                locationCommonNameArrayList.add(locationResponse.getData().get(i).getName() + "-" + locationResponse.getData().get(i).getCode());
                locationCommonIdArrayList.add(locationResponse.getData().get(i).getId());
            }
            locationArray = locationNameArrayList.toArray(new String[locationNameArrayList.size()]);
            AutoSuggestAdapter adapter = new AutoSuggestAdapter(currentCon,
                    android.R.layout.simple_list_item_1,
                    locationNameArrayList);
            edtLocation.setAdapter(adapter);
            edtLocation.setThreshold(3);
            // The dropdown opens only while the three-character gate is active, so a reply that
            // arrives after the text has been shortened does not pop suggestions over it.
            if (!isFinishing() && locationApiBoo) {
                edtLocation.showDropDown();
            }
            if (locationNameArrayList.size() != 0) {
                edtLocation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> listView, View view, int itemPosition, long itemId) {
                        AppLog.i("store location item click");
                        // Maps the selected "name-code" text to its location id through the
                        // parallel lists, then starts the store lookup for that id.
                        String locationIdName = commonUtils.getIDFromLIST(locationCommonNameArrayList, locationCommonIdArrayList, edtLocation.getText().toString().trim());
                        callStoreApi(locationIdName);
                    }
                });
            }
        } else {
            failureAction(res.getString(R.string.no_location), true);
        }
    }

    /**
     * Rebuilds the store name, id and depot lists in matching order and opens the picker at once,
     * so a list index selects a matching name and id.
     */
    @Override
    public void showStoreDetail(StoreResponseModel storeResponseModel) {
        AppLog.i("show Store Detail");
        if (storeNameArray.size() > 0) {
            storeNameArray.clear();
            storeIdArray.clear();
            storeLocationArray.clear();
        }
        if (storeResponseModel.getData() != null && storeResponseModel.getData().size() > 0) {
            storeNameArray.clear();
            storeIdArray.clear();
            storeLocationArray.clear();
            for (int i = 0; i < storeResponseModel.getData().size(); i++) {
                AppLog.i("Store Name -> " + storeResponseModel.getData().get(i).getName());
                storeNameArray.add(storeResponseModel.getData().get(i).getName());
                storeIdArray.add(storeResponseModel.getData().get(i).getId());
                storeLocationArray.add(storeResponseModel.getData().get(i).getDepot());
                AppLog.i("storeIdArray : " + i + " -> " + storeResponseModel.getData().get(i).getId());
            }
            if (!isFinishing()) {
                customStoreListDialog(txtStore, storeNameArray, res.getString(R.string.choose_store),
                        storeIdArray, txtStore.getText().toString().trim()
                );
            }
        } else {
            failureAction(res.getString(R.string.no_store_name), true);
        }
    }

    /**
     * Lookup 4 needs network; offline, the user only gets a toast and no request is made.
     */
    private void callStoreApi(String text) {
        AppLog.i("call Store Api");
        if (commonUtils.isNetworkAvailable()) {
            invokeApiCall(4, text);
        } else {
            failureAction(res.getString(R.string.check_network), true);
        }
    }

    private void firstTimeChangeStoreView() {
        AppLog.i("first Time Change Store View");
        newStoreBoo = false;
    }

    /**
     * Builds the location and store dialog. Its views are kept in fields so the TextWatcher, the
     * lookup callbacks and the store picker can reach the same instances.
     */
    private void openStoreIdDialog() {
        AppLog.i("open Store Dialog");
        final Dialog dialog = new Dialog(ScanActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_location_store);
        Button btnCancel = dialog.findViewById(R.id.dia_loc_store_cancel_btn);
        Button btnSubmit = dialog.findViewById(R.id.dia_loc_store_submit_btn);
        edtLocation = dialog.findViewById(R.id.dia_loc_store_location_edt);
        relStore = dialog.findViewById(R.id.dia_loc_store_rel);
        txtStore = dialog.findViewById(R.id.dia_loc_store_txt);
        tilLocation = dialog.findViewById(R.id.dia_loc_store_location_til);
        ImageView imgViewClose = dialog.findViewById(R.id.dia_loc_store_close_img);

        edtLocation.addTextChangedListener(textWatcher);
        relStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reopens the picker from the stores already fetched. Without any, the alert tells
                // the user to enter a location, or a valid one if text is present.
                if (storeIdArray != null && storeIdArray.size() > 0) {
                    if (!isFinishing()) {
                        if (storeDialog != null && storeDialog.isShowing()) {
                            storeDialog.dismiss();
                        }
                        customStoreListDialog(txtStore, storeNameArray, res.getString(R.string.choose_store),
                                storeIdArray, txtStore.getText().toString().trim()
                        );
                    }
                } else {
                    if (commonUtils.nullCheck(edtLocation.getText().toString().trim())) {
                        commonUtils.showAlert(res.getString(R.string.err_store_choose_location));
                    } else {
                        commonUtils.showAlert(res.getString(R.string.err_store_choose_valid_location));
                    }
                }
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtLocation.setError(null);
                txtStore.setError(null);
                boolean nameBoo = true;
                boolean locationBoo = true;
                // Both fields are checked before deciding, so both errors can show at once.
                if (commonUtils.nullCheck(edtLocation.getText().toString().trim())) {
                    edtLocation.setError(getString(R.string.err_location_empty));
                    locationBoo = false;
                }
                if (commonUtils.nullCheck(txtStore.getText().toString().trim())) {
                    txtStore.setError(getString(R.string.err_store_name_empty));
                    nameBoo = false;
                } else {
                    if (!commonUtils.nullCheck(txtStore.getText().toString().trim())) {
                        // A store name with an empty storeId fails, because newStoreBoo is never
                        // true here.
                        if (commonUtils.nullCheck(storeId) && !newStoreBoo) {
                            txtStore.setError(getString(R.string.err_store_name_valid));
                            nameBoo = false;
                        }
                    }
                }
                // storeId was already set when the store was picked in the list, so submit only
                // updates the label at the bottom and closes.
                if (nameBoo && locationBoo) {
                    String storeName1 = res.getString(R.string.store_name_change) + " " + txtStore.getText().toString().trim();
                    storeName_txt.setText(storeName1);
                    dialog.dismiss();
                }

            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        imgViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * Finishes with a slide out to the right animation.
     */
    private void finishCurrentActivity() {
        AppLog.i("finish Current Activity");
        finish();
        overridePendingTransition(R.anim.stable, R.anim.slide_out_right);
    }

    @Override
    protected void onStart() {
        // Registration is paired with unregister in onStop, so EventBus events reach the screen
        // only while it is started.
        AppLog.i(TAG + ", onStart");
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        AppLog.i("onResume");
        super.onResume();
        // The title and the guide image follow the scan mode chosen by the launching intent.
        if (isBarcodeSelected){
            tool_title_txt.setText("Scanning Barcode");
            qrcode_img.setVisibility(View.INVISIBLE);
            barcode_img.setVisibility(View.VISIBLE);
        }else {
            tool_title_txt.setText("Scanning QR code");
            barcode_img.setVisibility(View.INVISIBLE);
            qrcode_img.setVisibility(View.VISIBLE);
        }
        // Resumes decoding on every return to the foreground; onPause stops it to free the camera.
        barcodeView.resume();
        // An error while updating the notification badge is logged so the resume can finish.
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
        barcodeView.pause();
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
     * System back uses the same rule as the toolbar back, checked against afterScanList instead of
     * newScanList.
     */
    @Override
    public void onBackPressed() {
        if (afterScanList != null && afterScanList.size() > 0 &&
                (close_order_btn.getVisibility() == View.VISIBLE)) {
            showConfirmationDialog();
        } else {
            finishCurrentActivity();
        }
    }

    /**
     * Public entry point for a row removal request, which asks for confirmation first.
     */
    public void removeScanItem(int position) {
        AppLog.i("remove Scan Item");
        showRemoveItemDialog(position);
    }

    private void showRemoveItemDialog(final int position) {
        AppLog.i("show Remove Item Dialog");
        final Dialog dialog = new Dialog(ScanActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_accept_gift);
        TextView txtMsg = dialog.findViewById(R.id.dia_gift_message_txt);
        Button btnNo = dialog.findViewById(R.id.dia_gift_no_btn);
        Button btnYes = dialog.findViewById(R.id.dia_gift_yes_btn);
        ImageView closeBtn = dialog.findViewById(R.id.dia_gift_close_img);


        txtMsg.setText(res.getString(R.string.want_to_remove_product));
        btnNo.setText(res.getString(R.string.no));
        btnYes.setText(res.getString(R.string.yes));

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is removed at the row position from both lists, so a removed product
                // can be scanned again.
                newScanList.remove(position);
                afterScanList.remove(position);
                scanAdapter.afterRemovedUpdate(position);
                dialog.dismiss();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * Shows a single-choice list of names, pre-marking the entry equal to oldTextValue ignoring
     * case. A pick writes the name into the given text view and sets storeId from commonIDList at
     * the same index.
     */
    private void customStoreListDialog(final TextView takePicture_txt, ArrayList<String> nameList,
                                       final String title, final ArrayList<String> commonIDList, String oldTextValue) {
        AppLog.i("custom Store List Dialog");
        try {
            List<ChooseSingleModel> singleList = null;
            if (nameList != null && nameList.size() > 0) {
                singleList = new ArrayList<>();
                // With no current value every entry starts unselected; an empty or null name list
                // builds no list, and no dialog is shown.
                if (!commonUtils.nullCheck(oldTextValue)) {
                    for (int x = 0; x < nameList.size(); x++) {
                        if (oldTextValue.equalsIgnoreCase(nameList.get(x))) {
                            ChooseSingleModel chooseSingleModel = new ChooseSingleModel();
                            chooseSingleModel.setName(nameList.get(x));
                            chooseSingleModel.setSelected(true);
                            singleList.add(chooseSingleModel);
                        } else {
                            ChooseSingleModel chooseSingleModel = new ChooseSingleModel();
                            chooseSingleModel.setName(nameList.get(x));
                            chooseSingleModel.setSelected(false);
                            singleList.add(chooseSingleModel);
                        }
                    }
                } else {
                    for (int x = 0; x < nameList.size(); x++) {
                        ChooseSingleModel chooseSingleModel = new ChooseSingleModel();
                        chooseSingleModel.setName(nameList.get(x));
                        chooseSingleModel.setSelected(false);
                        singleList.add(chooseSingleModel);
                    }
                }
            }
            final List<ChooseSingleModel> finalSingleList = singleList;
            if (finalSingleList != null && finalSingleList.size() > 0) {
                final Dialog dialog = new Dialog(currentCon);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_custom_list_alert);
                ImageView imgViewClose = (ImageView) dialog.findViewById(R.id.dia_ca_list_close_img);
                ListView listView = (ListView) dialog.findViewById(R.id.dia_ca_list_view);
                TextView dialogTitle = (TextView) dialog.findViewById(R.id.dia_ca_list_title_txt);
                ChooseSingleListAdapter adapter = new ChooseSingleListAdapter(currentCon,
                        finalSingleList);
                dialogTitle.setText(title);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> listView, View view, int itemPosition, long itemId) {
                        ChooseSingleModel chooseSingleModel = finalSingleList.get(itemPosition);
                        storeId = commonIDList.get(itemPosition);
                        AppLog.i("storeId -> " + storeId);
                        takePicture_txt.setText(chooseSingleModel.getName());
                        dialog.dismiss();
                    }
                });
                imgViewClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                dialog.show();

                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                Window window = dialog.getWindow();
                lp.copyFrom(window.getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            }
        } catch (Exception e) {
            AppLog.e("show Store custom List Dialog : " + e);
        }
    }

    /**
     * Shows the notification badge only when the shared count is present and not "0".
     */
    public void getNewNotifications() {
        if (commonUtils.nullCheck(AppConstants.NOTIFICATION_COUNT) || "0".equalsIgnoreCase(AppConstants.NOTIFICATION_COUNT)) {
            tool_notification_ic.setVisibility(View.GONE);
        } else {
            tool_notification_ic.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on the main thread for each EventBusData posted while the screen is started, refreshing
     * the badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusDataEvent(EventBusData status) {
        getNewNotifications();
    }

}
