/*
 * Declares category, paging, user and name inputs for a product-list request, plus callbacks for
 * the resulting product model or a failure.
 */
package com.mivotor.app.painter.presentation.ilistener.home.product;

import com.mivotor.app.painter.domain_library.response_model.home.product.ProductResponseModel;

public interface IProductDetails {

    String getCategoryId();

    String getPageNo();

    String getLimit();

    String getUserId();

    String getName();

    void productDetailsList(ProductResponseModel productResponseModel);

    void failureAction(String msg, boolean redirectToHome);
}
