/*
 * Runs the sign-up screen, which collects a name, a mobile number with a selectable country code,
 * a password, a date of birth, a location and store, a language, a KYC document and optional PAN,
 * bank and UPI details. The activity is the view for RegisterPresenter: the presenter reads the
 * form through the getter overrides and calls back with country, document, location and store
 * lists, and with the outcome (home, login or update prompt). Typing five characters of location
 * starts a location lookup. Picking a suggestion fetches stores, and picking a store sets storeId.
 * Gallery images become Base64 JPEG strings held in fields, and validation detects them through
 * the upload buttons' labels. Sign-up validates every field, then runs either a referral check or
 * registration.
 */
package com.mivotor.app.painter.view.login_register;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mivotor.app.dealer.domain_library.response_model.DealerRegisterResponseModel;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.business_rule.BusinessRule;
import com.mivotor.app.painter.domain_library.domain.ext.ChooseSingleModel;
import com.mivotor.app.painter.domain_library.response_model.common.documents.DocumentResponseModel;
import com.mivotor.app.painter.domain_library.response_model.common.location.LocationResponseModel;
import com.mivotor.app.painter.domain_library.response_model.common.store.StoreResponseModel;
import com.mivotor.app.painter.domain_library.response_model.login_register.login.LoginResponseModel;
import com.mivotor.app.painter.domain_library.response_model.login_register.register.CountryResponseModel;
import com.mivotor.app.painter.presentation.ilistener.login_register.register.CountryOnCLickListener;
import com.mivotor.app.painter.presentation.ilistener.login_register.register.DocumentOnClickListener;
import com.mivotor.app.painter.presentation.ilistener.login_register.register.IGetCountryListener;
import com.mivotor.app.painter.presentation.ilistener.login_register.register.IGetDocumentListener;
import com.mivotor.app.painter.presentation.ilistener.login_register.register.IRegisterListener;
import com.mivotor.app.painter.presentation.ilistener.login_register.register.RegisterGetCountryAdapter;
import com.mivotor.app.painter.presentation.ilistener.login_register.register.RegisterGetDocumentAdapter;
import com.mivotor.app.painter.presentation.presenter.login_register.register.RegisterPresenter;
import com.mivotor.app.painter.utils.AppConstants;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.database.SharedPreference;
import com.mivotor.app.painter.view.home.activity.HomeActivity;
import com.mivotor.app.painter.view.home.adapter.AutoSuggestAdapter;
import com.mivotor.app.painter.view.home.adapter.ChooseSingleListAdapter;
import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

// register screen for register the details

public class RegisterActivity extends AppCompatActivity implements IRegisterListener, IGetCountryListener, IGetDocumentListener {
    /**
     * Created in onCreate. Every toast, alert, blank check and several format checks go through
     * it, so none of the helpers here may run before onCreate.
     */
    private CommonUtils commonUtils;
    private final String TAG = RegisterActivity.class.getSimpleName();

    /**
     * Taken from the application context when the activity object is constructed, before onCreate
     * runs. Resource strings in this class come either from it or from getString.
     */
    private Resources res = AppController.getContext().getResources();
    private Context currentCon;

    private RegisterPresenter registerPresenter;

    /**
     * Package-visible so that DealerInfoLogTask can read it.
     */
    DealerRegisterResponseModel dealerInfo;

    @BindView(R.id.np_register_back_img)
    ImageView back_img;

    @BindView(R.id.np_register_name_edt)
    EditText name_edt;
    @BindView(R.id.np_register_mobile_edt)
    EditText mobile_edt;
    @BindView(R.id.np_register_pwd_edt)
    EditText pwd_edt;
    @BindView(R.id.np_register_con_pwd_edt)
    EditText con_pwd_edt;
    @BindView(R.id.np_register_dob_edt)
    EditText dob_edt;
    @BindView(R.id.np_register_kyc_document_file_edt)
    Button upload_documnet;
    @BindView(R.id.np_register_document_img)
    ImageView imageViewDocumentImg;
    @BindView(R.id.np_register_location_edt)
    AutoCompleteTextView location_edt;

    @BindView(R.id.np_register_language_txt)
    TextView language_txt;
    @BindView(R.id.np_register_store_txt)
    TextView store_txt;

    @BindView(R.id.np_register_title_txt)
    TextView title_txt;

    @BindView(R.id.np_register_sign_up_btn)
    Button sign_up_btn;

    @BindView(R.id.np_register_name_til)
    TextInputLayout name_til;
    @BindView(R.id.np_register_mobile_til)
    TextInputLayout mobile_til;
    @BindView(R.id.np_register_pwd_til)
    TextInputLayout pwd_til;
    @BindView(R.id.np_register_con_pwd_til)
    TextInputLayout con_pwd_til;
    @BindView(R.id.np_register_dob_til)
    TextInputLayout dob_til;

    @BindView(R.id.np_register_location_til)
    TextInputLayout location_til;
    @BindView(R.id.np_register_store_rel)
    RelativeLayout store_rel;

    @BindView(R.id.np_register_referal_edt)
    EditText referal_edt;
    @BindView(R.id.np_register_referal_til)
    TextInputLayout referal_til;

    @BindView(R.id.np_register_kyc_edt)
    EditText kyc_number;

    @BindView(R.id.np_register_account_no_edt)
    EditText accountNoEdt;

    @BindView(R.id.np_register_re_account_no_edt)
    EditText re_accountNoEdt;
    @BindView(R.id.np_register_bank_name_edt)
    EditText bankNameEdt;

    @BindView(R.id.np_register_bank_ifsc_edt)
    EditText bankIfscEdt;

    @BindView(R.id.np_register_bank_document_file_btn)
    Button btnBankDocumentFile;

    @BindView(R.id.np_register_re_kyc_edt)
    EditText re_kyc_number;
    @BindView(R.id.btnRegPanFileUpload)
    Button btnRegPanFileUpload;

    @BindView(R.id.edtRegPanNumber)
    EditText edtRegPanNumber;

    @BindView(R.id.np_register_document_name)
    TextView np_register_document_name;

    @BindView(R.id.np_register_country_name)
    TextView textViewCountryName;

    @BindView(R.id.np_register_country_flag_img)
    ImageView imageViewFlag;

    @BindView(R.id.np_register_upi_id_edt)
    EditText upiEdt;
    /**
     * Stores the OneSignal player id written in generateOneSignalDeviceId, and supplies the saved
     * login response JSON that openHomeScreen parses.
     */
    private SharedPreference sharedPreference;
    /**
     * A scratch calendar that the date-of-birth watcher reuses to find the length of a month. It
     * keeps whatever day, month and year the last reformat set.
     */
    private Calendar cal;

    /**
     * Set to true at the start of each validateRegisterValue run, and set to false by any check
     * that fails. It is read only at the end of that run, to decide whether an API call is made.
     */
    private boolean registerValidateBoo = false;

    // dialog
    private Dialog storeDialog;

    // arrayList
    private ArrayList<String> storeNameArray;
    /**
     * Parallel to storeNameArray and storeLocationArray: index i in each list describes the same
     * store. This is how a row position in the store dialog maps back to a store id.
     */
    private ArrayList<String> storeIdArray;
    private ArrayList<String> storeLocationArray;

    // store id
    private String storeId = "";
    /**
     * The last text the date-of-birth watcher wrote itself. The watcher compares each change
     * against it, so that the change event fired by its own setText is ignored instead of
     * reformatting again without end.
     */
    private String currentDOB = "";
    /**
     * The language code sent with registration. It stays "en-IN" until a language is picked in
     * customLanguageListDialog.
     */
    private String sLanguage = "en-IN";
    /**
     * A placeholder mask whose tail fills the positions not yet typed. For example, the digits
     * "120" become "120" + "MYYYY" = "120MYYYY", shown as "12/0M/YYYY".
     */
    private String ddmmyyyy = "DDMMYYYY";

    private String[] locationArray;
    /**
     * Suggestion texts in the form "name - code". locationIdArrayList holds the matching id at the
     * same index.
     */
    private ArrayList<String> locationNameArrayList;
    private ArrayList<String> locationIdArrayList;
    private ArrayList<String> locationCodeArrayList;

    /**
     * A second copy of the names and ids, filled in the same loop. The location item click uses it
     * to turn the chosen text back into an id.
     */
    private ArrayList<String> locationCommonNameArrayList;
    private ArrayList<String> locationCommonIdArrayList;
    private ArrayList<String> locationCommonCodeArrayList;

    /**
     * Becomes true once a lookup has been fired for text of five or more characters. It blocks
     * further lookups until the text drops below five characters, and it also gates the automatic
     * suggestion dropdown.
     */
    private boolean locationApiBoo = false;

    private int maximumYear;

