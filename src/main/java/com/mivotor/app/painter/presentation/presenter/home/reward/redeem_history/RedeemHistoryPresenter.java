/*
 * Loads a user's redeem history, then the redemption list, and marks redemptions as received,
 * reporting to two listeners. Each request method shows a loading alert and starts a call through
 * a BRewardHistory bound to this presenter, and each response method dismisses that alert first. A
 * successful history reply is handed to IRedeemHistoryListener and followed by
 * callNextApiRedemption, which lets the listener chain the redemption-list request.
 * Redemption-list and received replies go to IGetRedemptionListener on success, but every failure
 * in this class is reported through IRedeemHistoryListener.failureAction.
 */
package com.mivotor.app.painter.presentation.presenter.home.reward.redeem_history;

import android.content.Context;
import android.content.res.Resources;

import com.mivotor.app.painter.R;
import com.mivotor.app.painter.brokers.home.reward.reward_history.BRewardHistory;
import com.mivotor.app.painter.domain_library.request_model.home.reward.redeem_history.RedeemHistoryRequestModel;
import com.mivotor.app.painter.domain_library.response_model.home.order_history.RedemptionListDataResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.order_history.RedemptionReceivedRequestModel;
import com.mivotor.app.painter.domain_library.response_model.home.order_history.RedemptionReceivedResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.reward.redeem_history.RedeemHistoryResponseModel;
import com.mivotor.app.painter.presentation.ilistener.home.order_history.IGetRedemptionListener;
import com.mivotor.app.painter.presentation.ilistener.home.reward.redeem_history.IRedeemHistoryListener;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;

public class RedeemHistoryPresenter {
    private Context currentCon;
    private IRedeemHistoryListener iRedeemHistoryListener;
    private BRewardHistory bRewardHistory;
    private Resources res = AppController.getContext().getResources();
    private RedeemHistoryRequestModel redeemHistoryRequestModel;
    private CommonUtils mCommonUtils;
    /**
     * Receives only successful redemption-list and received replies; failures never reach it.
     */
    private IGetRedemptionListener iGetRedemptionListener;

    //  ===========================
    //      Constructor Method
    //  ===========================
    public RedeemHistoryPresenter(IRedeemHistoryListener mIRedeemHistoryListener, IGetRedemptionListener iGetRedemptionListener, Context context) {
        this.iRedeemHistoryListener = mIRedeemHistoryListener;
        this.currentCon = context;
        this.bRewardHistory = new BRewardHistory(this);
        this.mCommonUtils = new CommonUtils(context);
        this.iGetRedemptionListener = iGetRedemptionListener;
    }

    //  ============================================
    //     Api Calling Method Redeem History List
    //  ============================================
    // Method to redeem list api call
    public void preRedeemHistoryApiCall() {
        AppLog.i("preRedeemHistoryApiCall");
        mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
        redeemHistoryRequestModel = new RedeemHistoryRequestModel();
        String userId = iRedeemHistoryListener.getUserId_2();
        redeemHistoryRequestModel.setUserId(userId);
        // Page, category and limit come from the listener at call time, so paging follows whatever
        // page number it reports when the request is built.
        redeemHistoryRequestModel.setPage(iRedeemHistoryListener.getPageNo());
        redeemHistoryRequestModel.setRewards_category_id(iRedeemHistoryListener.getRewardCategoryId());
        redeemHistoryRequestModel.setLimit(iRedeemHistoryListener.getLimit());
        bRewardHistory.redeemHistoryApiCall(redeemHistoryRequestModel, iRedeemHistoryListener.getUserId_2());
    }
    //  ============================================
    //     Api Response Method Redeem History List
    //  ============================================

    // Method to redeem list api response
    public void redeemHistoryResponseReturnFromServer(RedeemHistoryResponseModel redeemHistoryResponseModel) {
        mCommonUtils.dismissLoadingDialog();
        if (redeemHistoryResponseModel.isSuccess()) {
            // The list is set before callNextApiRedemption, so the listener already holds the
            // history data when the next step starts.
            iRedeemHistoryListener.setRedeemHistoryList(redeemHistoryResponseModel);
            iRedeemHistoryListener.callNextApiRedemption();
        } else {
            // A message that nullCheck does not flag is shown as is; otherwise the generic
            // failure_request text is used.
            if (!mCommonUtils.nullCheck(redeemHistoryResponseModel.getMessage())) {
                iRedeemHistoryListener.failureAction(redeemHistoryResponseModel.getMessage(), false);
            } else {
                iRedeemHistoryListener.failureAction(res.getString(R.string.failure_request), false);
            }

        }
    }

    //  ============================================
    //     Api Calling Method Redemption List
    //  ============================================
    // Method to redemption list api call
    public void preRedemptionListApiCall(int painterId, int preCount) {
        AppLog.i("preOrderHistoryApiCall");
        mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
        // painterId and preCount go straight to the broker; the response method receives a
        // preCount and passes it unchanged to getRedemptionListDetails.
        bRewardHistory.getRedemptionListApiCall(painterId, preCount);
    }

    //  ============================================
    //    Api Response Method Redemption List
    //  ============================================
    // Method to redemption list api response
    public void getRedemptionResponseReturnFromServer(RedemptionListDataResponseModel redemptionListDataResponseModel, int preCount) {
        // Dismissing first closes the alert shown by preRedemptionListApiCall regardless of the
        // outcome.
        mCommonUtils.dismissLoadingDialog();
        if (redemptionListDataResponseModel.isSuccess()) {
            iGetRedemptionListener.getRedemptionListDetails(redemptionListDataResponseModel, preCount);
        } else {
            // Redemption-list failures go to the history listener, not to iGetRedemptionListener.
            if (!mCommonUtils.nullCheck(redemptionListDataResponseModel.getMessage())) {
                iRedeemHistoryListener.failureAction(redemptionListDataResponseModel.getMessage(), false);
            } else {
                iRedeemHistoryListener.failureAction(res.getString(R.string.failure_request), false);
            }
        }
    }

    //  ============================================
    //    Api Network Calling Method Received Redemption Request
    //  ============================================
    // Method to redemption received api call
    public void preRedemptionReceivedApiCall(RedemptionReceivedRequestModel redemptionReceivedRequestModel) {
        mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
        // The request model is built by the caller and passed through untouched.
        bRewardHistory.redemptionReceivedApiCall(redemptionReceivedRequestModel);
    }
    //  ============================================
    //    Api Network Response Method Received Redemption Response Received
    //  ============================================

    // Method to redemption received api response
    public void redemptionReceivedResponseReturnFromServer(RedemptionReceivedResponseModel redemptionReceivedResponse) {
        mCommonUtils.dismissLoadingDialog();
        if (redemptionReceivedResponse.isSuccess()) {
            // On success only the server message is forwarded, not the whole response model.
            iGetRedemptionListener.getRedmptionReceivedResponse(redemptionReceivedResponse.getMessage());
        } else {
            // The same message-or-fallback rule as the other failure branches applies here.
            if (!mCommonUtils.nullCheck(redemptionReceivedResponse.getMessage())) {
                iRedeemHistoryListener.failureAction(redemptionReceivedResponse.getMessage(), false);
            } else {
                iRedeemHistoryListener.failureAction(res.getString(R.string.failure_request), false);
            }

        }
    }
}
