/*
 * Holds one user's record as text fields plus three nested groups: master festivals, the user's
 * festivals and certificates. There are only getters, each returning its field as held; text
 * fields start as "" and the nested groups as null, so any not filled keep those defaults. Most
 * field names match the setters of ProfileUpdateRequestModel, so values can be copied across one
 * by one; role_name, kyc_doc_category_id and the document file fields differ, as noted below.
 */
package com.mivotor.app.painter.domain_library.response_model.common.user_detail;

import com.mivotor.app.painter.domain_library.domain.ext.CertificateDataModel;

import java.io.Serializable;
import java.util.List;

/**
 * The user record. Serializable, as the profile screen hands it to the edit screen in an Intent;
 * every field is text.
 */
public class UserDataResponse implements Serializable {

    /**
     * With no serialVersionUID declared, the runtime computes one from the class shape, so adding,
     * removing or retyping a field changes it.
     */
    private String id = "";
    private String name = "";
    private String l_name = "";
    private String s_name = "";
    private String mobile_no = "";
    private String role_id = "";
    private String role_name = "";
    private String store_id = "";
    private String depot_id = "";
    /**
     * user_code and code are separate fields; nothing here ties one to the other.
     */
    private String user_code = "";
    private String code = "";
    private String image = "";
    private String address = "";
    private String dob_at = "";
    private String anniversary = "";
    private String marital_status = "";
    private String no_of_children = "";
    /**
     * fav_festival is a single text value, kept apart from the festival groups below.
     */
    private String fav_festival = "";
    private String language_code = "";
    /**
     * The three point totals are text: compared as strings, "900" sorts after "1500", so they need
     * parsing to a number before any arithmetic or ordering.
     */
    private String total_accrued_points = "";
    private String current_points = "";
    private String bonus_points = "";
    /**
     * The password, reset and sign-in fields come with getters only; nothing in this class changes
     * them.
     */
    private String encrypted_password = "";
    private String reset_password_token = "";
    private String reset_password_sent_at = "";
    private String remember_created_at = "";
    private String sign_in_count = "";
    private String current_sign_in_at = "";
    private String last_sign_in_at = "";
    private String current_sign_in_ip = "";
    private String last_sign_in_ip = "";
    private String is_forgot_password_request = "";
    private String deleted_at = "";
    private String created_at = "";
    private String updated_at = "";
    private String updated_by = "";
    private String kyc = "";
    /**
     * Held as text, while ProfileUpdateRequestModel.setKyc_doc_category_id takes an int, so
     * copying it across needs a parse, for example "3" to 3.
     */
    private String kyc_doc_category_id = "";
    private String kyc_doc_category_name = "";
    /**
     * kyc_file_path, bank_cheque_file_path and pan_img_file_path hold paths, while the update body
     * carries *_file_data fields instead, so these do not copy straight across.
     */
    private String kyc_file_path = "";
    /**
     * kyc_status and bank_status are text; this class does not interpret their values.
     */
    private String kyc_status = "";
    private String bank_account_number = "";
    private String bank_name = "";
    private String ifsc_code = "";
    private String bank_cheque_file_path = "";
    private String bank_status = "";
    private String pan_number = "";
    private String pan_img_file_path = "";
    private String upi_id = "";
    /**
     * All festivals the user can choose from.
     */
    private MasterFestivals masterfestivals = null;
    /**
     * The user's chosen festivals.
     */
    private UserFestivals userfestivals = null;
    /**
     * Stays null when the reply has none.
     */
    private UserCertificates user_certificates = null;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getL_name() {
        return l_name;
    }

    public String getS_name() {
        return s_name;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public String getRole_id() {
        return role_id;
    }

    /**
     * Returns role_name; its camel-case name breaks the snake_case pattern of the other getters.
     */
    public String getRoleName() {
        return role_name;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getDepot_id() {
        return depot_id;
    }

    public String getUser_code() {
        return user_code;
    }

    public String getCode() {
        return code;
    }

    public String getImage() {
        return image;
    }

    public String getAddress() {
        return address;
    }

    public String getDob_at() {
        return dob_at;
    }

    public String getAnniversary() {
        return anniversary;
    }

    public String getMarital_status() {
        return marital_status;
    }

    public String getNo_of_children() {
        return no_of_children;
    }

    public String getFav_festival() {
        return fav_festival;
    }

    public String getLanguage_code() {
        return language_code;
    }

    public String getTotal_accrued_points() {
        return total_accrued_points;
    }

    public String getCurrent_points() {
        return current_points;
    }

    public String getBonus_points() {
        return bonus_points;
    }

    public String getEncrypted_password() {
        return encrypted_password;
    }

    public String getReset_password_token() {
        return reset_password_token;
    }

    public String getReset_password_sent_at() {
        return reset_password_sent_at;
    }

    public String getRemember_created_at() {
        return remember_created_at;
    }

    public String getSign_in_count() {
        return sign_in_count;
    }

    public String getCurrent_sign_in_at() {
        return current_sign_in_at;
    }

    public String getLast_sign_in_at() {
        return last_sign_in_at;
    }

    public String getCurrent_sign_in_ip() {
        return current_sign_in_ip;
    }

    public String getLast_sign_in_ip() {
        return last_sign_in_ip;
    }

    public String getIs_forgot_password_request() {
        return is_forgot_password_request;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getUpdated_by() {
        return updated_by;
    }

    public String getKyc() {
        return kyc;
    }

    public String getKyc_doc_category_id() {
        return kyc_doc_category_id;
    }

    public String getKyc_doc_category_name() {
        return kyc_doc_category_name;
    }

    public String getKyc_file_path() {
        return kyc_file_path;
    }

    public String getKyc_status() {
        return kyc_status;
    }

    public String getBank_account_number() {
        return bank_account_number;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getIfsc_code() {
        return ifsc_code;
    }

    public String getBank_cheque_file_path() {
        return bank_cheque_file_path;
    }

    public String getBank_status() {
        return bank_status;
    }

    public String getPan_number() {
        return pan_number;
    }

    public String getPan_img_file_path() {
        return pan_img_file_path;
    }

    public String getUpi_id() {
        return upi_id;
    }

    /**
     * May return null, as may getUserfestivals and getUserCertificates, when those groups were
     * never filled.
     */
    public MasterFestivals getMasterfestivals() {
        return masterfestivals;
    }

    public UserFestivals getUserfestivals() {
        return userfestivals;
    }

    /**
     * Reads user_certificates; the getter name is camel case while the field is snake case.
     */
    public UserCertificates getUserCertificates() {
        return user_certificates;
    }

    /**
     * The user's certificates: the folder address and the files in it.
     */
    public static class UserCertificates implements Serializable {

        /**
         * The folder path and each CertificateDataModel filename are returned separately; nothing
         * here joins them.
         */
        private String path = "";
        /**
         * Starts null, so a group with a path but no files still needs a null check before
         * looping.
         */
        private List<CertificateDataModel> data = null;

        public String getPath() {
            return path;
        }

        public List<CertificateDataModel> getData() {
            return data;
        }
    }
}
