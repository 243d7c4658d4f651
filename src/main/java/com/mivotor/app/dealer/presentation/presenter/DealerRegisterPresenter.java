/*
 * Runs the two dealer registration requests and turns each server reply into a call on the screen
 * listener. Each pre...ApiCall method opens a loading alert, builds one request body from the
 * listener's code, shop name and email, and hands it to the broker. The matching
 * ...ReturnFromServer handler closes the alert and looks in the reply data for an entry whose code
 * equals the typed code. On a match it writes the reply to SharedPreference and tells the listener
 * to advance. Otherwise it reports an error. The first handler also stores the matched entry's id
 * as the dealer store id, and openLoginScreen later reads the saved reply back.
 */
package com.mivotor.app.dealer.presentation.presenter;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.mivotor.app.dealer.brokers.BDealerRegister;
import com.mivotor.app.dealer.domain_library.request_model.DealerRegisterRequestModel;
import com.mivotor.app.dealer.domain_library.response_model.DealerRegisterResponseModel;
import com.mivotor.app.dealer.presentation.ilistener.IDealerRegisterListener;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.utils.AppConstants;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.database.SharedPreference;

public class DealerRegisterPresenter {
    private BDealerRegister bDealerRegister;
    private IDealerRegisterListener iDealerRegisterListener;
    private CommonUtils commonUtils;
    private Context currentCon;
    /* For Resources value */
    private Resources res = AppController.getContext().getResources();

    /* For Store Locally */
    private SharedPreference sharedPreference = new SharedPreference();

    public DealerRegisterPresenter(IDealerRegisterListener iDealerRegisterListener, Context currentCon) {
        this.iDealerRegisterListener = iDealerRegisterListener;
        this.currentCon              = currentCon;

        // The broker gets a reference to this presenter. The loading alert opened by each
        // pre...ApiCall method is closed only in the matching reply handler.
        bDealerRegister              = new BDealerRegister(this);
        commonUtils                  = new CommonUtils(this.currentCon);
    }

    /**
     * First step: reads all three values from the listener at call time, whatever their fields
     * currently show, and sends them to the register call.
     */
    public void preDealerRegisterApiCall() {

        AppLog.i("preDealerRegisterApiCall");

        /* Show loading alert */
        commonUtils.showLoadingAlert(res.getString(R.string.loading));

        DealerRegisterRequestModel dealerDetails = new DealerRegisterRequestModel();
        dealerDetails.setName(iDealerRegisterListener.getShopName());
        dealerDetails.setEmail(iDealerRegisterListener.getEmailId());
        dealerDetails.setCode(iDealerRegisterListener.getDealerCode());

        bDealerRegister.dealerRegisterApiCall(dealerDetails);
    }

