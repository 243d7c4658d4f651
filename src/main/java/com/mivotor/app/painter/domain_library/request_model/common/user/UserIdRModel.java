package com.mivotor.app.painter.domain_library.request_model.common.user;

/**
 * Body holding only the user id (inactive-user check, PAN check).
 */
public class UserIdRModel {

    private String user_id = "";

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
