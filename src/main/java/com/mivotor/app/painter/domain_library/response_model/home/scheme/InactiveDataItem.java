/*
 * Holds one message string, is_inactive_error_msg, which starts empty rather than null and so can
 * be read without a null test.
 */
package com.mivotor.app.painter.domain_library.response_model.home.scheme;

public class InactiveDataItem {

    private String is_inactive_error_msg = "";

    public String getIs_inactive_error_msg() {
        return is_inactive_error_msg;
    }

    public void setIs_inactive_error_msg(String is_inactive_error_msg) {
        this.is_inactive_error_msg = is_inactive_error_msg;
    }
}
