/*
 * Carries a mobile number, a painter version, a mobile hash key, an inactive flag and an id for a
 * forgot request; all fields default to empty strings. The fields are declared between the
 * accessors rather than grouped at the top.
 */
package com.mivotor.app.painter.domain_library.request_model.login_register.forgot;

public class ForgotInactiveRequestModel {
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
     * The parameter is named userName, but the value is stored as the mobile number.
     */
    public void setMobile_no(String userName) {
        this.mobile_no = userName;
    }

    /**
     * Together with id, this is what this model adds beyond ForgotRequestModel's fields.
     */
    private String is_inactive = "";

    public String getIs_inactive() {
        return is_inactive;
    }

    public void setIs_inactive(String is_inactive) {
        this.is_inactive = is_inactive;
    }

    private String id = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
