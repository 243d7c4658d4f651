/*
 * Requests one project's details by item id and user id and passes the outcome to
 * ProjectDetailsPresenter through a single callback method. An exact 200 forwards the parsed body.
 * Any other code sends a model with success false, and a transport failure also adds the
 * server-not-responding message.
 */
package com.mivotor.app.painter.brokers.home.project;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.response_model.home.project.ProjectDetailsResponseModel;
import com.mivotor.app.painter.presentation.presenter.home.project.ProjectDetailsPresenter;
import com.mivotor.app.painter.service.interface_respository.ServiceInterface;
import com.mivotor.app.painter.service.service_factory.ServiceFactory;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.custom_class.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BProjectDetails {
    private Resources res;
    private ServiceInterface client;
    private ProjectDetailsPresenter projectDetailsPresenter;

    public BProjectDetails(ProjectDetailsPresenter projectDetailsPresenter) {
        res = AppController.getContext().getResources();
        this.projectDetailsPresenter = projectDetailsPresenter;
        client = ServiceFactory.createService(ServiceInterface.class);
    }

    /**
     * Returns at once; the presenter is called later from the Retrofit callback, once for each
     * request.
     */
    public void projectDetailsApiCall(String itemId, String userId) {
        AppLog.i("project Details Api Call");
        final Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create();

        Call<ProjectDetailsResponseModel> getProjectDetailsStatus = client.getProjectDetailsStatus(itemId,userId);
        getProjectDetailsStatus.enqueue(new Callback<ProjectDetailsResponseModel>() {
            @Override
            public void onResponse(Call<ProjectDetailsResponseModel> call, Response<ProjectDetailsResponseModel> response) {
                int status = response.code();
                gson.toJson(response.body());
                // Only exactly 200 counts as success, and the body is forwarded as Retrofit parsed
                // it.
                if (status == 200) {
                    ProjectDetailsResponseModel projectDetailsResponseModel = response.body();

                    projectDetailsPresenter.projectDetailsResponseReturnFromServer(projectDetailsResponseModel);
                } else {
                    // An error code produces a model with only success set to false, so the
                    // presenter gets no message text in this case.
                    ProjectDetailsResponseModel projectDetailsResponseModel = new ProjectDetailsResponseModel();
                    projectDetailsResponseModel.setSuccess(false);
                    projectDetailsPresenter.projectDetailsResponseReturnFromServer(projectDetailsResponseModel);
                }
            }

            @Override
            public void onFailure(Call<ProjectDetailsResponseModel> call, Throwable t) {
                // A transport failure, such as no connection, lands here instead of in onResponse
                // and is reported with a readable message.
                AppLog.e("Fail project Details json response : " + t.toString());
                ProjectDetailsResponseModel projectDetailsResponseModel = new ProjectDetailsResponseModel();
                projectDetailsResponseModel.setSuccess(false);
                projectDetailsResponseModel.setMessage(res.getString(R.string.server_not_responding));
                projectDetailsPresenter.projectDetailsResponseReturnFromServer(projectDetailsResponseModel);
            }
        });
    }
}
