/*
 * Password change callbacks: the screen supplies the inputs, then closes itself or shows a
 * failure.
 */
package com.mivotor.app.painter.presentation.ilistener.login_register.forgot;

public interface IChangePasswordListener {
    String getUserId_2();
    String getTable_name();
    String getNewPassword();
    void closeCurrentScreen();
    void failureAction(String message,boolean isInactive);
}
