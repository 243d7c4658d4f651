/*
 * Holds the three values of a login request (mobile number, password, device id), each starting as
 * an empty string rather than null.
 */
package com.mivotor.app.painter.domain_library.request_model.login_register.login;

public class LoginRequestModel {
    private String mobile_no = "";
    private String encrypted_password = "";
    private String device_id = "";

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    /**
     * The accessor names differ from the fields: getUserMobile and setUserMobile work on
     * mobile_no, and getPassword and setPassword work on encrypted_password.
     */
    public String getUserMobile() {
        return mobile_no;
    }

    public void setUserMobile(String userMobile) {
        this.mobile_no = userMobile;
    }

    public String getPassword() {
        return encrypted_password;
    }

    public void setPassword(String password) {
        this.encrypted_password = password;
    }
}
