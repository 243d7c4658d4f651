/*
 * Sends new-project, product and media-upload requests through Retrofit and hands the results to a
 * presenter callback instead of returning them. Each constructor stores one presenter. The product
 * lookup serves either presenter, while project creation and the uploads report to the new-project
 * presenter. The uploads enqueue one request per file and count the 200 replies in shared fields,
 * then notify the presenter when that count reaches the list size. A batch number captured on each
 * call lets late success replies from an older batch be ignored. Non-200 codes and transport
 * failures become a model with success set to false.
 */
package com.mivotor.app.painter.brokers.home.project;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.request_model.common.file_upload.UploadFileRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.product.ProductRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.project.NewProjectRequestModel;
import com.mivotor.app.painter.domain_library.response_model.common.file_upload.UploadFileResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.product.ProductResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.project.NewProjectResponseModel;
import com.mivotor.app.painter.presentation.presenter.home.area_calculator.AreaCalculatorPresenter;
import com.mivotor.app.painter.presentation.presenter.home.project.NewProjectPresenter;
import com.mivotor.app.painter.service.interface_respository.ServiceInterface;
import com.mivotor.app.painter.service.service_factory.ServiceFactory;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.custom_class.AppLog;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BNewProject {

    private Resources res;
    /**
     * Shared by the single-request methods; the upload loops create their own service for each
     * file instead.
     */
    private ServiceInterface client;
    private NewProjectPresenter newProjectPresenter;
    /**
     * Only the presenter passed to the constructor is set and the other stays null;
     * getProductApiCall checks this to pick where its reply goes.
     */
    private AreaCalculatorPresenter areaCalculatorPresenter;

    // Expected and completed upload counts; the presenter is notified once they match
    private int oldImageCount, newImageCount;
    // Incremented at each image batch start; replies from an earlier batch are not counted
    private int imageBatch;
    private int oldVideoCount, newVideoCount;
    // Incremented at each video batch start, as imageBatch is for images
    private int videoBatch;
    private ArrayList<UploadFileResponseModel> uploadFileResponseModels_ar;
    private ArrayList<UploadFileResponseModel> uploadVideoFileResponseModels_ar;

    public BNewProject(NewProjectPresenter newProjectPresenter) {
        res = AppController.getContext().getResources();
        // -1 means no batch has started yet; each upload call resets its pair to the list size and
        // 0.
        oldImageCount = newImageCount = -1;
        oldVideoCount = newVideoCount = -1;
        uploadFileResponseModels_ar = new ArrayList<UploadFileResponseModel>();
        uploadVideoFileResponseModels_ar = new ArrayList<UploadFileResponseModel>();
        this.newProjectPresenter = newProjectPresenter;
        client = ServiceFactory.createService(ServiceInterface.class);
    }

    public BNewProject(AreaCalculatorPresenter areaCalculatorPresenter) {
        res = AppController.getContext().getResources();
        oldImageCount = newImageCount = -1;
        oldVideoCount = newVideoCount = -1;
        uploadFileResponseModels_ar = new ArrayList<UploadFileResponseModel>();
        uploadVideoFileResponseModels_ar = new ArrayList<UploadFileResponseModel>();
        this.areaCalculatorPresenter = areaCalculatorPresenter;
        client = ServiceFactory.createService(ServiceInterface.class);
    }

    /**
     * Returns before the reply arrives; the outcome reaches
     * createNewProductResponseReturnFromServer from the Retrofit callback.
     */
    public void createNewProductApiCall(NewProjectRequestModel newProjectRequestModel, String userId) {
        AppLog.i("New project Api Call");
        final Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create();

        Call<NewProjectResponseModel> getNewProjectStatus = client.createNewProductStatus(newProjectRequestModel, userId);
        getNewProjectStatus.enqueue(new Callback<NewProjectResponseModel>() {
            @Override
            public void onResponse(Call<NewProjectResponseModel> call, Response<NewProjectResponseModel> response) {
                int status = response.code();
                gson.toJson(response.body());
                // Only exactly 200 counts as success; any other code, other 2xx included, yields a
                // bare model with success false and no message.
                if (status == 200) {
                    NewProjectResponseModel newProjectResponseModel = response.body();
                    newProjectPresenter.createNewProductResponseReturnFromServer(newProjectResponseModel);
                } else {
                    NewProjectResponseModel newProjectResponseModel = new NewProjectResponseModel();
                    newProjectResponseModel.setSuccess(false);
                    newProjectPresenter.createNewProductResponseReturnFromServer(newProjectResponseModel);
                }
            }

            @Override
            public void onFailure(Call<NewProjectResponseModel> call, Throwable t) {
                AppLog.e("Fail project Details json response : " + t.toString());
                NewProjectResponseModel newProjectResponseModel = new NewProjectResponseModel();
                newProjectResponseModel.setSuccess(false);
                // Transport failures, unlike error codes, also carry the server-not-responding
                // text so the presenter has something to show.
                newProjectResponseModel.setMessage(res.getString(R.string.server_not_responding));
                newProjectPresenter.createNewProductResponseReturnFromServer(newProjectResponseModel);
            }
        });
    }

    /**
     * The result goes to whichever presenter this instance was built with, on success, on error
     * code and on failure alike.
     */
    public void getProductApiCall(ProductRequestModel productRequestModel, String userId) {
        AppLog.i("Product Name and Id Api Call");
        final Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create();

        Call<ProductResponseModel> getProductStatus = client.getProductStatus(productRequestModel, userId);
        getProductStatus.enqueue(new Callback<ProductResponseModel>() {
            @Override
            public void onResponse(Call<ProductResponseModel> call, Response<ProductResponseModel> response) {
                int status = response.code();
                gson.toJson(response.body());
                if (status == 200) {
                    ProductResponseModel productResponseModel = response.body();
                    // A null new-project presenter means the area-calculator constructor was used,
                    // so that presenter gets the reply.
                    if(newProjectPresenter != null) {
                        newProjectPresenter.productResponseReturnFromServer(productResponseModel);
                    }else{
                        areaCalculatorPresenter.productDetailsResponseReturnFromServer(productResponseModel);
                    }
                } else {
                    ProductResponseModel productResponseModel = new ProductResponseModel();
                    productResponseModel.setSuccess(false);
                    if(newProjectPresenter != null)
                        newProjectPresenter.productResponseReturnFromServer(productResponseModel);
                    else
                        areaCalculatorPresenter.productDetailsResponseReturnFromServer(productResponseModel);
                }
            }

            @Override
            public void onFailure(Call<ProductResponseModel> call, Throwable t) {
                AppLog.e("Fail project Details json response : " + t.toString());
                ProductResponseModel productResponseModel = new ProductResponseModel();
                productResponseModel.setSuccess(false);
                productResponseModel.setMessage(res.getString(R.string.server_not_responding));
                if(newProjectPresenter != null)
                    newProjectPresenter.productResponseReturnFromServer(productResponseModel);
                else
                    areaCalculatorPresenter.productDetailsResponseReturnFromServer(productResponseModel);
            }
        });
    }

    /**
     * Uploads each image in its own multipart request and notifies the presenter once every 200
     * reply of this batch has been counted. Example: 3 files set oldImageCount to 3, the count
     * climbs 1, 2, 3, and only the third reply reaches the presenter. If one of the three gets an
     * error code, the presenter receives a failure model at once and the count stops at 2, so no
     * success notice follows. An empty list enqueues nothing and notifies nothing.
     */
    public void multiUploadFilesToServer(final ArrayList<UploadFileRequestModel> uploadFileRequestModel_ar, String projectId) {
        uploadFileResponseModels_ar.clear();
        oldImageCount = uploadFileRequestModel_ar.size();
        newImageCount = 0;
        // Captured for each call so that its callbacks can tell whether a newer batch started
        // after they were enqueued.
        final int batch = ++imageBatch;
        for (int index = 0; index < uploadFileRequestModel_ar.size(); index++) {
            UploadFileRequestModel uploadFileRequestModel = uploadFileRequestModel_ar.get(index);
            ServiceInterface serviceInterface = ServiceFactory.createService(ServiceInterface.class);
            File file = new File(uploadFileRequestModel.getFilePath());
            // Each file is sent as PNG under the part name images[0]; every request carries a
            // single file, so the index stays 0.
            RequestBody filePart = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part file1 = MultipartBody.Part.createFormData("images[0]", file.getName(), filePart);
            String projectId_str = String.valueOf(projectId);
            String user_id = uploadFileRequestModel.getUser_id();
            RequestBody userIdBody = RequestBody.create(MediaType.parse("text/plain"), user_id);
            // projectId must parse as an int, or NumberFormatException is thrown here. Files
            // earlier in the list are then already enqueued, and the rest are not sent.
            Call<UploadFileResponseModel> uploadImage = serviceInterface.uploadNewProjectImage(file1, Integer.parseInt(projectId_str), user_id);
            uploadImage.enqueue(new Callback<UploadFileResponseModel>() {
                @Override
                public void onResponse(Call<UploadFileResponseModel> call, Response<UploadFileResponseModel> response) {
                    AppLog.i("Success " + response.message());
                    if (response.code() == 200) {
                        // Stale 200 replies from an earlier batch stop here so that they can't
                        // push the new batch's count to its target. Error codes and failures below
                        // are passed on whatever their batch.
                        if (batch != imageBatch) {
                            return;
                        }
                        AppLog.e("Success New Project File Upload " + (response.body()));
                        newImageCount++;
                        AppLog.i("oldImageCount -> " + oldImageCount + ", newImageCount-> " + newImageCount);
                        UploadFileResponseModel uploadFileRequestModel = response.body();
                        // Intermediate successes are only counted; the presenter is called once,
                        // with the body of the reply that completes the batch.
                        if (newImageCount == oldImageCount) {
                            AppLog.i("newImageCount-> " + newImageCount);
                            newProjectPresenter.updateImageResponseReturnFromServer(uploadFileRequestModel);
                        }
                    } else {
                        // An error code notifies at once with success false and leaves the count
                        // alone, so this batch can no longer reach its target.
                        UploadFileResponseModel uploadFileRequestModel = new UploadFileResponseModel();
                        uploadFileRequestModel.setSuccess(false);
                        newProjectPresenter.updateImageResponseReturnFromServer(uploadFileRequestModel);
                    }
                }

                @Override
                public void onFailure(Call<UploadFileResponseModel> call, Throwable t) {
                    AppLog.e("failure message = " + t.getMessage());
                    UploadFileResponseModel uploadFileRequestModel = new UploadFileResponseModel();
                    uploadFileRequestModel.setSuccess(false);
                    newProjectPresenter.updateImageResponseReturnFromServer(uploadFileRequestModel);
                    AppLog.i("Image Upload error");
                }
            });

            // Blocks the calling thread for 500 ms after each enqueue to space the requests out; a
            // batch of 4 files holds the caller for about 2 seconds. An interrupt is logged and
            // the loop carries on.
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                AppLog.e("Image Upload Sleep Exception : " + e);
            }
        }
    }

    /**
     * Uses the same counting scheme as the image upload, for MP4 files under the part name
     * videos[0]. It reports through updateVideoResponseReturnFromServer and is guarded by
     * videoBatch.
     */
    public void multiUploadVideoFilesToServer(ArrayList<UploadFileRequestModel> uploadVideoRequestModel, String projectId) {
        oldVideoCount = uploadVideoRequestModel.size();
        newVideoCount = 0;
        final int batch = ++videoBatch;
        for (int index = 0; index < uploadVideoRequestModel.size(); index++) {
            UploadFileRequestModel uploadFileRequestModel = uploadVideoRequestModel.get(index);
            ServiceInterface serviceInterface = ServiceFactory.createService(ServiceInterface.class);
            File file = new File(uploadFileRequestModel.getFilePath());
            RequestBody filePart = RequestBody.create(MediaType.parse("video/mp4"), file);
            MultipartBody.Part file1 = MultipartBody.Part.createFormData("videos[0]", file.getName(), filePart);
            String projectId_str = projectId;
            String user_id = uploadFileRequestModel.getUser_id();
            RequestBody userIdBody = RequestBody.create(MediaType.parse("text/plain"), user_id);
            Call<UploadFileResponseModel> uploadImage = serviceInterface.uploadNewProjectVideo(file1, Integer.parseInt(projectId_str), user_id);
            uploadImage.enqueue(new Callback<UploadFileResponseModel>() {
                @Override
                public void onResponse(Call<UploadFileResponseModel> call, Response<UploadFileResponseModel> response) {
                    AppLog.i("video Success " + response.message());
                    if (response.code() == 200) {
                        // Success replies tagged with an older videoBatch are dropped before they
                        // are counted.
                        if (batch != videoBatch) {
                            return;
                        }
                        AppLog.i("Success New Project Video Upload " + (response.body()));
                        newVideoCount++;
                        AppLog.i("oldVideoCount -> " + oldVideoCount + ", newVideoCount-> " + newVideoCount);
                        UploadFileResponseModel uploadFileResponseModel = response.body();
                        // The presenter hears only about the reply that makes the count equal the
                        // number of files sent.
                        if (newVideoCount == oldVideoCount) {
                            newProjectPresenter.updateVideoResponseReturnFromServer(uploadFileResponseModel);
                        }
                    } else {
                        UploadFileResponseModel uploadFileResponseModel = new UploadFileResponseModel();
                        uploadFileResponseModel.setSuccess(false);
                        newProjectPresenter.updateVideoResponseReturnFromServer(uploadFileResponseModel);
                    }
                }

                @Override
                public void onFailure(Call<UploadFileResponseModel> call, Throwable t) {
                    AppLog.e("video failure message = " + t.getMessage());
                    UploadFileResponseModel uploadFileResponseModel = new UploadFileResponseModel();
                    uploadFileResponseModel.setSuccess(false);
                    newProjectPresenter.updateVideoResponseReturnFromServer(uploadFileResponseModel);
                    AppLog.e("Video Upload error");
                }
            });
            // The same 500 ms pause per file as in the image upload, again on the calling thread.
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                AppLog.e("Video Upload Sleep Exception : " + e);
            }
        }
    }
}
