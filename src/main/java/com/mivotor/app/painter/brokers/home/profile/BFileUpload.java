/*
 * Uploads a list of files as multipart requests, one request per file, and reports each result to
 * a ProfileEditPresenter. multiUploadFilesToServer walks the list, builds a file part with a MIME
 * type guessed from the file's extension, passes the user id both as a number and as text, and
 * queues each call. Every callback, whether a 200 reply, another status or a failure, calls
 * updateImageResponseReturnFromServer once. Replies arrive independently, so the presenter gets
 * one call per file in any order; an empty list sends nothing and calls nothing.
 */
package com.mivotor.app.painter.brokers.home.profile;

import android.content.Context;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.mivotor.app.painter.domain_library.request_model.common.file_upload.UploadFileRequestModel;
import com.mivotor.app.painter.domain_library.response_model.common.file_upload.UploadFileResponseModel;
import com.mivotor.app.painter.presentation.presenter.home.profile.ProfileEditPresenter;
import com.mivotor.app.painter.service.interface_respository.ServiceInterface;
import com.mivotor.app.painter.service.service_factory.ServiceFactory;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BFileUpload {
    private ArrayList<UploadFileResponseModel> uploadFileResponseModels_ar;
    private ArrayList<UploadFileRequestModel> uploadFileRequestModels = new ArrayList<>();
    private ProfileEditPresenter profileEditPresenter;
    private String json_str = "";
    private Context mContext;

    static String getMimeType(File file) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.toString());
        String mimetype = null;
        if (extension != null) {
            mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        }
        if (mimetype == null) {
            mimetype = "image/*";
        }
        return mimetype;
    }

    /**
     * The presenter given here receives every upload result.
     */
    public BFileUpload(ProfileEditPresenter profileEditPresenter) {
        uploadFileResponseModels_ar = new ArrayList<>();
        this.profileEditPresenter = profileEditPresenter;
    }

    /*Multi Image file upload*/
    public void multiUploadFilesToServer(final ArrayList<UploadFileRequestModel> uploadFileRequestModel_ar) {
        uploadFileResponseModels_ar.clear();
        for (int i = 0; i < uploadFileRequestModel_ar.size(); i++) {
            final UploadFileRequestModel uploadFileRequestModel = uploadFileRequestModel_ar.get(i);

            // A separate client is created for each file; each call is queued on its own and does
            // not wait for the previous one.
            ServiceInterface uploadImage = ServiceFactory.createService(ServiceInterface.class);

            File filecurrent = new File(uploadFileRequestModel.getFilePath());


            RequestBody fileName = RequestBody.create(MediaType.parse("text/plain"),uploadFileRequestModel.getUser_id());
            // The file is streamed from disk when the request is sent, so it must still exist at
            // its path once the call is queued.
            RequestBody filePart = RequestBody.create(MediaType.parse(getMimeType(filecurrent)), filecurrent);

            // Sent under the form field name file, using the file's own name on disk.
            MultipartBody.Part file = MultipartBody.Part.createFormData("file", filecurrent.getName(), filePart);


            // The user id must be a plain integer string: "12" becomes 12, but "12a" throws
            // NumberFormatException. That stops the loop, so neither this file nor any later file
            // is queued.
            int userid = Integer.parseInt(uploadFileRequestModel.getUser_id());
            Call<UploadFileResponseModel> call = uploadImage.uploadSec( file, userid,uploadFileRequestModel.getUser_id());
            call.enqueue(new Callback<UploadFileResponseModel>() {
                @Override
                public void onResponse(Call<UploadFileResponseModel> call, Response<UploadFileResponseModel> response) {
                    Log.v("Success", "success "  + response.code());
                    Log.v("Success", "success "  + response.message());

                    // Only status 200 passes the server's decoded body to the presenter; any other
                    // code is reported as an unsuccessful model.
                    if (response.code()==200) {
                        Log.v("Success", "FileUploadsuccess "  + response.body());
                        UploadFileResponseModel uploadFileResponseModel = response.body();
                        profileEditPresenter.updateImageResponseReturnFromServer(uploadFileResponseModel);
                    }
                    else {
                        UploadFileResponseModel uploadFileResponseModel = new UploadFileResponseModel();
                        uploadFileResponseModel.setSuccess(false);
                        profileEditPresenter.updateImageResponseReturnFromServer(uploadFileResponseModel);
                    }
                }

                @Override
                public void onFailure(Call<UploadFileResponseModel> call, Throwable t) {
                    // Reached when no HTTP reply arrives for this file; the presenter gets an
                    // unsuccessful model with no message set.
                    Log.v("failure", "message = "  + t.getMessage());
                    Log.v("failure", "cause = "  + t.getCause());
                    UploadFileResponseModel uploadFileResponseModel = new UploadFileResponseModel();
                    uploadFileResponseModel.setSuccess(false);
                    profileEditPresenter.updateImageResponseReturnFromServer(uploadFileResponseModel);
                    Log.e("Upload", "error");
                }
            });
        }
    }

}
