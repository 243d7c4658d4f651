/*
 * Fetches and updates a user's profile data through Retrofit and hands each result to one of two
 * presenters, depending on which constructor built the broker. Only the presenter passed in is set
 * and the other stays null. userDetailsApiCall therefore checks userDetailsPresenter first and
 * falls back to profilePresenter. postUserUpiDetails uses only the UserDetailsPresenter, and
 * getUserRatingApi only the ProfilePresenter. The details call also writes version strings into
 * shared AppConstants fields, and it can turn a 200 reply into a failure when commonUtils reports
 * that an update is needed. Failed requests are reported with a local success-false model carrying
 * the server_not_responding text.
 */
package com.mivotor.app.painter.brokers.user_detail;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.request_model.login_register.register.UserUpiDetailsRequestModel;
import com.mivotor.app.painter.domain_library.response_model.common.user_detail.UserDetailsResponseModel;
import com.mivotor.app.painter.domain_library.response_model.common.user_detail.UserRatingResponseModel;
import com.mivotor.app.painter.domain_library.response_model.common.user_detail.UserUpiDetailsResponseModel;
import com.mivotor.app.painter.presentation.presenter.home.profile.ProfilePresenter;
import com.mivotor.app.painter.presentation.presenter.user_detail.UserDetailsPresenter;
import com.mivotor.app.painter.service.interface_respository.ServiceInterface;
import com.mivotor.app.painter.service.service_factory.ServiceFactory;
import com.mivotor.app.painter.utils.AppConstants;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BUserDetails {

    private Resources res = AppController.getContext().getResources();

    private ServiceInterface client;
    private ProfilePresenter profilePresenter;
    private UserDetailsPresenter userDetailsPresenter;
    /**
     * Used by the details call for nullCheck on version strings and for the isAppNeedsUpdate
     * decision.
     */
    private CommonUtils commonUtils;

    /**
     * Leaves userDetailsPresenter null, so only userDetailsApiCall and getUserRatingApi can be
     * used on an instance built this way.
     */
    public BUserDetails(ProfilePresenter profilePresenter) {
        this.profilePresenter = profilePresenter;
        client = ServiceFactory.createService(ServiceInterface.class);
        commonUtils = new CommonUtils(AppController.getContext());
    }

    /**
     * Leaves profilePresenter null, so only postUserUpiDetails and userDetailsApiCall can be used
     * on an instance built this way.
     */
    public BUserDetails(UserDetailsPresenter userDetailsPresenter) {
        this.userDetailsPresenter = userDetailsPresenter;
        client = ServiceFactory.createService(ServiceInterface.class);
        commonUtils = new CommonUtils(AppController.getContext());
    }

    /**
     * No status check here: any HTTP reply's body is passed on as is. Retrofit gives a null body
     * for non-2xx codes, so the presenter then receives null.
     */
    public void postUserUpiDetails(UserUpiDetailsRequestModel userDetailsRequestModel){
        Call<UserUpiDetailsResponseModel> call = client.updateUserUpiDetails(userDetailsRequestModel);
        call.enqueue(new Callback<UserUpiDetailsResponseModel>() {
            @Override
            public void onResponse(Call<UserUpiDetailsResponseModel> call, Response<UserUpiDetailsResponseModel> response) {
                UserUpiDetailsResponseModel apiResponse = response.body();
                userDetailsPresenter.updateUpiStatusToUser(apiResponse);
            }

            @Override
            public void onFailure(Call<UserUpiDetailsResponseModel> call, Throwable t) {
                UserUpiDetailsResponseModel apiResponse = new UserUpiDetailsResponseModel();
                apiResponse.setSuccess(false);
                apiResponse.setMessage(res.getString(R.string.server_not_responding));
                userDetailsPresenter.updateUpiStatusToUser(apiResponse);
            }
        });
    }

    public void userDetailsApiCall(final String user, final String deviceId){
        AppLog.i("User Details Api Call");
        // The same user string fills two parameters of getUserDetailsStatus, followed by the
        // device id.
        Call<UserDetailsResponseModel> call=client.getUserDetailsStatus(user,user,deviceId);
        call.enqueue(new Callback<UserDetailsResponseModel>() {
            @Override
            public void onResponse(Call<UserDetailsResponseModel> call, Response<UserDetailsResponseModel> response) {
                int statusCode = response.code();
                final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();
                AppLog.i("login json response : "+gson.toJson(response.body()));
                if (statusCode==HttpURLConnection.HTTP_OK) {
                    final UserDetailsResponseModel apiResponse = response.body();

                    // The painter version is copied only when nullCheck returns false. Otherwise
                    // PAINTER_SERVER_VERSION keeps whatever an earlier call stored.
                    if (!commonUtils.nullCheck(apiResponse.getPainterVersion())){
                        AppConstants.PAINTER_SERVER_VERSION = apiResponse.getPainterVersion();

                        if (!commonUtils.nullCheck(apiResponse.getOld_painterVersion()) &&
                                apiResponse.getOld_painterVersion().equalsIgnoreCase(apiResponse.getPainterVersion())){

                        }
                    }

                    // Same rule for the dealer version: an absent value keeps the previous
                    // DEALER_SERVER_VERSION.
                    if (!commonUtils.nullCheck(apiResponse.getDealerVersion()))
                        AppConstants.DEALER_SERVER_VERSION = apiResponse.getDealerVersion();

                    // These shared fields are written before isAppNeedsUpdate runs. SERVER_VERSION
                    // copies PAINTER_SERVER_VERSION, which may still hold an earlier reply's value
                    // if this reply had none.
                    AppConstants.BUILD_VERSION = "2.5";
                    AppConstants.SERVER_VERSION = AppConstants.PAINTER_SERVER_VERSION;
                    AppConstants.BUILD_OLD_VERSION = "2.5";

                    // A 200 reply is flipped to success false with the old_version message, so the
                    // presenter treats it as a failure even though the rest of the body is kept.
                    if (commonUtils.isAppNeedsUpdate()){
                        apiResponse.setSuccess(false);
                        apiResponse.setMessage(res.getString(R.string.old_version));
                    }

                    // Whichever presenter the constructor set receives the result; this same check
                    // repeats in every branch below.
                    if (userDetailsPresenter!=null)
                        userDetailsPresenter.userDetailsResponseReturnFromServer(apiResponse);
                    else
                        profilePresenter.userDetailsResponseReturnFromServer(apiResponse);
                }else{
                    // Non-200 replies carry no message, unlike the onFailure path.
                    UserDetailsResponseModel apiResponse = new UserDetailsResponseModel();
                    apiResponse.setSuccess(false);
                    if (userDetailsPresenter!=null)
                        userDetailsPresenter.userDetailsResponseReturnFromServer(apiResponse);
                    else
                        profilePresenter.userDetailsResponseReturnFromServer(apiResponse);
                }
            }

            @Override
            public void onFailure(Call<UserDetailsResponseModel> call, Throwable t) {
                AppLog.e("Fail User Details json response : "+t.toString());
                UserDetailsResponseModel apiResponse = new UserDetailsResponseModel();
                apiResponse.setSuccess(false);
                apiResponse.setMessage(res.getString(R.string.server_not_responding));
                if (userDetailsPresenter!=null)
                    userDetailsPresenter.userDetailsResponseReturnFromServer(apiResponse);
                else
                    profilePresenter.userDetailsResponseReturnFromServer(apiResponse);
            }
        });
    }

    /**
     * Reports only to profilePresenter, so this needs the ProfilePresenter constructor. The user
     * string again fills two parameters.
     */
    public void getUserRatingApi(String user){
        Call<UserRatingResponseModel> call=client.getUserRatingStatus(user,user);
        call.enqueue(new Callback<UserRatingResponseModel>() {
            @Override
            public void onResponse(Call<UserRatingResponseModel> call, Response<UserRatingResponseModel> response) {
                int statusCode = response.code();
                final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();
                AppLog.i("login json response : "+gson.toJson(response.body()));
                // Only an exact 200 passes the server body on; every other code yields a
                // success-false model with no message.
                if (statusCode==HttpURLConnection.HTTP_OK) {
                    final UserRatingResponseModel apiResponse = response.body();
                    profilePresenter.userRatingResponseReturnFromServer(apiResponse);
                }else{
                    UserRatingResponseModel apiResponse = new UserRatingResponseModel();
                    apiResponse.setSuccess(false);
                    profilePresenter.userRatingResponseReturnFromServer(apiResponse);
                }
            }

            @Override
            public void onFailure(Call<UserRatingResponseModel> call, Throwable t) {
                // A network or processing failure sends the generic server_not_responding text to
                // the profile presenter.
                AppLog.e("Fail User Details json response : "+t.toString());
                UserRatingResponseModel apiResponse = new UserRatingResponseModel();
                apiResponse.setSuccess(false);
                apiResponse.setMessage(res.getString(R.string.server_not_responding));
                profilePresenter.userRatingResponseReturnFromServer(apiResponse);
            }
        });
    }

}
