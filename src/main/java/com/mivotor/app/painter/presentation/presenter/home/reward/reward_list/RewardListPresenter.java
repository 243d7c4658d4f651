/*
 * Drives the reward list screen by refreshing user details, loading paged rewards and campaigns,
 * and checking PAN status, reporting each result to IRewardListListener. Every request method
 * reads the user id from the listener and starts a call through a BRewardList bound to this
 * presenter, and a matching response method handles the reply. User details, reward list and PAN
 * check show a loading alert that their response methods dismiss, while the campaign pair shows
 * and dismisses nothing. Failures mostly go to failureAction with the server message or the
 * generic failure_request string.
 */
package com.mivotor.app.painter.presentation.presenter.home.reward.reward_list;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.brokers.home.reward.reward_list.BRewardList;
import com.mivotor.app.painter.domain_library.request_model.common.user.UserIdRModel;
import com.mivotor.app.painter.domain_library.request_model.home.reward.redeem_history.CampaignsRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.reward.reward_list.RewardListRequestModel;
import com.mivotor.app.painter.domain_library.response_model.common.user_detail.UserDetailsResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.reward.RewardPanCheckResponse;
import com.mivotor.app.painter.domain_library.response_model.home.reward.redeem_history.CampaignsResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.reward.reward_list.RewardListResponseModel;
import com.mivotor.app.painter.presentation.ilistener.home.reward.reward_list.IRewardListListener;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.database.SharedPreference;

public class RewardListPresenter {
    private Context currentCon;
    private IRewardListListener iRewardListListener;
    private BRewardList bRewardList;
    private Resources res = AppController.getContext().getResources();
    private RewardListRequestModel rewardListRequestModel;
    private CampaignsRequestModel campaignsRequestModel;
    private CommonUtils mCommonUtils;
    private SharedPreference sharedPreference;

    //  ===========================
    //      Constructor Method
    //  ===========================
    public RewardListPresenter(IRewardListListener mIRewardListListener, Context context) {
        this.iRewardListListener = mIRewardListListener;
        this.currentCon = context;
        this.bRewardList = new BRewardList(this);
        this.mCommonUtils = new CommonUtils(context);
        sharedPreference = new SharedPreference();
    }

    // ===================================
    //      User Details Api Calling Method
    // ===================================

    // Method to user details api call
    public void preUserDetailsApiCall() {
        AppLog.i("preUserDetailsApiCall");

        mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
        String userId = iRewardListListener.getUserId_2();
        // Both ids are read from the listener at call time and passed to the broker as they are.
        String deviceId = iRewardListListener.getDeviceId_2();
        bRewardList.userDetailsApiCall(userId, deviceId);
    }

    // ===================================
    //    User Details Api Response Method
    // ===================================

    // Method to user details api response
    public void userDetailsResponseReturnFromServer(UserDetailsResponseModel userDetailsResponseModel) {
        mCommonUtils.dismissLoadingDialog();
        if (userDetailsResponseModel.isSuccess()) {
            // The whole response model is serialized to JSON with Gson and stored through a new
            // SharedPreference instance, which shadows the field of the same name.
            Gson gson = new Gson();
            SharedPreference sharedPreference = new SharedPreference();
            sharedPreference.setUserDetailResponse(gson.toJson(userDetailsResponseModel));
            // setUserPoints runs only after the details are stored, so the listener is notified
            // once the stored copy holds the new response.
            iRewardListListener.setUserPoints();
        } else {
            if (!mCommonUtils.nullCheck(userDetailsResponseModel.getMessage())) {
                iRewardListListener.failureAction(userDetailsResponseModel.getMessage(), false);
            } else {
                iRewardListListener.failureAction(res.getString(R.string.failure_request), false);
            }

        }
    }