    private int minimumYear;

    // business rule
    private BusinessRule businessRule;

    CountryResponseModel countryResponseModel;
    DocumentResponseModel documentResponseModel;

    @BindView(R.id.np_register_country_rv)
    RelativeLayout rvCountryCode;

    @BindView(R.id.np_register_document_rv)
    RelativeLayout rvDocumentType;

    RegisterGetCountryAdapter registerGetCountryAdapter;
    RegisterGetDocumentAdapter registerGetDocumentAdapter;

    /**
     * Defaults to "+91". It changes through the country dialog or the "IND" preselection, and it
     * selects the mobile-number rules and length limit.
     */
    String countryCode = "+91";

    /**
     * The id of the chosen KYC document type. It stays 0 until a type whose id is not blank is
     * picked.
     */
    public int kycBankDocumentTypeID;

    /**
     * The three Base64 strings are empty until a picture is picked for that slot.
     * kycBankDocumentType stays null until a document type is chosen, which is why the code checks
     * it for null before reading it.
     */
    public String kycBankDocumentType,kyc_document_file_base64 = "",bank_document_file_base64 = "",pan_document_file_base64 = "";

    public static final int SELECT_PICTURE = 1;  // This integer will uniquely define the result of which activity we are back from

    public static final int SELECT_BANK_PICTURE = 2;  // This integer will uniquely define the result of which activity we are back from

    /**
     * Each of the three request codes must differ, because onActivityResult uses the code alone to
     * decide which field receives the picked image.
     */
    public static final int SELECT_PAN_PICTURE = 3;

    /**
     * Presenter callback carrying the country list. The event code passed to the country API (5 or
     * 6) comes back here and decides, in showCountryAlert, between showing the picker and silently
     * choosing a default. The model is stored after the dialog has been built.
     */
    @Override
    public void getCountryListDetails(CountryResponseModel countryResponseModel,int event) {
        showCountryAlert(countryResponseModel,event);
        this.countryResponseModel = countryResponseModel;
    }

