/*
 * Sends colour consultancy requests to the server and reports each outcome to a
 * ColourConsultancyPresentation. newColourConsultancyApiCall builds a multipart request from text
 * fields, a JSON list of preferences and up to three image files. listOfColoursApiCall posts a
 * filter model. Both calls run asynchronously through the Retrofit client made in the constructor.
 * Each path (HTTP 200, any other status, or a network failure) ends in exactly one callback to the
 * presentation, and the model's success flag is false on every path except 200.
 */
package com.mivotor.app.painter.brokers.home.colour_consultancy;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.request_model.common.file_upload.UploadFileRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.colour_consultancy.ColourConsultancyFilterColourRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.colour_consultancy.PreferencesListModel;
import com.mivotor.app.painter.domain_library.response_model.home.colour_consultancy.ColourConsultancyResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.colours.ListOfColoursResponseModel;
import com.mivotor.app.painter.presentation.presenter.home.colour_consultancy.ColourConsultancyPresentation;
import com.mivotor.app.painter.service.interface_respository.ServiceInterface;
import com.mivotor.app.painter.service.service_factory.ServiceFactory;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.database.SharedPreference;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BColourConsultancy {
    private ColourConsultancyPresentation colourConsultancyPresentation;
    /**
     * Read from the application context when the object is built; used only to fetch the
     * server_not_responding message in both failure callbacks.
     */
    private Resources res = AppController.getContext().getResources();
    private ServiceInterface client;
    private SharedPreference sharedPreference = new SharedPreference();

    public BColourConsultancy(ColourConsultancyPresentation colourConsultancyPresentation) {
        this.colourConsultancyPresentation = colourConsultancyPresentation;
        client = ServiceFactory.createService(ServiceInterface.class);
    }

    /**
     * Each text argument becomes its own form-data part. image_file fills up to three file slots,
     * and any entries past the third are ignored.
     */
    public void newColourConsultancyApiCall(String user_Id, String project_Name, String emulation_Litres, String customer_Name, String customer_No, ArrayList<PreferencesListModel> preferences_List, ArrayList<UploadFileRequestModel> image_file) {

        RequestBody user_Id_RB = RequestBody.create(MediaType.parse("form-data"), user_Id);
        RequestBody project_Name_RB = RequestBody.create(MediaType.parse("form-data"), project_Name);
        RequestBody emulation_Litres_RB = RequestBody.create(MediaType.parse("form-data"), emulation_Litres);
        RequestBody customer_Name_RB = RequestBody.create(MediaType.parse("form-data"), customer_Name);
        RequestBody customer_No_RB = RequestBody.create(MediaType.parse("form-data"), customer_No);

        // A slot stays null when its list entry is absent or its path is null or empty, and it is
        // passed to the service as null.
        MultipartBody.Part file1 = null;
        MultipartBody.Part file2 = null;
        MultipartBody.Part file3 = null;
        if (image_file.size() > 0) {
            // Slot index follows list index. An entry with an empty path leaves its slot null but
            // does not shift later entries, so paths ["", "a.png", "b.png"] send file[1] and
            // file[2] but no file[0].
            if (image_file.size() > 0 && image_file.get(0).getFilePath() != null && !image_file.get(0).getFilePath().equals("")) {
                File file = new File(image_file.get(0).getFilePath());
                // Each image part is labeled image/png and named by file.getName(), the last
                // segment of its path; OkHttp reads the file when the request is written, not
                // here.
                RequestBody images1 = RequestBody.create(MediaType.parse("image/png"), file);
                file1 = MultipartBody.Part.createFormData("file[0]", file.getName(), images1);
            }

            if (image_file.size() > 1 && image_file.get(1).getFilePath() != null && !image_file.get(1).getFilePath().equals("")) {
                File file = new File(image_file.get(1).getFilePath());
                RequestBody images2 = RequestBody.create(MediaType.parse("image/png"), file);
                file2 = MultipartBody.Part.createFormData("file[1]", file.getName(), images2);
            }

            if (image_file.size() > 2 && image_file.get(2).getFilePath() != null && !image_file.get(2).getFilePath().equals("")) {
                File file = new File(image_file.get(2).getFilePath());
                RequestBody images3 = RequestBody.create(MediaType.parse("image/png"), file);
                file3 = MultipartBody.Part.createFormData("file[2]", file.getName(), images3);
            }
        }

        Gson gson = new Gson();
        // The preferences travel as one JSON string part rather than as separate fields; an empty
        // list becomes "[]".
        String preferencesListJson = gson.toJson(preferences_List);
        RequestBody preferences_List_RB = RequestBody.create(MediaType.parse("form-data"), preferencesListJson);

        // user_Id is sent twice, once as a multipart part and once as a plain argument, matching
        // the service method's parameters.
        Call<ColourConsultancyResponseModel> call = client.getColourConsultancyStatus(preferences_List_RB, user_Id_RB, project_Name_RB, emulation_Litres_RB, customer_Name_RB, customer_No_RB, user_Id, file1, file2, file3);
        // enqueue returns at once and the callbacks run later, so the result reaches the
        // presentation only through consultancyResponseReturnFromServer.
        call.enqueue(new Callback<ColourConsultancyResponseModel>() {
            @Override
            public void onResponse(Call<ColourConsultancyResponseModel> call, Response<ColourConsultancyResponseModel> response) {
                // Only exactly 200 counts as success. Any other code, even another 2xx such as
                // 201, is replaced by a new model with success false and no message, and the
                // server's body is dropped.
                int status_code = response.code();
                Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();
                // The body is serialized only for the log line; a null body logs as "null".
                String json = gson.toJson(response.body());
                AppLog.i("Colour Consultancy List json response : " + json);
                if (status_code == 200) {
                    ColourConsultancyResponseModel responseModel = response.body();
                    colourConsultancyPresentation.consultancyResponseReturnFromServer(responseModel);
                } else {
                    ColourConsultancyResponseModel responseModel = new ColourConsultancyResponseModel();
                    responseModel.setSuccess(false);
                    colourConsultancyPresentation.consultancyResponseReturnFromServer(responseModel);
                }

            }

            @Override
            public void onFailure(Call<ColourConsultancyResponseModel> call, Throwable t) {
                // Network errors and response-parsing failures land here. Unlike the non-200
                // branch, this model also carries the server_not_responding text as its message.
                AppLog.e("Fail Colour Consultancy json response : " + t.toString());
                ColourConsultancyResponseModel responseModel = new ColourConsultancyResponseModel();
                responseModel.setSuccess(false);
                responseModel.setMessage(res.getString(R.string.server_not_responding));
                colourConsultancyPresentation.consultancyResponseReturnFromServer(responseModel);
            }
        });

    }

    /**
     * Sends the filter model as the request body along with user_Id, after logging the request as
     * JSON.
     */
    public void listOfColoursApiCall(ColourConsultancyFilterColourRequestModel filterColourRequestModel, String user_Id) {
        AppLog.i("List colour Api Call");
        // Declared final so the anonymous callback below can reuse the same Gson instance.
        final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();
        AppLog.i("List colour json request : " + gson.toJson(filterColourRequestModel));

        Call<ListOfColoursResponseModel> call = client.getFilterOfColoursStatus(filterColourRequestModel, user_Id);
        call.enqueue(new Callback<ListOfColoursResponseModel>() {
            @Override
            public void onResponse(Call<ListOfColoursResponseModel> call, Response<ListOfColoursResponseModel> response) {
                int status_code = response.code();
                String json = gson.toJson(response.body());
                // Same rule as the consultancy call: any code other than 200 yields a new model
                // with success false and no message.
                if (status_code == 200) {
                    ListOfColoursResponseModel responseModel = response.body();
                    colourConsultancyPresentation.listColoursResponseReturnFromServer(responseModel);
                } else {
                    ListOfColoursResponseModel responseModel = new ListOfColoursResponseModel();
                    responseModel.setSuccess(false);
                    colourConsultancyPresentation.listColoursResponseReturnFromServer(responseModel);
                }

            }

            @Override
            public void onFailure(Call<ListOfColoursResponseModel> call, Throwable t) {
                // As in the consultancy call, a failure produces a model with success false and
                // the server_not_responding message before the presentation is notified.
                AppLog.e("Fail list of colour json response : " + t.toString());
                ListOfColoursResponseModel responseModel = new ListOfColoursResponseModel();
                responseModel.setSuccess(false);
                responseModel.setMessage(res.getString(R.string.server_not_responding));
                colourConsultancyPresentation.listColoursResponseReturnFromServer(responseModel);
            }
        });

    }
}
