package com.mivotor.app.painter.presentation.presenter.home.manual_order;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.GsonBuilder;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.brokers.home.manual_order.BManualOrder;
import com.mivotor.app.painter.domain_library.request_model.home.manual_order.ManualOrderRequestModel;
import com.mivotor.app.painter.domain_library.response_model.home.manual_order.ManualOrderPermissionResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.manual_order.ManualOrderResponseModel;
import com.mivotor.app.painter.presentation.ilistener.home.manual_order.IManualOrderListener;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;

/**
 * Manual Order Presenter is the bridge between manual Order ilistener and manual order broker class
 */
public class ManualOrderPresenter {
    Context context;
    IManualOrderListener iManualOrderListener;
    BManualOrder bManualOrder;
    private final Resources res = AppController.getContext().getResources();
    private final CommonUtils mCommonUtils;


    /*Constructor Initialize of manual order presenter*/
    public ManualOrderPresenter(IManualOrderListener iManualOrderListener, Context context) {
        this.context = context;
        this.iManualOrderListener = iManualOrderListener;
        bManualOrder = new BManualOrder(this);
        mCommonUtils = new CommonUtils(context);
    }

    /*
     * Posting the manual order with declared data of manual order request model
     * */
    public void postManualOrder() {
        // This dialog is closed only in getManualOrderResponseFromServer. Nothing else in this
        // class dismisses it.
        mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
        ManualOrderRequestModel manualOrderRequestData = new ManualOrderRequestModel();
        // Every order field is read from the listener when posting. The uploaded image data is
        // sent together with its image type and code type.
        manualOrderRequestData.setLine_items(iManualOrderListener.getLineItems());
        manualOrderRequestData.setPainter_id(iManualOrderListener.getPainterId());
        manualOrderRequestData.setStore_id(iManualOrderListener.getStoreId());
        manualOrderRequestData.setBarcode_file_data(iManualOrderListener.getManualUploadImg());
        manualOrderRequestData.setImage_type(iManualOrderListener.getImageType());
        manualOrderRequestData.setCode_type(iManualOrderListener.getCodeType());
        bManualOrder.postManualOrder(manualOrderRequestData);
    }

    /*
    * When manual order response data is came/reached from the server this method gives the class
    * reference to User interface class where manual order response data are then placed to UI using iManualOrderListener
    * */
    public void getManualOrderResponseFromServer(ManualOrderResponseModel manualOrderResponseModel) {
        // Unlike the other presenters, this one does not check for success here. The whole
        // response goes to the listener, which decides what to show.
        mCommonUtils.dismissLoadingDialog();
        iManualOrderListener.manualOrderResponse(manualOrderResponseModel);
        AppLog.i("getManualOrderResponseFromServer Api Call");
        // The response is logged only after the listener has received it. The date format affects
        // only how Date fields appear in this log text.
        AppLog.i("getManualOrderResponseFromServer json request : " +
                new GsonBuilder()
                        .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                        .create()
                        .toJson(manualOrderResponseModel));
    }

    /*
     * Checking if manual order is enabled for the current painter
     * */
    public void checkIfManualOrderEnabled() {
        // This dialog is closed only in checkIfManualOrderEnabledResponseFromServer.
        mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
        // Permission is checked for the painter id the listener supplies at this moment.
        String painter_id = iManualOrderListener.getPainterId();
        bManualOrder.manualOrderPermission(painter_id);
    }

    /**
     * The permission reply is passed to the listener as is, after the dialog closes. It is then
     * logged as JSON in the same way as the order reply.
     */
    public void checkIfManualOrderEnabledResponseFromServer(ManualOrderPermissionResponseModel responseModel) {
        mCommonUtils.dismissLoadingDialog();
        iManualOrderListener.checkIfManualOrderEnabledResponse(responseModel);
        AppLog.i("getManualOrderResponseFromServer Api Call");
        AppLog.i("getManualOrderResponseFromServer json request : " +
                new GsonBuilder()
                        .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                        .create()
                        .toJson(responseModel));
    }
}
