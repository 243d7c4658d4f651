/*
 * Drives the new-project screen. It reads form values from the INewProjectListener view, packs
 * them into request models and hands them to broker objects that were each constructed with this
 * presenter. The handlers ending in ResponseReturnFromServer turn the results into view updates or
 * failure messages. Besides the product and category lookups, it runs a create-then-upload chain:
 * create the project, upload images if any, then videos if any, and close the screen only after
 * the last step succeeds. A CommonUtils loading dialog shown before a request is dismissed by the
 * handler that ends that chain or on failure.
 */
package com.mivotor.app.painter.presentation.presenter.home.project;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.brokers.home.product.BProduct;
import com.mivotor.app.painter.brokers.home.product.BProductDetail;
import com.mivotor.app.painter.brokers.home.project.BNewProject;
import com.mivotor.app.painter.domain_library.request_model.common.file_upload.ProjectImageFileRequestModel;
import com.mivotor.app.painter.domain_library.request_model.common.file_upload.ProjectVideoFileRequestModel;
import com.mivotor.app.painter.domain_library.request_model.common.file_upload.UploadFileRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.product.NewProjectProductRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.product.ProductCategoriesRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.product.ProductRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.project.NewProjectRequestModel;
import com.mivotor.app.painter.domain_library.response_model.common.file_upload.UploadFileResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.product.ProductCategoriesResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.product.ProductResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.project.NewProjectResponseModel;
import com.mivotor.app.painter.presentation.ilistener.home.project.INewProjectListener;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.database.SharedPreference;

import java.util.ArrayList;
import java.util.List;

public class NewProjectPresenter {

    /**
     * Source of all request values, and target of results and failure messages.
     */
    private INewProjectListener iNewProjectListener;
    /**
     * Looked up from the application context when the presenter is created, so the loading and
     * failure strings do not depend on currentCon.
     */
    private Resources res = AppController.getContext().getResources();
    /**
     * Broker for project creation, product paging and both upload kinds; it receives this
     * presenter at construction.
     */
    private BNewProject bNewProject;
    private BProductDetail bProductDetail;
    private BProduct bProduct;
    /**
     * Request model fields are rebuilt on each call, so each one holds only the latest request of
     * its kind.
     */
    private NewProjectRequestModel newProjectRequestModel;
    private ProjectImageFileRequestModel imageFileRequestModel;
    private ProjectVideoFileRequestModel videoFileRequestModel;
    private ProductCategoriesRequestModel categoriesRequestModel;
    private Context currentCon;
    private CommonUtils mCommonUtils;
    private ProductRequestModel productRequestModel;
    private NewProjectProductRequestModel newProjectProductRequestModel;

    public NewProjectPresenter(INewProjectListener iNewProjectListener, Context currentCon) {
        this.iNewProjectListener = iNewProjectListener;
        this.currentCon = currentCon;
        bNewProject = new BNewProject(this);
        mCommonUtils = new CommonUtils(currentCon);
        bProduct = new BProduct(this);
        bProductDetail = new BProductDetail(this);
    }

    /**
     * Shows the loading dialog and sends the whole new-project form. The dialog stays up through
     * createNewProductResponseReturnFromServer and any image and video uploads it leads to, until
     * the chain closes the screen or fails.
     */
    public void preCreateNewProjectApiCall() {
        AppLog.i("pre Create New Project Api Call");
        mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
        newProjectRequestModel = new NewProjectRequestModel();
        // The user id is sent both inside the model and as a separate broker argument, as in every
        // request here.
        newProjectRequestModel.setUserId(iNewProjectListener.getUserId_2());
        newProjectRequestModel.setSite_name(iNewProjectListener.getSiteName());
        newProjectRequestModel.setSite_location(iNewProjectListener.getSiteLocation());
        newProjectRequestModel.setCarpet_area(iNewProjectListener.getCarpetArea());
        newProjectRequestModel.setCategory_id(iNewProjectListener.getCategoryId());
        newProjectRequestModel.setProduct_id(iNewProjectListener.getProductId());
        newProjectRequestModel.setCustomer_name(iNewProjectListener.getCustomerName());
        newProjectRequestModel.setCustomer_mobile_number(iNewProjectListener.getCustomerNumber());
        newProjectRequestModel.setCustomer_email(iNewProjectListener.getCustomerEmail());
        newProjectRequestModel.setComments(iNewProjectListener.getComments());
        newProjectRequestModel.setRatings(iNewProjectListener.getRating());


        bNewProject.createNewProductApiCall(newProjectRequestModel,iNewProjectListener.getUserId_2());
    }

