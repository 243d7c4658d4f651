/*
 * Declares a user id, paging inputs as strings and an int reward category for a redeem-history
 * request, plus callbacks for the history model, a failure, and triggering the next redemption
 * call.
 */
package com.mivotor.app.painter.presentation.ilistener.home.reward.redeem_history;

import com.mivotor.app.painter.domain_library.response_model.home.reward.redeem_history.RedeemHistoryResponseModel;

public interface IRedeemHistoryListener {

    String getUserId_2();

    String getLimit();

    String getPageNo();

    int getRewardCategoryId();

    void failureAction(String msg, boolean redirectToHome);

    void callNextApiRedemption();

    /**
     * Set value to the following method after execution
     */
    void setRedeemHistoryList(RedeemHistoryResponseModel redeemHistoryResponseModel);
}
