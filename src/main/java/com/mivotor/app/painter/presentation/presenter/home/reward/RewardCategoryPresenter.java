/*
 * Requests reward categories and expiry points for a listener and forwards the replies to it. The
 * constructor creates a BRewardCategory bound to this presenter. Each request method starts a
 * broker call, and a matching response method passes the reply on to IRewardCategoryListener. The
 * category request shows a loading alert that its response method dismisses, while the
 * expiry-point pair never touches the dialog.
 */
package com.mivotor.app.painter.presentation.presenter.home.reward;

import android.content.Context;
import android.content.res.Resources;

import com.mivotor.app.painter.R;
import com.mivotor.app.painter.brokers.home.reward.BRewardCategory;
import com.mivotor.app.painter.domain_library.request_model.home.reward.expiry_points.ExpiryPointRequestModel;
import com.mivotor.app.painter.domain_library.response_model.home.reward.RewardCategoryResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.reward.expiry_points.ExpiryPointResponseModel;
import com.mivotor.app.painter.presentation.ilistener.home.reward.IRewardCategoryListener;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;

public class RewardCategoryPresenter {
    Context context;
    IRewardCategoryListener iRewardCategoryListener;
    BRewardCategory bRewardCategory;
    /**
     * Strings come from the application context returned by AppController.getContext(), not from
     * the constructor's context, and this initializer runs when the presenter is created.
     */
    private Resources res = AppController.getContext().getResources();
    private CommonUtils mCommonUtils;

    public RewardCategoryPresenter(IRewardCategoryListener iRewardCategoryListener, Context context) {
        this.context = context;
        this.iRewardCategoryListener = iRewardCategoryListener;
        this.bRewardCategory = new BRewardCategory(this);
        mCommonUtils = new CommonUtils(context);
    }

    // ===========================
    //      Api Calling Method
    // ===========================
    // Method to get reward category ApiCall
    public void getRewardCategoryDetails(int preCount) {
        mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
        bRewardCategory.getRewardListApiCall(true, preCount);
    }

    // ===========================
    //      Api Response Method
    // ===========================

    // Method to get reward category response
    public void getRewardCategoryResponseFromServer(RewardCategoryResponseModel rewardListResponseModel, int preCount) {
        // The listener gets the model whether or not isSuccess holds, so it must check the outcome
        // itself; preCount is forwarded unchanged.
        mCommonUtils.dismissLoadingDialog();
        if (rewardListResponseModel.isSuccess()) {
            iRewardCategoryListener.getRewardCategoryListFromServer(rewardListResponseModel, preCount);
        } else {
            iRewardCategoryListener.getRewardCategoryListFromServer(rewardListResponseModel, preCount);
        }
    }

    // Method to get expiry points ApiCall
    public void getExpiryPoint() {
        ExpiryPointRequestModel expiryPointRequestModel = new ExpiryPointRequestModel();
        // The user id is read from the listener at call time, so the request carries whatever the
        // listener returns at that moment.
        expiryPointRequestModel.setUser_id(iRewardCategoryListener.getUserId_2());
        bRewardCategory.getExpiryPointApiCall(expiryPointRequestModel);
    }

    // Method to get expiry points response
    public void getExpiryPointFromServer(ExpiryPointResponseModel expiryPointResponseModel) {
        iRewardCategoryListener.getExpiryPointFromServer(expiryPointResponseModel);
    }
}
