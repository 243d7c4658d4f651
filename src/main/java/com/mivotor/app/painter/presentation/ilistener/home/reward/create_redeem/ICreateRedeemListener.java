/*
 * Declares user and reward id inputs for a redeem request, a callback that takes the created
 * redeem model, and a failure callback with a redirect flag.
 */
package com.mivotor.app.painter.presentation.ilistener.home.reward.create_redeem;

import com.mivotor.app.painter.domain_library.response_model.home.reward.create_redeem.CreateRedeemResponseModel;

public interface ICreateRedeemListener {

    String getUserId_2();

    String getRewardId();

    /**
     * Set value to the following method after execution
     */
    void openSuccessRedeemScreen(CreateRedeemResponseModel createRedeemResponseModel);

    void failureAction(String msg, boolean redirectToHome);
}
