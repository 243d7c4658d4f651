package com.mivotor.app.painter.view.database;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.mivotor.app.painter.utils.AppConstants;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.view.login_register.LoginActivity;

/**
 * The app's saved state, kept in the SharedPreferences file AppController.PREFER_NAME. Server
 * responses are stored as their Gson JSON text; a value never saved reads as "", which Gson turns
 * into a null model.
 */
public class SharedPreference {

    private final SharedPreferences preferences;

    /**
     * Uses the application context, so AppController.onCreate must have run first.
     */
    public SharedPreference() {
        preferences = getSharedPreferences(AppController.getContext());
    }

    /**
     * The preferences file itself. The language is read from it under AppConstants.LANGUAGE.
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(AppController.PREFER_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Saves the chosen language code ("en", ...) under AppConstants.LANGUAGE.
     */
    public static void setLanguage(Context context, String language) {
        getSharedPreferences(context).edit().putString(AppConstants.LANGUAGE, language).apply();
    }

    /**
     * Marks that the dealer registration screen has been completed on this device.
     */
    public static void setDealerRegister(Context context, boolean isRegistered) {
        getSharedPreferences(context).edit()
                .putBoolean(AppConstants.SHARED_PREFERENCE_KEY.DEALER_REGISTER_SCREEN, isRegistered)
                .apply();
    }

    /**
     * Marks that the dealer registration was submitted.
     */
    public void setDealerRegisterSubmit(Context context, boolean isSubmitted) {
        getSharedPreferences(context).edit()
                .putBoolean(AppConstants.SHARED_PREFERENCE_KEY.DEALER_REGISTER_SCREEN_SUBMIT_ACTION, isSubmitted)
                .apply();
    }

    public void setDealerResponse(String dealerResponse) {
        putString(AppConstants.SHARED_PREFERENCE_KEY.DEALER_REGISTER_RESPONSE, dealerResponse);
    }

    public String getDealerResponse() {
        return getString(AppConstants.SHARED_PREFERENCE_KEY.DEALER_REGISTER_RESPONSE);
    }

    public void setDealerStoreId(String storeId) {
        putString(AppConstants.SHARED_PREFERENCE_KEY.DEALER_STORE_ID, storeId);
    }

    /**
     * The login response (LoginResponseModel as Gson JSON).
     */
    public void setLoginResponse(String loginResponse) {
        putString(AppConstants.SHARED_PREFERENCE_KEY.LOGIN_USER_RESPONSE, loginResponse);
    }

    public String getLoginResponse() {
        return getString(AppConstants.SHARED_PREFERENCE_KEY.LOGIN_USER_RESPONSE);
    }

    /**
     * The forgot-password response (ForgotResponseModel as Gson JSON).
     */
    public void setForgotResponse(String forgotResponse) {
        putString(AppConstants.SHARED_PREFERENCE_KEY.FORGOT_RESPONSE, forgotResponse);
    }

    public String getForgotResponse() {
        return getString(AppConstants.SHARED_PREFERENCE_KEY.FORGOT_RESPONSE);
    }

    /**
     * The user detail response (UserDetailsResponseModel as Gson JSON).
     */
    public void setUserDetailResponse(String userDetailResponse) {
        putString(AppConstants.SHARED_PREFERENCE_KEY.USER_DETAIL_RESPONSE, userDetailResponse);
    }

    public String getUserDetailResponse() {
        return getString(AppConstants.SHARED_PREFERENCE_KEY.USER_DETAIL_RESPONSE);
    }

    /**
     * The product categories response (ProductCategoriesResponseModel as Gson JSON).
     */
    public void setProductCategoriesResponse(String productCategoriesResponse) {
        putString(AppConstants.SHARED_PREFERENCE_KEY.PRODUCT_CATEGORIES_RESPONSE, productCategoriesResponse);
    }

    public String getProductCategoriesResponse() {
        return getString(AppConstants.SHARED_PREFERENCE_KEY.PRODUCT_CATEGORIES_RESPONSE);
    }

    /**
     * The push player id of this device. It belongs to the device, not to the user, so sign-out
     * keeps it.
     */
    public void setOneSignalPlayerId(String playerId) {
        putString(AppConstants.SHARED_PREFERENCE_KEY.ONE_SIGNAL_PLAYER_ID, playerId);
    }

    public String getOneSignalPlayerId() {
        return getString(AppConstants.SHARED_PREFERENCE_KEY.ONE_SIGNAL_PLAYER_ID);
    }

    /**
     * Starts (true) or ends (false) the logged-in session.
     */
    public void createUserLoginSession(boolean isLoggedIn) {
        preferences.edit().putBoolean(AppConstants.MAINTAIN_SESSION, isLoggedIn).apply();
    }

    public boolean isUserLoggedIn() {
        return preferences.getBoolean(AppConstants.MAINTAIN_SESSION, false);
    }

    /**
     * Sign-out: removes the session and every saved response of the user, then opens the login
     * screen in a new task. The language, the push player id and the dealer registration stay.
     */
    public void clearLogin(Context context) {
        getSharedPreferences(context).edit()
                .remove(AppConstants.MAINTAIN_SESSION)
                .remove(AppConstants.SHARED_PREFERENCE_KEY.LOGIN_USER_RESPONSE)
                .remove(AppConstants.SHARED_PREFERENCE_KEY.FORGOT_RESPONSE)
                .remove(AppConstants.SHARED_PREFERENCE_KEY.USER_DETAIL_RESPONSE)
                .remove(AppConstants.SHARED_PREFERENCE_KEY.PRODUCT_CATEGORIES_RESPONSE)
                .apply();
        context.startActivity(new Intent(context, LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * Drops the current user (e.g. one the server reports inactive) the same way sign-out does.
     */
    public void clearCurrentUser(Context context) {
        clearLogin(context);
    }

    private void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    private String getString(String key) {
        return preferences.getString(key, "");
    }
}
