/*
 * Saves an edited profile and then the profile image, as a chain of two server calls.
 * preProfileUpdateDetailsApiCall shows a loading alert, copies every profile, KYC, bank, PAN and
 * UPI value from the IProfileEditListener into a ProfileUpdateRequestModel, and sends it through
 * BProfileUpdate. When profileUpdateDetailsResponseReturnFromServer gets a success, it asks the
 * listener to post the image rather than finishing. fileUploadToServer wraps the listener's file
 * path in a one-item list for BFileUpload, and updateImageResponseReturnFromServer switches the
 * screen from edit to view on success. Both brokers are built with this presenter, and each reply
 * handler closes the alert.
 */
package com.mivotor.app.painter.presentation.presenter.home.profile;

import android.content.Context;
import android.content.res.Resources;

import com.mivotor.app.painter.R;
import com.mivotor.app.painter.brokers.home.profile.BFileUpload;
import com.mivotor.app.painter.brokers.home.profile.BProfileUpdate;
import com.mivotor.app.painter.domain_library.request_model.common.file_upload.UploadFileRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.profile.ProfileUpdateRequestModel;
import com.mivotor.app.painter.domain_library.response_model.common.file_upload.UploadFileResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.profile.ProfileUpdateResponseModel;
import com.mivotor.app.painter.presentation.ilistener.home.profile.IProfileEditListener;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;

import java.util.ArrayList;

public class ProfileEditPresenter{

    private Context currentCon;
    private CommonUtils mCommonUtils;
    private BProfileUpdate bProfileUpdate;
    private BFileUpload bFileUpload;
    private IProfileEditListener iProfileEditListener;
    private ProfileUpdateRequestModel profileUpdateRequestModel;
    private UploadFileRequestModel uploadFileRequestModel;
    /**
     * Looked up from the application context while the presenter is constructed, so strings do not
     * depend on currentCon.
     */
    private Resources res = AppController.getContext().getResources();

    public ProfileEditPresenter(IProfileEditListener iProfileEditListener, Context currentCon) {
        this.iProfileEditListener = iProfileEditListener;
        this.currentCon = currentCon;
        // Each broker gets this presenter as its callback target. Profile replies come back to
        // profileUpdateDetailsResponseReturnFromServer and upload replies to
        // updateImageResponseReturnFromServer.
        bProfileUpdate = new BProfileUpdate(this);
        bFileUpload = new BFileUpload(this);
        mCommonUtils = new CommonUtils(currentCon);
    }


    /**
     * Unlike fileUploadToServer, this method does not check the network first. It always shows the
     * alert and sends the request.
     */
    public void preProfileUpdateDetailsApiCall() {
        AppLog.i("preUserDetailsApiCall");
        mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
        profileUpdateRequestModel = new ProfileUpdateRequestModel();

        // The record id is the same getUserId_2 value that is passed separately to the broker
        // below.
        profileUpdateRequestModel.setId(iProfileEditListener.getUserId_2());
        profileUpdateRequestModel.setName(iProfileEditListener.getName());
        profileUpdateRequestModel.setMobile_no(iProfileEditListener.getMobileNo());
        profileUpdateRequestModel.setRole_id(iProfileEditListener.getRoleId());
        profileUpdateRequestModel.setStore_id(iProfileEditListener.getStoreId());
        // Account bookkeeping values, such as the password and sign-in fields, are copied back
        // exactly as the listener returns them. The request therefore carries the full record, not
        // just the edited fields.
        profileUpdateRequestModel.setEncrypted_password(iProfileEditListener.getEncrypted_password());
        profileUpdateRequestModel.setReset_password_sent_at(iProfileEditListener.getReset_password_sent_at());
        profileUpdateRequestModel.setRemember_created_at(iProfileEditListener.getRemember_created_at());
        profileUpdateRequestModel.setSign_in_count(iProfileEditListener.getSign_in_count());
        profileUpdateRequestModel.setCurrent_sign_in_at(iProfileEditListener.getCurrent_sign_in_at());
        profileUpdateRequestModel.setLast_sign_in_at(iProfileEditListener.getLast_sign_in_at());
        profileUpdateRequestModel.setCurrent_sign_in_ip(iProfileEditListener.getCurrent_sign_in_ip());
        profileUpdateRequestModel.setLast_sign_in_ip(iProfileEditListener.getLast_sign_in_ip());
        profileUpdateRequestModel.setTotal_accrued_points(iProfileEditListener.getTotal_accrued_points());
        profileUpdateRequestModel.setLanguage_code(iProfileEditListener.getLanguage_code());
        profileUpdateRequestModel.setDeleted_at(iProfileEditListener.getDeleted_at());
        profileUpdateRequestModel.setCreated_at(iProfileEditListener.getCreated_at());
        profileUpdateRequestModel.setUpdated_at(iProfileEditListener.getUpdated_at());
        profileUpdateRequestModel.setUpdated_by(iProfileEditListener.getUpdated_by());
        profileUpdateRequestModel.setDob_at(iProfileEditListener.getDob());
        profileUpdateRequestModel.setImage("");
        profileUpdateRequestModel.setMarital_status(iProfileEditListener.getMaritalStatus());
        profileUpdateRequestModel.setAnniversary(iProfileEditListener.getAnniversary());
        profileUpdateRequestModel.setNo_of_children(iProfileEditListener.getNoOfChildren());
        profileUpdateRequestModel.setAddress(iProfileEditListener.getPainterAddress());
        profileUpdateRequestModel.setFestival_ids(iProfileEditListener.getFavouriteFestival());
        profileUpdateRequestModel.setRoleName(iProfileEditListener.getRoleName());
        profileUpdateRequestModel.setL_name(iProfileEditListener.getL_name());
        profileUpdateRequestModel.setS_name(iProfileEditListener.getS_name());

        // The KYC, bank and PAN values and their document data are taken straight from the
        // listener's edit fields. None of them is checked here.
        profileUpdateRequestModel.setKyc(iProfileEditListener.getKYCNumberEdit());
        profileUpdateRequestModel.setKyc_file_data(iProfileEditListener.getKYCDocumentUpload());
        profileUpdateRequestModel.setKyc_doc_category_name(iProfileEditListener.getKycDocCategoryName());
        profileUpdateRequestModel.setKyc_doc_category_id(iProfileEditListener.getKycDocCategoryID());
        profileUpdateRequestModel.setBank_account_number(iProfileEditListener.getBankAccountNumber());
        profileUpdateRequestModel.setBank_name(iProfileEditListener.getBankName());
        profileUpdateRequestModel.setIfsc_code(iProfileEditListener.getBankIFSCCode());
        profileUpdateRequestModel.setBank_file_data(iProfileEditListener.getBankPaySlipImageData());
        profileUpdateRequestModel.setPan_number(iProfileEditListener.getPANNumberEdit());
        profileUpdateRequestModel.setPan_file_data(iProfileEditListener.getPANDocumentUpload());
        profileUpdateRequestModel.setUpi_id(iProfileEditListener.getUpiId());


        // The user id is given both inside the model and as the first broker argument.
        bProfileUpdate.profileUpdateApiCall(iProfileEditListener.getUserId_2(),
                profileUpdateRequestModel);
    }

