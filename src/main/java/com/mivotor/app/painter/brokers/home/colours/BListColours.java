/*
 * Fetches the list of colours from the server and reports the result to the presenter given at
 * construction. The constructor creates the service client, and listOfColoursApiCall logs the
 * request and enqueues the call. Both callback methods end in one call to
 * listColoursResponseReturnFromServer. That call receives either the server body or a failure
 * model built locally, so the presenter learns of every outcome through that single method.
 */
package com.mivotor.app.painter.brokers.home.colours;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.request_model.home.colours.ListOfColoursRequestModel;
import com.mivotor.app.painter.domain_library.response_model.home.colours.ListOfColoursResponseModel;
import com.mivotor.app.painter.presentation.presenter.home.colours.ListOfColoursPresenter;
import com.mivotor.app.painter.service.interface_respository.ServiceInterface;
import com.mivotor.app.painter.service.service_factory.ServiceFactory;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.custom_class.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BListColours {
    private ServiceInterface client;
    private ListOfColoursPresenter listColoursPresenter;
    /**
     * Fetched at construction from the application context and used only to load the failure
     * message.
     */
    private Resources res = AppController.getContext().getResources();

    public BListColours(ListOfColoursPresenter listColoursPresenter) {
        this.listColoursPresenter = listColoursPresenter;
        this.client = ServiceFactory.createService(ServiceInterface.class);
    }

    /**
     * Asynchronous: nothing is returned, and the token is handed to the service call as given.
     */
    public void listOfColoursApiCall(ListOfColoursRequestModel listColoursRequestModel, String token) {

        AppLog.i("List colour Api Call");
        final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();
        AppLog.i("List colour json request : " + gson.toJson(listColoursRequestModel));
        client.getListOfColoursStatus(listColoursRequestModel, token).enqueue(new Callback<ListOfColoursResponseModel>() {
            @Override
            public void onResponse(Call<ListOfColoursResponseModel> call, Response<ListOfColoursResponseModel> response) {
                int statusCode = response.code();
                gson.toJson(response.body());
                // A status other than 200, such as 401, yields a new model with success false and
                // no message, so the presenter must not expect text in that case.
                if (statusCode == 200) {
                    ListOfColoursResponseModel listOfColoursResponseModel = response.body();
                    listColoursPresenter.listColoursResponseReturnFromServer(listOfColoursResponseModel);
                } else {
                    ListOfColoursResponseModel errorListOfColoursResponseModel = new ListOfColoursResponseModel();
                    errorListOfColoursResponseModel.setSuccess(false);
                    listColoursPresenter.listColoursResponseReturnFromServer(errorListOfColoursResponseModel);
                }
            }

            @Override
            public void onFailure(Call<ListOfColoursResponseModel> call, Throwable t) {
                // Covers transport failures where no response arrived; the model gets the
                // server-not-responding string in addition to the false success flag.
                AppLog.e("Fail list of colour json response : " + t.toString());
                ListOfColoursResponseModel errorListOfColoursResponseModel = new ListOfColoursResponseModel();
                errorListOfColoursResponseModel.setSuccess(false);
                errorListOfColoursResponseModel.setMessage(res.getString(R.string.server_not_responding));
                listColoursPresenter.listColoursResponseReturnFromServer(errorListOfColoursResponseModel);
            }
        });
    }

}
