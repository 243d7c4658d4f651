/*
 * Requests the user's details and posts a UPI id, each through BUserDetails. A loading alert is
 * shown before each request and is dismissed in the matching response method. A successful details
 * response is serialised with Gson into SharedPreference before the listener is told to move on.
 * After that, two version fields are compared at most once per presenter instance. On failure, the
 * app-update check comes before any error message is shown.
 */
package com.mivotor.app.painter.presentation.presenter.user_detail;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.brokers.user_detail.BUserDetails;
import com.mivotor.app.painter.domain_library.request_model.login_register.register.UserUpiDetailsRequestModel;
import com.mivotor.app.painter.domain_library.response_model.common.user_detail.UserDetailsResponseModel;
import com.mivotor.app.painter.domain_library.response_model.common.user_detail.UserUpiDetailsResponseModel;
import com.mivotor.app.painter.presentation.ilistener.user_detail.IUpiListener;
import com.mivotor.app.painter.presentation.ilistener.user_detail.IUserDetailsListener;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.database.SharedPreference;

public class UserDetailsPresenter {
    private IUserDetailsListener iUserDetailsListener;
    private IUpiListener iUpiListener;
    private Context currentCon;
    private BUserDetails bUserDetails;
    private CommonUtils mCommonUtils;
    private Resources res = AppController.getContext().getResources();
    /**
     * Stays true until the old-version warning has been shown, then blocks it for the rest of this
     * instance's life.
     */
    private boolean isUpdate = true;

    public UserDetailsPresenter(IUserDetailsListener iUserDetailsListener, Context currentCon , IUpiListener iUpiListener) {
        this.iUserDetailsListener = iUserDetailsListener;
        this.currentCon = currentCon;
        this.iUpiListener=iUpiListener;
        bUserDetails = new BUserDetails(this);
        mCommonUtils = new CommonUtils(currentCon);
    }

    public void preUserDetailsApiCall() {
        AppLog.i("preUserDetailsApiCall");
        mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
        bUserDetails.userDetailsApiCall(iUserDetailsListener.getUserId_2() , iUserDetailsListener.getDeviceId_2());
    }

    public void userDetailsResponseReturnFromServer(UserDetailsResponseModel userDetailsResponseModel) {
        mCommonUtils.dismissLoadingDialog();
        if (userDetailsResponseModel.isSuccess()) {

            //SAVE USER DETAILS TO SHARED PREFERENCES
            Gson gson =new Gson();
            SharedPreference myDb=new SharedPreference();
            // The whole response is stored as JSON, so readers of SharedPreference get every field
            // of the latest successful call.
            myDb.setUserDetailResponse(gson.toJson(userDetailsResponseModel));
            // callToNext runs before the version check, so the warning below can arrive after the
            // listener has already moved on.
            iUserDetailsListener.callToNext();
            if(isUpdate) {
                // When the two versions match case-insensitively, for example "2.1" and "2.1", the
                // flag is cleared first and then the old_version message is sent; any later
                // response on this instance skips the check.
                if (userDetailsResponseModel.getOld_painterVersion().equalsIgnoreCase(userDetailsResponseModel.getPainterVersion())) {
                    isUpdate = false;
                    iUserDetailsListener.failureAction(res.getString(R.string.old_version), false);
                }
            }
        } else {
            // A pending app update takes priority, so no server message is shown in that case.
            if(mCommonUtils.isAppNeedsUpdate()){
                iUserDetailsListener.appVersionUpdated();
            }else {
                if (!mCommonUtils.nullCheck(userDetailsResponseModel.getMessage())) {
                    iUserDetailsListener.failureAction(userDetailsResponseModel.getMessage(), false);
                } else {
                    iUserDetailsListener.failureAction(res.getString(R.string.failure_request), false);
                }
            }
        }
    }



    public void postUpiIdDetailsApiCall() {
        mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
        UserUpiDetailsRequestModel userUpiDetailsRequestModel = new UserUpiDetailsRequestModel();
        userUpiDetailsRequestModel.setUpi_id(iUpiListener.getUpi());
        userUpiDetailsRequestModel.setUser_id(iUpiListener.getUserId_2());
        bUserDetails.postUserUpiDetails(userUpiDetailsRequestModel);
    }
    /**
     * The response is handed on whatever its success flag, and the listener decides how to show
     * it.
     */
    public void updateUpiStatusToUser(UserUpiDetailsResponseModel user){
        mCommonUtils.dismissLoadingDialog();
        iUpiListener.updateUpiResponseToUser(user);
    }
    }
