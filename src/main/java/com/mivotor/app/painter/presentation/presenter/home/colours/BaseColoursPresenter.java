/*
 * Fetches one page of base colours for the screen behind IBaseColours. preBaseColoursApiCall shows
 * a loading dialog, builds a request from the listener's user id, page number and limit, and hands
 * it to a BBaseColours broker created with this presenter. baseColoursResponseReturnFromServer
 * closes that dialog and passes either the full response or an error message back to the listener.
 */
package com.mivotor.app.painter.presentation.presenter.home.colours;

import android.content.Context;
import android.content.res.Resources;

import com.mivotor.app.painter.R;
import com.mivotor.app.painter.brokers.home.colours.BBaseColours;
import com.mivotor.app.painter.domain_library.request_model.home.colours.BaseColoursRequestModel;
import com.mivotor.app.painter.domain_library.response_model.home.colours.BaseColoursResponseModel;
import com.mivotor.app.painter.presentation.ilistener.home.colours.IBaseColours;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;

public class BaseColoursPresenter {

    private static final String TAG = "BaseColoursPresenter";
    /**
     * Strings are looked up through the application-wide context from AppController, not through
     * the Context passed to the constructor.
     */
    private Resources res = AppController.getContext().getResources();
    private IBaseColours iBaseColours;
    private Context currentCon;
    private CommonUtils mCommonUtils;
    private BBaseColours bBaseColours;
    /**
     * Replaced on each request, so it reflects only the latest page requested.
     */
    private BaseColoursRequestModel baseColoursRequestModel;

    // Constructor Initialize of base Colours Pre Sender
    public BaseColoursPresenter(IBaseColours iBaseColours,
                          Context currentCon) {
        this.iBaseColours = iBaseColours;
        this.currentCon = currentCon;
        bBaseColours = new BBaseColours(this);
        mCommonUtils = new CommonUtils(currentCon);
    }

    // preBaseColoursApiCall Api Call
    public void preBaseColoursApiCall() {
        AppLog.i("preBaseColoursApiCall");
        mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
        baseColoursRequestModel = new BaseColoursRequestModel();
        baseColoursRequestModel.setUserId(iBaseColours.getUserId_2());
        baseColoursRequestModel.setPage(iBaseColours.getPageNo());
        baseColoursRequestModel.setLimit(iBaseColours.getLimit());
        // The user id is sent twice: once inside the request model and once as its own broker
        // argument.
        bBaseColours.baseColoursApiCall(baseColoursRequestModel,iBaseColours.getUserId_2());
    }

    // Response of base Colours return from server
    public void baseColoursResponseReturnFromServer(BaseColoursResponseModel baseColoursResponseModel) {
        mCommonUtils.dismissLoadingDialog();
        if (baseColoursResponseModel.isSuccess()) {
            iBaseColours.setColoursList(baseColoursResponseModel);
        } else {
            // A message for which nullCheck returns false is shown as it is. Otherwise the generic
            // failure_request string is used, and false is passed as the second argument in both
            // cases.
            if (!mCommonUtils.nullCheck(baseColoursResponseModel.getMessage())) {

                iBaseColours.failureAction(baseColoursResponseModel.getMessage(), false);
            } else {
                iBaseColours.failureAction(res.getString(R.string.failure_request), false);
            }
        }
    }
}
