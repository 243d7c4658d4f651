/*
 * Declares the inputs for creating a project (site, customer, area, comments, rating and selected
 * product as strings, plus raw image, video and product-id lists) and the paging inputs for
 * category and product lookups. It also declares callbacks for categories, products, closing with
 * a message, a failure, and one that takes the created project model to post images and videos.
 */
package com.mivotor.app.painter.presentation.ilistener.home.project;

import com.mivotor.app.painter.domain_library.response_model.home.product.ProductCategoriesResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.product.ProductResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.project.NewProjectResponseModel;

import java.util.ArrayList;
import java.util.List;

public interface INewProjectListener {

     String getNewProjectId();

     String getSiteName();

     String getSiteLocation();

     String getCustomerName();

    String getCustomerNumber();

    String getCustomerEmail();

    String getCarpetArea();

    String getComments();

    String getProductId();

    String getCategoryId();

    String getLimit();

    String getPageNo();

    String getRating();

    String getUserId_2();

    /**
     * Raw List types, so the element types of the media lists are unchecked.
     */
    List getImagesList();

    List getVideosList();

    ArrayList getProductIdList();

    void failureAction(String msg, boolean redirectToHome);

    void updateProductCategories(ProductCategoriesResponseModel productCategoriesResponseModel);

    void updateProductList(ProductResponseModel productCategoriesResponseModel);

    void productDetailsList(ProductResponseModel productDetailsResponseModel);

    void closeCurrentScreen(String msg);

    void postImageVideoToServer(NewProjectResponseModel newProjectResponseModel);
}
