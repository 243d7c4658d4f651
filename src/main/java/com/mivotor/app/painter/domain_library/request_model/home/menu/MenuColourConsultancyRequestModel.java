/*
 * Holds one user id for a menu colour consultancy request, defaulting to an empty string.
 */
package com.mivotor.app.painter.domain_library.request_model.home.menu;

public class MenuColourConsultancyRequestModel {

    private String user_id = "";

    public String getUserId() {
        return user_id;
    }

    public void setUserId(String user_id) {
        this.user_id = user_id;
    }


}
