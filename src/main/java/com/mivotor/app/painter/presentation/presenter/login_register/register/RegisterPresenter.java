/*
 * Runs the registration screen's server calls through one broker: store and location lookups by
 * pincode, country and document lists, a referral lookup, the registration itself and an automatic
 * login after it. Each pre method builds a request from the listeners and hands it to the broker,
 * which answers through the matching ReturnFromServer method. With a referral, preReferalApiCall
 * resolves the referrer's id and only then calls preRegisterApiCall with it. A successful
 * registration chains into a login with the same mobile number and the stored password, keeping
 * one loading alert open across the whole chain.
 */
package com.mivotor.app.painter.presentation.presenter.login_register.register;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.brokers.login_base.register.BRegister;
import com.mivotor.app.painter.domain_library.request_model.common.location.LocationRequestModel;
import com.mivotor.app.painter.domain_library.request_model.common.store.StoreRequestModel;
import com.mivotor.app.painter.domain_library.request_model.login_register.login.LoginRequestModel;
import com.mivotor.app.painter.domain_library.request_model.login_register.register.ReferalRequestModel;
import com.mivotor.app.painter.domain_library.request_model.login_register.register.RegisterRequestModel;
import com.mivotor.app.painter.domain_library.response_model.common.documents.DocumentResponseModel;
import com.mivotor.app.painter.domain_library.response_model.common.location.LocationResponseModel;
import com.mivotor.app.painter.domain_library.response_model.common.store.StoreResponseModel;
import com.mivotor.app.painter.domain_library.response_model.login_register.login.LoginResponseModel;
import com.mivotor.app.painter.domain_library.response_model.login_register.register.CountryResponseModel;
import com.mivotor.app.painter.domain_library.response_model.login_register.register.RegisterResponseModel;
import com.mivotor.app.painter.presentation.ilistener.login_register.register.IGetCountryListener;
import com.mivotor.app.painter.presentation.ilistener.login_register.register.IGetDocumentListener;
import com.mivotor.app.painter.presentation.ilistener.login_register.register.IRegisterListener;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.database.SharedPreference;

public class RegisterPresenter {

    //Get the Resources class instance
    private Resources res = AppController.getContext().getResources();

    /**
     * Each pre method replaces its request model with a new one on every call.
     */
    private StoreRequestModel storeRequestModel;
    private LocationRequestModel locationRequestModel;
    private RegisterRequestModel registerRequestModel;
    private CommonUtils mCommonUtils;
    private IRegisterListener iRegisterListener;
    /**
     * Country and document results go to their own listeners, but every failure in this class is
     * reported through iRegisterListener.
     */
    private IGetCountryListener iGetCountryListener;
    private IGetDocumentListener iGetDocumentListener;
    private BRegister bRegister;
    private Context currentCon;
    // Read once per registration; getPassword() makes a new one on each call when the field is empty
    private String password;


    public RegisterPresenter(IRegisterListener iCreateAccountListerner, IGetCountryListener iGetCountryListener, IGetDocumentListener iGetDocumentListener, Context currentCon) {

        // The listener stored here supplies every registration form field and receives every
        // failureAction call.
        this.iRegisterListener = iCreateAccountListerner;
        this.iGetCountryListener = iGetCountryListener;
        this.currentCon = currentCon;

        // Initialize Broker class
        bRegister = new BRegister(this);

        this.iGetDocumentListener = iGetDocumentListener;

        // Initialize utils class
        mCommonUtils = new CommonUtils(currentCon);

    }

    /**
     * ref must not be null. "0" means registration without a referral, which opens its own loading
     * alert. Any other value comes from refResponseReturnFromServer, where the alert from
     * preReferalApiCall is still showing, so no second one is opened.
     */
    public void preRegisterApiCall(String ref) {
        AppLog.i("preRegisterApiCall");
        if (ref.equalsIgnoreCase("0")) {
            mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
        }

        registerRequestModel = new RegisterRequestModel();

        registerRequestModel.setName(iRegisterListener.getUserName());
        registerRequestModel.setMobile_no(iRegisterListener.getMobile());
        registerRequestModel.setStore_id(iRegisterListener.getStoreId());
        registerRequestModel.setRole_id(iRegisterListener.getRoleId());
        registerRequestModel.setLanguage(iRegisterListener.getLanguage());
        registerRequestModel.setDob(iRegisterListener.getDob());
        registerRequestModel.setReferral_ID(ref);
        registerRequestModel.setKyc(iRegisterListener.getKycNumber());
        registerRequestModel.setKyc_file_data(iRegisterListener.getKycImagedata());
        registerRequestModel.setKyc_doc_category_name(iRegisterListener.getKycDocCategoryName());
        registerRequestModel.setKyc_doc_category_id(iRegisterListener.getKycDocCategoryID());
        registerRequestModel.setBank_account_number(iRegisterListener.getBankAccountNumber());
        registerRequestModel.setBank_name(iRegisterListener.getBankName());
        registerRequestModel.setIfsc_code(iRegisterListener.getBankIFSCCode());
        registerRequestModel.setBank_file_data(iRegisterListener.getBankPaySlipImageData());
        registerRequestModel.setCountry_code(iRegisterListener.getCountryCode());
        registerRequestModel.setPan_number(iRegisterListener.getPANNumberEdit());
        registerRequestModel.setPan_file_data(iRegisterListener.getPANDocumentUpload());
        registerRequestModel.setUpi_id(iRegisterListener.getUpiId());
        // Assigned before the request goes out, so password is already set when a successful
        // registration response triggers preAutoLoginApiCall.
        password = iRegisterListener.getPassword();
        registerRequestModel.setPassword(password);
        bRegister.registerApiCall(registerRequestModel);

    }

