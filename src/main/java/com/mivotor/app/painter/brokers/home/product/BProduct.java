/*
 * Fetches product categories from the server and hands the result to whichever of two presenters
 * this object was built with. Each constructor stores one presenter and creates the service
 * client. getProductCategoriesApiCall then queues the request, and its callback turns every
 * outcome into a ProductCategoriesResponseModel passed to
 * productCategoriesResponseReturnFromServer: a 200 reply, any other status, or a call that gets no
 * reply at all. Only one presenter field is set per instance, so the null checks route each result
 * to the presenter given to the constructor.
 */
package com.mivotor.app.painter.brokers.home.product;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.request_model.home.product.ProductCategoriesRequestModel;
import com.mivotor.app.painter.domain_library.response_model.home.product.ProductCategoriesResponseModel;
import com.mivotor.app.painter.presentation.presenter.home.product.ProductPresenter;
import com.mivotor.app.painter.presentation.presenter.home.project.NewProjectPresenter;
import com.mivotor.app.painter.service.interface_respository.ServiceInterface;
import com.mivotor.app.painter.service.service_factory.ServiceFactory;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.custom_class.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BProduct {
    private ProductPresenter productPresenter;
    private NewProjectPresenter newProjectPresenter;
    /*--------- Init Service Main Class--------*/
    private ServiceInterface client;
    /**
     * Read once when the object is built, from the app-wide context; only onFailure uses it, to
     * fill in the not-responding message text.
     */
    private Resources res = AppController.getContext().getResources();

    /**
     * Builds a broker for the product screen; newProjectPresenter stays null, so every callback
     * result goes to productPresenter.
     */
    public BProduct(ProductPresenter productPresenter) {
        this.productPresenter = productPresenter;
        this.client = ServiceFactory.createService(ServiceInterface.class);
    }

    /**
     * Builds a broker for the new-project screen; productPresenter stays null, so the callbacks
     * fall through to the newProjectPresenter branch.
     */
    public BProduct(NewProjectPresenter newProjectPresenter) {
        this.newProjectPresenter = newProjectPresenter;
        this.client = ServiceFactory.createService(ServiceInterface.class);
    }

    /**
     * Returns at once after queueing the call, and the presenter hears the outcome later through
     * the callback, exactly once per request. user_id is passed to the client alongside the
     * request model.
     */
    public void getProductCategoriesApiCall(ProductCategoriesRequestModel productCategoriesRequestModel, String user_id) {
        AppLog.i("Product Categories Api Call");

        final Call<ProductCategoriesResponseModel> call = client.getProductCategoriesStatus(productCategoriesRequestModel,user_id);
        // This Gson only renders the request and reply as text for logging; the request actually
        // sent goes through the client's own conversion. The date pattern shapes any Date fields
        // in that text.
        final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();

        /*--------- Json Request check*----------*/
        final String json = gson.toJson(productCategoriesRequestModel);
        AppLog.i("Product Categories json Request : " + json);

        call.enqueue(new Callback<ProductCategoriesResponseModel>() {

            @Override
            public void onResponse(Call<ProductCategoriesResponseModel> call, Response<ProductCategoriesResponseModel> response) {

                int status = response.code();

                /*--------- Json Response check*----------*/
                String productCategoriesJson = gson.toJson(response.body());
                // Only exactly 200 counts as success; any other code, such as 201 or 404, takes
                // the else branch. On 200 the decoded body is passed on as Retrofit produced it.
                if (status == 200) {                                //Success
                    ProductCategoriesResponseModel productCategoriesResponseModel = response.body();

                    /*--------- send Response to Presenter----------*/
                    if(productPresenter!=null)
                    productPresenter.productCategoriesResponseReturnFromServer(productCategoriesResponseModel);
                    else if(newProjectPresenter!=null)
                    newProjectPresenter.productCategoriesResponseReturnFromServer(productCategoriesResponseModel);
                }

                /*---------- When Api Fails----------*/
                else {
                    // A new model with success set to false is sent instead of the server's body.
                    // No message is set here, unlike in onFailure, so the presenter sees whatever
                    // message the model holds by default.
                    ProductCategoriesResponseModel productCategoriesResponseModel = new ProductCategoriesResponseModel();
                    productCategoriesResponseModel.setSuccess(false);
                    /*--------- send Response to Presenter----------*/
                    if(productPresenter!=null)
                    productPresenter.productCategoriesResponseReturnFromServer(productCategoriesResponseModel);
                    else if(newProjectPresenter!=null)
                        newProjectPresenter.productCategoriesResponseReturnFromServer(productCategoriesResponseModel);
                }
            }

            /*---------- When the Api call itself fails----------*/
            @Override
            public void onFailure(Call<ProductCategoriesResponseModel> call, Throwable t) {
                // Reached when no usable HTTP reply arrives, for example on a network error or
                // when the body cannot be converted. The model carries the localized
                // server_not_responding text so the screen can show it.
                AppLog.e("Fail Product Categories json response : " + t.toString());
                ProductCategoriesResponseModel productCategoriesResponseModel = new ProductCategoriesResponseModel();
                productCategoriesResponseModel.setSuccess(false);
                productCategoriesResponseModel.setMessage(res.getString(R.string.server_not_responding));
                /*--------- send Response to Presenter----------*/
                if(productPresenter!=null)
                productPresenter.productCategoriesResponseReturnFromServer(productCategoriesResponseModel);
                else if(newProjectPresenter!=null)
                    newProjectPresenter.productCategoriesResponseReturnFromServer(productCategoriesResponseModel);
            }
        });
    }
}
