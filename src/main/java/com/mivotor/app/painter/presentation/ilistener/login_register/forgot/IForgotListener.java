/*
 * Forgot-password callbacks: the screen supplies a hash key and mobile number, then opens the OTP
 * screen through either overload or shows a failure.
 */
package com.mivotor.app.painter.presentation.ilistener.login_register.forgot;

import com.mivotor.app.painter.domain_library.response_model.login_register.forgot.ForgotResponseModel;

public interface IForgotListener {
    String getHashKey();

    String getUserMobile();

    void openOTPScreen(ForgotResponseModel forgotResponseModel);

    void openOTPScreen();

    void failureAction(String message,boolean isInactive);
}