    /**
     * The pincode is sent in the request's name field, and the alert shown here is closed in
     * locationResponseReturnFromServer.
     */
    public void preLocationApiCall(String pincode) {
        AppLog.i("pre Location Api Call");

        mCommonUtils.showLoadingAlert(res.getString(R.string.loading));

        locationRequestModel = new LocationRequestModel();
        locationRequestModel.setName(pincode);
        bRegister.locationApiCall(locationRequestModel);

    }

    /**
     * Starts the referral path: the referrer's mobile number is looked up, and the id that comes
     * back becomes the registration's ref. The alert opened here stays up through registration and
     * the automatic login, unless a step fails.
     */
    public void preReferalApiCall() {
        AppLog.i("pre Location Api Call");

        mCommonUtils.showLoadingAlert(res.getString(R.string.loading));

        ReferalRequestModel locationRequestModel = new ReferalRequestModel();
        locationRequestModel.setReferral_mobileno(iRegisterListener.getReferalMobile());

        bRegister.referalApiCall(locationRequestModel);

    }


    /**
     * The pincode goes into pincode_id, and the broker answers through
     * storeResponseReturnFromServer, which hands the result to showStoreDetail.
     */
    public void preStoreApiCall(String pincode) {
        AppLog.i("pre Store Api Call");

        storeRequestModel = new StoreRequestModel();
        storeRequestModel.setPincode_id(pincode);
        bRegister.storeApiCall(storeRequestModel);

    }

    /*Getting register api's model object from broker layer*/
    public void registerResponseReturnFromServer(RegisterResponseModel registerResponseModel) {

        if (registerResponseModel.isSuccess()) {

            // On success the server's message is shown as a toast, not through failureAction, and
            // only when one was sent.
            if (!mCommonUtils.nullCheck(registerResponseModel.getMessage())) {
                mCommonUtils.showToast(registerResponseModel.getMessage());
            }
            // The loading dialog stays open for the automatic login
            preAutoLoginApiCall();

        } else {
            // Failure ends the chain, so the alert opened by preRegisterApiCall or
            // preReferalApiCall is closed before the error is reported.
            mCommonUtils.dismissLoadingDialog();
            if (!mCommonUtils.nullCheck(registerResponseModel.getMessage())) {
                iRegisterListener.failureAction(registerResponseModel.getMessage(), false);
            } else {

                iRegisterListener.failureAction(res.getString(R.string.failure_request), false);
            }
        }
    }

    /*Getting location api's model object from broker layer*/
    public void locationResponseReturnFromServer(LocationResponseModel locationResponseModel) {

        mCommonUtils.dismissLoadingDialog();
        // Success passes the whole response model to showLocationDetail without reading its
        // contents here.
        if (locationResponseModel.isSuccess()) {
            iRegisterListener.showLocationDetail(locationResponseModel);

        } else {

            // A failure message from the server is shown when present
            if (!mCommonUtils.nullCheck(locationResponseModel.getMessage())) {
                iRegisterListener.failureAction(locationResponseModel.getMessage(), false);
            } else {

                iRegisterListener.failureAction(res.getString(R.string.failure_request), false);
            }
        }
    }

    /*Getting referral api's model object from broker layer*/
    public void refResponseReturnFromServer(RegisterResponseModel locationResponseModel) {

        // Registration goes ahead only when the lookup reports success and also returns a referrer
        // id. That id is passed as ref, so preRegisterApiCall opens no second alert unless the id
        // is "0".
        if (locationResponseModel.isSuccess() && !mCommonUtils.nullCheck(locationResponseModel.getData().getId())) {

            preRegisterApiCall(locationResponseModel.getData().getId());

        } else {
            // Both a failed lookup and a success with no id land here, so the message shown may
            // come from a response marked successful.
            mCommonUtils.dismissLoadingDialog();
            if (!mCommonUtils.nullCheck(locationResponseModel.getMessage())) {
                iRegisterListener.failureAction(locationResponseModel.getMessage(), false);
            } else {

                iRegisterListener.failureAction(res.getString(R.string.failure_request), false);
            }
        }
    }

