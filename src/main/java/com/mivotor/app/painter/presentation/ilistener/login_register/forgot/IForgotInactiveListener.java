/*
 * Supplies getUserId_2 for an inactive-user request and receives the resulting ForgotResponseModel
 * through activeUser.
 */
package com.mivotor.app.painter.presentation.ilistener.login_register.forgot;

import com.mivotor.app.painter.domain_library.response_model.login_register.forgot.ForgotResponseModel;

public interface IForgotInactiveListener {

    String getUserId_2();
    void activeUser(ForgotResponseModel forgotResponseModel);
}
