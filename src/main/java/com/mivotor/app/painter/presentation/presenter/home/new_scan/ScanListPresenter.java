/*
 * Presenter for the scan screen that sends four kinds of request through one BScanList broker:
 * submitting scanned line items, fetching a product's points, searching locations by name and
 * listing stores for a pincode id. Each pre...ApiCall method reads its inputs from the
 * IScanListener or its argument, builds a request model where the broker takes one, and calls the
 * broker. Each ...ResponseReturnFromServer method dismisses the loading dialog and either passes
 * the result to the listener or reports a failure. The request models sit in fields but are
 * rebuilt on every call.
 */
package com.mivotor.app.painter.presentation.presenter.home.new_scan;

import android.content.Context;
import android.content.res.Resources;

import com.mivotor.app.painter.R;
import com.mivotor.app.painter.brokers.home.new_scan.BScanList;
import com.mivotor.app.painter.domain_library.request_model.common.location.LocationRequestModel;
import com.mivotor.app.painter.domain_library.request_model.common.store.StoreRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.new_scan.ScanRequestModel;
import com.mivotor.app.painter.domain_library.response_model.common.location.LocationResponseModel;
import com.mivotor.app.painter.domain_library.response_model.common.store.StoreResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.new_scan.ProductPointsResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.new_scan.ScanResponseModel;
import com.mivotor.app.painter.presentation.ilistener.home.new_scan.IScanListener;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;

public class ScanListPresenter {

 //**********************************************************************************************
 //Variable Declaration
 private Resources res;
 private CommonUtils mCommonUtils;
 private BScanList bScanList;
 /**
  * Replaced on each preNewScantApiCall, so only the most recent submission is held; the location
  * and store models below work the same way.
  */
 private ScanRequestModel scanRequestModel;
 private LocationRequestModel locationRequestModel;
 private StoreRequestModel storeRequestModel;

 private static final String TAG = "ScanListPresenter";
 private Context currentCon;

 private IScanListener iScanListener;

 //**********************************************************************************************

 public ScanListPresenter(IScanListener iScanListener, Context currentCon) {
  // Strings come from the application context's resources; the CommonUtils toasts and dialogs use
  // currentCon.
  res = AppController.getContext().getResources();
  this.iScanListener = iScanListener;
  this.currentCon = currentCon;
  bScanList = new BScanList(this);
  this.mCommonUtils = new CommonUtils(currentCon);
 }


 /**
  * New Scan Api Call
  * */
 public void preNewScantApiCall(){
  AppLog.i("preNewScantApiCall");
  mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
  //Set request data
  scanRequestModel = new ScanRequestModel();
  // Painter id, store id, scanned list and code type are all read from the listener at call time.
  // The painter id is read again for the broker's second argument.
  scanRequestModel.setPainter_id(iScanListener.getPainterId());
  scanRequestModel.setStore_id(iScanListener.getStoreId());
  scanRequestModel.setLine_items(iScanListener.getScannedList());
  scanRequestModel.setCode_type(iScanListener.getCodeType());
  bScanList.newScanApiCall(scanRequestModel, iScanListener.getPainterId());
 }

 /**
  * Product Points Api Call
  * */
 public void preProductPointsApiCall(){
  AppLog.i("preProductPointsApiCall");
  mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
  // No request model is built here; product code, painter id and code type go to the broker as
  // plain arguments.
  bScanList.productPointsApiCall(iScanListener.getProductCode(),iScanListener.getPainterId(),iScanListener.getCodeType());
 }

 /**
  * Location Details Api Call
  * */
 public void preLocationApiCall(String name){
  AppLog.i("pre Location Api Call");
  //Set request data
  locationRequestModel = new LocationRequestModel();
  locationRequestModel.setName(name);
  // Here the alert opens after the request model is filled, just before the broker call.
  mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
  bScanList.locationApiCall(locationRequestModel);
 }

 /**
  * Store Details Api Call
  * */
 public void preStoreApiCall(String pincodeId){
  AppLog.i("pre Store Api Call");
  //Set request data
  storeRequestModel = new StoreRequestModel();
  storeRequestModel.setPincode_id(pincodeId);
  // The request carries only the pincode id supplied by the caller.
  bScanList.storeApiCall(storeRequestModel);
 }

 //Response Listener

 /**
  * New Scan Response Return From Server
  */
 public void scanResponseReturnFromServer(ScanResponseModel responseModel) {
  // Dismissing comes first so the dialog closes on both success and failure.
  mCommonUtils.dismissLoadingDialog();
  if(responseModel.isSuccess()){
   // On success a server message, when nullCheck lets it through, is shown as a toast before the
   // screen closes. With no message, the screen closes without a toast.
   if(!mCommonUtils.nullCheck(responseModel.getMessage())){
    mCommonUtils.showToast(responseModel.getMessage());
   }
   iScanListener.closeCurrentScreen();
  }
  else {
   // Failure path shared by every response method here: the server message if present, otherwise
   // failure_request, always with false.
   if(!mCommonUtils.nullCheck(responseModel.getMessage())) {
    iScanListener.failureAction(responseModel.getMessage(),false);
   }
   else {
    iScanListener.failureAction(res.getString(R.string.failure_request),false);
   }
  }
 }

 /**
  * Product Points Response Return From Server
  */
 public void productPointResponseReturnFromServer(ProductPointsResponseModel responseModel) {
  mCommonUtils.dismissLoadingDialog();
  if(responseModel.isSuccess()) {
   // Only the details object inside the response data is handed to the listener, not the whole
   // response.
   iScanListener.setProductCode(responseModel.getData().getDetails());
  }
  else {
   if(!mCommonUtils.nullCheck(responseModel.getMessage())) {
    iScanListener.failureAction(responseModel.getMessage(),false);
   }
   else {
    iScanListener.failureAction(res.getString(R.string.failure_request),false);
   }
  }
 }

 /**
  * Location/Area Response Return From Server
  */
 public void locationResponseReturnFromServer(LocationResponseModel responseModel) {
  mCommonUtils.dismissLoadingDialog();
  if(responseModel.isSuccess()){
   // Unlike the product points case, the whole response model is handed on.
   iScanListener.showLocationDetail(responseModel);
  }
  else {
   if(!mCommonUtils.nullCheck(responseModel.getMessage())) {
    iScanListener.failureAction(responseModel.getMessage(),false);
   }
   else {
    iScanListener.failureAction(res.getString(R.string.failure_request),false);
   }
  }
 }

 /**
  * Store Response Return From Server
  */
 public void storeResponseReturnFromServer(StoreResponseModel responseModel) {
  mCommonUtils.dismissLoadingDialog();
  if(responseModel.isSuccess()) {
   // The store response is passed on whole, as with locations.
   iScanListener.showStoreDetail(responseModel);
  }
  else {
   if(!mCommonUtils.nullCheck(responseModel.getMessage())) {
    iScanListener.failureAction(responseModel.getMessage(),false);
   }
   else {
    iScanListener.failureAction(res.getString(R.string.failure_request),false);
   }
  }
 }
}
