/*
 * Loads one page of products for a category and hands the server's reply to the screen.
 * preInteriorListDetailApiCall shows a loading alert, builds a ProductRequestModel from values the
 * IProductDetails listener supplies, and passes it to the BProductDetail broker. The broker is
 * constructed with this presenter, and productDetailsResponseReturnFromServer is the entry point
 * for its reply: it closes the alert, then gives the model to the listener or reports a failure.
 */
package com.mivotor.app.painter.presentation.presenter.home.product;

import android.content.Context;
import android.content.res.Resources;

import com.mivotor.app.painter.R;
import com.mivotor.app.painter.brokers.home.product.BProductDetail;
import com.mivotor.app.painter.domain_library.request_model.home.product.ProductRequestModel;
import com.mivotor.app.painter.domain_library.response_model.home.product.ProductResponseModel;
import com.mivotor.app.painter.presentation.ilistener.home.product.IProductDetails;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;

public class ProductDetailsPresenter{

    private Context currentCon;
    private CommonUtils mCommonUtils;
    private BProductDetail bProductDetail;
    private IProductDetails iProductDetails;
    private ProductRequestModel productRequestModel;
    /**
     * Resolved from the application context when the presenter is constructed, so AppController
     * must already hold a context by then.
     */
    private Resources res = AppController.getContext().getResources();

    public ProductDetailsPresenter(IProductDetails iProductDetails, Context currentCon) {
        this.iProductDetails = iProductDetails;
        this.currentCon = currentCon;
        // The broker holds a back-reference to this presenter, which is why the response handler
        // below is public.
        bProductDetail = new BProductDetail(this);
        mCommonUtils = new CommonUtils(currentCon);
    }

    public void preInteriorListDetailApiCall() {
        AppLog.i("pre Interior List Detail Api Call");
        mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
        productRequestModel = new ProductRequestModel();
        productRequestModel.setUserId(iProductDetails.getUserId());
        productRequestModel.setPage(iProductDetails.getPageNo());
        productRequestModel.setLimit(iProductDetails.getLimit());
        productRequestModel.setCategoryId(iProductDetails.getCategoryId());
        // The user id goes out twice, inside the request model and as a separate argument to the
        // broker.
        bProductDetail.getInteriorListDetailApiCall(productRequestModel,iProductDetails.getUserId());
    }

    public void productDetailsResponseReturnFromServer(ProductResponseModel productResponseModel) {
        // The alert is closed before branching, so it goes away on both success and failure.
        mCommonUtils.dismissLoadingDialog();
        if (productResponseModel.isSuccess()) {
            iProductDetails.productDetailsList(productResponseModel);
        } else {
            // A server message is shown when nullCheck finds one. Otherwise the generic
            // failure_request string is used, so the listener gets a non-server text only in that
            // case.
            if(!mCommonUtils.nullCheck(productResponseModel.getMessage()))
                iProductDetails.failureAction(productResponseModel.getMessage(),false);
            else
                iProductDetails.failureAction(res.getString(R.string.failure_request),false);
        }
    }
}
