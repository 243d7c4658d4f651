/*
 * Calls two reward endpoints asynchronously and hands every outcome back to one
 * RewardCategoryPresenter. Each method enqueues its request and returns at once. The callback
 * later turns the reply into a single response model, so the presenter gets one call per request
 * whether the server answers 200, answers with another status, or the call fails. A non-200 reply
 * arrives as a fresh model with success false. A transport failure also carries the
 * server_not_responding text, so the presenter can tell the two apart by the message.
 */
package com.mivotor.app.painter.brokers.home.reward;

import android.content.res.Resources;

import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.request_model.home.reward.expiry_points.ExpiryPointRequestModel;
import com.mivotor.app.painter.domain_library.response_model.home.reward.RewardCategoryResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.reward.expiry_points.ExpiryPointResponseModel;
import com.mivotor.app.painter.presentation.presenter.home.reward.RewardCategoryPresenter;
import com.mivotor.app.painter.service.interface_respository.ServiceInterface;
import com.mivotor.app.painter.service.service_factory.ServiceFactory;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.custom_class.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BRewardCategory {
    RewardCategoryPresenter rewardCategoryPresenter;

    private ServiceInterface client;
    /**
     * Read once when the object is built, so AppController's context must already exist; it is
     * used only to look up the failure message string.
     */
    private Resources res = AppController.getContext().getResources();

    /**
     * The presenter is the only receiver of results; the client created here is shared by both
     * calls.
     */
    public BRewardCategory(RewardCategoryPresenter rewardCategoryPresenter) {
        this.rewardCategoryPresenter = rewardCategoryPresenter;
        client = ServiceFactory.createService(ServiceInterface.class);
    }

    /**
     * forLoader goes to the service unchanged, and event is echoed back with the result so the
     * presenter can tell which request produced it.
     */
    public void getRewardListApiCall(boolean forLoader,final int event) {
        AppLog.i("User Details Api Call");
        client.getRewardCategoryDetails(forLoader).enqueue(new Callback<RewardCategoryResponseModel>() {
            @Override
            public void onResponse(Call<RewardCategoryResponseModel> call, Response<RewardCategoryResponseModel> response) {
                int statusCode = response.code();
                RewardCategoryResponseModel categoryDataresponse;
                // Only exactly 200 counts as a reply; a 204 or a 404, for example, falls to the
                // else branch and yields success false with no message.
                if (statusCode == 200) {
                    categoryDataresponse = response.body();
                    rewardCategoryPresenter.getRewardCategoryResponseFromServer(categoryDataresponse,event);
                } else {
                    categoryDataresponse = new RewardCategoryResponseModel();
                    categoryDataresponse.setSuccess(false);
                    rewardCategoryPresenter.getRewardCategoryResponseFromServer(categoryDataresponse,event);
                }
            }

            @Override
            public void onFailure(Call<RewardCategoryResponseModel> call, Throwable t) {
                AppLog.e("Fail User Details json response : " + t.toString());
                RewardCategoryResponseModel categoryDataresponse = new RewardCategoryResponseModel();
                categoryDataresponse.setSuccess(false);
                // This message is the only thing that separates a failed call from a non-200 reply
                // in what the presenter receives.
                categoryDataresponse.setMessage(res.getString(R.string.server_not_responding));
                rewardCategoryPresenter.getRewardCategoryResponseFromServer(categoryDataresponse,event);
            }
        });
    }

    public void getExpiryPointApiCall(ExpiryPointRequestModel requestModel) {

        // The second argument is fixed to true here, whereas the category call lets its caller
        // choose that flag.
        client.expiryStatics(requestModel,true).enqueue(new Callback<ExpiryPointResponseModel>() {
            @Override
            public void onResponse(Call<ExpiryPointResponseModel> call, Response<ExpiryPointResponseModel> response) {
                int statusCode = response.code();
                ExpiryPointResponseModel categoryDataresponse;
                if (statusCode == 200) {
                    categoryDataresponse = response.body();
                    rewardCategoryPresenter.getExpiryPointFromServer(categoryDataresponse);
                } else {
                    categoryDataresponse = new ExpiryPointResponseModel();
                    categoryDataresponse.setSuccess(false);
                    rewardCategoryPresenter.getExpiryPointFromServer(categoryDataresponse);
                }
            }

            @Override
            public void onFailure(Call<ExpiryPointResponseModel> call, Throwable t) {
                ExpiryPointResponseModel categoryDataresponse = new ExpiryPointResponseModel();
                categoryDataresponse.setSuccess(false);
                categoryDataresponse.setMessage(res.getString(R.string.server_not_responding));
                rewardCategoryPresenter.getExpiryPointFromServer(categoryDataresponse);
            }
        });

    }
}
