/*
 * Carries one referral mobile number, which has no initializer and so stays null until
 * setReferral_mobileno is called.
 */
package com.mivotor.app.painter.domain_library.request_model.login_register.register;

public class ReferalRequestModel {
    String referral_mobileno;

    public String getReferral_mobileno() {
        return referral_mobileno;
    }

    public void setReferral_mobileno(String referral_mobileno) {
        this.referral_mobileno = referral_mobileno;
    }
}
