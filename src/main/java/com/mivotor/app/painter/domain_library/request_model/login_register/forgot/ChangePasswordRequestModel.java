package com.mivotor.app.painter.domain_library.request_model.login_register.forgot;

/**
 * Body of the password change: whose password, in which table, and the new password.
 */
public class ChangePasswordRequestModel {

    private String user_id = "";
    private String table_name = "";
    /**
     * setNewPassword writes this field, the same key login and registration send the password in.
     */
    private String encrypted_password = "";

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setTable_name(String table_name) {
        this.table_name = table_name;
    }

    public void setNewPassword(String encrypted_password) {
        this.encrypted_password = encrypted_password;
    }
}