    /**
     * Replaces the field's entire filter array with a single length filter, so any other
     * InputFilter on that EditText is dropped.
     */
    public static void setEditTextMaxLength(EditText editText, int length) {
        editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(length)});
    }

    /**
     * Event 5 builds and shows a country picker dialog. Event 6 shows nothing and preselects the
     * entry whose abbreviation is "IND". Any other event code does nothing.
     */
    public void showCountryAlert(CountryResponseModel countryResponseModel,int event) {
        if(event==5)
        {
            try {
                final Dialog caDialog = new Dialog(this);
                caDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                caDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                caDialog.setCancelable(true);
                caDialog.setContentView(R.layout.custom_country_layout);
                RecyclerView recyclerViewCountryList = caDialog.findViewById(R.id.dia_cl_country_rv);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                recyclerViewCountryList.setLayoutManager(mLayoutManager);
                recyclerViewCountryList.setItemAnimator(new DefaultItemAnimator());

                // The dialog is shown only when the list has entries. Otherwise an alert appears,
                // and the dialog is built and sized but never shown.
                if(countryResponseModel.getData().size() > 0) {
                    caDialog.show();

                    registerGetCountryAdapter = new RegisterGetCountryAdapter(this,  countryResponseModel,  new CountryOnCLickListener() {
                        @Override
                        public void onCountryClick(int position) {
                            // Choosing "+60" limits the mobile field to 9 characters, and any
                            // other code limits it to 10. The mobile text is cleared in both
                            // cases, so a number typed under the old limit does not carry over.
                            countryCode = CommonUtils.cutNull(countryResponseModel.getData().get(position).getCode());
                            if(countryCode.equalsIgnoreCase("+60"))
                            {
                                setEditTextMaxLength(mobile_edt, 9);
                                mobile_edt.setText("");
                            }
                            else
                            {
                                setEditTextMaxLength(mobile_edt, 10);
                                mobile_edt.setText("");
                            }
                            caDialog.dismiss();
                            textViewCountryName.setText(CommonUtils.cutNull(countryResponseModel.getData().get(position).getName()));
                            // The flag image URL is loaded into imageViewFlag, center-cropped,
                            // with the placeholder drawable shown while it loads.
                            Glide.with(getApplicationContext())
                                    .load(CommonUtils.cutNull(countryResponseModel.getData().get(position).getImage()))
                                    .centerCrop()
                                    .placeholder(getResources().getDrawable(R.drawable.placeholder))
                                    .into(imageViewFlag);
                        }
                    });
                    recyclerViewCountryList.setAdapter(registerGetCountryAdapter);
                }else{
                    commonUtils.showAlert(getResources().getString(R.string.please_try_again));
                }
                // The window is widened to full width after the content view is set. For an empty
                // list this sizing applies to a dialog that never appears.
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                Window window = caDialog.getWindow();
                lp.copyFrom(window.getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            } catch (Exception e) {
                // Any exception while building the dialog, such as a missing data list, is only
                // logged, and the current country stays as it was.
                AppLog.e("show Alert some thing wrong : " + e);
            }
        }
        else if(event==6)
        {
            this.countryResponseModel = countryResponseModel;
            if(countryResponseModel.getData().size() > 0) {
                // The whole list is scanned. If several entries have the abbreviation "IND", the
                // last one sets name, code and flag. If none do, the "+91" default and the current
                // label remain.
                for(int i=0;i<this.countryResponseModel.getData().size();i++)
                {
                    if(CommonUtils.cutNull(this.countryResponseModel.getData().get(i).getAbbrev()).equalsIgnoreCase("IND"))
                    {
                        textViewCountryName.setText(CommonUtils.cutNull(this.countryResponseModel.getData().get(i).getName()));
                        countryCode = CommonUtils.cutNull(countryResponseModel.getData().get(i).getCode());
                        Glide.with(getApplicationContext())
                                .load(CommonUtils.cutNull(countryResponseModel.getData().get(i).getImage()))
                                .centerCrop()
                                .placeholder(getResources().getDrawable(R.drawable.placeholder))
                                .into(imageViewFlag);
                    }
                }
            }else{
                commonUtils.showAlert(getResources().getString(R.string.please_try_again));
            }
        }
    }

    /**
     * Reuses the country picker layout, with its header retitled for document types. The event
     * argument is not read here.
     */
    public void showDocumentAlert(DocumentResponseModel documentResponseModel,int event) {
        try {
            final Dialog caDialog = new Dialog(this);
            caDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            caDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            caDialog.setCancelable(true);
            caDialog.setContentView(R.layout.custom_country_layout);
            RecyclerView recyclerViewDocumentList = caDialog.findViewById(R.id.dia_cl_country_rv);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            recyclerViewDocumentList.setLayoutManager(mLayoutManager);
            recyclerViewDocumentList.setItemAnimator(new DefaultItemAnimator());
            TextView headerTitle = caDialog.findViewById(R.id.dia_cl_message_txt);
            headerTitle.setText(getResources().getText(R.string.select_document_type));
            if(documentResponseModel.getData().size() > 0) {
                caDialog.show();
                registerGetDocumentAdapter = new RegisterGetDocumentAdapter(this,  documentResponseModel,  new DocumentOnClickListener() {
                    @Override
                    public void onDocumentClick(int position) {
                        caDialog.dismiss();
                        np_register_document_name.setText(CommonUtils.cutNull(documentResponseModel.getData().get(position).getName()));
                        // The trimmed type name is what the KYC text watcher, validation and
                        // onActivityResult compare, ignoring case, against "PAN", "Aadhaar" and
                        // "Passport".
                        kycBankDocumentType = CommonUtils.cutNull(documentResponseModel.getData().get(position).getName().trim());
                        String kycID = CommonUtils.cutNull(documentResponseModel.getData().get(position).getId().trim());
                        // The id is parsed only when it is not blank. Otherwise the previous
                        // kycBankDocumentTypeID (0 at first) is kept while the name changes.
                        if(!kycID.isEmpty()){
                            kycBankDocumentTypeID = Integer.parseInt(documentResponseModel.getData().get(position).getId().trim());
                        }
                        // Swaps in the document drawable as a visible sign that a type has been
                        // chosen.
                        imageViewDocumentImg.setImageDrawable(getDrawable(R.drawable.document));
                    }
                });
                recyclerViewDocumentList.setAdapter(registerGetDocumentAdapter);
            }else{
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
    }

    @Override
    public void getDocumentDetails(DocumentResponseModel documentResponseModel,int event) {
        // A null model is ignored: no dialog opens and the previously stored model stays.
        if(documentResponseModel!=null)
        {
            showDocumentAlert(documentResponseModel,event);
            this.documentResponseModel = documentResponseModel;
        }
    }

    /**
     * The same role id, "1", is sent for every registration made from this screen.
     */
    @Override
    public String getRoleId() {
        return "1";
    }

    @Override
    public String getUserName() {
        return name_edt.getText().toString().trim();
    }

    @Override
    public String getMobile() {
        return mobile_edt.getText().toString().trim();
    }

    @Override
    public String getReferalMobile() {
        return referal_edt.getText().toString().trim();
    }

    @Override
    public String getKycNumber() {
        return kyc_number.getText().toString().trim();
    }

    /**
     * Unlike most getters here, the PAN number is returned untrimmed.
     */
    @Override
    public String getPANNumberEdit() {
        return edtRegPanNumber.getText().toString();
    }

    @Override
    public String getPANDocumentUpload() {
        return pan_document_file_base64;
    }

    @Override
    public String getKycImagedata() {
        return kyc_document_file_base64;
    }

    @Override
    public int getKycDocCategoryID() {
        return kycBankDocumentTypeID;
    }

    @Override
    public String getKycDocCategoryName() {
        return kycBankDocumentType;
    }

    @Override
    public String getBankAccountNumber() {
        return accountNoEdt.getText().toString().trim();
    }

    @Override
    public String getBankName() {
        return bankNameEdt.getText().toString().trim();
    }

    @Override
    public String getBankIFSCCode() {
        return bankIfscEdt.getText().toString().trim();
    }

    @Override
    public String getBankPaySlipImageData() {
        return bank_document_file_base64;
    }

    /**
     * Returns the trimmed entry when one is typed. Otherwise it builds a new value on each call,
     * where `& Long.MAX_VALUE` clears the sign bit so the appended number is never negative,
     * giving "Painter" followed by up to 19 digits.
     */
    @Override
    public String getPassword() {
        if(pwd_edt.getText().toString().trim().equals(""))
        {
            // no password entered: generate an unpredictable one
            return "Painter"+String.valueOf(new SecureRandom().nextLong() & Long.MAX_VALUE);
        }
        else
        {
            return pwd_edt.getText().toString().trim();
        }
    }

    @Override
    public String getConPassword() {
        return con_pwd_edt.getText().toString().trim();
    }

    /**
     * The display text, for example "05/06/1990", is handed to commonUtils.formattedDate for the
     * format sent to the server. A blank field yields "".
     */
    @Override
    public String getDob() {
        return !commonUtils.nullCheck(dob_edt.getText().toString().trim()) ? commonUtils.formattedDate(dob_edt.getText().toString().trim()) : "";
    }

    @Override
    public String getLocation() {
        return location_edt.getText().toString().trim();
    }

    @Override
    public String getStoreId() {
        return storeId;
    }

    @Override
    public String getLanguage() {
        return sLanguage.trim();
    }

    /**
     * isToast chooses a brief toast; otherwise a blocking alert dialog shows the message.
     */
    @Override
    public void failureAction(String message, boolean isToast) {
        if (isToast) {
            commonUtils.showToast(message);
        }
        else
        {
            commonUtils.showAlert(message);
        }
    }

    /**
     * Starts LoginActivity and closes this screen through finishCurrentActivity.
     */
    @Override
    public void openLoginScreen() {
        AppLog.i("open Login Screen");
        finishCurrentActivity();
    }

    /**
     * Rebuilds every location list from scratch for each response, then attaches a fresh
     * suggestion adapter.
     */
    @Override
    public void showLocationDetail(LocationResponseModel locationResponseModel) {
        AppLog.i("show Location Detail");
        // All six lists are cleared together, and only when the name list has entries. Because
        // they are filled in the same loop, their sizes stay equal.
        if (locationNameArrayList.size() > 0) {
            locationNameArrayList.clear();
            locationIdArrayList.clear();
            locationCodeArrayList.clear();

            locationCommonNameArrayList.clear();
            locationCommonIdArrayList.clear();
            locationCommonCodeArrayList.clear();
        }
        if (locationResponseModel.getData() != null && locationResponseModel.getData().size() > 0) {
            for (int i = 0; i < locationResponseModel.getData().size(); i++) {
                AppLog.i("Store Name -> " + locationResponseModel.getData().get(i).getName());
                    // Each suggestion joins name and code, so name "Area" with code "12" gives
                    // "Area - 12". The id goes in at the same index.
                    locationNameArrayList.add(locationResponseModel.getData().get(i).getName() + " - " + locationResponseModel.getData().get(i).getCode());
                    locationIdArrayList.add(locationResponseModel.getData().get(i).getId());

                    locationCommonNameArrayList.add(locationResponseModel.getData().get(i).getName() + " - " + locationResponseModel.getData().get(i).getCode());
                    locationCommonIdArrayList.add(locationResponseModel.getData().get(i).getId());
            }
            locationArray = locationNameArrayList.toArray(new String[locationNameArrayList.size()]);
            final AutoSuggestAdapter adapter = new AutoSuggestAdapter(currentCon, android.R.layout.simple_list_item_1, locationNameArrayList);
            location_edt.setAdapter(adapter);
            // Suggestions filter only once three or more characters are in the field.
            location_edt.setThreshold(3);
            // The dropdown opens only while the activity is alive and the lookup flag is still
            // set. A response that arrives after the text was cut below five characters therefore
            // does not pop up suggestions.
            if (!isFinishing()) {
                if(locationApiBoo) {
                    location_edt.showDropDown();
                }
            }
            if (locationNameArrayList.size() != 0) {
                // A new listener is attached with each non-empty response and replaces the
                // previous one.
                location_edt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        AppLog.i("store location item click");
                        // The id is found by matching the whole field text against the common name
                        // list. The field must therefore equal one suggestion exactly, as it does
                        // right after a dropdown pick, for a store lookup to get a real id.
                        String locationId = commonUtils.getIDFromLIST(locationCommonNameArrayList, locationCommonIdArrayList, location_edt.getText().toString().trim());
                        callStoreApi(locationId);
                    }
                });
            }
        } else {
            // A missing or empty data list gives a "no location" toast, and the previously cleared
            // lists stay empty.
            failureAction(res.getString(R.string.no_location), true);
        }
    }

    /**
     * Refills the three parallel store lists and opens the store picker straight away.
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
            for (int i = 0; i < storeResponseModel.getData().size(); i++) {
                AppLog.i("Store Name -> " + storeResponseModel.getData().get(i).getName());
                storeNameArray.add((storeResponseModel.getData().get(i).getName()));
                storeIdArray.add(storeResponseModel.getData().get(i).getId());
                // The depot value is stored at the same index as the name and id.
                storeLocationArray.add(storeResponseModel.getData().get(i).getDepot());
                AppLog.i("storeIdArray : " + i + " -> " + storeResponseModel.getData().get(i).getId());
            }
            // The picker opens only while the activity is not finishing. Any showing store dialog
            // held in storeDialog is closed first, and the current store text preselects the
            // matching row.
            if (!isFinishing()) {
                if (storeDialog != null && storeDialog.isShowing()) {
                    storeDialog.dismiss();
                }
                customStoreListDialog(store_txt, storeNameArray, res.getString(R.string.choose_store), storeIdArray, store_txt.getText().toString().trim());
            }
        } else {
            failureAction(res.getString(R.string.no_store_name), true);
        }
    }

    /**
     * Sets the refresh flag so that order history reloads. It then parses the login response JSON
     * kept in shared preferences with Gson, and logs the user name from it.
     */
    @Override
    public void openHomeScreen() {
        AppLog.i("open Home Screen or Changed Password screen");
        AppConstants.LOCAL_KEY.REFRESH_ORDER_HISTORY = true;
        String loginJsonString = sharedPreference.getLoginResponse();
        LoginResponseModel loginResponseModel = new Gson().fromJson(loginJsonString, LoginResponseModel.class);
        AppLog.i("login User Info : " + loginResponseModel.getLoginData().getName());
        "1".equalsIgnoreCase(loginResponseModel.getLoginData().getIs_forgot_password_request());
        AppLog.i("open Home Activity");
        // HomeActivity is started through currentCon, and finish() removes this screen so that
        // Back does not return to the form.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        currentCon.startActivity(intent);
        finish();
    }

    /**
     * Shows a non-cancellable notice. Only the update button, which calls
     * commonUtils.openPlayStore, or the close icon dismisses it.
     */
    @Override
    public void appVersionUpdated() {
        try {
            final Dialog caDialog = new Dialog(currentCon);
            caDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            caDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            caDialog.setCancelable(false);
            caDialog.setContentView(R.layout.dialog_custom_alert);
            TextView messageTV = caDialog.findViewById(R.id.dia_ca_message_txt);
            Button yesButton = caDialog.findViewById(R.id.dia_ca_yes_btn);
            ImageView close_img = caDialog.findViewById(R.id.dia_ca_close_img);
            messageTV.setText(res.getString(R.string.old_version));
            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commonUtils.openPlayStore();
                    caDialog.dismiss();
                }
            });
            close_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    caDialog.dismiss();
                }
            });

            caDialog.show();
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window = caDialog.getWindow();
            lp.copyFrom(window.getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        } catch (Exception e) {
            AppLog.e("show Alert some thing wrong : " + e);
        }
    }

    @Override
    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Returns the OneSignal player id saved by generateOneSignalDeviceId, passed through
     * CommonUtils.cutNull.
     */
    @Override
    public String getDeviceId_2() {
        return CommonUtils.cutNull(sharedPreference.getOneSignalPlayerId());
    }

    /**
     * Get upi id from edit text view
     */
    @Override
    public String getUpiId() {
        // Returned untrimmed. validateRegisterValue checks this same raw text against isValidUpi.
        return upiEdt.getText().toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        currentCon = this;
        commonUtils = new CommonUtils(RegisterActivity.this);
        businessRule = new BusinessRule(currentCon);

        registerPresenter = new RegisterPresenter(this, this, this, currentCon);
        cal = Calendar.getInstance();

        sharedPreference = new SharedPreference();

        intiUI();
        UIListener();

        generateOneSignalDeviceId();
    }
    /**
     * Writes only when OneSignal reports a device state with a user id. Otherwise any id stored
     * earlier stays, and getDeviceId_2 returns that.
     */
    private void generateOneSignalDeviceId() {
        OSDeviceState status = OneSignal.getDeviceState();
        if (status!= null && status.getUserId() != null) {
            String playerId = status.getUserId();
            sharedPreference.setOneSignalPlayerId(playerId);
            AppLog.d("playerId: "+ playerId);
        }
    }

    /**
     * The store and location lists must be created here. showLocationDetail and showStoreDetail
     * call size() on them without a null check.
     */
    private void intiUI() {
        location_til.setVisibility(View.VISIBLE);
        store_rel.setVisibility(View.VISIBLE);

        // Both password fields get the asset font and masked input.
        typeFaceManual(pwd_edt, pwd_til);
        typeFaceManual(con_pwd_edt, con_pwd_til);

        storeNameArray = new ArrayList<>();
        storeIdArray = new ArrayList<>();
        storeLocationArray = new ArrayList<>();

        locationNameArrayList = new ArrayList<>();
        locationIdArrayList = new ArrayList<>();
        locationCodeArrayList = new ArrayList<>();

        locationCommonNameArrayList = new ArrayList<>();
        locationCommonIdArrayList = new ArrayList<>();
        locationCommonCodeArrayList = new ArrayList<>();
    }

    private void UIListener() {
        // Each touch listener clears that field's error marker and returns false, so the touch
        // still reaches the view for focus and cursor placement.
        name_edt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                name_edt.setError(null);
                return false;
            }
        });
        mobile_edt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mobile_edt.setError(null);
                return false;
            }
        });
        pwd_edt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                pwd_edt.setError(null);
                return false;
            }
        });
        con_pwd_edt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                con_pwd_edt.setError(null);
                return false;
            }
        });
        location_edt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                location_edt.setError(null);
                return false;
            }
        });
        store_txt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                store_txt.setError(null);
                return false;
            }
        });

        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder sb = new StringBuilder();

                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (Character.isLetter(c) || Character.isSpaceChar(c)) {
                        sb.append(c);
                    }
                }
                return sb.toString();
            }
        };

        InputFilter panInputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder sb = new StringBuilder();

                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (Character.isLetterOrDigit(c)) {
                        sb.append(c);
                    }else if (Character.isSpaceChar(c)) {
                        if(kycBankDocumentType!=null && !kycBankDocumentType.isEmpty()) {
                            if(kycBankDocumentType.equalsIgnoreCase("Passport")) {
                                sb.append(c);
                            }
                        }
                    }
                }
                return sb.toString();
            }
        };

        InputFilter passportInputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder sb = new StringBuilder();

                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (Character.isLetterOrDigit(c)) {
                        sb.append(c);
                    }
                }
                return sb.toString();
            }
        };

        // While the document type is PAN and the KYC field has focus, each change to it is copied
        // into the PAN number field. The focus test keeps the copy tied to typing in this field.
        kyc_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                if(kycBankDocumentType!=null && !kycBankDocumentType.isEmpty()) {
                    if(kycBankDocumentType.equalsIgnoreCase("PAN")) {
                            if (kyc_number.hasFocus()) {
                                edtRegPanNumber.setText(cs.toString());
                            }
                        }
                    }
                }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });

        // Re-masks the date of birth into DD/MM/YYYY on every change, filling untyped positions
        // from ddmmyyyy and placing the cursor after the last typed digit.
        dob_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A text equal to currentDOB is the watcher's own setText, so it is skipped.
                if (!s.toString().equals(currentDOB)) {
                    // Only digits are kept. The slashes this watcher inserts are stripped
                    // before each reformat.
                    String dateToFormat = s.toString().replaceAll("[^\\d]", "");
                    String currentDateParse = currentDOB.replaceAll("[^\\d]", "");

                    // cmp is the cursor target: the digit count plus one for each slash passed, up
                    // to two. With "12", the loop adds one at i=2, so cmp is 3, just after "12/".
                    int length = dateToFormat.length();
                    int cmp = length;
                    for (int i = 2; i <= length && i < 6; i += 2) {
                        cmp++;
                    }
                    // Unchanged digits mean a slash or mask letter was deleted. The cursor then
                    // steps back one place, so deleting the slash from "12/MM/YYYY" leaves digits
                    // "12" and a cursor at 2.
                    if (dateToFormat.equals(currentDateParse)) {
                        cmp--;
                    }
                    String ddmmyy = "";
                    // Fewer than 8 digits are padded from the mask tail. For example, "1203"
                    // becomes "1203YYYY", shown as "12/03/YYYY", and no digits at all gives
                    // "DD/MM/YYYY".
                    if (dateToFormat.length() < 8) {
                        ddmmyy = dateToFormat + ddmmyyyy.substring(dateToFormat.length());
                    } else {
                        // With 8 or more digits only the first 8 are read. The month is kept within
                        // 1 to 12 and the year is held to 1900–2100. For example, "15132023" becomes
                        // "15/12/2023" and "01011850" becomes "01/01/1900".
                        int day = Integer.parseInt(dateToFormat.substring(0, 2));
                        int mon = Integer.parseInt(dateToFormat.substring(2, 4));
                        int year = Integer.parseInt(dateToFormat.substring(4, 8));
                        if (mon > 12) mon = 12;
                        if (mon < 1) mon = 1;
                        // Day 1 is set before the month, so a day carried over from an earlier
                        // use, such as 31, cannot roll the calendar into the next month. The day
                        // is then capped at that month's length in that year, so "31022024"
                        // becomes "29/02/2024".
                        cal.set(Calendar.DAY_OF_MONTH, 1);
                        cal.set(Calendar.MONTH, mon - 1);
                        if (year < 1900) year = 1900;
                        else if (year > 2100) year = 2100;
                        cal.set(Calendar.YEAR, year);
                        day = (day > cal.getActualMaximum(Calendar.DATE)) ? cal.getActualMaximum(Calendar.DATE) : day;
                        ddmmyy = String.format("%02d%02d%02d", day, mon, year);
                    }
                    // ddmmyy holds exactly 8 characters on both branches here, because the clamped
                    // year is always four digits. This lets the fixed substrings split it into the
                    // three groups.
                    String current = String.format("%s/%s/%s", ddmmyy.substring(0, 2), ddmmyy.substring(2, 4), ddmmyy.substring(4, 8));
                    // The cursor target is kept within 0 and the length of the new text before
                    // setSelection.
                    if (cmp < 0) cmp = 0;
                    currentDOB = current;
                    // This setText fires the watcher again, but the new text now equals currentDOB
                    // and is skipped.
                    dob_edt.setText(currentDOB);
                    dob_edt.setSelection((cmp >= currentDOB.length()) ? currentDOB.length() : cmp);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The location watcher declared as the textWatcher field starts lookups and resets them.
        location_edt.addTextChangedListener(textWatcher);

        // The three upload buttons open the same gallery picker, each with its own request code.
        upload_documnet.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                pickImage();
            }
        });

        btnRegPanFileUpload.setOnClickListener(v -> pickPanSlipImage());

        btnBankDocumentFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickBankPaySlipImage();
            }
        });

        // Asks for the country list with event 5. The response arrives in getCountryListDetails
        // and opens the picker.
        rvCountryCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invokeApiCall(5, "");
            }
        });

        // Asks for document types with event 7. The response arrives in getDocumentDetails and
        // opens the document picker.
        rvDocumentType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invokeApiCall(7, "");
            }
        });
    }

    public void pickImage() {
        // Defining Implicit Intent to mobile gallery
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(
                Intent.createChooser(intent, "Select Picture"),
                SELECT_PICTURE);
    }

    public void pickBankPaySlipImage() {
        // Defining Implicit Intent to mobile gallery
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(
                Intent.createChooser(intent, "Select Picture"),
                SELECT_BANK_PICTURE);
    }

    public void pickPanSlipImage() {
        // Defining Implicit Intent to mobile gallery
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(
                Intent.createChooser(intent, "Select Picture"),
                SELECT_PAN_PICTURE);
    }

    private int dateNotAllowed(int year) {
        AppLog.i("Year - " + year);
        AppLog.i("minimumYear - " + minimumYear);
        AppLog.i("maximumYear - " + maximumYear);
        int val = 0;
        if (year < maximumYear) {
            dob_edt.setError("Account holder must complete age of 18.");
            val = maximumYear;
        } else {
            dob_edt.setError("Age of 120 is maximum age for applicant.");
            val = minimumYear;
        }
        return val;
    }

    /**
     * Empties the store lists so the old location's stores are not offered. It then requests
     * stores for the location id, and the response arrives in showStoreDetail.
     */
    private void callStoreApi(String locationId) {
        AppLog.i("call Store Api");
        if (storeNameArray != null && storeNameArray.size() > 0) {
            storeNameArray.clear();
            storeIdArray.clear();
            storeLocationArray.clear();
        }
        invokeApiCall(1, locationId);
    }

    /**
     * Loads the font file named by the font_normal string from the assets "fonts/" folder, applies
     * it to both the field and its layout, and masks the input.
     */
    private void typeFaceManual(EditText edt, TextInputLayout textInputLayout) {
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/" + res.getString(R.string.font_normal));
        edt.setTypeface(type);
        edt.setTransformationMethod(new PasswordTransformationMethod());
        textInputLayout.setTypeface(type);
    }

    /**
     * The system Back key follows the same path as the back icon, asking for confirmation once any
     * tracked field has text.
     */
    @Override
    public void onBackPressed() {
        backAction();
    }

    /**
     * One handler serves four views. The keyboard is hidden first so that dialogs and alerts are
     * not covered.
     */
    @OnClick({R.id.np_register_back_img, R.id.np_register_language_rel, R.id.np_register_sign_up_btn, R.id.np_register_store_rel})
    public void registerBtn(View view) {
        commonUtils.hideKeyBoard(view);
        switch (view.getId()) {
            case R.id.np_register_back_img: {
                AppLog.i("Click Back btn");
                backAction();
            }
            break;
            case R.id.np_register_language_rel: {
                AppLog.i("Select language");
                language_txt.setError(null);
                // Display names and codes sit at matching indexes. Position 1, for example, shows
                // the Tamil label and stores "ta".
                ArrayList<String> languageList = new ArrayList<>();
                ArrayList<String> languageListId = new ArrayList<>();
                languageList.add(res.getString(R.string.lan_english));
                languageListId.add("en-IN");
                languageList.add(res.getString(R.string.lan_tamil));
                languageListId.add("ta");
                languageList.add(res.getString(R.string.lan_telugu));
                languageListId.add("te");
                languageList.add(res.getString(R.string.lan_kannada));
                languageListId.add("kn");
                languageList.add(res.getString(R.string.lan_malayalam));
                languageListId.add("ml");
                languageList.add(res.getString(R.string.lan_hindi));
                languageListId.add("hi");

                customLanguageListDialog(language_txt, languageList, languageListId, res.getString(R.string.choose_language), language_txt.getText().toString().trim());
            }
            break;
            // Validation, and with it any API call, runs only when a network is available.
            case R.id.np_register_sign_up_btn: {
                AppLog.i("Click Sign btn");
                if (commonUtils.isNetworkAvailable()) {
                    validateRegisterValue();
                } else {
                    commonUtils.showToast(res.getString(R.string.check_network));
                }
            }
            break;
            case R.id.np_register_store_rel: {
                AppLog.i("Select store");
                // Store names exist only after a location was picked and stores fetched. Otherwise
                // the alert text depends on whether the location field is blank.
                if(storeIdArray!=null && storeIdArray.size() > 0) {
                    customStoreListDialog(store_txt, storeNameArray, res.getString(R.string.choose_store), storeIdArray, store_txt.getText().toString().trim());
                }else{
                    if(commonUtils.nullCheck(location_edt.getText().toString().trim())){
                        commonUtils.showAlert(res.getString(R.string.err_store_choose_location));
                    }else{
                        commonUtils.showAlert(res.getString(R.string.err_store_choose_valid_location));
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Runs every check without returning early, so all problems are marked at once. Only the final
     * flag decides whether anything is sent.
     */
    private void validateRegisterValue() {
        AppLog.i("validate Register Value");
        registerValidateBoo = true;
        removeSetError();
        if (commonUtils.nullCheck(name_edt.getText().toString().trim())) {
            name_edt.setError(getString(R.string.err_name_empty));
            commonUtils.showToast(getString(R.string.err_name_empty));
            registerValidateBoo = false;
        }
        else if (commonUtils.isValidName(name_edt.getText().toString().trim())) {
            name_edt.setError("Please enter valid name");
            commonUtils.showToast("Please enter valid name");
            registerValidateBoo = false;
        }
        // UPI is optional. It is checked only when the field is not empty, and a failure marks the
        // field without a toast.
        if(!upiEdt.getText().toString().equalsIgnoreCase("") && !isValidUpi(upiEdt.getText().toString())) {
            registerValidateBoo = false;
            upiEdt.setError(getResources().getString(R.string.enter_valid_upi_id));
        }
        if (commonUtils.nullCheck(mobile_edt.getText().toString().trim())) {
            mobile_edt.setError(getString(R.string.err_mobile_empty));
            commonUtils.showToast(getString(R.string.err_mobile_empty));
            registerValidateBoo = false;
        }
        else {
            // The mobile rule follows the country code. "+91" uses isValidMobile with a
            // 10-character limit, "+60" uses isValidMobileSingapore with 9, and any other code
            // gets no format check beyond being non-empty.
            if(countryCode.equalsIgnoreCase("+91")) {
                if (!businessRule.isValidMobile(mobile_edt.getText().toString().trim())) {
                    registerValidateBoo = false;
                    mobile_edt.setError(getString(R.string.err_mobile_valid));
                    setEditTextMaxLength(mobile_edt, 10);
                    commonUtils.showToast(getString(R.string.err_mobile_valid));
                }
            }
            else if(countryCode.equalsIgnoreCase("+60")) {
                if (!businessRule.isValidMobileSingapore(mobile_edt.getText().toString().trim())) {
                    registerValidateBoo = false;
                    mobile_edt.setError(getString(R.string.err_mobile_valid_9));
                    setEditTextMaxLength(mobile_edt, 9);
                    commonUtils.showToast(getString(R.string.err_mobile_valid_9));
                }
            }
        }
        if (commonUtils.nullCheck(location_edt.getText().toString().trim())) {
            location_edt.setError(getString(R.string.err_location_empty));
            commonUtils.showToast(getString(R.string.err_location_empty));
            registerValidateBoo = false;
        }

        // A blank store label fails. A label with no storeId behind it fails too, since storeId is
        // set only by picking in the store dialog.
        if (commonUtils.nullCheck(store_txt.getText().toString().trim())) {
            store_txt.setError(getString(R.string.err_store_name_empty));
            commonUtils.showToast(getString(R.string.err_store_name_empty));
            registerValidateBoo = false;
        } else if (!commonUtils.nullCheck(store_txt.getText().toString().trim()) && commonUtils.nullCheck(storeId)) {
            store_txt.setError(getString(R.string.err_store_name_valid));
            commonUtils.showToast(getString(R.string.err_store_name_valid));
            registerValidateBoo = false;
        }
        if (commonUtils.nullCheck(language_txt.getText().toString().trim())) {
            language_txt.setError(getString(R.string.err_choose_language_empty));
            commonUtils.showToast(getString(R.string.err_choose_language_empty));
            registerValidateBoo = false;
        }

        if (commonUtils.nullCheck(np_register_document_name.getText().toString().trim())) {
            np_register_document_name.setError(getString(R.string.select_document_type));
            commonUtils.showToast(getString(R.string.select_document_type));
            registerValidateBoo = false;
        }else{
            np_register_document_name.setError(null);
        }

        if (commonUtils.nullCheck(kyc_number.getText().toString().trim())) {
            kyc_number.setError(getString(R.string.err_enter_kyc_empty));
            commonUtils.showToast(getString(R.string.err_enter_kyc_empty));
            registerValidateBoo = false;
        }

        // The re-entry check runs only once a document type is chosen. Both entries must match
        // exactly after trimming, and then a per-type format helper runs, where a true result
        // rejects the number.
        if (!commonUtils.nullCheck(np_register_document_name.getText().toString().trim())) {
            if (commonUtils.nullCheck(re_kyc_number.getText().toString().trim())) {
                re_kyc_number.setError(getString(R.string.err_enter_kyc_empty));
                commonUtils.showToast(getString(R.string.err_enter_kyc_empty));
                registerValidateBoo = false;
            } else {
                if (!re_kyc_number.getText().toString().trim().equals(kyc_number.getText().toString().trim())) {
                    re_kyc_number.setError(getString(R.string.err_re_enter_kyc_mismatch));
                    commonUtils.showToast(getString(R.string.err_re_enter_kyc_mismatch));
                    registerValidateBoo = false;
                }else if(!kycBankDocumentType.isEmpty()){
                    if(kycBankDocumentType.equalsIgnoreCase("PAN")) {
                        if(commonUtils.isOnlyNumberORLetters(kyc_number.getText().toString().trim())) {
                            commonUtils.showToast(getString(R.string.please_enter_valid_kyc_number));
                            registerValidateBoo = false;
                        }
                    }else if(kycBankDocumentType.equalsIgnoreCase("Aadhaar")) {
                        if(commonUtils.isValidAadhaarNumber(kyc_number.getText().toString().trim())) {
                            commonUtils.showToast(getString(R.string.please_enter_valid_kyc_number));
                            registerValidateBoo = false;
                        }
                    }else if(kycBankDocumentType.equalsIgnoreCase("Passport")) {
                        if(commonUtils.isValidPassportNumber(kyc_number.getText().toString().trim())) {
                            commonUtils.showToast(getString(R.string.please_enter_valid_kyc_number));
                            registerValidateBoo = false;
                        }
                    }
                }
            }
        }

        // Whether a KYC image was picked is read from the button label. onActivityResult replaces
        // the default select_document text after a successful pick.
        if(upload_documnet.getText().toString().trim().equalsIgnoreCase(getString(R.string.select_document))){
            upload_documnet.setError(getString(R.string.err_select_kyc_doc_empty));
            commonUtils.showToast(getString(R.string.err_select_kyc_doc_empty));
            registerValidateBoo = false;
        }
        // A PAN number was typed, but the PAN upload label still shows its default, meaning no PAN
        // image was picked.
        if (!commonUtils.nullCheck(edtRegPanNumber.getText().toString().trim())
                && btnRegPanFileUpload.getText().toString().trim().equalsIgnoreCase(getString(R.string.select_pan_document))) {
            btnRegPanFileUpload.setError(getString(R.string.select_pan_document));
            commonUtils.showToast(getString(R.string.select_pan_document));
            registerValidateBoo = false;
        } else {
            btnRegPanFileUpload.setError(null);
        }
        // A PAN image was picked but no PAN number was typed. The image is discarded without an
        // error: the label is reset and the Base64 string emptied.
        if(!btnRegPanFileUpload.getText().toString().trim().equalsIgnoreCase(getString(R.string.select_pan_document))
                && commonUtils.nullCheck(edtRegPanNumber.getText().toString().trim())){
            btnRegPanFileUpload.setText(getString(R.string.select_pan_document));
            pan_document_file_base64 = "";
        }else{
            edtRegPanNumber.setError(null);
        }

        // bank account edit field validation check
        if(commonUtils.nullCheck(accountNoEdt.getText().toString().trim())
            && commonUtils.nullCheck(re_accountNoEdt.getText().toString().trim())
            && commonUtils.nullCheck(bankNameEdt.getText().toString().trim())
            && commonUtils.nullCheck(bankIfscEdt.getText().toString().trim())
            && !btnBankDocumentFile.getText().toString().equals(getString(R.string.bank_payslip_selected))){
            // The bank section is optional. If account, re-entry, bank name and IFSC are all blank
            // and no payslip was picked, nothing is checked.
            re_accountNoEdt.setError(null);
        }else{
            // Once any bank input is present, the checks run in order and only the first failure
            // is reported. The order is: accounts match, account format (true from isAccountValid
            // rejects), bank name present, IFSC (true from isAccountIFSC rejects), payslip picked.
            if (!accountNoEdt.getText().toString().trim().equals(re_accountNoEdt.getText().toString().trim())) {
                re_accountNoEdt.setError(getString(R.string.err_re_enter_account_mismatch));
                commonUtils.showToast(getString(R.string.err_re_enter_account_mismatch));
                registerValidateBoo = false;
            }else if(commonUtils.isAccountValid(re_accountNoEdt.getText().toString().trim())) {
                commonUtils.showToast(getString(R.string.please_enter_valid_account_number));
                registerValidateBoo = false;
            }else if(bankNameEdt.getText().toString().isEmpty()) {
                commonUtils.showToast(getString(R.string.please_enter_valid_bank_name));
                registerValidateBoo = false;
            }else if(commonUtils.isAccountIFSC(bankIfscEdt.getText().toString().trim())) {
                commonUtils.showToast(getString(R.string.please_enter_valid_ifsc_number));
                registerValidateBoo = false;
            }
            else if(!btnBankDocumentFile.getText().toString().equals(getString(R.string.bank_payslip_selected))){
                commonUtils.showToast(getString(R.string.select_bank_slip));
                registerValidateBoo = false;
            }

        }
        // pan card edit field validation check
        if(!edtRegPanNumber.getText().toString().trim().isEmpty()) {
            // A PAN number that was entered is format-checked, and a true result from
            // isOnlyNumberORLetters rejects it.
            if(commonUtils.isOnlyNumberORLetters(edtRegPanNumber.getText().toString().trim())) {
                commonUtils.showToast(getString(R.string.please_enter_valid_pan_number));
                registerValidateBoo = false;
            }
        }

        // Three cases count as invalid: a blank field, the bare mask "DD/MM/YYYY" (which the
        // watcher shows once every digit is deleted), and text that formattedDate turns into a
        // blank.
        if (commonUtils.nullCheck(dob_edt.getText().toString().trim())) {
            registerValidateBoo = false;
            dob_edt.setError(getString(R.string.err_dob_empty));
            commonUtils.showToast(getString(R.string.err_dob_empty));
        }
        else if ("DD/MM/YYYY".equalsIgnoreCase(dob_edt.getText().toString().trim())) {
            registerValidateBoo = false;
            dob_edt.setError(getString(R.string.err_dob_valid));
            commonUtils.showToast(getString(R.string.err_dob_valid));
        }
        else if (commonUtils.nullCheck(commonUtils.formattedDate(dob_edt.getText().toString().trim()))) {
            registerValidateBoo = false;
            dob_edt.setError(getString(R.string.err_dob_valid));
            commonUtils.showToast(getString(R.string.err_dob_valid));
        }

        // A referral number is optional. When present, it is checked with isValidMobile whatever
        // country code is selected.
        if(!referal_edt.getText().toString().isEmpty()) {
            if (!businessRule.isValidMobile(referal_edt.getText().toString().trim())) {
                registerValidateBoo = false;
                commonUtils.showToast(getString(R.string.please_enter_valid_referral_number));
            }
        }

        // If all checks pass, a referral number leads to the referral API (4). Without one, the
        // form goes straight to registration (2).
        if (registerValidateBoo) {
            AppLog.i("validate Register Value Success");
            if (!commonUtils.nullCheck(referal_edt.getText().toString().trim())) {
                invokeApiCall(4, "");
            } else {
                invokeApiCall(2, "");
            }
        }
    }

    /**
     * The handle must be 2–256 letters, digits, dots or hyphens, then "@", then 3–65 letters.
     * "user.1@abc" matches, while "a@bc" fails on both sides.
     */
    public Boolean isValidUpi(String upi) {
        String upiVpaRegex = "^[a-zA-Z0-9.-]{2,256}@[a-zA-Z][a-zA-Z]{2,64}$";
        return Pattern.compile(upiVpaRegex).matcher(upi).matches();
    }

    /**
     * Clears the markers on the seven core fields only. Other fields are cleared by their own
     * checks, or on their next successful pick.
     */
    private void removeSetError() {
        AppLog.i("remove Set Error");
        name_edt.setError(null);
        mobile_edt.setError(null);
        pwd_edt.setError(null);
        con_pwd_edt.setError(null);
        dob_edt.setError(null);
        location_edt.setError(null);
        store_txt.setError(null);
    }

    private void chooseLanguageDialog() {
        AppLog.i("Choose Language Dialog");
        ArrayList<String> languageList = new ArrayList<>();
        languageList.add(res.getString(R.string.lan_english));
        languageList.add(res.getString(R.string.lan_tamil));
        languageList.add(res.getString(R.string.lan_telugu));
        languageList.add(res.getString(R.string.lan_kannada));
        languageList.add(res.getString(R.string.lan_malayalam));
        languageList.add(res.getString(R.string.lan_hindi));
        final CharSequence[] itemsList = languageList.toArray(new CharSequence[languageList.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(currentCon);
        builder.setTitle(res.getString(R.string.language_title));
        builder.setItems(itemsList, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (itemsList[which].equals(res.getString(R.string.lan_english))) {
                    AppLog.i("Select English");
                    language_txt.setText(res.getString(R.string.lan_english));
                    sLanguage = "en-IN";
                } else if (itemsList[which].equals(res.getString(R.string.lan_tamil))) {
                    AppLog.i("Select Tamil");
                    language_txt.setText(res.getString(R.string.lan_tamil));
                    sLanguage = "ta";
                } else if (itemsList[which].equals(res.getString(R.string.lan_telugu))) {
                    AppLog.i("Select telugu");
                    language_txt.setText(res.getString(R.string.lan_telugu));
                    sLanguage = "te";
                } else if (itemsList[which].equals(res.getString(R.string.lan_kannada))) {
                    AppLog.i("Select kannada");
                    language_txt.setText(res.getString(R.string.lan_kannada));
                    sLanguage = "kn";
                } else if (itemsList[which].equals(res.getString(R.string.lan_malayalam))) {
                    AppLog.i("Select malayalam");
                    language_txt.setText(res.getString(R.string.lan_malayalam));
                    sLanguage = "ml";
                } else if (itemsList[which].equals(res.getString(R.string.lan_hindi))) {
                    AppLog.i("Select hindi");
                    language_txt.setText(res.getString(R.string.lan_hindi));
                    sLanguage = "hi";
                }
            }
        });
        builder.setNegativeButton(res.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Maps a code to a presenter call. 1 fetches stores for a location id, 2 registers, 3 looks up
     * locations by text, 4 checks the referral, 5 and 6 fetch countries and pass the code back as
     * the event, and 7 fetches document types. The string argument is read only by codes 1 and 3.
     */
    private void invokeApiCall(int whichApi,String countryDocumentCode) {
        AppLog.i("Invoke Api Call -> " + whichApi);
        if (1 == whichApi) {
            registerPresenter.preStoreApiCall(countryDocumentCode);
        } else if (2 == whichApi) {
            registerPresenter.preRegisterApiCall("0");
        } else if (3 == whichApi) {
            registerPresenter.preLocationApiCall(countryDocumentCode);
        } else if(4 == whichApi) {
            registerPresenter.preReferalApiCall();
        }else if (5 == whichApi) {
            registerPresenter.preGetCountryListApiCall(5);
        }
        else if (6 == whichApi) {
            registerPresenter.preGetCountryListApiCall(6);
        }
        else if (7 == whichApi) {
            registerPresenter.preGetDocumentListApiCall(7);
        }
    }

    /**
     * These lifecycle overrides only log and defer to the superclass.
     */
    @Override
    protected void onStart() {
        AppLog.i(TAG + ", onStart");
        super.onStart();
    }

    @Override
    protected void onResume() {
        AppLog.i("onResume");
        super.onResume();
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

    /**
     * Builds a single-choice list from the display names. The tapped row sets both the label and
     * sLanguage.
     */
    private void customLanguageListDialog(final TextView textView, ArrayList<String> dialangaugeList, final ArrayList<String> diaLanguageListId, String title, String message) {
        AppLog.i("custom Language List Dialog");
        List<ChooseSingleModel> singleList = null;
        try {
            if (dialangaugeList != null && dialangaugeList.size() > 0) {
                singleList = new ArrayList<ChooseSingleModel>();
                // The entry equal to the current label, ignoring case, starts selected. A blank
                // label leaves every row unselected.
                if (!commonUtils.nullCheck(message)) {
                    for (int i = 0; i < dialangaugeList.size(); i++) {
                        if (message.equalsIgnoreCase(dialangaugeList.get(i))) {
                            ChooseSingleModel chooseSingleModel = new ChooseSingleModel();
                            chooseSingleModel.setName(dialangaugeList.get(i));
                            chooseSingleModel.setSelected(true);
                            singleList.add(chooseSingleModel);
                        } else {
                            ChooseSingleModel chooseSingleModel = new ChooseSingleModel();
                            chooseSingleModel.setName(dialangaugeList.get(i));
                            chooseSingleModel.setSelected(false);
                            singleList.add(chooseSingleModel);
                        }
                    }
                } else {
                    for (int i = 0; i < dialangaugeList.size(); i++) {
                        ChooseSingleModel chooseSingleModel = new ChooseSingleModel();
                        chooseSingleModel.setName(dialangaugeList.get(i));
                        chooseSingleModel.setSelected(false);
                        singleList.add(chooseSingleModel);
                    }
                }
            }
            final List<ChooseSingleModel> finalSingleList = singleList;
            // No dialog appears when the list is null or empty.
            if (finalSingleList != null && finalSingleList.size() > 0) {
                final Dialog caDialog = new Dialog(currentCon);
                caDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                caDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The dialog is not cancellable, so only a row tap or the close icon dismisses it.
                caDialog.setCancelable(false);
                caDialog.setContentView(R.layout.dialog_custom_list_alert);
                ImageView close_img = caDialog.findViewById(R.id.dia_ca_list_close_img);
                ListView listView = caDialog.findViewById(R.id.dia_ca_list_view);
                TextView headerTitle = caDialog.findViewById(R.id.dia_ca_list_title_txt);
                ChooseSingleListAdapter chooseSingleListAdapter = new ChooseSingleListAdapter(currentCon, finalSingleList);

                headerTitle.setText(title);

                listView.setAdapter(chooseSingleListAdapter);

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        ChooseSingleModel itemList = finalSingleList.get(position);
                        // The code is read from the id list at the tapped position, so names and
                        // ids must stay in the same order.
                        sLanguage = diaLanguageListId.get(position);
                        AppLog.i("sLanguage -> " + sLanguage);
                        textView.setText(itemList.getName());
                        caDialog.dismiss();
                    }
                });

                close_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        caDialog.dismiss();
                    }
                });
                caDialog.show();
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                Window window = caDialog.getWindow();
                lp.copyFrom(window.getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            }
        } catch (Exception e) {
            AppLog.e("show Language custom List Dialog : " + e);
        }
    }

    /**
     * The parameters shadow the fields of the same name. A tapped row sets the storeId field from
     * the passed id list at that position, while the chosen name goes into the label.
     */
    private void customStoreListDialog(final TextView textView, ArrayList<String> storeNameArray, final String title, final ArrayList<String> storeIdArray, String message) {
        AppLog.i("custom Store List Dialog");
        List<ChooseSingleModel> singleList = null;
        try {
            if (storeNameArray != null && storeNameArray.size() > 0) {
                singleList = new ArrayList<ChooseSingleModel>();
                if (!commonUtils.nullCheck(message)) {
                    for (int i = 0; i < storeNameArray.size(); i++) {
                        if (message.equalsIgnoreCase(storeNameArray.get(i))) {
                            ChooseSingleModel chooseSingleModel = new ChooseSingleModel();
                            chooseSingleModel.setName(storeNameArray.get(i));
                            chooseSingleModel.setSelected(true);
                            singleList.add(chooseSingleModel);
                        } else {
                            ChooseSingleModel chooseSingleModel = new ChooseSingleModel();
                            chooseSingleModel.setName(storeNameArray.get(i));
                            chooseSingleModel.setSelected(false);
                            singleList.add(chooseSingleModel);
                        }
                    }
                } else {
                    for (int i = 0; i < storeNameArray.size(); i++) {
                        ChooseSingleModel chooseSingleModel = new ChooseSingleModel();
                        chooseSingleModel.setName(storeNameArray.get(i));
                        chooseSingleModel.setSelected(false);
                        singleList.add(chooseSingleModel);
                    }
                }
            }
            final List<ChooseSingleModel> finalSingleList = singleList;
            if (finalSingleList != null && finalSingleList.size() > 0) {
                final Dialog caDialog = new Dialog(currentCon);
                caDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                caDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                caDialog.setCancelable(false);
                caDialog.setContentView(R.layout.dialog_custom_list_alert);
                ImageView close_img = caDialog.findViewById(R.id.dia_ca_list_close_img);
                ListView listView = caDialog.findViewById(R.id.dia_ca_list_view);
                TextView headerTitle = caDialog.findViewById(R.id.dia_ca_list_title_txt);
                ChooseSingleListAdapter chooseSingleListAdapter = new ChooseSingleListAdapter(currentCon, finalSingleList);

                headerTitle.setText(title);

                listView.setAdapter(chooseSingleListAdapter);

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        ChooseSingleModel itemList = finalSingleList.get(position);

                        // The position maps into the id list because both lists were filled in the
                        // same loop in showStoreDetail.
                        storeId = storeIdArray.get(position);
                        AppLog.i("storeId -> " + storeId);
                        textView.setText(itemList.getName());
                        caDialog.dismiss();
                    }
                });

                close_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        caDialog.dismiss();
                    }
                });
                caDialog.show();
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                Window window = caDialog.getWindow();
                lp.copyFrom(window.getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            }
        } catch (Exception e) {
            AppLog.e("show Store custom List Dialog : " + e);
        }
    }

    private void customListEditTextDialog(final EditText editText, ArrayList<String> dialLocationNameList, final String title, final ArrayList<String> dialLocationIdList) {
        AppLog.i("custom List Dialog");
        try {
            final Dialog caDialog = new Dialog(currentCon);
            caDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            caDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            caDialog.setCancelable(false);
            caDialog.setContentView(R.layout.dialog_custom_pages);
            ImageView close_img = caDialog.findViewById(R.id.dia_ca_list_close_img);
            ListView listView = caDialog.findViewById(R.id.dia_ca_list_view);

            final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, dialLocationNameList);
            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    String selectedFromList = (adapterView.getItemAtPosition(position).toString().trim());
                    AppLog.i("locationId -> " + dialLocationIdList.get(position));
                    callStoreApi(dialLocationIdList.get(position));
                    editText.setText(selectedFromList);
                    caDialog.dismiss();
                }
            });
            close_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    caDialog.dismiss();
                }
            });

            caDialog.show();
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window = caDialog.getWindow();
            lp.copyFrom(window.getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        } catch (Exception e) {
            AppLog.e("show custom List Dialog : " + e);
        }
    }

    /**
     * Fires a location lookup when the text reaches five characters. It allows the next lookup
     * only after the text drops below five again.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            AppLog.i("call location Api in add text");
            if (!locationApiBoo) {
                // Typing "abcde" fires one lookup, and "abcdef" fires none. Deleting back to
                // "abcd" resets the flag, so reaching five characters again looks up once more.
                if (s.length() >= 5) {
                    commonUtils.hideKeyBoard(location_edt);
                    locationApiBoo = true;
                    if (locationNameArrayList != null && locationNameArrayList.size() > 0) {
                        locationNameArrayList.clear();
                        locationIdArrayList.clear();
                        locationCodeArrayList.clear();

                        locationCommonNameArrayList.clear();
                        locationCommonIdArrayList.clear();
                        locationCommonCodeArrayList.clear();
                    }
                    // Requests locations for the trimmed text. The result arrives in
                    // showLocationDetail, which opens the dropdown while the flag stays set.
                    invokeApiCall(3, location_edt.getText().toString().trim());
                }
            } else {
                // Dropping below five characters clears the suggestion lists, so stale entries
                // cannot be matched when a store is chosen.
                if (s.length() < 5) {
                    locationApiBoo = false;
                    if (locationNameArrayList != null && locationNameArrayList.size() > 0) {
                        locationNameArrayList.clear();
                        locationIdArrayList.clear();
                        locationCodeArrayList.clear();

                        locationCommonNameArrayList.clear();
                        locationCommonIdArrayList.clear();
                        locationCommonCodeArrayList.clear();
                    }
                }
            }
        }
    };

    /**
     * Opens LoginActivity and finishes this activity so it leaves the back stack.
     */
    private void finishCurrentActivity() {
        Intent homeActivity = new Intent(this, LoginActivity.class);
        currentCon.startActivity(homeActivity);
        finish();
    }

    /**
     * Leaves at once only when all eight listed fields are blank. KYC, bank, PAN and UPI entries
     * are not considered, and any other content brings up the confirmation dialog.
     */
    private void backAction() {
        if (commonUtils.nullCheck(con_pwd_edt.getText().toString().trim())
                && commonUtils.nullCheck(dob_edt.getText().toString().trim())
                && commonUtils.nullCheck(location_edt.getText().toString().trim())
                && commonUtils.nullCheck(mobile_edt.getText().toString().trim())
                && commonUtils.nullCheck(name_edt.getText().toString().trim())
                && commonUtils.nullCheck(pwd_edt.getText().toString().trim())
                && commonUtils.nullCheck(language_txt.getText().toString().trim())
                && commonUtils.nullCheck(store_txt.getText().toString().trim())) {
            finishCurrentActivity();
        } else {
            openConfirmationDialog();
        }
    }

    /**
     * Yes submits through the same network check and validation as the sign-up button. No discards
     * the form and goes to login. The close icon keeps the user on the form.
     */
    private void openConfirmationDialog() {
        AppLog.i("open Confirmation Dialog");
        final Dialog eDialog = new Dialog(this);
        eDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        eDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        eDialog.setCancelable(false);
        eDialog.setContentView(R.layout.dialog_accept_gift);
        Button cYesButton = eDialog.findViewById(R.id.dia_gift_yes_btn);
        Button noButton = eDialog.findViewById(R.id.dia_gift_no_btn);
        TextView messageTV = eDialog.findViewById(R.id.dia_gift_message_txt);
        messageTV.setText(res.getString(R.string.made_change_edit));
        ImageView close_img = eDialog.findViewById(R.id.dia_gift_close_img);
        cYesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commonUtils.isNetworkAvailable()) {
                    validateRegisterValue();
                } else {
                    commonUtils.showToast(res.getString(R.string.check_network));
                }
                eDialog.dismiss();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishCurrentActivity();
                eDialog.dismiss();
            }
        });

        close_img.setOnClickListener(new View.OnClickListener() {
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

    public byte[] convertVideoToBytes(Context mContext, Uri uri) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = null;
        try (InputStream iStream = new FileInputStream(new File(String.valueOf(uri)))) {
            byte[] buf;
            buf = new byte[1024];
            int n;
            while (-1 != (n = iStream.read(buf)))
                bos.write(buf, 0, n);
            buffer = bos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }

    /**
     * Turns a picked image into the Base64 string for the slot named by the request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks are ignored, and any earlier selection with its label stays.
        if (resultCode == RESULT_OK)
        {
            if (requestCode == SELECT_PICTURE)
            {
                // Get the url from data
                Uri selectedImageUri = data.getData();
                Log.i("uri",""+selectedImageUri);
                if (null != selectedImageUri)
                {
                    try {
                        // The bitmap is decoded at full size, compressed as JPEG at quality 50,
                        // and Base64-encoded with DEFAULT flags, which insert line breaks. The
                        // getter returns this string, and the changed label is what validation
                        // checks.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImageUri);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                        kyc_document_file_base64 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                        upload_documnet.setError(null);
                        upload_documnet.setText(getString(R.string.document_selected));
                        Log.i("encodedImage",""+kyc_document_file_base64);
                        // With document type PAN, the same image also fills the PAN slot and its
                        // label, so no separate PAN upload is needed.
                        if(kycBankDocumentType!=null && !kycBankDocumentType.isEmpty()) {
                            if(kycBankDocumentType.equalsIgnoreCase("PAN")) {
                                pan_document_file_base64 = kyc_document_file_base64;
                                btnRegPanFileUpload.setError(null);
                                btnRegPanFileUpload.setText(getString(R.string.pan_selected));
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        // On failure only the stack trace is printed. The field and label stay as
                        // before, so validation still sees no document.
                        e.printStackTrace();
                    }

                }
            }else if(requestCode == SELECT_BANK_PICTURE)
            {
                // Get the url from data
                Uri selectedImageUri = data.getData();
                Log.i("uri",""+selectedImageUri);
                if (null != selectedImageUri)
                {
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImageUri);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                        // Fills the slot returned by getBankPaySlipImageData. The
                        // bank_payslip_selected label is the exact text the bank checks compare
                        // against.
                        bank_document_file_base64 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                        btnBankDocumentFile.setError(null);
                        btnBankDocumentFile.setText(getString(R.string.bank_payslip_selected));
                        Log.i("encodedImage",""+bank_document_file_base64);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                }
            }
            else if(requestCode == SELECT_PAN_PICTURE)
            {
                // Get the url from data
                Uri selectedImageUri = data.getData();
                Log.i("uri",""+selectedImageUri);
                if (null != selectedImageUri)
                {
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImageUri);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                        // Fills the PAN slot directly, replacing any image copied there from a
                        // PAN-type KYC pick.
                        pan_document_file_base64 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                        btnRegPanFileUpload.setError(null);
                        btnRegPanFileUpload.setText(getString(R.string.pan_selected));
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                }
            }
        }
    }

    /**
     * An empty override: pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
