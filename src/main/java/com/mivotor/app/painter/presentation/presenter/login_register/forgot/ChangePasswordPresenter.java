/*
 * Sends a new password for a user through a BChangePassword broker and handles the reply.
 * preChangePasswordApiCall shows a loading dialog and sends the user id, table name and new
 * password from IChangePasswordListener. changePasswordResponseReturnFromServer dismisses the
 * dialog. On success it rewrites the stored user details and closes the screen; otherwise it
 * reports a failure message.
 */
package com.mivotor.app.painter.presentation.presenter.login_register.forgot;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.brokers.login_base.forgot.BChangePassword;
import com.mivotor.app.painter.domain_library.request_model.login_register.forgot.ChangePasswordRequestModel;
import com.mivotor.app.painter.domain_library.response_model.common.user_detail.UserDetailsResponseModel;
import com.mivotor.app.painter.domain_library.response_model.login_register.forgot.ChangePasswordResponseModel;
import com.mivotor.app.painter.presentation.ilistener.login_register.forgot.IChangePasswordListener;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.database.SharedPreference;

public class ChangePasswordPresenter {

    private BChangePassword bChangePassword;
    private CommonUtils mCommonUtils;
    private Context currentCon;
    private IChangePasswordListener iChangePasswordListener;
    private Resources res;
    private ChangePasswordRequestModel changePasswordRequestModel;

    public ChangePasswordPresenter(IChangePasswordListener iChangePasswordListener, Context currentCon) {
        res = AppController.getContext().getResources();
        this.iChangePasswordListener = iChangePasswordListener;
        this.currentCon = currentCon;
        this.bChangePassword = new BChangePassword(this);
        mCommonUtils = new CommonUtils(currentCon);
    }

    /**
     * The user id goes into the request model and is also handed to the broker as a separate
     * argument.
     */
    public void preChangePasswordApiCall() {
        AppLog.i("preChangePasswordApiCall");
        mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
        changePasswordRequestModel = new ChangePasswordRequestModel();
        changePasswordRequestModel.setUser_id(iChangePasswordListener.getUserId_2());
        changePasswordRequestModel.setTable_name(iChangePasswordListener.getTable_name());
        changePasswordRequestModel.setNewPassword(iChangePasswordListener.getNewPassword());
        bChangePassword.changePasswordApiCall(changePasswordRequestModel, iChangePasswordListener.getUserId_2());
    }

    /**
     * The dialog is dismissed before either branch runs, so it closes whether the change succeeded
     * or failed.
     */
    public void changePasswordResponseReturnFromServer(final ChangePasswordResponseModel changePasswordResponseModel) {
        mCommonUtils.dismissLoadingDialog();

        if (changePasswordResponseModel.isSuccess()) {
            if (!mCommonUtils.nullCheck(changePasswordResponseModel.getMessage())) {
                mCommonUtils.showToast(changePasswordResponseModel.getMessage());
            }
            // The stored user-detail JSON is parsed into UserDetailsResponseModel and written
            // back, so the saved string takes the model's shape and loses any keys the model does
            // not map. Nothing from the change-password response itself is stored.
            Gson gson = new Gson();
            SharedPreference sharedPreference = new SharedPreference();
            String mSaveLoad = gson.toJson(gson.fromJson(sharedPreference.getUserDetailResponse(), UserDetailsResponseModel.class));
            sharedPreference.setUserDetailResponse(mSaveLoad);
            iChangePasswordListener.closeCurrentScreen();
        } else {
            // Shows the server message unless nullCheck flags it, otherwise the localized
            // failure_request text. Both calls pass false.
            if (!mCommonUtils.nullCheck(changePasswordResponseModel.getMessage())) {
                iChangePasswordListener.failureAction(changePasswordResponseModel.getMessage(), false);
            } else {
                iChangePasswordListener.failureAction(res.getString(R.string.failure_request), false);
            }
        }
    }


}
