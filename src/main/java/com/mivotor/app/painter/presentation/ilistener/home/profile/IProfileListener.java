/*
 * Declares user and device id inputs for profile requests, and three callbacks: the user details
 * model, the user rating model, and a failure with a redirect flag.
 */
package com.mivotor.app.painter.presentation.ilistener.home.profile;

import com.mivotor.app.painter.domain_library.response_model.common.user_detail.UserDetailsResponseModel;
import com.mivotor.app.painter.domain_library.response_model.common.user_detail.UserRatingResponseModel;

public interface IProfileListener {

    String getUserId_2();

    String getDeviceId_2();

    void getProfileDetails(UserDetailsResponseModel userDetailsResponseModel);

    void getProfileRatingDetails(UserRatingResponseModel userRatingResponseModel);

    void failureAction(String msg, boolean redirectToHome);
}
