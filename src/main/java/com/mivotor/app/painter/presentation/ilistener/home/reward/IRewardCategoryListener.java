/*
 * Declares a user id input and two result callbacks: one receives the reward category model
 * together with an int count, the other receives the expiry point model.
 */
package com.mivotor.app.painter.presentation.ilistener.home.reward;

import com.mivotor.app.painter.domain_library.response_model.home.reward.RewardCategoryResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.reward.expiry_points.ExpiryPointResponseModel;

public interface IRewardCategoryListener {

    String getUserId_2();

    void getRewardCategoryListFromServer(RewardCategoryResponseModel rewardCategoryResponseModel, int painterGainRewardCategoryCount);

    void getExpiryPointFromServer(ExpiryPointResponseModel expiryPointResponseModel);
}
