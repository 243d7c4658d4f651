/*
 * Language change callbacks: the screen supplies getUserId_2 and getLanguage_code, then receives
 * the profile update response or a failure message.
 */
package com.mivotor.app.painter.presentation.ilistener.home.settings;

import com.mivotor.app.painter.domain_library.response_model.home.profile.ProfileUpdateResponseModel;

public interface ILanguageListener {
    String getUserId_2();

    String getLanguage_code();

    void updateLanguage(ProfileUpdateResponseModel responseModel);

    void failureAction(String errorMsg,boolean isInactive);
}
