/*
 * Holds the profile values a caller sets, each copied in by its own setter with no checks or
 * conversion. Text fields start as "" and festival_ids as null, so any field the caller never sets
 * keeps that default, while the int kyc_doc_category_id starts at 0. The class has no getters; its
 * fields are only ever written, through the setters, and these may be called in any order.
 */
package com.mivotor.app.painter.domain_library.request_model.home.profile;

import com.mivotor.app.painter.domain_library.response_model.common.user_detail.FestivalsDataResponse;

import java.util.ArrayList;

/**
 * Body of the profile update: the whole user record as the edit screen holds it, with the KYC,
 * bank, PAN and UPI details and their document data.
 */
public class ProfileUpdateRequestModel {

    private String id = "";
    private String name = "";
    private String mobile_no = "";
    private String role_id = "";
    private String store_id = "";
    /**
     * Stored exactly as passed in; nothing in this class hashes, trims or checks it.
     */
    private String encrypted_password = "";
    private String reset_password_sent_at = "";
    private String remember_created_at = "";
    /**
     * The sign-in and timestamp fields from here down to updated_by are all text, so a count such
     * as 12 is held as "12" and no date format is enforced here.
     */
    private String sign_in_count = "";
    private String current_sign_in_at = "";
    private String last_sign_in_at = "";
    private String current_sign_in_ip = "";
    private String last_sign_in_ip = "";
    /**
     * Points stay text as well: "1500" is stored as given, so no parsing or numeric overflow can
     * happen in this class.
     */
    private String total_accrued_points = "";
    private String language_code = "";
    private String deleted_at = "";
    private String created_at = "";
    private String updated_at = "";
    private String updated_by = "";
    private String dob_at = "";
    private String image = "";
    private String marital_status = "";
    private String anniversary = "";
    private String no_of_children = "";
    private String address = "";
    /**
     * The favourite festivals, each as an id and name object.
     */
    private ArrayList<FestivalsDataResponse> festival_ids = null;
    private String role_name = "";
    private String l_name = "";
    private String s_name = "";
    /**
     * The KYC text fields and kyc_doc_category_id describe one document, but the name and the id
     * are set separately, so nothing here keeps them matching.
     */
    private String kyc = "";
    private String kyc_file_data = "";
    private String kyc_doc_category_name = "";
    /**
     * Sent as a number, unlike the other ids.
     */
    private int kyc_doc_category_id;
    private String bank_account_number = "";
    private String bank_name = "";
    private String ifsc_code = "";
    /**
     * Each *_file_data field carries one document's data as a single string, set apart from the
     * number or name that goes with it.
     */
    private String bank_file_data = "";
    private String pan_number = "";
    private String pan_file_data = "";
    private String upi_id = "";

    /**
     * Every setter below stores its argument unchanged; a null argument replaces the "" default
     * with null.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setEncrypted_password(String encrypted_password) {
        this.encrypted_password = encrypted_password;
    }

    public void setReset_password_sent_at(String reset_password_sent_at) {
        this.reset_password_sent_at = reset_password_sent_at;
    }

    public void setRemember_created_at(String remember_created_at) {
        this.remember_created_at = remember_created_at;
    }

    public void setSign_in_count(String sign_in_count) {
        this.sign_in_count = sign_in_count;
    }

    public void setCurrent_sign_in_at(String current_sign_in_at) {
        this.current_sign_in_at = current_sign_in_at;
    }

    public void setLast_sign_in_at(String last_sign_in_at) {
        this.last_sign_in_at = last_sign_in_at;
    }

    public void setCurrent_sign_in_ip(String current_sign_in_ip) {
        this.current_sign_in_ip = current_sign_in_ip;
    }

    public void setLast_sign_in_ip(String last_sign_in_ip) {
        this.last_sign_in_ip = last_sign_in_ip;
    }

    public void setTotal_accrued_points(String total_accrued_points) {
        this.total_accrued_points = total_accrued_points;
    }

    public void setLanguage_code(String language_code) {
        this.language_code = language_code;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUpdated_by(String updated_by) {
        this.updated_by = updated_by;
    }

    public void setDob_at(String dob_at) {
        this.dob_at = dob_at;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMarital_status(String marital_status) {
        this.marital_status = marital_status;
    }

    public void setAnniversary(String anniversary) {
        this.anniversary = anniversary;
    }

    public void setNo_of_children(String no_of_children) {
        this.no_of_children = no_of_children;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Stores the caller's list reference, not a copy, so adding to or clearing that list
     * afterwards changes what this object holds; passing null puts the field back to its starting
     * null.
     */
    public void setFestival_ids(ArrayList<FestivalsDataResponse> festival_ids) {
        this.festival_ids = festival_ids;
    }

    /**
     * Named setRoleName, unlike the other setters that repeat the snake_case field name; it writes
     * role_name.
     */
    public void setRoleName(String role_name) {
        this.role_name = role_name;
    }

    public void setL_name(String l_name) {
        this.l_name = l_name;
    }

    public void setS_name(String s_name) {
        this.s_name = s_name;
    }

    public void setKyc(String kyc) {
        this.kyc = kyc;
    }

    public void setKyc_file_data(String kyc_file_data) {
        this.kyc_file_data = kyc_file_data;
    }

    public void setKyc_doc_category_name(String kyc_doc_category_name) {
        this.kyc_doc_category_name = kyc_doc_category_name;
    }

    /**
     * Takes an int, so an id held as text, such as "3", must be parsed to 3 first; if this is
     * never called the field stays 0.
     */
    public void setKyc_doc_category_id(int kyc_doc_category_id) {
        this.kyc_doc_category_id = kyc_doc_category_id;
    }

    public void setBank_account_number(String bank_account_number) {
        this.bank_account_number = bank_account_number;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setIfsc_code(String ifsc_code) {
        this.ifsc_code = ifsc_code;
    }

    public void setBank_file_data(String bank_file_data) {
        this.bank_file_data = bank_file_data;
    }

    public void setPan_number(String pan_number) {
        this.pan_number = pan_number;
    }

    public void setPan_file_data(String pan_file_data) {
        this.pan_file_data = pan_file_data;
    }

    public void setUpi_id(String upi_id) {
        this.upi_id = upi_id;
    }
}
