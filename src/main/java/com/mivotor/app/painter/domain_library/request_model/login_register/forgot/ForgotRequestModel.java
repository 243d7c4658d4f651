/*
 * Carries a mobile number, a painter version and a mobile hash key for a forgot request, each
 * defaulting to an empty string.
 */
package com.mivotor.app.painter.domain_library.request_model.login_register.forgot;

public class ForgotRequestModel {
    private String mobile_no = "";

    public String getPainterVersion() {
        return painterVersion;
    }

    public void setPainterVersion(String painterVersion) {
        this.painterVersion = painterVersion;
    }

    private String painterVersion= "";

    public String getMobile_HashKey() { return mobile_HashKey; }

    public void setMobile_HashKey(String mobile_HashKey) {
        this.mobile_HashKey = mobile_HashKey;
    }

    private String mobile_HashKey = "";

    public String getMobile_no() {
        return mobile_no;
    }

    /**
     * Stores the parameter named userName into mobile_no as it is, with no format check.
     */
    public void setMobile_no(String userName) {
        this.mobile_no = userName;
    }
}
