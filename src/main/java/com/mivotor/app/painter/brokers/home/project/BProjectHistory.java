/*
 * Fetches the project history list for a request model and user id, then delivers the outcome to
 * ProjectHistoryPresenter through one callback method. The request is serialized to JSON first,
 * only to be logged. An exact 200 forwards the parsed body. Other codes send a model with success
 * false, and transport failures also add the server-not-responding message.
 */
package com.mivotor.app.painter.brokers.home.project;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.request_model.home.project.ProjectHistoryRequestModel;
import com.mivotor.app.painter.domain_library.response_model.home.project.ProjectHistoryResponseModel;
import com.mivotor.app.painter.presentation.presenter.home.project.ProjectHistoryPresenter;
import com.mivotor.app.painter.service.interface_respository.ServiceInterface;
import com.mivotor.app.painter.service.service_factory.ServiceFactory;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.custom_class.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BProjectHistory {
    private Resources res;
    private ServiceInterface client;
    private ProjectHistoryPresenter projectHistoryPresenter;

    public BProjectHistory(ProjectHistoryPresenter projectHistoryPresenter) {
        res = AppController.getContext().getResources();
        this.projectHistoryPresenter = projectHistoryPresenter;
        client = ServiceFactory.createService(ServiceInterface.class);
    }

    public void projectHistoryApiCall(ProjectHistoryRequestModel projectHistoryRequestModel, String userId) {
        AppLog.i("project History Api Call");
        final Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create();
        // This JSON is written to the log only; the call below passes the model object itself, so
        // this string plays no part in what is sent.
        String json = gson.toJson(projectHistoryRequestModel);
        AppLog.i("Project History List json request : " + json);

        // Enqueued asynchronously, so the method returns before the presenter is called.
        Call<ProjectHistoryResponseModel> getProjectHistoryStatus = client.getProjectHistoryStatus(projectHistoryRequestModel, userId);
        getProjectHistoryStatus.enqueue(new Callback<ProjectHistoryResponseModel>() {
            @Override
            public void onResponse(Call<ProjectHistoryResponseModel> call, Response<ProjectHistoryResponseModel> response) {
                int status = response.code();
                gson.toJson(response.body());
                // Only exactly 200 counts as success; any other code, other 2xx included, takes
                // the else branch.
                if (status == 200) {
                    ProjectHistoryResponseModel projectHistoryResponseModel = response.body();

                    projectHistoryPresenter.projectHistoryResponseReturnFromServer(projectHistoryResponseModel);
                } else {
                    // Carries no message, unlike the failure path, so the presenter sees only
                    // success false.
                    ProjectHistoryResponseModel projectHistoryResponseModel = new ProjectHistoryResponseModel();
                    projectHistoryResponseModel.setSuccess(false);
                    projectHistoryPresenter.projectHistoryResponseReturnFromServer(projectHistoryResponseModel);
                }
            }

            @Override
            public void onFailure(Call<ProjectHistoryResponseModel> call, Throwable t) {
                AppLog.e("Fail project History json response : " + t.toString());
                ProjectHistoryResponseModel projectHistoryResponseModel = new ProjectHistoryResponseModel();
                projectHistoryResponseModel.setSuccess(false);
                // Failures are reported with the shared server-not-responding string from the
                // app's resources.
                projectHistoryResponseModel.setMessage(res.getString(R.string.server_not_responding));
                projectHistoryPresenter.projectHistoryResponseReturnFromServer(projectHistoryResponseModel);
            }
        });
    }
}