    /**
     * Requests one page of products; paging is driven by the view's getPageNo and getLimit values.
     */
    public void preGetProductApiCall() {
        AppLog.i("pre Get Product Api Call");
        mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
        productRequestModel = new ProductRequestModel();
        productRequestModel.setUserId(iNewProjectListener.getUserId_2());
        productRequestModel.setPage(iNewProjectListener.getPageNo());
        productRequestModel.setLimit(iNewProjectListener.getLimit());
        bNewProject.getProductApiCall(productRequestModel,iNewProjectListener.getUserId_2());
    }

    /**
     * Uploads the chosen images for the project just created, so getNewProjectId must already hold
     * that id. In the shown flow it runs only from createNewProductResponseReturnFromServer, while
     * the dialog from preCreateNewProjectApiCall is still up, and it shows none of its own.
     */
    public void preUploadFileApiCall() {
        AppLog.i("pre Image File upload Api Call");
        imageFileRequestModel = new ProjectImageFileRequestModel();
        imageFileRequestModel.setProject_id(iNewProjectListener.getNewProjectId());
        imageFileRequestModel.setImageList(iNewProjectListener.getImagesList());

        ArrayList<ProjectImageFileRequestModel> imageList = new ArrayList<>();
        imageList.add(imageFileRequestModel);

        // One UploadFileRequestModel per image. Each element's toString() is taken as the file
        // path and the current user id is attached, so two images give two entries with the same
        // user id.
        ArrayList<UploadFileRequestModel> mList = new ArrayList<>();
        List mImageList = iNewProjectListener.getImagesList();
        for (int i = 0; i < iNewProjectListener.getImagesList().size(); i++) {
            UploadFileRequestModel mUploadFileRequestModel = new UploadFileRequestModel();
            mUploadFileRequestModel.setFilePath((mImageList.get(i)).toString());
            mUploadFileRequestModel.setUser_id(iNewProjectListener.getUserId_2());
            mList.add(mUploadFileRequestModel);
        }

        bNewProject.multiUploadFilesToServer(mList, iNewProjectListener.getNewProjectId());
    }

    /**
     * Uploads the chosen videos the same way as images. This method shows the dialog itself; in
     * the shown flow it runs when the created project has no images.
     */
    public void preUploadVideosApiCall() {
        AppLog.i("pre Video File upload Api Call");
        mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
        videoFileRequestModel = new ProjectVideoFileRequestModel();
        videoFileRequestModel.setProject_id(iNewProjectListener.getNewProjectId());
        videoFileRequestModel.setVideoList(iNewProjectListener.getVideosList());

        ArrayList<ProjectVideoFileRequestModel> videoList = new ArrayList<>();
        videoList.add(videoFileRequestModel);

        ArrayList<UploadFileRequestModel> mList = new ArrayList<>();
        List mVideoList = iNewProjectListener.getVideosList();
        for (int i = 0; i < iNewProjectListener.getVideosList().size(); i++) {
            UploadFileRequestModel mUploadFileRequestModel = new UploadFileRequestModel();
            mUploadFileRequestModel.setFilePath((mVideoList.get(i)).toString());
            mUploadFileRequestModel.setUser_id(iNewProjectListener.getUserId_2());
            mList.add(mUploadFileRequestModel);
        }

        bNewProject.multiUploadVideoFilesToServer(mList, iNewProjectListener.getNewProjectId());
    }

