/*
 * Fetches a page of product categories, saves a successful reply locally and then gives it to the
 * screen. preProductCategoriesApiCall shows a loading alert, builds a request holding only the
 * page number, and calls the BProduct broker. The broker is built with this presenter, and
 * productCategoriesResponseReturnFromServer receives the reply: it closes the alert, then either
 * stores the reply as JSON in SharedPreference and updates the listener, or reports a failure.
 */
package com.mivotor.app.painter.presentation.presenter.home.product;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.brokers.home.product.BProduct;
import com.mivotor.app.painter.domain_library.request_model.home.product.ProductCategoriesRequestModel;
import com.mivotor.app.painter.domain_library.response_model.home.product.ProductCategoriesResponseModel;
import com.mivotor.app.painter.presentation.ilistener.home.product.IProduct;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.database.SharedPreference;

public class ProductPresenter{

    private Context currentCon;
    private CommonUtils mCommonUtils;
    private BProduct bProduct;
    private IProduct iProduct;
    private ProductCategoriesRequestModel categoriesRequestModel;
    private Resources res = AppController.getContext().getResources();

    public ProductPresenter(IProduct iProduct, Context currentCon) {
        this.iProduct = iProduct;
        this.currentCon = currentCon;
        bProduct = new BProduct(this);
        mCommonUtils = new CommonUtils(currentCon);
    }

    public void preProductCategoriesApiCall() {
        AppLog.i("pre Product Categories Api Call");
        mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
        categoriesRequestModel = new ProductCategoriesRequestModel();
        // Only the page is set on the request. The user id travels as a separate broker argument
        // taken from getUserId_2.
        categoriesRequestModel.setPage(iProduct.getPageNo());
        bProduct.getProductCategoriesApiCall(categoriesRequestModel,iProduct.getUserId_2());
    }

    public void productCategoriesResponseReturnFromServer(ProductCategoriesResponseModel productCategoriesResponseModel) {
        // The alert is dismissed first, so neither branch leaves it on screen.
        mCommonUtils.dismissLoadingDialog();
        if (productCategoriesResponseModel.isSuccess()) {
            // store response in to DB
            Gson gson = new Gson();
            SharedPreference sp = new SharedPreference();
            // The whole response is serialized with Gson and stored before the listener is
            // updated. Any read of the stored categories during updateProductCategories therefore
            // sees this reply.
            sp.setProductCategoriesResponse(gson.toJson(productCategoriesResponseModel));
            
            iProduct.updateProductCategories(productCategoriesResponseModel);
        } else {
            // The server's message is preferred. When nullCheck reports it missing, the listener
            // gets the generic failure_request string instead.
            if(!mCommonUtils.nullCheck(productCategoriesResponseModel.getMessage()))
                iProduct.failureAction(productCategoriesResponseModel.getMessage(),false);
            else
                iProduct.failureAction(res.getString(R.string.failure_request),false);
        }
    }
}
