/*
 * Loads a page of products for the area calculator screen and hands the result back to it. The
 * screen, reached through its listener, supplies the user id, page number and limit.
 * preInteriorListDetailApiCall packs these into a request and passes it to a BNewProject broker
 * built with this presenter. productDetailsResponseReturnFromServer is the reply path: it closes
 * the loading dialog that the request opened and routes success or failure to the listener.
 */
package com.mivotor.app.painter.presentation.presenter.home.area_calculator;

import android.content.Context;
import android.content.res.Resources;

import com.mivotor.app.painter.R;
import com.mivotor.app.painter.brokers.home.product.BProductDetail;
import com.mivotor.app.painter.brokers.home.project.BNewProject;
import com.mivotor.app.painter.domain_library.request_model.home.product.ProductRequestModel;
import com.mivotor.app.painter.domain_library.response_model.home.product.ProductResponseModel;
import com.mivotor.app.painter.presentation.ilistener.home.area_calculator.IAreaCalculatorListener;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;

public class AreaCalculatorPresenter {

    /**
     * Strings are looked up through the application-wide context from AppController, not through
     * the Context passed to the constructor.
     */
    private Resources res = AppController.getContext().getResources();
    private IAreaCalculatorListener iAreaCalculatorListener;
    private Context currentCon;
    private CommonUtils mCommonUtils;
    private ProductRequestModel productRequestModel;
    private BProductDetail bProductDetail;
    private BNewProject bNewProject;

    /*Constructor Initialize of area calculator presenter*/
    public AreaCalculatorPresenter(IAreaCalculatorListener iAreaCalculatorListener,
                                   Context currentCon) {
        this.iAreaCalculatorListener = iAreaCalculatorListener;
        this.currentCon = currentCon;
        // The broker is given this presenter, which pairs with the public response method below
        // that receives its result.
        bNewProject = new BNewProject(this);
        mCommonUtils = new CommonUtils(currentCon);
    }

    /*preInteriorListDetailApiCall Api Call*/
    public void preInteriorListDetailApiCall() {
        AppLog.i("pre Interior List Detail Api Call");
        mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
        mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
        productRequestModel = new ProductRequestModel();
        productRequestModel.setUserId(iAreaCalculatorListener.getUserId_2());
        productRequestModel.setPage(iAreaCalculatorListener.getPageNo());
        productRequestModel.setLimit(iAreaCalculatorListener.getLimit());
        // The user id goes into the request model and is also passed to the broker as a separate
        // argument.
        bNewProject.getProductApiCall(productRequestModel, iAreaCalculatorListener.getUserId_2());
    }

    /*Response of productDetailsResponseReturnFromServer  pre Interior List Detail */
    public void productDetailsResponseReturnFromServer(ProductResponseModel responseModel) {
        mCommonUtils.dismissLoadingDialog();
        // On success the whole response model is forwarded unchanged. On failure the server
        // message is shown when nullCheck returns false for it, otherwise the generic
        // failure_request string is shown, and false is passed as the second argument in both
        // cases.
        if (responseModel.isSuccess()) {
            iAreaCalculatorListener.updateProductList(responseModel);
        } else {
            if (!mCommonUtils.nullCheck(responseModel.getMessage())) {
                iAreaCalculatorListener.failureAction(responseModel.getMessage(), false);
            } else {
                iAreaCalculatorListener.failureAction(res.getString(R.string.failure_request), false);
            }
        }
    }
}
