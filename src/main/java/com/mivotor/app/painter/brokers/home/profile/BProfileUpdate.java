/*
 * Sends profile updates and language updates to the server and reports the outcome to a presenter.
 * Each constructor stores one presenter and creates the client. profileUpdateApiCall reports only
 * to profileEditPresenter and languageUpdateApiCall only to languagePresenter, so each method
 * needs the instance built with its matching presenter. Both methods log the request as JSON,
 * queue the call, and in the callback log the reply. Each outcome becomes a
 * ProfileUpdateResponseModel handed to profileUpdateDetailsResponseReturnFromServer: a 200 reply,
 * any other status, or a call that gets no reply.
 */
package com.mivotor.app.painter.brokers.home.profile;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.request_model.home.profile.ProfileUpdateRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.settings.LanguageUpdateRequestModel;
import com.mivotor.app.painter.domain_library.response_model.home.profile.ProfileUpdateResponseModel;
import com.mivotor.app.painter.presentation.presenter.home.profile.ProfileEditPresenter;
import com.mivotor.app.painter.presentation.presenter.home.settings.LanguagePresenter;
import com.mivotor.app.painter.service.interface_respository.ServiceInterface;
import com.mivotor.app.painter.service.service_factory.ServiceFactory;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.custom_class.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BProfileUpdate {
    private ProfileEditPresenter profileEditPresenter;
    private LanguagePresenter languagePresenter;
    /*--------- Init Service Main Class--------*/
    private ServiceInterface client;
    /**
     * Taken once from the app-wide context at construction; only the onFailure handlers use it for
     * the not-responding message.
     */
    private Resources res = AppController.getContext().getResources();

    /**
     * Pairs with profileUpdateApiCall; languagePresenter stays null in this instance.
     */
    public BProfileUpdate(ProfileEditPresenter profileEditPresenter) {
        this.profileEditPresenter = profileEditPresenter;
        this.client = ServiceFactory.createService(ServiceInterface.class);
    }

    /**
     * Pairs with languageUpdateApiCall; profileEditPresenter stays null in this instance.
     */
    public BProfileUpdate(LanguagePresenter languagePresenter) {
        this.languagePresenter = languagePresenter;
        this.client = ServiceFactory.createService(ServiceInterface.class);
    }

    /**
     * Returns as soon as the call is queued; profileEditPresenter is called once, later, with the
     * result.
     */
    public void profileUpdateApiCall(String userid, ProfileUpdateRequestModel profileUpdateRequestModel) {
        // userid is handed to the client twice, in the first and last positions, around the
        // request model.
        final Call<ProfileUpdateResponseModel> call = client.getProfileUpdateStatus(userid, profileUpdateRequestModel,userid);
        // This Gson only produces the logged request and reply text; the client uses its own
        // converter for what goes over the wire.
        final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();

        /*--------- Json Request check*----------*/
        final String json = gson.toJson(profileUpdateRequestModel);
        AppLog.i("Profile Update json request : " + json);

        call.enqueue(new Callback<ProfileUpdateResponseModel>() {

            @Override
            public void onResponse(Call<ProfileUpdateResponseModel> call, Response<ProfileUpdateResponseModel> response) {

                int status = response.code();

                /*--------- Json Response check*----------*/
                String profileJson = gson.toJson(response.body());
                // The reply is logged before the status check, so a non-200 reply with no body
                // logs as the JSON text null.
                AppLog.i("Profile json response : " + profileJson);

                // Exactly 200 is success and the decoded body is forwarded; any other code, such
                // as 201 or 500, is reported as failure.
                if (status == 200) {                                //Success
                    ProfileUpdateResponseModel profileUpdateResponseModel = response.body();

                    /*--------- send Response to Presenter----------*/
                    profileEditPresenter.profileUpdateDetailsResponseReturnFromServer(profileUpdateResponseModel);
                }

                /*---------- When Api Fails----------*/
                else {
                    // The server's error body is not read; the presenter gets a new model with
                    // success false and no message from this code.
                    ProfileUpdateResponseModel profileUpdateResponseModel = new ProfileUpdateResponseModel();
                    profileUpdateResponseModel.setSuccess(false);

                    /*--------- send Response to Presenter----------*/
                    profileEditPresenter.profileUpdateDetailsResponseReturnFromServer(profileUpdateResponseModel);
                }
            }

            /*---------- When the Api call itself fails----------*/
            @Override
            public void onFailure(Call<ProfileUpdateResponseModel> call, Throwable t) {
                // Runs when no HTTP reply was received or the body could not be converted. Only
                // this path attaches the localized server_not_responding text.
                AppLog.e("Fail Profile json response : " + t.toString());
                ProfileUpdateResponseModel profileUpdateResponseModel = new ProfileUpdateResponseModel();
                profileUpdateResponseModel.setSuccess(false);
                profileUpdateResponseModel.setMessage(res.getString(R.string.server_not_responding));

                /*--------- send Response to Presenter----------*/
                profileEditPresenter.profileUpdateDetailsResponseReturnFromServer(profileUpdateResponseModel);
            }
        });
    }

    /**
     * Same flow as profileUpdateApiCall but sends a LanguageUpdateRequestModel and reports to
     * languagePresenter; the reply uses the same ProfileUpdateResponseModel type.
     */
    public void languageUpdateApiCall(String userid, LanguageUpdateRequestModel languageUpdateRequestModel) {

        // The call is built here but nothing is sent until enqueue runs below.
        final Call<ProfileUpdateResponseModel> call = client.getLanguageUpdateStatus(userid, languageUpdateRequestModel,userid);
        final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();

        /*--------- Json Request check*----------*/
        final String json = gson.toJson(languageUpdateRequestModel);
        AppLog.i("Language Update json request : " + json);

        call.enqueue(new Callback<ProfileUpdateResponseModel>() {

            @Override
            public void onResponse(Call<ProfileUpdateResponseModel> call, Response<ProfileUpdateResponseModel> response) {

                int status = response.code();

                /*--------- Json Response check*----------*/
                String profileJson = gson.toJson(response.body());
                AppLog.i("Language json response : " + profileJson);

                // Only 200 forwards the server's body to languagePresenter; every other status is
                // treated as a failed update.
                if (status == 200) {                                //Success
                    ProfileUpdateResponseModel profileUpdateResponseModel = response.body();

                    /*--------- send Response to Presenter----------*/
                    languagePresenter.profileUpdateDetailsResponseReturnFromServer(profileUpdateResponseModel);
                }

                /*---------- When Api Fails----------*/
                else {
                    // A non-200 reply gives the presenter a fresh unsuccessful model, without the
                    // not-responding message used in onFailure.
                    ProfileUpdateResponseModel profileUpdateResponseModel = new ProfileUpdateResponseModel();
                    profileUpdateResponseModel.setSuccess(false);
                    /*--------- send Response to Presenter----------*/
                    languagePresenter.profileUpdateDetailsResponseReturnFromServer(profileUpdateResponseModel);
                }
            }

            /*---------- When the Api call itself fails----------*/
            @Override
            public void onFailure(Call<ProfileUpdateResponseModel> call, Throwable t) {
                // A missing reply is still reported to languagePresenter, marked unsuccessful and
                // carrying a message the screen can show.
                AppLog.e("Fail Language response response : " + t.toString());
                ProfileUpdateResponseModel profileUpdateResponseModel = new ProfileUpdateResponseModel();
                profileUpdateResponseModel.setSuccess(false);
                profileUpdateResponseModel.setMessage(res.getString(R.string.server_not_responding));
                /*--------- send Response to Presenter----------*/
                languagePresenter.profileUpdateDetailsResponseReturnFromServer(profileUpdateResponseModel);
            }
        });
    }
}
