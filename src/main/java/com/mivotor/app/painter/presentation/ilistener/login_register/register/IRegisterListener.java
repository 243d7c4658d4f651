/*
 * Registration callbacks: the screen exposes the form values as getters, from name, mobile and
 * password through KYC, PAN, bank and UPI fields. The caller reports back by opening home or
 * login, showing store or location data, flagging a version update, or calling failureAction.
 */
package com.mivotor.app.painter.presentation.ilistener.login_register.register;

import com.mivotor.app.painter.domain_library.response_model.common.location.LocationResponseModel;
import com.mivotor.app.painter.domain_library.response_model.common.store.StoreResponseModel;

public interface IRegisterListener {
    void failureAction(String errorMsg,boolean isInactive);
    String getUserName();

    String getMobile();

    String getReferalMobile();

    String getConPassword();

    String getCountryCode();

    String getPassword();

    String getDob();

    String getRoleId();

    String getLanguage();

    String getDeviceId_2();

    String getStoreId();

    String getLocation();
    String getKycNumber();

    String getPANNumberEdit();
    String getPANDocumentUpload();

    String getBankName();

    String getBankAccountNumber();

    String getBankIFSCCode();


    void openHomeScreen();

    void openLoginScreen();

    void appVersionUpdated();

    void showStoreDetail(StoreResponseModel responseModel);

    void showLocationDetail(LocationResponseModel locationResponseModel);

    /**
     * The KYC document category ID is the only getter here that returns an int; every other getter
     * returns a String.
     */
    int getKycDocCategoryID();
    String getKycDocCategoryName();
    String getKycImagedata();
    String getBankPaySlipImageData();
    String getUpiId();

}
