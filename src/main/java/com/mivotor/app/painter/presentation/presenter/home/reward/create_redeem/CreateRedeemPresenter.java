/*
 * Submits a redeem request for one reward and routes the outcome to ICreateRedeemListener.
 * preCreateRedeemApiCall shows a loading alert and builds a CreateRedeemRequestModel from the
 * listener's user id and reward id. It then starts the call through a BRewardList bound to this
 * presenter. createRedeemResponseReturnFromServer closes that alert and either opens the success
 * screen or reports a failure message.
 */
package com.mivotor.app.painter.presentation.presenter.home.reward.create_redeem;

import android.content.Context;
import android.content.res.Resources;

import com.mivotor.app.painter.R;
import com.mivotor.app.painter.brokers.home.reward.reward_list.BRewardList;
import com.mivotor.app.painter.domain_library.request_model.home.reward.create_redeem.CreateRedeemRequestModel;
import com.mivotor.app.painter.domain_library.response_model.home.reward.create_redeem.CreateRedeemResponseModel;
import com.mivotor.app.painter.presentation.ilistener.home.reward.create_redeem.ICreateRedeemListener;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.database.SharedPreference;

public class CreateRedeemPresenter {
    private Context currentCon;
    private ICreateRedeemListener iCreateRedeemListener;
    private BRewardList bRewardList;
    private Resources res = AppController.getContext().getResources();
    private CreateRedeemRequestModel createRedeemRequestModel;
    private CommonUtils mCommonUtils;
    private SharedPreference sharedPreference;
    //  ===========================
    //      Constructor Method
    //  ===========================
    public CreateRedeemPresenter(ICreateRedeemListener mICreateRedeemListener, Context context) {
        this.iCreateRedeemListener = mICreateRedeemListener;
        this.currentCon = context;
        this.bRewardList = new BRewardList(this);
        this.mCommonUtils = new CommonUtils(context);
        sharedPreference = new SharedPreference();
    }

    // ===========================
    //      Api Calling Method
    // ===========================
    // Method to create redeem api call
    public void preCreateRedeemApiCall() {
        AppLog.i("preCreateRedeemApiCall");
        mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
        // A new request model replaces the field on every call, so the field holds only the latest
        // request.
        createRedeemRequestModel = new CreateRedeemRequestModel();
        String userId = iCreateRedeemListener.getUserId_2();

        createRedeemRequestModel.setUserId(userId);
        createRedeemRequestModel.setRewardId(iCreateRedeemListener.getRewardId());

        // The user id is read from the listener a second time for the broker's separate user id
        // argument.
        bRewardList.createRedeemApiCall(createRedeemRequestModel, iCreateRedeemListener.getUserId_2());
    }
    // ===========================
    //    Api Response Method
    // ===========================

    // Method to handle create redeem api response
    public void createRedeemResponseReturnFromServer(CreateRedeemResponseModel createRedeemResponseModel) {
        // Dismissal happens before any branch, so the dialog is closed on success and on failure
        // alike.
        mCommonUtils.dismissLoadingDialog();
        if (createRedeemResponseModel.isSuccess()) {
            iCreateRedeemListener.openSuccessRedeemScreen(createRedeemResponseModel);
        } else {
            // When nullCheck does not flag the server message, that message is shown; otherwise
            // the generic failure_request string is used, with false passed as the second argument
            // in both cases.
            if (!mCommonUtils.nullCheck(createRedeemResponseModel.getMessage())) {
                iCreateRedeemListener.failureAction(createRedeemResponseModel.getMessage(), false);
            } else {
                iCreateRedeemListener.failureAction(res.getString(R.string.failure_request), false);
            }
        }

    }
}
