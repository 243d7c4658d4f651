/*
 * Declares user, page and limit inputs for a product-category request, and callbacks for the
 * returned categories or a failure with a redirect flag.
 */
package com.mivotor.app.painter.presentation.ilistener.home.product;

import com.mivotor.app.painter.domain_library.response_model.home.product.ProductCategoriesResponseModel;

public interface IProduct {

    String getUserId_2();

    String getPageNo();

    String getLimit();

    void updateProductCategories(ProductCategoriesResponseModel productCategoriesResponseModel);

    void failureAction(String msg, boolean redirectToHome);
}
