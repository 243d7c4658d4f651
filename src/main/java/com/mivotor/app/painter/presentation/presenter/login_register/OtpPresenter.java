/*
 * Requests a one-time password for a mobile number through a BForgot broker, either as a plain
 * forgot-password request or as one that also marks an inactive account for reactivation. Each
 * request carries the app signature hash taken at construction and shows a loading dialog.
 * forgotResponseReturnFromServer dismisses the dialog and then leads to the OTP screen, a
 * reactivation prompt or a failure message. The inactive listener is set only by the
 * three-argument constructor, and both preActivateForgotApiCall and the inactive branch of the
 * response handler rely on it.
 */
package com.mivotor.app.painter.presentation.presenter.login_register;

import android.content.Context;
import android.content.res.Resources;

import com.mivotor.app.painter.R;
import com.mivotor.app.painter.brokers.login_base.forgot.BForgot;
import com.mivotor.app.painter.domain_library.request_model.login_register.forgot.ForgotInactiveRequestModel;
import com.mivotor.app.painter.domain_library.request_model.login_register.forgot.ForgotRequestModel;
import com.mivotor.app.painter.domain_library.response_model.login_register.forgot.ForgotResponseModel;
import com.mivotor.app.painter.presentation.ilistener.login_register.forgot.IForgotInactiveListener;
import com.mivotor.app.painter.presentation.ilistener.login_register.forgot.IForgotListener;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.AppSignatureHashHelper;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;

public class OtpPresenter {

    private BForgot bForgot;
    private CommonUtils mCommonUtils;
    private Context currentCon;
    private ForgotRequestModel forgotRequestModel;
    private ForgotInactiveRequestModel forgotInactiveRequestModel;
    private IForgotListener iForgotListener;
    private IForgotInactiveListener iForgotInactiveListener;
    private Resources res;
    private String stringHashKey;

    /**
     * Takes the first of the app's signature hashes; List.get(0) throws if that list is empty, so
     * the empty default is either replaced or construction fails. The inactive listener stays null
     * with this constructor.
     */
    public OtpPresenter(IForgotListener iForgotListener, Context currentCon) {
        stringHashKey = "";
        res = AppController.getContext().getResources();
        this.iForgotListener = iForgotListener;
        this.currentCon = currentCon;
        this.bForgot = new BForgot(this);
        mCommonUtils = new CommonUtils(currentCon);
        AppSignatureHashHelper appSignatureHashHelper = new AppSignatureHashHelper(currentCon);
        stringHashKey = appSignatureHashHelper.getAppSignatures().get(0);

    }

    /**
     * Same setup as the two-argument constructor, plus the listener that reactivation needs.
     */
    public OtpPresenter(IForgotListener iForgotListener, IForgotInactiveListener iForgotInactiveListener, Context currentCon) {
        stringHashKey = "";
        res = AppController.getContext().getResources();
        this.iForgotListener = iForgotListener;
        this.iForgotInactiveListener = iForgotInactiveListener;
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

    /**
     * Does nothing, not even showing the loading dialog, when the inactive listener's user id is
     * null or only whitespace. Otherwise the request reuses the mobile number from the forgot
     * listener, sets is_inactive to "1" and carries that id.
     */
    public void preActivateForgotApiCall() {
        AppLog.i("preActivateForgotApiCall");
        final String userIdInactive = iForgotInactiveListener.getUserId_2();
        if (userIdInactive != null && !userIdInactive.trim().isEmpty()) {
            mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
            forgotInactiveRequestModel = new ForgotInactiveRequestModel();
            forgotInactiveRequestModel.setMobile_no(iForgotListener.getUserMobile());
            forgotInactiveRequestModel.setMobile_HashKey(stringHashKey);
            forgotInactiveRequestModel.setPainterVersion("2.5");
            forgotInactiveRequestModel.setIs_inactive("1");
            forgotInactiveRequestModel.setId(userIdInactive);
            bForgot.forgotInactiveApiCall(forgotInactiveRequestModel);
        }
    }

    /**
     * Failure handling first needs a message that nullCheck does not flag. Without one, the
     * generic failure_request text is shown even if the account is marked inactive. With a
     * message, an is_inactive value that trims to "1", for example " 1 ", goes to activeUser, and
     * anything else goes to failureAction.
     */
    public void forgotResponseReturnFromServer(final ForgotResponseModel forgotResponseModel) {
        mCommonUtils.dismissLoadingDialog();
        if (forgotResponseModel.isSuccess()) {
            if (!mCommonUtils.nullCheck(forgotResponseModel.getMessage())) {
                mCommonUtils.showToast(forgotResponseModel.getMessage());
            }
            iForgotListener.openOTPScreen(forgotResponseModel);
        } else {
            if (!mCommonUtils.nullCheck(forgotResponseModel.getMessage())) {
                try {
                    if (forgotResponseModel.getForgotData() != null &&
                            forgotResponseModel.getForgotData().getIs_inactive() != null &&
                            forgotResponseModel.getForgotData().getIs_inactive().trim().equalsIgnoreCase("1")) {
                        iForgotInactiveListener.activeUser(forgotResponseModel);
                    } else {
                        iForgotListener.failureAction(forgotResponseModel.getMessage(), false);
                    }
                } catch (Exception e) {
                    iForgotListener.failureAction(forgotResponseModel.getMessage(), false);
                }
            } else {
                iForgotListener.failureAction(res.getString(R.string.failure_request), false);
            }
        }
    }


}