    /**
     * Ends a product page request. It dismisses the dialog, then passes the response to
     * updateProductList or reports the server message, falling back to the generic failure_request
     * string when nullCheck flags the message as missing.
     */
    public void productResponseReturnFromServer(ProductResponseModel mProductResponseResult) {
        mCommonUtils.dismissLoadingDialog();
        if (mProductResponseResult.isSuccess()) {
            iNewProjectListener.updateProductList(mProductResponseResult);
        } else if (!mCommonUtils.nullCheck(mProductResponseResult.getMessage())) {
            iNewProjectListener.failureAction(mProductResponseResult.getMessage(), false);
        } else {
            iNewProjectListener.failureAction(res.getString(R.string.failure_request), false);
        }
    }

    /**
     * Second step of the create chain. On success the view gets the response before any upload is
     * built, and the upload methods then read getNewProjectId from the view. Images go first.
     * Videos start here only when there are no images, because the image handler uploads them
     * afterwards. With neither, the screen closes with the server message. On failure the dialog
     * is dismissed and the message is reported.
     */
    public void createNewProductResponseReturnFromServer(NewProjectResponseModel mNewProjectResponseModel) {
        AppLog.i("Alex Image 0");
        if (mNewProjectResponseModel.isSuccess()) {
            iNewProjectListener.postImageVideoToServer(mNewProjectResponseModel);
            // A null list counts as empty; for example, null images with two videos goes straight
            // to preUploadVideosApiCall.
            if (iNewProjectListener.getImagesList() != null && iNewProjectListener.getImagesList().size() > 0) {
                AppLog.i("Alex Image 2");
                preUploadFileApiCall();
            } else if (iNewProjectListener.getVideosList() != null && iNewProjectListener.getVideosList().size() > 0) {
                AppLog.i("Alex Video 00");
                preUploadVideosApiCall();
            } else {
                mCommonUtils.dismissLoadingDialog();
                iNewProjectListener.closeCurrentScreen(mNewProjectResponseModel.getMessage());
            }
        } else {
            mCommonUtils.dismissLoadingDialog();
            if (!mCommonUtils.nullCheck(mNewProjectResponseModel.getMessage())) {
                iNewProjectListener.failureAction(mNewProjectResponseModel.getMessage(), false);
            } else {
                iNewProjectListener.failureAction(res.getString(R.string.failure_request), false);
            }
        }
    }

    /**
     * Third step after a successful image upload: videos are uploaded if the view has any,
     * otherwise the dialog is dismissed and the screen closed with the upload message. The video
     * request is built inline with the same steps as preUploadVideosApiCall but without showing
     * the dialog again, so the dialog from the create call stays up.
     */
    public void updateImageResponseReturnFromServer(UploadFileResponseModel mUploadFileResponseModel) {
        AppLog.i("Alex Video 1");
        if (mUploadFileResponseModel.isSuccess()) {
            if (iNewProjectListener.getVideosList() != null && iNewProjectListener.getVideosList().size() > 0) {
                AppLog.i("Alex Video 2");
                videoFileRequestModel = new ProjectVideoFileRequestModel();
                videoFileRequestModel.setProject_id(iNewProjectListener.getNewProjectId());
                videoFileRequestModel.setVideoList(iNewProjectListener.getVideosList());
                ArrayList<ProjectVideoFileRequestModel> videoList = new ArrayList<>();
                videoList.add(videoFileRequestModel);
                ArrayList<UploadFileRequestModel> mList = new ArrayList<>();
                List mVideoList = iNewProjectListener.getVideosList();
                for (int i = 0; i < iNewProjectListener.getVideosList().size(); i++) {
                    UploadFileRequestModel mUploadFileRequestModel = new UploadFileRequestModel();
                    mUploadFileRequestModel.setFilePath((mVideoList.get(i)).toString());
                    mUploadFileRequestModel.setUser_id(iNewProjectListener.getUserId_2());
                    mList.add(mUploadFileRequestModel);
                }
                bNewProject.multiUploadVideoFilesToServer(mList, iNewProjectListener.getNewProjectId());
            } else {
                mCommonUtils.dismissLoadingDialog();
                iNewProjectListener.closeCurrentScreen(mUploadFileResponseModel.getMessage());
            }
        } else {
            mCommonUtils.dismissLoadingDialog();
            if (!mCommonUtils.nullCheck(mUploadFileResponseModel.getMessage())) {
                iNewProjectListener.failureAction(mUploadFileResponseModel.getMessage(), false);
            } else {
                iNewProjectListener.failureAction(res.getString(R.string.failure_request), false);
            }
        }
    }

