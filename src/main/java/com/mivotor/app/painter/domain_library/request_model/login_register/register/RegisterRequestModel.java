/*
 * Collects the values of a registration request: name, mobile, role and store ids, language,
 * password, date of birth, KYC document details, bank and UPI details, PAN, country code and a
 * referral id. Every String field starts as "" and the one int starts at 0, so an unset value
 * reads as empty rather than null unless a setter is handed null. Several fields are reached
 * through two accessor pairs, and both pairs read and write the same field.
 */
package com.mivotor.app.painter.domain_library.request_model.login_register.register;

public class RegisterRequestModel {

    private String name = "";
    private String mobile_no = "";
    private String role_id = "";
    private String store_id = "";
    private String language_code = "";
    private String encrypted_password = "";

    /**
     * dob_at is a plain String with no format check here; getDob and setDob further down reach
     * this same field.
     */
    private String dob_at = "";

    /**
     * 0 stands for no category chosen; the id and kyc_doc_category_name are set separately, so
     * nothing here keeps the two in step.
     */
    private int kyc_doc_category_id = 0;
    private String kyc_doc_category_name = "";

    private String bank_account_number = "";
    private String bank_name = "";
    private String ifsc_code = "";
    /**
     * Each *_file_data field is set apart from the number or name it sits beside; the class does
     * not check that both halves are filled.
     */
    private String bank_file_data = "";
    private String upi_id = "";

    private String pan_number = "";
    private String pan_file_data = "";

    private String country_code = "";

    private String kyc = "";
    private String kyc_file_data = "";

    /**
     * referral_id has two accessor pairs, getReferral_id/setReferral_id and
     * getReferral_ID/setReferral_ID.
     */
    private String referral_id = "";

    public String getUpi_id() {
        return upi_id;
    }

    public void setUpi_id(String upi_id) {
        this.upi_id = upi_id;
    }

    public String getPan_number() {
        return pan_number;
    }

    public void setPan_number(String pan_number) {
        this.pan_number = pan_number;
    }

    public String getPan_file_data() {
        return pan_file_data;
    }

    public void setPan_file_data(String pan_file_data) {
        this.pan_file_data = pan_file_data;
    }

    /**
     * getLanguage and setLanguage further down reach this same language_code field.
     */
    public String getLanguage_code() {
        return language_code;
    }

    public void setLanguage_code(String language_code) {
        this.language_code = language_code;
    }

    /**
     * getPassword and setPassword further down reach this same field; the class stores whatever
     * string it is given and does no encryption itself.
     */
    public String getEncrypted_password() {
        return encrypted_password;
    }

    public void setEncrypted_password(String encrypted_password) {
        this.encrypted_password = encrypted_password;
    }

    public String getDob_at() {
        return dob_at;
    }

    public void setDob_at(String dob_at) {
        this.dob_at = dob_at;
    }

    public int getKyc_doc_category_id() {
        return kyc_doc_category_id;
    }

    public void setKyc_doc_category_id(int kyc_doc_category_id) {
        this.kyc_doc_category_id = kyc_doc_category_id;
    }

    public String getKyc_doc_category_name() {
        return kyc_doc_category_name;
    }

    public void setKyc_doc_category_name(String kyc_doc_category_name) {
        this.kyc_doc_category_name = kyc_doc_category_name;
    }

    public String getBank_account_number() {
        return bank_account_number;
    }

    public void setBank_account_number(String bank_account_number) {
        this.bank_account_number = bank_account_number;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getIfsc_code() {
        return ifsc_code;
    }

    public void setIfsc_code(String ifsc_code) {
        this.ifsc_code = ifsc_code;
    }

    public String getBank_file_data() {
        return bank_file_data;
    }

    public void setBank_file_data(String bank_file_data) {
        this.bank_file_data = bank_file_data;
    }

    public String getReferral_id() {
        return referral_id;
    }

    public void setReferral_id(String referral_id) {
        this.referral_id = referral_id;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getKyc() {
        return kyc;
    }

    public void setKyc(String kyc) {
        this.kyc = kyc;
    }

    public String getKyc_file_data() {
        return kyc_file_data;
    }

    public void setKyc_file_data(String kyc_file_data) {
        this.kyc_file_data = kyc_file_data;
    }

    /**
     * This pair aliases getReferral_id/setReferral_id: after setReferral_ID("x"), getReferral_id()
     * returns "x". The setter's parameter is named referral_mobileno, but the value lands in
     * referral_id.
     */
    public String getReferral_ID() {
        return referral_id;
    }

    public void setReferral_ID(String referral_mobileno) {
        this.referral_id = referral_mobileno;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    /**
     * This pair aliases getLanguage_code/setLanguage_code, so a value set through one is returned
     * by the other.
     */
    public String getLanguage() {
        return language_code;
    }

    public void setLanguage(String language) {
        this.language_code = language;
    }

    /**
     * This pair aliases getEncrypted_password/setEncrypted_password on the same field.
     */
    public String getPassword() {
        return encrypted_password;
    }

    public void setPassword(String encrypted_password) {
        this.encrypted_password = encrypted_password;
    }

    /**
     * This pair aliases getDob_at/setDob_at, so setDob changes what getDob_at returns.
     */
    public String getDob() {
        return dob_at;
    }

    public void setDob(String dob) {
        this.dob_at = dob;
    }


}
