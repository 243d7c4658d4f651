/*
 * Builds the requests for a home-screen scheme image and for a user's inactive status. Each
 * request is sent through a BSchemeGif broker that is handed this presenter, and each reply
 * becomes a call on ISchemeGifListener. Data flows from the listener into a request model and then
 * to the broker, and comes back through the matching FromServer method. Only the inactive-status
 * path shows a loading dialog, so only its response handler dismisses one.
 */
package com.mivotor.app.painter.presentation.presenter.home.scheme;

import android.content.Context;
import android.content.res.Resources;

import com.mivotor.app.painter.R;
import com.mivotor.app.painter.brokers.home.scheme.BSchemeGif;
import com.mivotor.app.painter.domain_library.request_model.common.user.UserIdRModel;
import com.mivotor.app.painter.domain_library.request_model.home.scheme.SchemeGifRequestModel;
import com.mivotor.app.painter.domain_library.response_model.common.user_detail.UserDataResponse;
import com.mivotor.app.painter.domain_library.response_model.home.scheme.InactiveResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.scheme.SchemeGifResponseModel;
import com.mivotor.app.painter.presentation.ilistener.home.scheme.ISchemeGifListener;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;

public class SchemeGifPresenter {

    private ISchemeGifListener iSchemeGifListener;
    private BSchemeGif bSchemeGif;
    private Context currentCon;
    private CommonUtils mCommonUtils;
    private Resources res;
    private SchemeGifRequestModel schemeRequestModel;


    /**
     * Resources come from the application context, while CommonUtils, which owns the loading
     * dialog, is built from the given context.
     */
    public SchemeGifPresenter(ISchemeGifListener iSchemeGifListener, Context currentCon) {
        res = AppController.getContext().getResources();
        this.iSchemeGifListener = iSchemeGifListener;
        this.currentCon = currentCon;
        this.bSchemeGif = new BSchemeGif(this);
        mCommonUtils = new CommonUtils(currentCon);
    }

    /**
     * Sends the scheme request without a loading dialog. If the listener returns no profile, role,
     * depot and store stay unset and only the user id goes out. The user id is also passed to the
     * broker as a separate argument.
     */
    public void preGifSchemeApiCall() {
        AppLog.i("preGifSchemeApiCall");
        schemeRequestModel = new SchemeGifRequestModel();
        schemeRequestModel.setUser_id(iSchemeGifListener.getUserId_2());
        UserDataResponse userDetailsResponseModel = iSchemeGifListener.getUserProfileDetails();
        if (userDetailsResponseModel != null) {
            schemeRequestModel.setRole_id(userDetailsResponseModel.getRole_id());
            schemeRequestModel.setDepot_id(userDetailsResponseModel.getDepot_id());
            schemeRequestModel.setStore_id(userDetailsResponseModel.getStore_id());
        }
        String userIdTo = iSchemeGifListener.getUserId_2();
        if (mCommonUtils.nullCheck(userIdTo)) {
            userIdTo = iSchemeGifListener.getUserId_2();
        }
        bSchemeGif.schemeApiCall(schemeRequestModel, userIdTo);
    }

    /**
     * Any reply not marked as success, whatever data it carries, goes to errorGifImage.
     */
    public void schemeGifResponseReturnFromServer(SchemeGifResponseModel schemeGifResponseModel) {
        if (schemeGifResponseModel.isSuccess()) {
            iSchemeGifListener.setSchemeGifImage(schemeGifResponseModel);
        } else {
            iSchemeGifListener.errorGifImage();
        }
    }

    /**
     * Shows the loading dialog that getInactiveUserStatusFromServer later dismisses, so the two
     * calls must stay paired.
     */
    public void getInactiveUserStatus() {
        AppLog.i("getInactiveUserStatus");
        mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
        UserIdRModel userIdRModel = new UserIdRModel();
        userIdRModel.setUser_id(iSchemeGifListener.getUserId_2());
        String userIdTo = iSchemeGifListener.getUserId_2();
        bSchemeGif.getInactiveUserStatus(userIdRModel, userIdTo);
    }

    /**
     * The listener receives an empty string in every case but one. A failed reply whose data has
     * is_inactive_error_msg equal to "1", ignoring case, passes on the server message instead.
     * Each step of that check guards against null, so missing data also ends in the empty string.
     */
    public void getInactiveUserStatusFromServer(InactiveResponseModel inactiveResponseModel) {
        mCommonUtils.dismissLoadingDialog();
        if (inactiveResponseModel.isSuccess()) {
            iSchemeGifListener.isInactiveUserResponse("");
        } else {
            if (inactiveResponseModel.getData() != null &&
                    inactiveResponseModel.getData().getIs_inactive_error_msg() != null &&
                    inactiveResponseModel.getData().getIs_inactive_error_msg().equalsIgnoreCase("1")) {
                iSchemeGifListener.isInactiveUserResponse(inactiveResponseModel.getMessage());
            } else {
                iSchemeGifListener.isInactiveUserResponse("");
            }
        }
    }

}