    public void fileUploadToServer() {
        // The network is checked before anything is shown. If there is no network, no request is
        // built or sent.
        if (mCommonUtils.isNetworkAvailable()) {
            mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
            uploadFileRequestModel = new UploadFileRequestModel();
            uploadFileRequestModel.setFilePath(iProfileEditListener.getPath());
            uploadFileRequestModel.setUser_id(iProfileEditListener.getUserId_2());
            // The broker takes a list, so the single file is wrapped in a one-element ArrayList.
            ArrayList<UploadFileRequestModel> arrayList = new ArrayList<>();
            arrayList.add(uploadFileRequestModel);
            bFileUpload.multiUploadFilesToServer(arrayList);
        } else {
            // No alert was opened on this path, but the dismiss call still closes any alert left
            // by an earlier step. Unlike the server failure paths, this one passes true to
            // failureAction.
            mCommonUtils.dismissLoadingDialog();
            iProfileEditListener.failureAction(res.getString(R.string.check_network), true);
        }
    }

    public void profileUpdateDetailsResponseReturnFromServer(final ProfileUpdateResponseModel profileUpdateResponseModel){
        mCommonUtils.dismissLoadingDialog();
        // Success does not end the flow. The screen changes to view mode only after the image
        // upload reply reaches updateImageResponseReturnFromServer.
        if(profileUpdateResponseModel.isSuccess()){
            iProfileEditListener.postProfileImageToServer();
        }else{
            // A non-empty server message is shown when present. Otherwise the listener gets the
            // generic failure_request text.
            if(!mCommonUtils.nullCheck(profileUpdateResponseModel.getMessage()))
                iProfileEditListener.failureAction(profileUpdateResponseModel.getMessage(), false);
            else
                iProfileEditListener.failureAction(res.getString(R.string.failure_request),false);
        }
    }

    public void updateImageResponseReturnFromServer(UploadFileResponseModel uploadFileResponseModel){
        // Closes the alert opened by fileUploadToServer whether or not the upload succeeded.
        mCommonUtils.dismissLoadingDialog();
        if(uploadFileResponseModel.isSuccess()){
            iProfileEditListener.changeEditToViewStatus();
        }else{
            // Upload failures are reported the same way as profile failures, with the server's
            // message or the generic fallback.
            if(!mCommonUtils.nullCheck(uploadFileResponseModel.getMessage()))
                iProfileEditListener.failureAction(uploadFileResponseModel.getMessage(), false);
            else
                iProfileEditListener.failureAction(res.getString(R.string.failure_request),false);
        }
    }

}
