/*
 * Declares user, device, paging and int reward-category inputs for reward-list requests, plus
 * callbacks for the campaign and reward list models, refreshing user points, a PAN result given as
 * a verified flag with a message, and a failure.
 */
package com.mivotor.app.painter.presentation.ilistener.home.reward.reward_list;

import com.mivotor.app.painter.domain_library.response_model.home.reward.redeem_history.CampaignsResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.reward.reward_list.RewardListResponseModel;

public interface IRewardListListener {

    String getUserId_2();

    String getDeviceId_2();

    String getLimit();

    String getPageNo();

    int getRewardCategory();


    /**
     * Set value to the following method after execution
     */
    void setCampaignList(CampaignsResponseModel campaignsResponseModel);

    void setRewardList(RewardListResponseModel rewardListResponseModel);

    void setUserPoints();

    void setPanResponse(boolean isVerified, String message);

    void failureAction(String msg, boolean redirectToHome);
}
