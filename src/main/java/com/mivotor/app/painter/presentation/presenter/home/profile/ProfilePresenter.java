/*
 * Loads the signed-in user's profile and then the user's rating, as two chained requests under one
 * loading alert. preUserDetailsApiCall opens the alert and asks BUserDetails for details by user
 * id and device id. userDetailsResponseReturnFromServer caches a successful reply as JSON in
 * SharedPreference, shows it, and only then requests the rating.
 * userRatingResponseReturnFromServer closes the alert and shows the rating or reports a failure.
 */
package com.mivotor.app.painter.presentation.presenter.home.profile;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.brokers.user_detail.BUserDetails;
import com.mivotor.app.painter.domain_library.response_model.common.user_detail.UserDetailsResponseModel;
import com.mivotor.app.painter.domain_library.response_model.common.user_detail.UserRatingResponseModel;
import com.mivotor.app.painter.presentation.ilistener.home.profile.IProfileListener;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.database.SharedPreference;

public class ProfilePresenter{

    private Context currentCon;
    private CommonUtils mCommonUtils;
    private BUserDetails bUserDetails;
    private IProfileListener iProfileListener;
    private Resources res = AppController.getContext().getResources();

    public ProfilePresenter(IProfileListener iProfileListener, Context currentCon) {
        this.iProfileListener = iProfileListener;
        this.currentCon = currentCon;
        // The broker receives this presenter, and both response handlers below are the points
        // where its replies come in.
        bUserDetails = new BUserDetails(this);
        mCommonUtils = new CommonUtils(currentCon);
    }

    public void preUserDetailsApiCall() {
        AppLog.i("preUserDetailsApiCall");
        mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
        bUserDetails.userDetailsApiCall(iProfileListener.getUserId_2(),iProfileListener.getDeviceId_2());
    }

    public void userDetailsResponseReturnFromServer(final UserDetailsResponseModel userDetailsResponseModel){
        // On success the alert is deliberately left open. It stays up while the rating request
        // runs and is closed only in userRatingResponseReturnFromServer.
        if(userDetailsResponseModel.isSuccess()){
            // store response in to DB
            Gson gson = new Gson();
            SharedPreference sp = new SharedPreference();
            // The details are stored before the listener is updated. Code that reads the stored
            // details from getProfileDetails therefore sees this reply.
            sp.setUserDetailResponse(gson.toJson(userDetailsResponseModel));

            iProfileListener.getProfileDetails(userDetailsResponseModel);
            // The rating is requested only after the details succeed. A failed details call never
            // triggers a rating call.
            bUserDetails.getUserRatingApi(iProfileListener.getUserId_2());
        }else{
            // The alert is closed here because no further request follows on this path.
            mCommonUtils.dismissLoadingDialog();
            if(!mCommonUtils.nullCheck(userDetailsResponseModel.getMessage()))
                iProfileListener.failureAction(userDetailsResponseModel.getMessage(), false);
            else
                iProfileListener.failureAction(res.getString(R.string.failure_request),false);
        }
    }

    public void userRatingResponseReturnFromServer(final UserRatingResponseModel userRatingResponseModel){
        // Dismissed in both branches, so the alert opened for the details request ends here. If
        // the rating fails, a failure is reported even though the details are already on screen.
        mCommonUtils.dismissLoadingDialog();
        if(userRatingResponseModel.isSuccess()){
            iProfileListener.getProfileRatingDetails(userRatingResponseModel);
        }else{
            if(!mCommonUtils.nullCheck(userRatingResponseModel.getMessage()))
                iProfileListener.failureAction(userRatingResponseModel.getMessage(), false);
            else
                iProfileListener.failureAction(res.getString(R.string.failure_request),false);
        }
    }

}
