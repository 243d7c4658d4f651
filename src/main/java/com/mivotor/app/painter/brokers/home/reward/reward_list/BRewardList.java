/*
 * Performs the reward list, redeem, user detail, campaign and PAN status calls for two screens,
 * sending each reply to whichever presenter the object was built with. One constructor stores a
 * CreateRedeemPresenter and the other a RewardListPresenter, leaving the other field null. That
 * means createRedeemApiCall needs the first kind and the other four methods need the second. Every
 * method enqueues an asynchronous request and returns. Its callback forwards the body on HTTP 200,
 * a new model with success false on any other status, and the same plus the server_not_responding
 * message when the call fails outright.
 */
package com.mivotor.app.painter.brokers.home.reward.reward_list;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.request_model.common.user.UserIdRModel;
import com.mivotor.app.painter.domain_library.request_model.home.reward.create_redeem.CreateRedeemRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.reward.redeem_history.CampaignsRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.reward.reward_list.RewardListRequestModel;
import com.mivotor.app.painter.domain_library.response_model.common.user_detail.UserDetailsResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.reward.RewardPanCheckResponse;
import com.mivotor.app.painter.domain_library.response_model.home.reward.create_redeem.CreateRedeemResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.reward.redeem_history.CampaignsResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.reward.reward_list.RewardListResponseModel;
import com.mivotor.app.painter.presentation.presenter.home.reward.create_redeem.CreateRedeemPresenter;
import com.mivotor.app.painter.presentation.presenter.home.reward.reward_list.RewardListPresenter;
import com.mivotor.app.painter.service.interface_respository.ServiceInterface;
import com.mivotor.app.painter.service.service_factory.ServiceFactory;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.custom_class.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BRewardList {

    /**
     * Created in both constructors, so every method can send regardless of which presenter was
     * supplied.
     */
    private ServiceInterface client;
    /**
     * Set only by the RewardListPresenter constructor; the list, user detail, campaign and PAN
     * callbacks dereference it.
     */
    private RewardListPresenter rewardListPresenter;
    /**
     * Set only by the CreateRedeemPresenter constructor; only the redeem callback uses it.
     */
    private CreateRedeemPresenter createRedeemPresenter;

    /**
     * Looked up when the object is built, so AppController's context must exist by then; used only
     * for the unreachable-server message.
     */
    private Resources res = AppController.getContext().getResources();

    /**
     * Use this form only for createRedeemApiCall; rewardListPresenter stays null, so the other
     * methods' callbacks would reach a null presenter.
     */
    public BRewardList(CreateRedeemPresenter createRedeemPresenter) {
        this.createRedeemPresenter = createRedeemPresenter;
        client = ServiceFactory.createService(ServiceInterface.class);
    }

    /**
     * Use this form for the list, user detail, campaign and PAN calls; createRedeemPresenter stays
     * null.
     */
    public BRewardList(RewardListPresenter rewardListPresenter) {
        this.rewardListPresenter = rewardListPresenter;
        client = ServiceFactory.createService(ServiceInterface.class);
    }

    /**
     * Logs the request as JSON, then sends it with userId as a separate argument; the Gson built
     * here is captured by the callback.
     */
    public void rewardListApiCall(RewardListRequestModel rewardListRequestModel, String userId) {
        AppLog.i("reward List Api Call");
        final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create();
        AppLog.i("Reward List List json request : " + gson.toJson(rewardListRequestModel));
        client.getRewardListStatus(rewardListRequestModel, userId).enqueue(new Callback<RewardListResponseModel>() {
            @Override
            public void onResponse(Call<RewardListResponseModel> call, Response<RewardListResponseModel> response) {
                int statusCode = response.code();
                gson.toJson(response.body());
                RewardListResponseModel rewardListResponseModel;
                // Exactly 200 is required; a 500, or even a 201, yields a model whose only set
                // field is success false.
                if (statusCode == 200) {
                    rewardListResponseModel = response.body();
                    rewardListPresenter.rewardListResponseReturnFromServer(rewardListResponseModel);
                } else {
                    rewardListResponseModel = new RewardListResponseModel();
                    rewardListResponseModel.setSuccess(false);
                    rewardListPresenter.rewardListResponseReturnFromServer(rewardListResponseModel);
                }
            }

            @Override
            public void onFailure(Call<RewardListResponseModel> call, Throwable t) {
                AppLog.e("Fail Reward json response : " + t.toString());
                RewardListResponseModel rewardListResponseModel = new RewardListResponseModel();
                rewardListResponseModel.setSuccess(false);
                rewardListResponseModel.setMessage(res.getString(R.string.server_not_responding));
                rewardListPresenter.rewardListResponseReturnFromServer(rewardListResponseModel);
            }
        });
    }

    /**
     * Reports to createRedeemPresenter, so the object must have been built with the
     * CreateRedeemPresenter constructor.
     */
    public void createRedeemApiCall(CreateRedeemRequestModel createRedeemRequestModel, String userId) {
        AppLog.i("create Redeem Api Call");
        final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create();
        gson.toJson(createRedeemRequestModel);
        client.getCreateRedeemStatus(createRedeemRequestModel, userId).enqueue(new Callback<CreateRedeemResponseModel>() {
            @Override
            public void onResponse(Call<CreateRedeemResponseModel> call, Response<CreateRedeemResponseModel> response) {
                int statusCode = response.code();
                gson.toJson(response.body());
                CreateRedeemResponseModel createRedeemResponseModel;
                // Only status 200 forwards the server's body; every other code is turned into a
                // local model marked unsuccessful.
                if (statusCode == 200) {
                    createRedeemResponseModel = response.body();
                    createRedeemPresenter.createRedeemResponseReturnFromServer(createRedeemResponseModel);
                } else {
                    createRedeemResponseModel = new CreateRedeemResponseModel();
                    createRedeemResponseModel.setSuccess(false);
                    createRedeemPresenter.createRedeemResponseReturnFromServer(createRedeemResponseModel);
                }
            }

            @Override
            public void onFailure(Call<CreateRedeemResponseModel> call, Throwable t) {
                AppLog.e("Fail create Redeem json response : " + t.toString());
                CreateRedeemResponseModel createRedeemResponseModel = new CreateRedeemResponseModel();
                createRedeemResponseModel.setSuccess(false);
                createRedeemResponseModel.setMessage(res.getString(R.string.server_not_responding));
                createRedeemPresenter.createRedeemResponseReturnFromServer(createRedeemResponseModel);
            }
        });
    }

    /**
     * userId is passed as both of the first two service arguments, followed by deviceId; the
     * service decides how each is used.
     */
    public void userDetailsApiCall(String userId, String deviceId) {
        AppLog.i("User Details Api Call");
        client.getUserDetailsStatus(userId, userId, deviceId).enqueue(new Callback<UserDetailsResponseModel>() {
            @Override
            public void onResponse(Call<UserDetailsResponseModel> call, Response<UserDetailsResponseModel> response) {
                int statusCode = response.code();
                // A new Gson is built per response only for logging; a null body is logged as the
                // JSON literal null.
                final Gson gsonn = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                        .create();
                AppLog.i("login json response : " + gsonn.toJson(response.body()));
                UserDetailsResponseModel userDetailsResponseModel;
                // Both branches report through the same presenter method, so the success flag is
                // the only signal of a non-200 reply.
                if (statusCode == 200) {
                    userDetailsResponseModel = response.body();
                    rewardListPresenter.userDetailsResponseReturnFromServer(userDetailsResponseModel);
                } else {
                    userDetailsResponseModel = new UserDetailsResponseModel();
                    userDetailsResponseModel.setSuccess(false);
                    rewardListPresenter.userDetailsResponseReturnFromServer(userDetailsResponseModel);
                }
            }

            @Override
            public void onFailure(Call<UserDetailsResponseModel> call, Throwable t) {
                AppLog.e("Fail User Details json response : " + t.toString());
                UserDetailsResponseModel userDetailsResponseModel = new UserDetailsResponseModel();
                userDetailsResponseModel.setSuccess(false);
                userDetailsResponseModel.setMessage(res.getString(R.string.server_not_responding));
                rewardListPresenter.userDetailsResponseReturnFromServer(userDetailsResponseModel);
            }
        });
    }

    /**
     * The request is logged before sending, and the second service argument is fixed to true;
     * unlike the list call, no user id goes with it.
     */
    public void getCampaigns(CampaignsRequestModel requestModel) {
        AppLog.i("Reward List List json request : " + new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create().toJson(requestModel));
        client.getCampaigns(requestModel, true).enqueue(new Callback<CampaignsResponseModel>() {
            @Override
            public void onResponse(Call<CampaignsResponseModel> call, Response<CampaignsResponseModel> response) {
                int statusCode = response.code();
                CampaignsResponseModel campaignsListResponseData;
                // Exactly 200 forwards the body; any other status gives a new model with success
                // false and no message.
                if (statusCode == 200) {
                    campaignsListResponseData = response.body();
                    rewardListPresenter.getCampaignResponseReturnFromServer(campaignsListResponseData);
                } else {
                    campaignsListResponseData = new CampaignsResponseModel();
                    campaignsListResponseData.setSuccess(false);
                    rewardListPresenter.getCampaignResponseReturnFromServer(campaignsListResponseData);
                }
            }

            @Override
            public void onFailure(Call<CampaignsResponseModel> call, Throwable t) {
                CampaignsResponseModel campaignsListResponseData = new CampaignsResponseModel();
                campaignsListResponseData.setSuccess(false);
                campaignsListResponseData.setMessage(res.getString(R.string.server_not_responding));
                rewardListPresenter.getCampaignResponseReturnFromServer(campaignsListResponseData);
            }
        });
    }
    /**
     * Sends the UserIdRModel body with userId alongside; the result goes to the reward-list
     * presenter, so this needs the RewardListPresenter constructor.
     */
    public void checkPanStatus(UserIdRModel requestModel, String userId) {
        AppLog.i("checkPanStatus json request : " + new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create().toJson(requestModel));
        client.checkPanStatus(requestModel, userId).enqueue(new Callback<RewardPanCheckResponse>() {
            @Override
            public void onResponse(Call<RewardPanCheckResponse> call, Response<RewardPanCheckResponse> response) {
                int statusCode = response.code();
                RewardPanCheckResponse responseData;
                // Only status 200 passes the server's body through; other codes produce a bare
                // unsuccessful model.
                if (statusCode == 200) {
                    responseData = response.body();
                    rewardListPresenter.checkPanStatusResponseReturnFromServer(responseData);
                } else {
                    responseData = new RewardPanCheckResponse();
                    responseData.setSuccess(false);
                    rewardListPresenter.checkPanStatusResponseReturnFromServer(responseData);
                }
            }

            @Override
            public void onFailure(Call<RewardPanCheckResponse> call, Throwable t) {
                RewardPanCheckResponse responseData = new RewardPanCheckResponse();
                responseData.setSuccess(false);
                responseData.setMessage(res.getString(R.string.server_not_responding));
                rewardListPresenter.checkPanStatusResponseReturnFromServer(responseData);
            }
        });
    }
}