    /**
     * On success it compares each data entry's code with the typed code, ignoring case. For
     * example, with codes [A1, b2] and typed B2, index 1 matches and its id is saved. No match,
     * including an empty data list, gives the store_code_valid error. On failure the order is:
     * version mismatch first, then the server message, then a generic message.
     */
    public void dealerRegisterResponseReturnFromServer(DealerRegisterResponseModel sucessResponse) {

        /* Dismiss Loading alert */
        commonUtils.dismissLoadingDialog();

        if (sucessResponse.isSuccess()) {
            boolean isMobileFound = false;

            for(int dealerId = 0; dealerId < sucessResponse.getData().size(); dealerId++){
                if (iDealerRegisterListener.getDealerCode().equalsIgnoreCase(sucessResponse.getData().get(dealerId).getCode())) {
                    sharedPreference.setDealerStoreId(sucessResponse.getData().get(dealerId).getId());
                    // Pushes the index past the end so only the first match is used. With 2
                    // entries and a match at 0, dealerId becomes 3, then 4 after the increment,
                    // and 4 < 2 ends the loop.
                    dealerId = sucessResponse.getData().size() + 1;
                    isMobileFound = true;
                }
            }

            if (isMobileFound) {
                // The whole reply is kept, not only the matched entry, so the screen can parse it
                // again through getDealerResponse.
                String dealerRegister = new Gson().toJson(sucessResponse);
                sharedPreference.setDealerResponse(dealerRegister);

                iDealerRegisterListener.openLoginScreen();
            } else {
                iDealerRegisterListener.failureAction(res.getString(R.string.store_code_valid), false);
            }
        } else if(!AppConstants.BUILD_VERSION.equals(AppConstants.SERVER_VERSION)) {
            iDealerRegisterListener.appVersionUpdated();

        } else if(!commonUtils.nullCheck(sucessResponse.getMessage())) {
            // A message containing this phrase is replaced by a localized string. Any other
            // message is shown exactly as the server sent it.
            if (sucessResponse.getMessage().contains("Given store id")) {
                iDealerRegisterListener.failureAction(res.getString(R.string.dealer_code_failure_request), false);
            } else {
                iDealerRegisterListener.failureAction(sucessResponse.getMessage(), false);
            }
        } else {
            // Reached when nullCheck flags the message, so the user still sees a generic failure
            // text.
            iDealerRegisterListener.failureAction(res.getString(R.string.failure_request), false);
        }
    }

    /**
     * Second step: builds the same request body but sends it to the email registration call.
     */
    public void preDealerUpdateEmailRegisterApiCall() {

        AppLog.i("preDealerUpdateEmailRegisterApiCall");

        /* Show loading alert */
        commonUtils.showLoadingAlert(res.getString(R.string.loading));

        DealerRegisterRequestModel dealerDetails = new DealerRegisterRequestModel();
        dealerDetails.setName(iDealerRegisterListener.getShopName());
        dealerDetails.setEmail(iDealerRegisterListener.getEmailId());
        dealerDetails.setCode(iDealerRegisterListener.getDealerCode());

        bDealerRegister.dealerEmailRegisterApiCall(dealerDetails);
    }

    /**
     * Uses the same code matching and failure order as the first-step handler, but stores no store
     * id. A match finishes registration through openDealerLoginScreen.
     */
    public void dealerRegisterEmailResponseReturnFromServer(DealerRegisterResponseModel sucessResponse) {

        /* Dismiss Loading alert */
        commonUtils.dismissLoadingDialog();

        if (sucessResponse.isSuccess()) {
            boolean isMobileFound = false;

            for(int dealerId = 0; dealerId < sucessResponse.getData().size(); dealerId++){
                if (iDealerRegisterListener.getDealerCode().equalsIgnoreCase(sucessResponse.getData().get(dealerId).getCode())) {
                    // Ends the scan at the first match, the same way as in the first-step handler.
                    dealerId = sucessResponse.getData().size() + 1;
                    isMobileFound = true;
                }
            }

            if (isMobileFound) {
                String dealerRegister = new Gson().toJson(sucessResponse);
                sharedPreference.setDealerResponse(dealerRegister);

                iDealerRegisterListener.openDealerLoginScreen();
            } else {
                iDealerRegisterListener.failureAction(res.getString(R.string.store_code_valid), false);
            }
        } else if(!AppConstants.BUILD_VERSION.equals(AppConstants.SERVER_VERSION)) {
            iDealerRegisterListener.appVersionUpdated();

        } else if(!commonUtils.nullCheck(sucessResponse.getMessage())) {
            if(!commonUtils.nullCheck(sucessResponse.getMessage())) {
                if (sucessResponse.getMessage().contains("Given store id")) {
                    iDealerRegisterListener.failureAction(res.getString(R.string.dealer_code_failure_request), false);
                } else {
                    iDealerRegisterListener.failureAction(sucessResponse.getMessage(), false);
                }
            } else {
                iDealerRegisterListener.failureAction(res.getString(R.string.failure_request), false);
            }
        } else {
            iDealerRegisterListener.failureAction(res.getString(R.string.failure_request), false);
        }
    }
}
