/*
 * Callbacks the dealer registration presenter uses to read form input and to report errors or move
 * to the next screen.
 */
package com.mivotor.app.dealer.presentation.ilistener;

public interface IDealerRegisterListener {
    public String getDealerCode();
    public String getShopName();
    public String getEmailId();

    public void failureAction(String errorMessage, boolean isToast);

    public void openLoginScreen();
    public void openDealerLoginScreen();
    public void appVersionUpdated();
}
