package com.mivotor.app.painter.service.service_factory;

import android.os.Handler;
import android.os.Looper;

import com.mivotor.app.painter.utils.AppConstants;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients of the REST backend. Bodies are read and written as JSON with Gson.
 */
public class ServiceFactory {

    /**
     * The system property that points the app at another backend, e.g. "http://127.0.0.1:8080/".
     * When it is not set, AppConstants.SERVER_URL is used.
     */
    public static final String SERVER_URL_PROPERTY = "app.server.url";

    /**
     * One HTTP client for all services, so they share its connection pool and threads.
     */
    private static final OkHttpClient httpClient = new OkHttpClient();

    private ServiceFactory() {
    }

    /**
     * The base URL is read on every call, so a change of the property applies to services created
     * after it. Answers are handed to the callbacks on the main thread, which updates the views.
     */
    public static <S> S createService(Class<S> serviceClass) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(httpClient)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }

    /**
     * Retrofit needs a base URL that ends in "/", so one is added when missing.
     */
    private static String getBaseUrl() {
        String url = System.getProperty(SERVER_URL_PROPERTY);
        if (url == null || url.trim().isEmpty()) {
            url = AppConstants.SERVER_URL;
        }
        url = url.trim();
        return url.endsWith("/") ? url : url + "/";
    }
}
