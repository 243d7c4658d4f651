/*
 * Callbacks for loading a scheme GIF: the screen supplies profile details and getUserId_2, then
 * receives the GIF response, an error call or an inactive-user message.
 */
package com.mivotor.app.painter.presentation.ilistener.home.scheme;

import com.mivotor.app.painter.domain_library.response_model.common.user_detail.UserDataResponse;
import com.mivotor.app.painter.domain_library.response_model.home.scheme.SchemeGifResponseModel;

public interface ISchemeGifListener {
    UserDataResponse getUserProfileDetails();
       String getUserId_2();
    void setSchemeGifImage(SchemeGifResponseModel schemeGifResponseModel);
    void errorGifImage();
    void isInactiveUserResponse(String msg);
}