    /*Getting store api's model object from broker layer*/
    public void storeResponseReturnFromServer(StoreResponseModel locationResponseModel) {

        // Dismisses first, as every response handler here does, except that the registration and
        // referral handlers dismiss only on failure.
        mCommonUtils.dismissLoadingDialog();
        if (locationResponseModel.isSuccess()) {
            iRegisterListener.showStoreDetail(locationResponseModel);

        } else {

            if (!mCommonUtils.nullCheck(locationResponseModel.getMessage())) {
                iRegisterListener.failureAction(locationResponseModel.getMessage(), false);
            } else {

                iRegisterListener.failureAction(res.getString(R.string.failure_request), false);
            }
        }
    }


    /**
     * Called from registerResponseReturnFromServer after a successful registration. It reads
     * password from the field set in preRegisterApiCall, so it needs that call to have run first.
     */
    public void preAutoLoginApiCall() {
        AppLog.i("preAutoLoginApiCall");

        // The automatic login uses the mobile number and the password sent with the registration.
        LoginRequestModel loginRequestModel = new LoginRequestModel();
        loginRequestModel.setUserMobile(iRegisterListener.getMobile());
        loginRequestModel.setPassword(password);
        loginRequestModel.setDevice_id(iRegisterListener.getDeviceId_2());

        // Sent through the registration broker, whose answer arrives in
        // autoLoginResponseReturnFromServer rather than in LoginPresenter.
        bRegister.loginApiCall(loginRequestModel);
    }

    /**
     * Handles the login the same way as LoginPresenter, and it is where the alert kept open since
     * registration or the referral lookup is finally dismissed. On success it stores the response
     * JSON and the session flag, then opens the home screen.
     */
    public void autoLoginResponseReturnFromServer(final LoginResponseModel mLoginResponseModel) {

        mCommonUtils.dismissLoadingDialog();
        if (mLoginResponseModel.isSuccess()) {

            Gson gson = new Gson();

            SharedPreference preferenceManager = new SharedPreference();
            preferenceManager.setLoginResponse(gson.toJson(mLoginResponseModel));
            preferenceManager.createUserLoginSession(true);

            iRegisterListener.openHomeScreen();

        } else {
            // The update check comes before the message, so an outdated app is sent to the update
            // prompt even if the server sent a message.
            if (mCommonUtils.isAppNeedsUpdate())
                iRegisterListener.appVersionUpdated();
            else {
                if (!mCommonUtils.nullCheck(mLoginResponseModel.getMessage())) {
                    iRegisterListener.failureAction(mLoginResponseModel.getMessage(), false);

                } else {
                    iRegisterListener.failureAction(res.getString(R.string.failure_request), false);
                }

            }
        }
    }


    /**
     * event is not read here. It goes to the broker with the true flag, and
     * getCountryResponseReturnFromServer forwards the event it receives to the country listener,
     * so the caller can match the list to its request.
     */
    public void preGetCountryListApiCall(int event) {
        AppLog.i("preOrderHistoryApiCall");
        mCommonUtils.showLoadingAlert(res.getString(R.string.loading));

        bRegister.getCountryListApiCall(true, event);
    }


    /**
     * Works like preGetCountryListApiCall, but for the document list, whose answer comes back
     * through getDocumentDetailsReturnFromServer with its event.
     */
    public void preGetDocumentListApiCall(int event) {
        AppLog.i("preOrderHistoryApiCall");
        mCommonUtils.showLoadingAlert(res.getString(R.string.loading));

        bRegister.getDocumentDetails(true, event);
    }

    /*Getting country list api's model object from broker layer*/
    public void getCountryResponseReturnFromServer(CountryResponseModel aboutUsResponseModel, int event) {

        mCommonUtils.dismissLoadingDialog();
        if (aboutUsResponseModel.isSuccess()) {

            // The whole response and the event go to the country listener, which decides what the
            // event means.
            iGetCountryListener.getCountryListDetails(aboutUsResponseModel, event);

        } else {

            if (!mCommonUtils.nullCheck(aboutUsResponseModel.getMessage())) {
                iRegisterListener.failureAction(aboutUsResponseModel.getMessage(), false);
            } else {

                iRegisterListener.failureAction(res.getString(R.string.failure_request), false);
            }
        }

    }

    /*Getting document list api's model object from broker layer*/
    public void getDocumentDetailsReturnFromServer(DocumentResponseModel documentResponseModel, int event) {

        // Closes the alert from preGetDocumentListApiCall before either branch runs.
        mCommonUtils.dismissLoadingDialog();
        if (documentResponseModel.isSuccess()) {

            // The document model and the event go to the document listener, while a failure falls
            // back to iRegisterListener below.
            iGetDocumentListener.getDocumentDetails(documentResponseModel, event);

        } else {

            if (!mCommonUtils.nullCheck(documentResponseModel.getMessage())) {
                iRegisterListener.failureAction(documentResponseModel.getMessage(), false);
            } else {

                iRegisterListener.failureAction(res.getString(R.string.failure_request), false);
            }
        }

    }

}