    //  ===========================
    //      Api Calling Method
    //  ===========================
    // Method to reward list api call
    public void preRewardListApiCall() {
        AppLog.i("preRewardListApiCall");
        mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
        // A fresh request model is built on each call. Page, limit, user id and category all come
        // from the listener at that moment, and the user id is read again for the broker's
        // separate argument.
        rewardListRequestModel = new RewardListRequestModel();
        rewardListRequestModel.setPage(iRewardListListener.getPageNo());
        rewardListRequestModel.setLimit(iRewardListListener.getLimit());
        rewardListRequestModel.setUser_id(iRewardListListener.getUserId_2());
        rewardListRequestModel.setRewards_category_id(iRewardListListener.getRewardCategory());
        bRewardList.rewardListApiCall(rewardListRequestModel, iRewardListListener.getUserId_2());
    }
    //  ===========================
    //    Api Response Method
    //  ===========================

    // Method to reward list api response
    public void rewardListResponseReturnFromServer(RewardListResponseModel rewardListResponseModel) {
        mCommonUtils.dismissLoadingDialog();
        if (rewardListResponseModel.isSuccess()) {
            // On success the whole response model goes to setRewardList; failures follow the same
            // message-or-fallback rule as the other branches.
            iRewardListListener.setRewardList(rewardListResponseModel);
        } else {
            if (!mCommonUtils.nullCheck(rewardListResponseModel.getMessage())) {
                iRewardListListener.failureAction(rewardListResponseModel.getMessage(), false);
            } else {
                iRewardListListener.failureAction(res.getString(R.string.failure_request), false);
            }
        }
    }

    //  ===========================
    //      Api Calling Method
    //  ===========================
    // Method to campaign list api call
    public void getCampaignApiCall() {

        // No loading alert is shown here, and the response method dismisses none, so this pair
        // leaves any dialog opened by another request as it is.
        campaignsRequestModel = new CampaignsRequestModel();
        String userId = iRewardListListener.getUserId_2();
        campaignsRequestModel.setUser_id(userId);
        bRewardList.getCampaigns(campaignsRequestModel);


    }

    //  ===========================
    //    Api Response Method
    //  ===========================

    // Method to campaign list api response
    public void getCampaignResponseReturnFromServer(CampaignsResponseModel rewardListResponseModel) {
        // Campaign failures still go to failureAction, although no dialog was opened for this
        // call.
        if (rewardListResponseModel.isSuccess()) {
            iRewardListListener.setCampaignList(rewardListResponseModel);
        } else {
            if (!mCommonUtils.nullCheck(rewardListResponseModel.getMessage())) {
                iRewardListListener.failureAction(rewardListResponseModel.getMessage(), false);
            } else {
                iRewardListListener.failureAction(res.getString(R.string.failure_request), false);
            }
        }
    }

    //  ============================================
    //     Api Calling Method Pan Status
    //  ============================================
    // Method to pan status api call
    public void checkPanStatus() {
        mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
        // The user id is set on the UserIdRModel and is also passed separately to the broker.
        UserIdRModel userIdRModel = new UserIdRModel();
        String userId = iRewardListListener.getUserId_2();
        userIdRModel.setUser_id(userId);
        bRewardList.checkPanStatus(userIdRModel, userId);
    }

    //  ============================================
    //    Api Response Method Pan Status
    //  ============================================
    // Method to pan status api response
    public void checkPanStatusResponseReturnFromServer(RewardPanCheckResponse rewardPanCheckResponse) {
        // The dialog is dismissed before any branch, so every outcome of the PAN check closes it.
        mCommonUtils.dismissLoadingDialog();
        if (rewardPanCheckResponse.isSuccess()) {
            iRewardListListener.setPanResponse(true, "");
        } else {
            // A failure has three outcomes. A message with data that nullCheck flags gives
            // setPanResponse(false, message). A message with data that nullCheck does not flag, or
            // no usable message, gives the generic failure_request through failureAction. For
            // example, a failed reply whose message is present and whose data nullCheck flags
            // reaches the listener as setPanResponse(false, that message), not through
            // failureAction.
            if (!mCommonUtils.nullCheck(rewardPanCheckResponse.getMessage())) {
                if (mCommonUtils.nullCheck(rewardPanCheckResponse.getData())) {
                    iRewardListListener.setPanResponse(false, rewardPanCheckResponse.getMessage());
                } else {
                    iRewardListListener.failureAction(res.getString(R.string.failure_request), false);
                }

            } else {
                iRewardListListener.failureAction(res.getString(R.string.failure_request), false);
            }
        }
    }
}
