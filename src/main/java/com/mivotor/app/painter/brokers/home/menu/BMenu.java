/*
 * Requests the weekly colour-consultancy data and delivers the result to the presenter passed in
 * at construction. The constructor makes the service client, and colourConsultancyWeekApiCall logs
 * the request and enqueues getMenuColoursOnceWeekStatus. Each callback path calls
 * menuColoursOnceWeekResponseReturnFromServer once, with the server body or a failure model, so
 * the presenter handles success and failure in one place.
 */
package com.mivotor.app.painter.brokers.home.menu;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.request_model.home.menu.MenuColourConsultancyRequestModel;
import com.mivotor.app.painter.domain_library.response_model.home.menu.MenuColourConsultancyResponseModel;
import com.mivotor.app.painter.presentation.presenter.home.menu.MenuColourConsultancyPresenter;
import com.mivotor.app.painter.service.interface_respository.ServiceInterface;
import com.mivotor.app.painter.service.service_factory.ServiceFactory;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.custom_class.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BMenu {
    private ServiceInterface client;
    private MenuColourConsultancyPresenter menuColourConsultancyPresenter;
    /**
     * Read from the application context at construction and used only for the failure text.
     */
    private Resources res = AppController.getContext().getResources();

    public BMenu(MenuColourConsultancyPresenter menuColourConsultancyPresenter) {
        this.menuColourConsultancyPresenter = menuColourConsultancyPresenter;
        this.client = ServiceFactory.createService(ServiceInterface.class);
    }

    /**
     * Runs asynchronously; the token is forwarded to the service unchanged, and the result comes
     * back through the presenter.
     */
    public void colourConsultancyWeekApiCall(MenuColourConsultancyRequestModel listColoursRequestModel, String token) {

        AppLog.i("Consultancy Week Api Call");
        // This Gson serves only to write the request and response as JSON; sending is done by
        // client.
        final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();
        AppLog.i("Consultancy Week json request : " + gson.toJson(listColoursRequestModel));
        client.getMenuColoursOnceWeekStatus(listColoursRequestModel, token).
                enqueue(new Callback<MenuColourConsultancyResponseModel>() {
                    @Override
                    public void onResponse(Call<MenuColourConsultancyResponseModel> call,
                                           Response<MenuColourConsultancyResponseModel> response) {
                        int statusCode = response.code();
                        gson.toJson(response.body());
                        // Anything but 200, such as 403, is turned into an empty model with
                        // success false and no message.
                        if (statusCode == 200) {
                            MenuColourConsultancyResponseModel listOfColoursResponseModel = response.body();
                            menuColourConsultancyPresenter.menuColoursOnceWeekResponseReturnFromServer(listOfColoursResponseModel);
                        } else {
                            MenuColourConsultancyResponseModel errorListOfColoursResponseModel = new MenuColourConsultancyResponseModel();
                            errorListOfColoursResponseModel.setSuccess(false);
                            menuColourConsultancyPresenter.menuColoursOnceWeekResponseReturnFromServer(errorListOfColoursResponseModel);
                        }
                    }

                    @Override
                    public void onFailure(Call<MenuColourConsultancyResponseModel> call, Throwable t) {
                        // No usable response arrived; unlike the non-200 path, the model also gets
                        // the server-not-responding message.
                        AppLog.e("Fail Consultancy Week json response : " + t.toString());
                        MenuColourConsultancyResponseModel errorListOfColoursResponseModel = new MenuColourConsultancyResponseModel();
                        errorListOfColoursResponseModel.setSuccess(false);
                        errorListOfColoursResponseModel.setMessage(res.getString(R.string.server_not_responding));
                        menuColourConsultancyPresenter.menuColoursOnceWeekResponseReturnFromServer(errorListOfColoursResponseModel);
                    }
                });
    }
}
