/*
 * Issues the registration-related requests for RegisterPresenter: registration itself, location
 * lookup, referral check, store lookup, an automatic login, and the country and document lists.
 * Every method builds a Retrofit Call from the shared ServiceInterface client, enqueues it, and on
 * completion passes a response model to one presenter method. A 200 status forwards the parsed
 * body; any other status forwards a fresh model with success false and no message; a transport
 * failure forwards a fresh model with success false and the server_not_responding text. The
 * automatic login also updates the static version fields in AppConstants and can turn a successful
 * reply into a failure when the app needs an update.
 */
package com.mivotor.app.painter.brokers.login_base.register;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.request_model.common.location.LocationRequestModel;
import com.mivotor.app.painter.domain_library.request_model.common.store.StoreRequestModel;
import com.mivotor.app.painter.domain_library.request_model.login_register.login.LoginRequestModel;
import com.mivotor.app.painter.domain_library.request_model.login_register.register.ReferalRequestModel;
import com.mivotor.app.painter.domain_library.request_model.login_register.register.RegisterRequestModel;
import com.mivotor.app.painter.domain_library.response_model.common.documents.DocumentResponseModel;
import com.mivotor.app.painter.domain_library.response_model.common.location.LocationResponseModel;
import com.mivotor.app.painter.domain_library.response_model.common.store.StoreResponseModel;
import com.mivotor.app.painter.domain_library.response_model.login_register.login.LoginResponseModel;
import com.mivotor.app.painter.domain_library.response_model.login_register.register.CountryResponseModel;
import com.mivotor.app.painter.domain_library.response_model.login_register.register.RegisterResponseModel;
import com.mivotor.app.painter.presentation.presenter.login_register.register.RegisterPresenter;
import com.mivotor.app.painter.service.interface_respository.ServiceInterface;
import com.mivotor.app.painter.service.service_factory.ServiceFactory;
import com.mivotor.app.painter.utils.AppConstants;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BRegister {
    private RegisterPresenter registerPresenter;
    private ServiceInterface client;

    /**
     * Read once at construction from the application context and used to fill in the failure
     * messages inside the callbacks.
     */
    private Resources res = AppController.getContext().getResources();
    private CommonUtils commonUtils;

    public BRegister(RegisterPresenter registerPresenter) {
        this.registerPresenter = registerPresenter;
        commonUtils = new CommonUtils(AppController.getContext());
        // One client serves all seven request methods; each call creates its own Call object, so
        // several requests may be in flight at once and their callbacks can arrive in any order.
        client = ServiceFactory.createService(ServiceInterface.class);
    }

    /**
     * Sends the registration form and reports the result through registerResponseReturnFromServer.
     */
    public void registerApiCall(RegisterRequestModel registerRequestModel) {
        AppLog.i("register Api Call");
        // Built before the request so it can log the outgoing model, and reused inside the
        // callback through the effectively final local.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();
        Call<RegisterResponseModel> checkLoginStatus = client.getRegisterStatus(registerRequestModel);
        // Only this method writes its request body to the log.
        AppLog.i("Register json request : " + gson.toJson(registerRequestModel));
        // enqueue returns immediately; Retrofit later calls exactly one of onResponse or
        // onFailure, so each request ends in one presenter callback.
        checkLoginStatus.enqueue(new Callback<RegisterResponseModel>() {
            @Override
            public void onResponse(Call<RegisterResponseModel> call, Response<RegisterResponseModel> response) {
                int statusCode = response.code();
                gson.toJson(response.body());
                // Only an exact 200 counts as success; other 2xx codes such as 201 fall into the
                // else branch and are reported as failures.
                if (statusCode == 200) {
                    RegisterResponseModel registerResponseModel = response.body();
                    registerPresenter.registerResponseReturnFromServer(registerResponseModel);
                } else {
                    // The error body is not read, so the presenter gets success false with no
                    // message, unlike onFailure below, which sets one.
                    RegisterResponseModel registerResponseModel = new RegisterResponseModel();
                    registerResponseModel.setSuccess(false);
                    registerPresenter.registerResponseReturnFromServer(registerResponseModel);
                }
            }

            @Override
            public void onFailure(Call<RegisterResponseModel> call, Throwable t) {
                AppLog.e("Fail Register json response : " + t.toString());
                RegisterResponseModel registerResponseModel = new RegisterResponseModel();
                registerResponseModel.setSuccess(false);
                registerResponseModel.setMessage(res.getString(R.string.server_not_responding));
                registerPresenter.registerResponseReturnFromServer(registerResponseModel);
            }
        });
    }

    /**
     * Looks up location details for the registration form; results go to
     * locationResponseReturnFromServer, with log lines marking which status branch ran.
     */
    public void locationApiCall(LocationRequestModel locationRequestModel) {
        AppLog.i("Location Api Call");
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();
        Call<LocationResponseModel> checkLoginStatus = client.getLocationDetailStatus(locationRequestModel);
        gson.toJson(locationRequestModel);
        checkLoginStatus.enqueue(new Callback<LocationResponseModel>() {
            @Override
            public void onResponse(Call<LocationResponseModel> call, Response<LocationResponseModel> response) {
                int statusCode = response.code();
                gson.toJson(response.body());
                if (statusCode == 200) {
                    LocationResponseModel locationResponseModel = response.body();
                    AppLog.i("Register pre Location Api Call in broker code 200");
                    registerPresenter.locationResponseReturnFromServer(locationResponseModel);
                } else {
                    AppLog.i("Register pre Location Api Call in broker code not 200");
                    LocationResponseModel locationResponseModel = new LocationResponseModel();
                    locationResponseModel.setSuccess(false);
                    registerPresenter.locationResponseReturnFromServer(locationResponseModel);
                }
            }

            @Override
            public void onFailure(Call<LocationResponseModel> call, Throwable t) {
                AppLog.e("Fail Register Location json response : " + t.toString());
                LocationResponseModel locationResponseModel = new LocationResponseModel();
                locationResponseModel.setSuccess(false);
                locationResponseModel.setMessage(res.getString(R.string.server_not_responding));
                registerPresenter.locationResponseReturnFromServer(locationResponseModel);
            }
        });
    }

    /**
     * Sends the referral request and reports through refResponseReturnFromServer; the reply type
     * is RegisterResponseModel, the same as for registration, so the two are distinguished only by
     * which presenter method is called.
     */
    public void referalApiCall(ReferalRequestModel referalRequestModel) {
        AppLog.i("Location Api Call");
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();
        Call<RegisterResponseModel> checkLoginStatus = client.getReferalMobileDetailStatus(referalRequestModel);
        gson.toJson(referalRequestModel);
        checkLoginStatus.enqueue(new Callback<RegisterResponseModel>() {
            @Override
            public void onResponse(Call<RegisterResponseModel> call, Response<RegisterResponseModel> response) {
                int statusCode = response.code();
                gson.toJson(response.body());
                if (statusCode == 200) {
                    RegisterResponseModel locationResponseModel = response.body();
                    AppLog.i("Register pre Location Api Call in broker code 200");
                    registerPresenter.refResponseReturnFromServer(locationResponseModel);
                } else {
                    AppLog.i("Register pre Location Api Call in broker code not 200");
                    RegisterResponseModel registerResponseModel = new RegisterResponseModel();
                    registerResponseModel.setSuccess(false);
                    registerPresenter.refResponseReturnFromServer(registerResponseModel);
                }
            }

            @Override
            public void onFailure(Call<RegisterResponseModel> call, Throwable t) {
                AppLog.e("Fail Register Location json response : " + t.toString());
                RegisterResponseModel registerResponseModel = new RegisterResponseModel();
                registerResponseModel.setSuccess(false);
                registerResponseModel.setMessage(res.getString(R.string.server_not_responding));
                registerPresenter.refResponseReturnFromServer(registerResponseModel);
            }
        });
    }

    /**
     * Fetches store details and hands them to storeResponseReturnFromServer with the same
     * three-way status handling.
     */
    public void storeApiCall(StoreRequestModel storeRequestModel) {
        AppLog.i("store Api Call");
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();
        Call<StoreResponseModel> checkLoginStatus = client.getStoreDetailStatus(storeRequestModel);
        gson.toJson(storeRequestModel);
        checkLoginStatus.enqueue(new Callback<StoreResponseModel>() {
            @Override
            public void onResponse(Call<StoreResponseModel> call, Response<StoreResponseModel> response) {
                int statusCode = response.code();
                gson.toJson(response.body());
                if (statusCode == 200) {
                    StoreResponseModel storeResponseModel = response.body();
                    registerPresenter.storeResponseReturnFromServer(storeResponseModel);
                } else {
                    StoreResponseModel storeResponseModel = new StoreResponseModel();
                    storeResponseModel.setSuccess(false);
                    registerPresenter.storeResponseReturnFromServer(storeResponseModel);
                }
            }

            @Override
            public void onFailure(Call<StoreResponseModel> call, Throwable t) {
                AppLog.e("Fail Register store json response : " + t.toString());
                StoreResponseModel storeResponseModel = new StoreResponseModel();
                storeResponseModel.setSuccess(false);
                storeResponseModel.setMessage(res.getString(R.string.server_not_responding));
                registerPresenter.storeResponseReturnFromServer(storeResponseModel);
            }
        });
    }

    /**
     * Repeats the login flow from the register screen, sending its results to
     * autoLoginResponseReturnFromServer on the register presenter.
     */
    public void loginApiCall(LoginRequestModel loginRequestModel) {
        Call<LoginResponseModel> checkLoginStatus = client.getLoginStatus(loginRequestModel);
        checkLoginStatus.enqueue(new Callback<LoginResponseModel>() {
            @Override
            public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {
                int statusCode = response.code();
                Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();
                AppLog.i("Auto login json response : " + gson.toJson(response.body()));
                if (statusCode == 200) {
                    LoginResponseModel loginResponseModel = response.body();

                    // A version is copied into AppConstants only when nullCheck returns false for
                    // it; otherwise the static field keeps the value from any earlier login.
                    if (!commonUtils.nullCheck(loginResponseModel.getPainterVersion())) {
                        AppConstants.PAINTER_SERVER_VERSION = loginResponseModel.getPainterVersion();
                    }

                    if (!commonUtils.nullCheck(loginResponseModel.getDealerVersion())) {
                        AppConstants.DEALER_SERVER_VERSION = loginResponseModel.getDealerVersion();
                    }

                    // These writes go to static fields shared across the app, so a login through
                    // either broker overwrites them for every reader.
                    AppConstants.BUILD_VERSION = "2.5";
                    AppConstants.SERVER_VERSION = AppConstants.PAINTER_SERVER_VERSION;
                    AppConstants.BUILD_OLD_VERSION = "2.5";


                    // Called after all version fields are written; a true result overrides the
                    // server's success flag with false and replaces its message with the
                    // old_version text.
                    if (commonUtils.isAppNeedsUpdate()) {
                        loginResponseModel.setSuccess(false);
                        loginResponseModel.setMessage(res.getString(R.string.old_version));
                    }

                    // Delivered whether or not the update check changed success, so the presenter
                    // must read the flag rather than assume a 200 means success.
                    registerPresenter.autoLoginResponseReturnFromServer(loginResponseModel);
                } else {
                    LoginResponseModel loginResponseModel = new LoginResponseModel();
                    loginResponseModel.setSuccess(false);
                    registerPresenter.autoLoginResponseReturnFromServer(loginResponseModel);
                }
            }

            @Override
            public void onFailure(Call<LoginResponseModel> call, Throwable t) {
                AppLog.e("Fail Auto login Api json response : " + t.toString());
                LoginResponseModel loginResponseModel = new LoginResponseModel();
                loginResponseModel.setSuccess(false);
                loginResponseModel.setMessage(res.getString(R.string.server_not_responding));
                registerPresenter.autoLoginResponseReturnFromServer(loginResponseModel);
            }
        });
    }

    /**
     * Requests the country list; event is not sent to the server but returned unchanged with every
     * result, so requests made with event 1 and event 2 can be told apart when their answers
     * arrive.
     */
    public void getCountryListApiCall(boolean isMobile, int event) {
        // isMobile is passed straight to the service method as its only argument.
        Call<CountryResponseModel> getCountryResponse = client.getCountries(isMobile);
        getCountryResponse.enqueue(new Callback<CountryResponseModel>() {
            @Override
            public void onResponse(Call<CountryResponseModel> call, Response<CountryResponseModel> response) {
                int statusCode = response.code();
                if (statusCode == 200) {
                    CountryResponseModel countryResponseModel = response.body();
                    registerPresenter.getCountryResponseReturnFromServer(countryResponseModel, event);
                } else {
                    // Only success is set, so any other field the presenter reads keeps the
                    // model's default.
                    CountryResponseModel countryResponseModel = new CountryResponseModel();
                    countryResponseModel.setSuccess(false);
                    registerPresenter.getCountryResponseReturnFromServer(countryResponseModel, event);
                }
            }

            @Override
            public void onFailure(Call<CountryResponseModel> call, Throwable t) {
                AppLog.e("Fail order History json response : " + t.toString());
                CountryResponseModel countryResponseModel = new CountryResponseModel();
                countryResponseModel.setSuccess(false);
                countryResponseModel.setMessage(res.getString(R.string.server_not_responding));
                registerPresenter.getCountryResponseReturnFromServer(countryResponseModel, event);
            }
        });
    }

    /**
     * Fetches document details with the same isMobile and event handling as the country list,
     * reporting through getDocumentDetailsReturnFromServer.
     */
    public void getDocumentDetails(boolean isMobile, int event) {
        Call<DocumentResponseModel> documentResponseModelCall = client.getDocumentDetails(isMobile);
        documentResponseModelCall.enqueue(new Callback<DocumentResponseModel>() {
            @Override
            public void onResponse(Call<DocumentResponseModel> call, Response<DocumentResponseModel> response) {
                int statusCode = response.code();
                if (statusCode == 200) {
                    DocumentResponseModel countryResponseModel = response.body();
                    registerPresenter.getDocumentDetailsReturnFromServer(countryResponseModel, event);
                } else {
                    DocumentResponseModel countryResponseModel = new DocumentResponseModel();
                    countryResponseModel.setSuccess(false);
                    registerPresenter.getDocumentDetailsReturnFromServer(countryResponseModel, event);
                }
            }

            @Override
            public void onFailure(Call<DocumentResponseModel> call, Throwable t) {
                AppLog.e("Fail order History json response : " + t.toString());
                // Transport failures here carry the server_not_responding text, while a non-200
                // status above carries no message.
                DocumentResponseModel countryResponseModel = new DocumentResponseModel();
                countryResponseModel.setSuccess(false);
                countryResponseModel.setMessage(res.getString(R.string.server_not_responding));
                registerPresenter.getDocumentDetailsReturnFromServer(countryResponseModel, event);
            }
        });
    }
}