    /**
     * Final step of the create chain: the dialog closes first, then the screen closes on success
     * or the failure is reported.
     */
    public void updateVideoResponseReturnFromServer(UploadFileResponseModel mUploadFileResponseModel) {
        mCommonUtils.dismissLoadingDialog();
        if (mUploadFileResponseModel.isSuccess()) {
            iNewProjectListener.closeCurrentScreen(mUploadFileResponseModel.getMessage());
        } else {
            if (!mCommonUtils.nullCheck(mUploadFileResponseModel.getMessage())) {
                iNewProjectListener.failureAction(mUploadFileResponseModel.getMessage(), false);
            } else {
                iNewProjectListener.failureAction(res.getString(R.string.failure_request), false);
            }
        }
    }

    /**
     * Only the page number is set on the category request; the user id goes to the broker
     * separately.
     */
    public void preGetProductCategoryApiCall() {
        AppLog.i("preGetProductCategoryApiCall");
        mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
        categoriesRequestModel = new ProductCategoriesRequestModel();
        categoriesRequestModel.setPage(iNewProjectListener.getPageNo());
        bProduct.getProductCategoriesApiCall(categoriesRequestModel,iNewProjectListener.getUserId_2());
    }

    public void productCategoriesResponseReturnFromServer(ProductCategoriesResponseModel mProductCategoriesResponseModel) {
        mCommonUtils.dismissLoadingDialog();
        if (mProductCategoriesResponseModel.isSuccess()) {
            // On success a JSON copy of the full response is stored in SharedPreference before the
            // view is updated.
            Gson gson = new Gson();
            SharedPreference mSharedPreference = new SharedPreference();
            mSharedPreference.setProductCategoriesResponse(gson.toJson(mProductCategoriesResponseModel));
            iNewProjectListener.updateProductCategories(mProductCategoriesResponseModel);
        } else if (!mCommonUtils.nullCheck(mProductCategoriesResponseModel.getMessage())) {
            iNewProjectListener.failureAction(mProductCategoriesResponseModel.getMessage(), false);
        } else {
            iNewProjectListener.failureAction(res.getString(R.string.failure_request), false);
        }
    }

    /**
     * Fetches the products of the category the view has selected, read through getCategoryId, via
     * the product-detail broker.
     */
    public void preGetProductCategoryDetailsApiCall() {
        AppLog.i("preGetProductCategoryDetailsApiCall");
        mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
        newProjectProductRequestModel = new NewProjectProductRequestModel();
        newProjectProductRequestModel.setUserId(iNewProjectListener.getUserId_2());
        newProjectProductRequestModel.setCategoryId(iNewProjectListener.getCategoryId());
        bProductDetail.getProductCategoryDetailsApiCall(newProjectProductRequestModel,iNewProjectListener.getUserId_2());
    }

    /**
     * Returns the category's products through productDetailsList, with the same message fallback
     * as the other handlers.
     */
    public void productDetailsResponseReturnFromServer(ProductResponseModel mProductResponseModel) {
        mCommonUtils.dismissLoadingDialog();
        if (mProductResponseModel.isSuccess()) {
            iNewProjectListener.productDetailsList(mProductResponseModel);
        } else if (!mCommonUtils.nullCheck(mProductResponseModel.getMessage())) {
            iNewProjectListener.failureAction(mProductResponseModel.getMessage(), false);
        } else {
            iNewProjectListener.failureAction(res.getString(R.string.failure_request), false);
        }
    }
}
