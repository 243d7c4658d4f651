/*
 * The implementer supplies a user id, a limit and a page number for a paged product request, then
 * receives either updateProductList or failureAction.
 */
package com.mivotor.app.painter.presentation.ilistener.home.area_calculator;

import com.mivotor.app.painter.domain_library.response_model.home.product.ProductResponseModel;

public interface IAreaCalculatorListener {
    // Variable Required for API
    String getUserId_2();

    String getLimit();

    String getPageNo();

    //Response
    void updateProductList(ProductResponseModel productResponse);

    // Failure Action
    void failureAction(String message, boolean isRetry);
}
