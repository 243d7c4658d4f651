/*
 * Declares the profile fields an edit form supplies, mostly as strings, from names and contact
 * details through bank, PAN and KYC data to account timestamps, plus callbacks for the updated
 * profile, switching from edit to view, a failure, and posting the profile image.
 */
package com.mivotor.app.painter.presentation.ilistener.home.profile;

import com.mivotor.app.painter.domain_library.response_model.home.profile.ProfileUpdateResponseModel;

import java.util.ArrayList;

public interface IProfileEditListener {

    String getUserId_2();

    String getStoreId();

    String getName();

    String getL_name();

    String getS_name();

    String getMobileNo();

    String getPainterAddress();

    String getDob();

    String getAnniversary();

    String getMaritalStatus();

    String getNoOfChildren();

    String getBankAccountNumber();

    String getBankIFSCCode();

    String getBankName();

    String getUpiId();

    String getPANNumberEdit();

    String getPANDocumentUpload();

    String getKYCNumberEdit();

    /**
     * The KYC document category comes back as an int id and, separately, as a name; nothing in
     * this interface ties the two together.
     */
    int getKycDocCategoryID();

    String getKycDocCategoryName();

    String getKYCDocumentUpload();

    String getBankPaySlipImageData();

    String getImage();

    String getPath();

    String getCreated_at();

    String getRoleName();

    /**
     * A raw ArrayList, so the element type of the festival list is unchecked.
     */
    ArrayList getFavouriteFestival();

    String getRoleId();

    String getUpdated_at();

    String getDeleted_at();

    String getIs_forgot_password_request();

    String getEncrypted_password();

    String getReset_password_token();

    String getReset_password_sent_at();

    String getRemember_created_at();

    String getSign_in_count();

    String getCurrent_sign_in_at();

    String getLast_sign_in_at();

    String getLast_sign_in_ip();

    String getCurrent_sign_in_ip();

    String getUpdated_by();

    String getLanguage_code();

    String getTotal_accrued_points();

    void getProfileDetails(ProfileUpdateResponseModel profileUpdateResponseModel);

    void changeEditToViewStatus();

    void failureAction(String msg, boolean redirectToHome);

    void postProfileImageToServer();
}
