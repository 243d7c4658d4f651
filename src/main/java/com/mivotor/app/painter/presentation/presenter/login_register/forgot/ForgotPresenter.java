/*
 * Requests a forgot-password OTP for the mobile number from IForgotListener through a BForgot
 * broker. The request carries the app signature hash and a fixed version string. preForgotApiCall
 * shows a loading dialog. forgotResponseReturnFromServer dismisses it and, on success, stores the
 * response before opening the OTP screen; on failure it reports a message. Unlike OtpPresenter, it
 * has no inactive-account path.
 */
package com.mivotor.app.painter.presentation.presenter.login_register.forgot;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.brokers.login_base.forgot.BForgot;
import com.mivotor.app.painter.domain_library.request_model.login_register.forgot.ForgotRequestModel;
import com.mivotor.app.painter.domain_library.response_model.login_register.forgot.ForgotResponseModel;
import com.mivotor.app.painter.presentation.ilistener.login_register.forgot.IForgotListener;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.AppSignatureHashHelper;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.database.SharedPreference;

public class ForgotPresenter {

    private BForgot bForgot;
    private CommonUtils mCommonUtils;
    private Context currentCon;
    private ForgotRequestModel forgotRequestModel;
    private IForgotListener iForgotListener;
    private Resources res;
    private String stringHashKey;

    /**
     * The hash is the first app signature. get(0) throws on an empty list, so the empty default
     * lasts only until this line.
     */
    public ForgotPresenter(IForgotListener iForgotListener, Context currentCon) {
        stringHashKey = "";
        res = AppController.getContext().getResources();
        this.iForgotListener = iForgotListener;
        this.currentCon = currentCon;
        this.bForgot = new BForgot(this);
        mCommonUtils = new CommonUtils(currentCon);
        AppSignatureHashHelper appSignatureHashHelper = new AppSignatureHashHelper(currentCon);
        stringHashKey = appSignatureHashHelper.getAppSignatures().get(0);

    }

    public void preForgotApiCall() {
        AppLog.i("preForgotApiCall");
        mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
        forgotRequestModel = new ForgotRequestModel();
        forgotRequestModel.setMobile_no(iForgotListener.getUserMobile());
        forgotRequestModel.setMobile_HashKey(stringHashKey);
        forgotRequestModel.setPainterVersion("2.5");
        bForgot.forgotApiCall(forgotRequestModel);
    }

    public void forgotResponseReturnFromServer(final ForgotResponseModel forgotResponseModel) {
        mCommonUtils.dismissLoadingDialog();

        // On success, a message that nullCheck does not flag is shown as a toast first. The
        // response is then stored before openOTPScreen is called, and no response data is passed
        // to that call.
        if (forgotResponseModel.isSuccess()) {
            if (!mCommonUtils.nullCheck(forgotResponseModel.getMessage())) {
                mCommonUtils.showToast(forgotResponseModel.getMessage());
            }
            Gson gson = new Gson();
            SharedPreference sharedPreference = new SharedPreference();
            // The whole response is saved as JSON, for the OTP and password screens, and logged.
            sharedPreference.setForgotResponse(gson.toJson(forgotResponseModel));
            AppLog.d("JSON " + gson.toJson(forgotResponseModel));
            iForgotListener.openOTPScreen();
        } else {
            if (!mCommonUtils.nullCheck(forgotResponseModel.getMessage())) {
                iForgotListener.failureAction(forgotResponseModel.getMessage(), false);
            } else {
                iForgotListener.failureAction(res.getString(R.string.failure_request), false);
            }
        }
    }


}
