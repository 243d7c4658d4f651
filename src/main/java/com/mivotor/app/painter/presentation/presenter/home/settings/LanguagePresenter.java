/*
 * Sends a user's chosen language code to the server through a BProfileUpdate broker and reports
 * the outcome to ILanguageListener. preLanguageApiCall shows a loading dialog and sends the
 * request. profileUpdateDetailsResponseReturnFromServer dismisses that dialog and routes the
 * reply, so each call of the first expects one call of the second.
 */
package com.mivotor.app.painter.presentation.presenter.home.settings;

import android.content.Context;
import android.content.res.Resources;

import com.mivotor.app.painter.R;
import com.mivotor.app.painter.brokers.home.profile.BFileUpload;
import com.mivotor.app.painter.brokers.home.profile.BProfileUpdate;
import com.mivotor.app.painter.domain_library.request_model.common.file_upload.UploadFileRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.settings.LanguageUpdateRequestModel;
import com.mivotor.app.painter.domain_library.response_model.home.profile.ProfileUpdateResponseModel;
import com.mivotor.app.painter.presentation.ilistener.home.settings.ILanguageListener;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;

public class LanguagePresenter {

    private BProfileUpdate bProfileUpdate;
    private BFileUpload bFileUpload;
    private CommonUtils mCommonUtils;
    private ILanguageListener iLanguageListener;
    private Context currentCon;
    private Resources res;
    private LanguageUpdateRequestModel languageUpdateRequestModel;
    private UploadFileRequestModel uploadFileRequestModel;

    /**
     * Resources come from the application context, and CommonUtils, which owns the loading dialog,
     * from the given context. Only the profile-update broker is built here.
     */
    public LanguagePresenter(ILanguageListener iLanguageListener, Context currentCon) {
        res = AppController.getContext().getResources();
        this.iLanguageListener = iLanguageListener;
        this.currentCon = currentCon;
        this.bProfileUpdate = new BProfileUpdate(this);
        mCommonUtils = new CommonUtils(currentCon);
    }

    /**
     * The request carries the user id as its id, together with the listener's language code. The
     * broker also receives the user id as a separate argument.
     */
    public void preLanguageApiCall() {
        AppLog.i("preLanguageApiCall");
        mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
        languageUpdateRequestModel = new LanguageUpdateRequestModel();
        languageUpdateRequestModel.setId(iLanguageListener.getUserId_2());
        languageUpdateRequestModel.setLanguage_code(iLanguageListener.getLanguage_code());
        bProfileUpdate.languageUpdateApiCall(iLanguageListener.getUserId_2(), languageUpdateRequestModel);
    }

    /**
     * On success the whole response goes to updateLanguage. On failure the server message is shown
     * unless CommonUtils.nullCheck flags it, in which case the localized failure_request text is
     * used. Both failure calls pass false.
     */
    public void profileUpdateDetailsResponseReturnFromServer(final ProfileUpdateResponseModel responseModel) {
        mCommonUtils.dismissLoadingDialog();
        if (responseModel.isSuccess()) {
            iLanguageListener.updateLanguage(responseModel);
        } else {
            if (!mCommonUtils.nullCheck(responseModel.getMessage())) {
                iLanguageListener.failureAction(responseModel.getMessage(), false);
            } else {
                iLanguageListener.failureAction(res.getString(R.string.failure_request), false);
            }
        }
    }
}
