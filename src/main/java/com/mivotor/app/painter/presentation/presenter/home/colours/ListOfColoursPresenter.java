/*
 * Fetches one page of colours within a colour family for the screen behind IListOfColours.
 * preListOfColoursApiCall shows a loading dialog, builds a request from the listener's user id,
 * page number, limit and colour family id, and passes it to a BListColours broker created with
 * this presenter. listColoursResponseReturnFromServer closes the dialog and routes the full
 * response or an error message back to the listener.
 */
package com.mivotor.app.painter.presentation.presenter.home.colours;

import android.content.Context;
import android.content.res.Resources;

import com.mivotor.app.painter.R;
import com.mivotor.app.painter.brokers.home.colours.BListColours;
import com.mivotor.app.painter.domain_library.request_model.home.colours.ListOfColoursRequestModel;
import com.mivotor.app.painter.domain_library.response_model.home.colours.ListOfColoursResponseModel;
import com.mivotor.app.painter.presentation.ilistener.home.colours.IListOfColours;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;

public class ListOfColoursPresenter {

    private static final String TAG = "ListOfColoursPresenter";
    /**
     * Strings are looked up through the application-wide context from AppController, not through
     * the Context passed to the constructor.
     */
    private Resources res = AppController.getContext().getResources();
    private IListOfColours iListOfColours;
    private Context currentCon;
    private CommonUtils mCommonUtils;
    private BListColours bListColours;
    private ListOfColoursRequestModel listColoursRequestModel;

    // Constructor Initialize of list Of Colours Pre Sender
    public ListOfColoursPresenter(IListOfColours iListOfColours,
                          Context currentCon) {
        this.iListOfColours = iListOfColours;
        this.currentCon = currentCon;
        bListColours = new BListColours(this);
        mCommonUtils = new CommonUtils(currentCon);
    }

    // preListOfColoursApiCall Api Call
    public void preListOfColoursApiCall() {
        AppLog.i("preListOfColoursApiCall");
        mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
        listColoursRequestModel = new ListOfColoursRequestModel();
        listColoursRequestModel.setUserId(iListOfColours.getUserId_2());
        listColoursRequestModel.setPage(iListOfColours.getPageNo());
        listColoursRequestModel.setLimit(iListOfColours.getLimit());
        // The colour family id limits the page to one family and is read from the listener each
        // time the request is built.
        listColoursRequestModel.setColor_family_id(iListOfColours.getColorFamilyId());
        // The user id is sent twice: once inside the request model and once as its own broker
        // argument.
        bListColours.listOfColoursApiCall(listColoursRequestModel,iListOfColours.getUserId_2());
    }

    // Response of list of colours return from server
    public void listColoursResponseReturnFromServer(ListOfColoursResponseModel listColoursResponseModel) {
        mCommonUtils.dismissLoadingDialog();
        // Success hands the whole response to setColoursList. Failure shows the server message
        // when nullCheck returns false for it, or the generic failure_request string otherwise,
        // with false as the second argument in both cases.
        if (listColoursResponseModel.isSuccess()) {
            iListOfColours.setColoursList(listColoursResponseModel);
        } else {
            if (!mCommonUtils.nullCheck(listColoursResponseModel.getMessage())) {
                iListOfColours.failureAction(listColoursResponseModel.getMessage(), false);
            } else {
                iListOfColours.failureAction(res.getString(R.string.failure_request), false);
            }
        }
    }
}
