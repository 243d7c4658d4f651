/*
 * Sends the new-scan screen's four server requests (scan list, points for a scanned product code,
 * location details and store details) and reports each result to the ScanListPresenter given to
 * the constructor. Each method builds a call on the one ServiceInterface client and enqueues it.
 * Its callback then maps the outcome to a response model: the parsed body on HTTP 200, a fresh
 * model with success false on any other status, or a fresh model with success false and the
 * server-not-responding text when the request itself fails. Results arrive asynchronously, after
 * the calling method has returned. The product points call also checks a 200 reply and turns it
 * into a failure when the code has no details or is flagged as already existing.
 */
package com.mivotor.app.painter.brokers.home.new_scan;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.request_model.common.location.LocationRequestModel;
import com.mivotor.app.painter.domain_library.request_model.common.store.StoreRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.new_scan.ScanRequestModel;
import com.mivotor.app.painter.domain_library.response_model.common.location.LocationResponseModel;
import com.mivotor.app.painter.domain_library.response_model.common.store.StoreResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.new_scan.ProductPointsResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.new_scan.ScanResponseModel;
import com.mivotor.app.painter.presentation.presenter.home.new_scan.ScanListPresenter;
import com.mivotor.app.painter.service.interface_respository.ServiceInterface;
import com.mivotor.app.painter.service.service_factory.ServiceFactory;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.database.SharedPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *  It Is the class which is having body for all the server communications of New Scan list screen.
 *  Any server calls used for fetching data for the New Scan list screen should be written here as
 *  server calling method.
 */
public class BScanList {

    /**
     * Receives every result through its ...ReturnFromServer methods; it is assigned only in the
     * constructor.
     */
    private ScanListPresenter scanListPresenter;

    //    Resources corresponding to this application
    private Resources res = AppController.getContext().getResources();

    //To hold shared preference of application
    private SharedPreference sharedPreference;

    /**
     * Built once in the constructor and shared by all four request methods, so every call uses the
     * same ServiceFactory setup.
     */
    private ServiceInterface client;


    /**
     * Constructor of BScanList class
     *
     * @param scanListPresenter : listener for callback
     */
    public BScanList(ScanListPresenter scanListPresenter) {
        sharedPreference = new SharedPreference();
        this.scanListPresenter = scanListPresenter;
        // Each BScanList gets its own client from ServiceFactory, and every request method below
        // depends on it being set here.
        client = ServiceFactory.createService(ServiceInterface.class);
    }

    /**
     * Used to request server for get new scan list data and show it on screen
     *
     * @param scanRequestModel requested object
     * @param userId           requested user id
     */
    public void newScanApiCall(ScanRequestModel scanRequestModel, final String userId) {
        AppLog.i("New Scan Api Call");
        // The date pattern only shapes how Date fields appear in the logged request JSON; this
        // Gson is not passed to the call, so it does not affect what is sent.
        final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();
        AppLog.i("Scan List json request : " + gson.toJson(scanRequestModel));
        // The request model and userId are forwarded to the service unchanged, with no validation
        // here.
        Call<ScanResponseModel> scanListResponse = client.getScanListStatus(scanRequestModel, userId);
        // enqueue returns at once; the presenter hears back later from one of the two callbacks,
        // never from this method itself.
        scanListResponse.enqueue(new Callback<ScanResponseModel>() {
            @Override
            public void onResponse(Call<ScanResponseModel> call, Response<ScanResponseModel> response) {
                ScanResponseModel scanResponseModel;
                int statusCode = response.code();
                gson.toJson(response.body());
                // Only exactly 200 counts as success, so a 201 or 204 reply takes the else branch
                // and is reported as a failure.
                if (statusCode == 200) {
                    scanResponseModel = response.body();
                    scanListPresenter.scanResponseReturnFromServer(scanResponseModel);
                } else {
                    // For a non-200 reply the server's body is dropped and no message is set, so
                    // the presenter gets only success false.
                    scanResponseModel = new ScanResponseModel();
                    scanResponseModel.setSuccess(false);//Error set to true
                    scanListPresenter.scanResponseReturnFromServer(scanResponseModel);
                }
            }

            @Override
            public void onFailure(Call<ScanResponseModel> call, Throwable t) {
                // Reached when no usable HTTP response was obtained, for example no network or a
                // body that could not be converted; the user-facing message comes from the
                // server_not_responding string resource.
                AppLog.e("Fail scan json response : " + t.toString());
                ScanResponseModel failResponse = new ScanResponseModel();
                failResponse.setSuccess(false);//Error set to true
                failResponse.setMessage(res.getString(R.string.server_not_responding));
                scanListPresenter.scanResponseReturnFromServer(failResponse);
            }
        });

    }

