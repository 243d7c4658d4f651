/*
 * Requests product detail data through two endpoints and delivers each result as a
 * ProductResponseModel to a presenter. Endpoint and presenter are tied together:
 * getInteriorListDetailApiCall reports only to productDetailsPresenter, and
 * getProductCategoryDetailsApiCall reports only to newProjectPresenter. Each constructor fills
 * just one of these fields, so each method needs the instance built with its matching presenter.
 * Both methods queue the call asynchronously and map a 200 reply, any other status and a call with
 * no reply to a model the presenter receives in each case.
 */
package com.mivotor.app.painter.brokers.home.product;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.request_model.home.product.NewProjectProductRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.product.ProductRequestModel;
import com.mivotor.app.painter.domain_library.response_model.home.product.ProductResponseModel;
import com.mivotor.app.painter.presentation.presenter.home.product.ProductDetailsPresenter;
import com.mivotor.app.painter.presentation.presenter.home.project.NewProjectPresenter;
import com.mivotor.app.painter.service.interface_respository.ServiceInterface;
import com.mivotor.app.painter.service.service_factory.ServiceFactory;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.custom_class.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BProductDetail {
    private ProductDetailsPresenter productDetailsPresenter;
    private NewProjectPresenter newProjectPresenter;
    /*--------- Init Service Main Class--------*/
    private ServiceInterface client;
    /**
     * Resolved once at construction from the app-wide context; both onFailure handlers read the
     * not-responding text from it.
     */
    private Resources res = AppController.getContext().getResources();

    /**
     * Use this constructor before calling getInteriorListDetailApiCall, whose callbacks report
     * only to productDetailsPresenter.
     */
    public BProductDetail(ProductDetailsPresenter productDetailsPresenter) {
        this.productDetailsPresenter = productDetailsPresenter;
        this.client = ServiceFactory.createService(ServiceInterface.class);
    }

    /**
     * Use this constructor before calling getProductCategoryDetailsApiCall, whose callbacks report
     * only to newProjectPresenter.
     */
    public BProductDetail(NewProjectPresenter newProjectPresenter) {
        this.newProjectPresenter = newProjectPresenter;
        this.client = ServiceFactory.createService(ServiceInterface.class);
    }

    /**
     * Queues the request built from productRequestModel and user_id and returns immediately;
     * productDetailsResponseReturnFromServer is called once, later, with the outcome.
     */
    public void getInteriorListDetailApiCall(ProductRequestModel productRequestModel, String user_id) {
        AppLog.i("InteriorList Details Api Call");

        final Call<ProductResponseModel> call = client.getProductStatus(productRequestModel,user_id);
        // Used only to turn the reply body into text; the call itself relies on the client's own
        // converter, so this pattern does not change what is sent or parsed.
        final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();

        call.enqueue(new Callback<ProductResponseModel>() {

            @Override
            public void onResponse(Call<ProductResponseModel> call, Response<ProductResponseModel> response) {

                int status = response.code();

                /*--------- Json Response check*----------*/
                String InteriorJson = gson.toJson(response.body());
                // Only status 200 is treated as success; a 201 or 204 goes to the else branch. The
                // decoded body is forwarded unchanged.
                if (status == 200) {                                //Success
                    ProductResponseModel productDetailsResponseModel = response.body();

                    /*--------- send Response to Presenter----------*/
                    productDetailsPresenter.productDetailsResponseReturnFromServer(productDetailsResponseModel);
                }

                /*---------- When Api Fails----------*/
                else {
                    // A server error yields a new model with success false and no message set by
                    // this code; only onFailure adds the not-responding text.
                    ProductResponseModel productDetailsResponseModel = new ProductResponseModel();
                    productDetailsResponseModel.setSuccess(false);

                    /*--------- send Response to Presenter----------*/
                    productDetailsPresenter.productDetailsResponseReturnFromServer(productDetailsResponseModel);
                }
            }

            /*---------- When the Api call itself fails----------*/
            @Override
            public void onFailure(Call<ProductResponseModel> call, Throwable t) {
                // Runs when the call produced no HTTP reply, such as a dropped connection, a
                // timeout or a body that failed to convert. The presenter still gets a model,
                // marked unsuccessful and carrying a readable message.
                AppLog.e("Fail project Details json response : " + t.toString());
                ProductResponseModel productDetailsResponseModel = new ProductResponseModel();
                productDetailsResponseModel.setSuccess(false);
                productDetailsResponseModel.setMessage(res.getString(R.string.server_not_responding));
                /*--------- send Response to Presenter----------*/
                productDetailsPresenter.productDetailsResponseReturnFromServer(productDetailsResponseModel);
            }
        });
    }

    /**
     * Same flow as getInteriorListDetailApiCall but uses the new-project product endpoint with a
     * NewProjectProductRequestModel, and reports to newProjectPresenter.
     */
    public void getProductCategoryDetailsApiCall(NewProjectProductRequestModel productRequestModel, String user_id) {
        AppLog.i("InteriorList Details Api Call");

        // The client method builds the request from the model and user_id; nothing is sent until
        // enqueue is called below.
        final Call<ProductResponseModel> call = client.getNewProjectProductDetailsStatus(productRequestModel,user_id);
        final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();

        call.enqueue(new Callback<ProductResponseModel>() {

            @Override
            public void onResponse(Call<ProductResponseModel> call, Response<ProductResponseModel> response) {

                int status = response.code();

                /*--------- Json Response check*----------*/
                String InteriorJson = gson.toJson(response.body());
                // Exactly 200 means success and the decoded body goes to the new-project
                // presenter; every other status is handled as a failure.
                if (status == 200) {                                //Success
                    ProductResponseModel productDetailsResponseModel = response.body();

                    /*--------- send Response to Presenter----------*/
                    newProjectPresenter.productDetailsResponseReturnFromServer(productDetailsResponseModel);
                }

                /*---------- When Api Fails----------*/
                else {
                    // For a non-200 status the server body is not read; the presenter gets a fresh
                    // model with success false.
                    ProductResponseModel productDetailsResponseModel = new ProductResponseModel();
                    productDetailsResponseModel.setSuccess(false);

                    /*--------- send Response to Presenter----------*/
                    newProjectPresenter.productDetailsResponseReturnFromServer(productDetailsResponseModel);
                }
            }

            /*---------- When the Api call itself fails----------*/
            @Override
            public void onFailure(Call<ProductResponseModel> call, Throwable t) {
                // The not-responding message is set only on this path, so the presenter can tell a
                // missing reply from an error status by the message text.
                AppLog.e("Fail project Details json response : " + t.toString());
                ProductResponseModel productDetailsResponseModel = new ProductResponseModel();
                productDetailsResponseModel.setSuccess(false);
                productDetailsResponseModel.setMessage(res.getString(R.string.server_not_responding));
                /*--------- send Response to Presenter----------*/
                newProjectPresenter.productDetailsResponseReturnFromServer(productDetailsResponseModel);
            }
        });
    }
}
