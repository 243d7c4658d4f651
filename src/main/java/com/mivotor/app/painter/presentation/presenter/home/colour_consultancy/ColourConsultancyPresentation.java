/*
 * Drives two server requests for the colour consultancy screen: submitting a consultancy with
 * attached files, and searching colours by code. Each pre method shows a loading dialog, gathers
 * input from the IColourConsultancyListener and passes it to a BColourConsultancy broker created
 * with this presenter. The matching ResponseReturnFromServer method dismisses that dialog and
 * reports back through the same listener. Both flows share the one broker and the one CommonUtils
 * helper.
 */
package com.mivotor.app.painter.presentation.presenter.home.colour_consultancy;

import android.content.Context;
import android.content.res.Resources;

import com.mivotor.app.painter.R;
import com.mivotor.app.painter.brokers.home.colour_consultancy.BColourConsultancy;
import com.mivotor.app.painter.domain_library.request_model.common.file_upload.UploadFileRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.colour_consultancy.ColourConsultancyFilterColourRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.colour_consultancy.ColourConsultancyRequestModel;
import com.mivotor.app.painter.domain_library.response_model.home.colour_consultancy.ColourConsultancyResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.colours.ListOfColoursResponseModel;
import com.mivotor.app.painter.presentation.ilistener.home.colour_consultancy.IColourConsultancyListener;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;

import java.util.ArrayList;
import java.util.List;

public class ColourConsultancyPresentation {
    /**
     * Strings are looked up through the application-wide context from AppController, not through
     * the Context passed to the constructor.
     */
    private Resources res = AppController.getContext().getResources();
    private IColourConsultancyListener iColourConsultancyListener;
    private Context currentCon;
    private CommonUtils mCommonUtils;
    private BColourConsultancy bColourConsultancy;
    private ColourConsultancyRequestModel colourConsultancyRequestModel;
    /**
     * Rebuilt on every colour search, so it holds only the most recent search code.
     */
    private ColourConsultancyFilterColourRequestModel filterColourRequestModel;


    /*Constructor Initialize of colour consultancy presenter*/
    public ColourConsultancyPresentation(IColourConsultancyListener iColourConsultancyListener,
                                         Context currentCon) {
        this.iColourConsultancyListener = iColourConsultancyListener;
        this.currentCon = currentCon;
        bColourConsultancy = new BColourConsultancy(this);
        mCommonUtils = new CommonUtils(currentCon);
    }

    /*preColourConsultancyApiCall Api Call*/
    public void preColourConsultancyApiCall() {
        AppLog.i("preColourConsultancyApiCall");
        mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
        // Each entry of the listener's file list becomes one upload model, with its toString()
        // value as the file path and the listener's user id copied onto it. For example, a list of
        // two URIs gives two models that carry the same user id. An empty list still sends the
        // request, with an empty upload list.
        ArrayList<UploadFileRequestModel> modelTestRequestModels = new ArrayList<>();
        List<?> mUri = iColourConsultancyListener.getFileList();
        for (int i = 0; i < mUri.size(); i++) {
            UploadFileRequestModel uploadFileRequestModel = new UploadFileRequestModel();
            uploadFileRequestModel.setFilePath(mUri.get(i).toString());
            uploadFileRequestModel.setUser_id(iColourConsultancyListener.getUserId_2());
            modelTestRequestModels.add(uploadFileRequestModel);
        }
        // Project, customer and preference values are read from the listener at call time and
        // passed as separate arguments rather than through a request model.
        bColourConsultancy.newColourConsultancyApiCall(
                iColourConsultancyListener.getUserId_2(),
                iColourConsultancyListener.getProjectName(),
                iColourConsultancyListener.getEmulationLitres(),
                iColourConsultancyListener.getCustomerName(),
                iColourConsultancyListener.getCustomerNo(),
                iColourConsultancyListener.getPreferencesList(),
                modelTestRequestModels);
    }

    /*Response of colour consultancy return from server  */
    public void consultancyResponseReturnFromServer(ColourConsultancyResponseModel colourConsultancyScanResponses) {
        mCommonUtils.dismissLoadingDialog();
        // On success the server message is shown as a toast only if nullCheck returns false for
        // it. The screen is closed either way, and nothing from the response body is passed to the
        // listener.
        if (colourConsultancyScanResponses.isSuccess()) {
            if (!mCommonUtils.nullCheck(colourConsultancyScanResponses.getMessage()))
                mCommonUtils.showToast(colourConsultancyScanResponses.getMessage());
            iColourConsultancyListener.closeCurrentScreen();
        } else {
            // Falls back to the generic failure_request string when nullCheck returns true for the
            // server message, and passes false as the second argument in both cases.
            if (!mCommonUtils.nullCheck(colourConsultancyScanResponses.getMessage())) {
                iColourConsultancyListener.failureAction(colourConsultancyScanResponses.getMessage(), false);
            } else {
                iColourConsultancyListener.failureAction(res.getString(R.string.failure_request), false);
            }
        }
    }

    /*preListOfColoursApiCall Api Call*/
    public void preListOfColoursApiCall(String searchedColour) {
        AppLog.i("preListOfColoursApiCall");
        mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
        filterColourRequestModel = new ColourConsultancyFilterColourRequestModel();
        // Only the search string is set, so no page or limit is sent with this request.
        filterColourRequestModel.setColor_code(searchedColour);
        bColourConsultancy.listOfColoursApiCall(filterColourRequestModel, iColourConsultancyListener.getUserId_2());
    }

    /*Response of list of colours return from server  */
    public void listColoursResponseReturnFromServer(ListOfColoursResponseModel responseModel) {
        mCommonUtils.dismissLoadingDialog();
        // On success the whole ListOfColoursResponseModel is forwarded to setColoursList, and
        // failure follows the same message fallback as the consultancy reply.
        if (responseModel.isSuccess()) {
            iColourConsultancyListener.setColoursList(responseModel);
        } else {
            if (!mCommonUtils.nullCheck(responseModel.getMessage())) {
                iColourConsultancyListener.failureAction(responseModel.getMessage(), false);
            } else {
                iColourConsultancyListener.failureAction(res.getString(R.string.failure_request), false);
            }
        }
    }

}
