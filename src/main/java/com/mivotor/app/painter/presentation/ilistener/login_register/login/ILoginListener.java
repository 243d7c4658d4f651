/*
 * Login callbacks: the screen supplies getDeviceId_2, mobile and password, then opens home,
 * handles a version update or shows a failure.
 */
package com.mivotor.app.painter.presentation.ilistener.login_register.login;

public interface ILoginListener {
    void failureAction(String errorMsg,boolean isInactive);

    void appVersionUpdated();
    String getDeviceId_2();
    String getUserMobile();

    String getPassword();

    void openHomeScreen();
}