    /**
     * Used to get product points.
     *
     * @param productCode requested product code.
     * @param userId requested user id.
     * @param codeType requested code type.
     */
    public void productPointsApiCall(String productCode, String userId, String codeType) {
        AppLog.i("product Points Api Call");
        // The product code, user id and code type are forwarded to the service exactly as the
        // caller gives them.
        Call<ProductPointsResponseModel> productPointsTotal = client.getProductPointsStatus(productCode, userId, codeType);
        productPointsTotal.enqueue(new Callback<ProductPointsResponseModel>() {
            @Override
            public void onResponse(Call<ProductPointsResponseModel> call, Response<ProductPointsResponseModel> response) {
                ProductPointsResponseModel productPointsModel;
                int statusCode = response.code();
                Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();
                gson.toJson(response.body());
                // A 200 reply is still checked by the branch chain below, which may turn it into a
                // failure before it reaches the presenter.
                if (statusCode == 200) {
                    productPointsModel = response.body();

                    // A reply the server marks successful but with null or empty details becomes a
                    // failure with the not_valid_code message. For example, success true with an
                    // empty details list reaches the presenter as success false. The size and
                    // isEmpty checks test the same condition.
                    if (productPointsModel.isSuccess() && (productPointsModel.getData().getDetails() == null || productPointsModel.getData().getDetails().size() <= 0 || productPointsModel.getData().getDetails().isEmpty())) {//details = null
                        productPointsModel.setSuccess(false);
                        productPointsModel.setMessage(res.getString(R.string.not_valid_code));
                    } else if (!productPointsModel.isSuccess() && !CommonUtils.cutNull(productPointsModel.getMessage()).equalsIgnoreCase("")) {
                        productPointsModel.setMessage(CommonUtils.cutNull(productPointsModel.getMessage()));
                    } else if (productPointsModel.getData() != null && "1".equalsIgnoreCase(productPointsModel.getData().getIs_exist())) {
                        // code was already scanned
                        productPointsModel.setSuccess(false);
                        // Only reached when neither earlier branch matched, which means success
                        // with non-empty details, or failure with a blank message. An is_exist
                        // value of "1" (compared ignoring case) marks the code as already scanned,
                        // and the reply becomes a failure that keeps the server's own message.
                        productPointsModel.setMessage(productPointsModel.getMessage());
                    }

                    // The same model object is passed on, including any of the edits above, so the
                    // presenter reads success and message from it.
                    scanListPresenter.productPointResponseReturnFromServer(productPointsModel);
                } else {
                    // Non-200 status: a new model with success false and no message replaces
                    // whatever the server sent.
                    productPointsModel = new ProductPointsResponseModel();
                    productPointsModel.setSuccess(false);//Error set to true
                    scanListPresenter.productPointResponseReturnFromServer(productPointsModel);
                }
            }

            @Override
            public void onFailure(Call<ProductPointsResponseModel> call, Throwable t) {
                AppLog.e("Fail Product Points json response : " + t.toString());
                // Transport failure: the presenter gets success false with the
                // server_not_responding text, in the same way as the other three methods.
                ProductPointsResponseModel failResponse = new ProductPointsResponseModel();
                failResponse.setSuccess(false);//Error set to true
                failResponse.setMessage(res.getString(R.string.server_not_responding));
                scanListPresenter.productPointResponseReturnFromServer(failResponse);
            }
        });
    }

