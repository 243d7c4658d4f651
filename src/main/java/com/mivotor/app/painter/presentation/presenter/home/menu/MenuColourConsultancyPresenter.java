/*
 * Drives the colour consultancy screen's single server request. preColourConsultancyWeekApiCall
 * shows a loading alert, builds a request with the user id taken from the listener and hands it to
 * a BMenu broker, which receives this presenter when it is created.
 * menuColoursOnceWeekResponseReturnFromServer then closes the alert. On success it opens the
 * consultancy view with the response; otherwise it passes a failure message to the same listener.
 */
package com.mivotor.app.painter.presentation.presenter.home.menu;

import android.content.Context;
import android.content.res.Resources;

import com.mivotor.app.painter.R;
import com.mivotor.app.painter.brokers.home.menu.BMenu;
import com.mivotor.app.painter.domain_library.request_model.home.menu.MenuColourConsultancyRequestModel;
import com.mivotor.app.painter.domain_library.response_model.home.menu.MenuColourConsultancyResponseModel;
import com.mivotor.app.painter.presentation.ilistener.home.menu.IMenuColourConsultancyListener;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;

public class MenuColourConsultancyPresenter {

    //**********************************************************************************************
    //Variable Declaration
    private Resources res;
    private CommonUtils mCommonUtils;
    private BMenu bMenu;

    private static final String TAG = "MenuColourConsultancyPresenter";
    private Context currentCon;

    private IMenuColourConsultancyListener iMenuColourConsultancyListener;

    //**********************************************************************************************

    public MenuColourConsultancyPresenter(IMenuColourConsultancyListener iMenuColourConsultancyListener, Context currentCon) {
        // String lookups use the application context's resources, while the CommonUtils below is
        // bound to currentCon, the screen context used for its dialogs.
        res = AppController.getContext().getResources();
        this.iMenuColourConsultancyListener = iMenuColourConsultancyListener;
        this.currentCon = currentCon;
        bMenu = new BMenu(this);
        this.mCommonUtils = new CommonUtils(currentCon);
    }

    /**
     * Menu Colour Consultancy Week Api Call
     * */
    public void preColourConsultancyWeekApiCall(){
        AppLog.i("preBaseColoursApiCall");
        mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
        MenuColourConsultancyRequestModel menuColourConsultancyRequestModel = new  MenuColourConsultancyRequestModel();
        menuColourConsultancyRequestModel.setUserId(iMenuColourConsultancyListener.getUserId_2());
        // The user id is read from the listener twice: once stored in the request model and once
        // passed to the broker as its own argument.
        bMenu.colourConsultancyWeekApiCall(menuColourConsultancyRequestModel,iMenuColourConsultancyListener.getUserId_2());
    }

    //Response Listener
    //Menu Colours Once Week Response Return From Server
    public void menuColoursOnceWeekResponseReturnFromServer(MenuColourConsultancyResponseModel responseModel) {
        // The loading alert opened by the request method is dismissed first, whichever branch
        // follows.
        mCommonUtils.dismissLoadingDialog();

        if(responseModel.isSuccess()){
            iMenuColourConsultancyListener.openColourConsultancy(responseModel);
        }
        else {
            // The server's message is preferred. When nullCheck flags it, the generic
            // failure_request string is used instead, and false is passed to failureAction in both
            // cases.
            if(!mCommonUtils.nullCheck(responseModel.getMessage())) {
                iMenuColourConsultancyListener.failureAction(responseModel.getMessage(),false);
            }
            else {
                iMenuColourConsultancyListener.failureAction(res.getString(R.string.failure_request),false);
            }
        }
    }
}
