package com.mivotor.app.painter.domain_library.request_model.common;

/**
 * Body holding only the user id (notification count call).
 */
public class UserIDRequestModel {

    private String user_id = "";

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