    /**
     * Used to request server for get location detail and show it on screen
     *
     * @param locationRequestModel requested object
     */
    public void locationApiCall(LocationRequestModel locationRequestModel) {
        AppLog.i("Location Api Call");
        final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();
        // Unlike the scan call, no user id is sent; the request model alone makes up the request.
        Call<LocationResponseModel> locationStatus = client.getLocationDetailStatus(locationRequestModel);
        gson.toJson(locationRequestModel);
        locationStatus.enqueue(new Callback<LocationResponseModel>() {
            @Override
            public void onResponse(Call<LocationResponseModel> call, Response<LocationResponseModel> response) {
                LocationResponseModel locationResponseModel;
                int statusCode = response.code();
                gson.toJson(response.body());
                // Same mapping as the scan call: the body on 200, otherwise a failure model with
                // no message.
                if (statusCode == 200) {
                    locationResponseModel = response.body();
                    scanListPresenter.locationResponseReturnFromServer(locationResponseModel);
                } else {
                    AppLog.i("Register pre Location Api Call in broker code not 200");
                    locationResponseModel = new LocationResponseModel();
                    locationResponseModel.setSuccess(false);//Error set to true
                    scanListPresenter.locationResponseReturnFromServer(locationResponseModel);
                }
            }

            @Override
            public void onFailure(Call<LocationResponseModel> call, Throwable t) {
                // The failure path mirrors the other methods and reports server_not_responding
                // through locationResponseReturnFromServer.
                AppLog.e("Fail Scan location json response : " + t.toString());
                LocationResponseModel failResponse = new LocationResponseModel();
                failResponse.setSuccess(false);//Error set to true
                failResponse.setMessage(res.getString(R.string.server_not_responding));
                scanListPresenter.locationResponseReturnFromServer(failResponse);
            }
        });

    }

    /**
     * Used to request server for get store detail and show it on screen
     *
     * @param storeRequestModel requested object
     */
    public void storeApiCall(StoreRequestModel storeRequestModel) {
        AppLog.i("store Api Call");
        final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();
        // Store details are requested with the request model only; every path ends in
        // storeResponseReturnFromServer.
        Call<StoreResponseModel> storeStatus = client.getStoreDetailStatus(storeRequestModel);
        gson.toJson(storeRequestModel);
        storeStatus.enqueue(new Callback<StoreResponseModel>() {
            @Override
            public void onResponse(Call<StoreResponseModel> call, Response<StoreResponseModel> response) {
                StoreResponseModel storeResponseModel;
                int statusCode = response.code();
                gson.toJson(response.body());
                // Only an exact 200 passes the server body through; any other code yields a
                // message-less failure model.
                if (statusCode == 200) {
                    storeResponseModel = response.body();
                    scanListPresenter.storeResponseReturnFromServer(storeResponseModel);
                } else {
                    storeResponseModel = new StoreResponseModel();
                    storeResponseModel.setSuccess(false);//Error set to true
                    scanListPresenter.storeResponseReturnFromServer(storeResponseModel);
                }
            }

            @Override
            public void onFailure(Call<StoreResponseModel> call, Throwable t) {
                AppLog.e("Fail Store List json response : " + t.toString());
                // A request that could not complete is reported as success false with the
                // server_not_responding text.
                StoreResponseModel failResponse = new StoreResponseModel();
                failResponse.setSuccess(false);//Error set to true
                failResponse.setMessage(res.getString(R.string.server_not_responding));
                scanListPresenter.storeResponseReturnFromServer(failResponse);
            }
        });

    }


}
