/*
 * Presenter for the order history screen, working with two listeners through one BOrderHistory
 * broker. IOrderHistoryListener supplies the paging and filter inputs for the history list and
 * receives that list and every failure message. IGetRedemptionListener receives redemption details
 * and the received confirmation. A successful history response tells the screen to make its next
 * redemption call, so in that flow the history list is loaded before redemption details are
 * requested.
 */
package com.mivotor.app.painter.presentation.presenter.home.order_history;

import android.content.Context;
import android.content.res.Resources;

import com.mivotor.app.painter.R;
import com.mivotor.app.painter.brokers.home.order_history.BOrderHistory;
import com.mivotor.app.painter.domain_library.request_model.home.order_history.OrderHistoryRequestModel;
import com.mivotor.app.painter.domain_library.response_model.home.order_history.OrderHistoryResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.order_history.RedemptionListDataResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.order_history.RedemptionReceivedRequestModel;
import com.mivotor.app.painter.domain_library.response_model.home.order_history.RedemptionReceivedResponseModel;
import com.mivotor.app.painter.presentation.ilistener.home.order_history.IGetRedemptionListener;
import com.mivotor.app.painter.presentation.ilistener.home.order_history.IOrderHistoryListener;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;

/**
 * Order History Presenter
 */
public class OrderHistoryPresenter {

 //**********************************************************************************************
 //Variable Declaration
 private Resources res;
 private CommonUtils mCommonUtils;
 private BOrderHistory bOrderHistory;
 private OrderHistoryRequestModel orderHistoryRequestModel;

 private Context currentCon;

 private IOrderHistoryListener iOrderHistoryListener;
 /**
  * Receives only success results; failures from the redemption calls are still reported through
  * iOrderHistoryListener.
  */
 private IGetRedemptionListener iGetRedemptionListener;
 //**********************************************************************************************

 public OrderHistoryPresenter(IOrderHistoryListener iOrderHistoryListener,
                              IGetRedemptionListener iGetRedemptionListener, Context currentCon) {
  res = AppController.getContext().getResources();
  this.iOrderHistoryListener = iOrderHistoryListener;
  this.iGetRedemptionListener = iGetRedemptionListener;
  this.currentCon = currentCon;
  bOrderHistory = new BOrderHistory(this);
  this.mCommonUtils = new CommonUtils(currentCon);
 }

 /**
  * Order History Api Call
  */
 public void preOrderHistoryApiCall(){
  AppLog.i("preOrderHistoryApiCall");
  mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
  //Set request data
  orderHistoryRequestModel = new OrderHistoryRequestModel();
  // User id, page number, limit, from and to dates and search key are all read from the listener
  // at call time, so the screen must hold its current paging and filter state before this runs.
  orderHistoryRequestModel.setUserId(iOrderHistoryListener.getUserId_2());
  orderHistoryRequestModel.setPage(iOrderHistoryListener.getPageNo());
  orderHistoryRequestModel.setLimit(iOrderHistoryListener.getLimit());
  orderHistoryRequestModel.setFrom_date(iOrderHistoryListener.getFromDate());
  orderHistoryRequestModel.setTo_date(iOrderHistoryListener.getToDate());
  orderHistoryRequestModel.setSearchKey(iOrderHistoryListener.getSearchKey());
  // The user id is read a second time for the broker's own argument.
  bOrderHistory.orderHistoryApiCall(orderHistoryRequestModel,iOrderHistoryListener.getUserId_2());
 }

 //Response Listener

 /**
  * Order History Response Return From Server
  */
 public void orderHistoryResponseReturnFromServer(OrderHistoryResponseModel responseModel) {
  mCommonUtils.dismissLoadingDialog();
  if(responseModel.isSuccess()){
   // The list is handed over before callNextCallRedemption, so the history is in place when the
   // next request is triggered.
   iOrderHistoryListener.setOrderHistoryList(responseModel);
   iOrderHistoryListener.callNextCallRedemption();
  }
  else {
   if(!mCommonUtils.nullCheck(responseModel.getMessage())) {
    iOrderHistoryListener.failureAction(responseModel.getMessage(),false);
   }
   else {
    iOrderHistoryListener.failureAction(res.getString(R.string.failure_request),false);
   }
  }
 }

 /**
  * Get Redemption List Api Call
  *
  */
 public void preRedemptionListApiCall(int painter_id, int redemption_id){
  AppLog.i("preOrderHistoryApiCall");
  mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
  // Unlike the history call, the two ids go straight to the broker with no request model.
  bOrderHistory.getRedemptionListApiCall(painter_id,redemption_id);
 }

 /**
  * Get Redemption List Response Return From Server
  */
 public void getRedemptionResponseReturnFromServer(RedemptionListDataResponseModel responseModel, int redemptionId) {
  mCommonUtils.dismissLoadingDialog();
  if(responseModel.isSuccess()){
   // The redemptionId given to this method is forwarded unchanged along with the response.
   iGetRedemptionListener.getRedemptionListDetails(responseModel, redemptionId);
  }
  else {
   // Failures go to the order-history listener, not to iGetRedemptionListener, using the server
   // message or else failure_request.
   if(!mCommonUtils.nullCheck(responseModel.getMessage())) {
    iOrderHistoryListener.failureAction(responseModel.getMessage(),false);
   }
   else {
    iOrderHistoryListener.failureAction(res.getString(R.string.failure_request),false);
   }
  }
 }

 /**
  * Redemption Received Api Call
  *
  */
 public void preRedemptionReceivedApiCall(RedemptionReceivedRequestModel redemptionReceivedRequestModel){
  mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
  // The request model is built by the caller and forwarded unchanged.
  bOrderHistory.redemptionReceivedApiCall(redemptionReceivedRequestModel);
 }

 /**
  * Redemption Received Response Return From Server
  */
 public void redemptionReceivedResponseReturnFromServer(RedemptionReceivedResponseModel responseModel) {
  mCommonUtils.dismissLoadingDialog();
  if(responseModel.isSuccess()){
   // Only the message string reaches the listener on success; nullCheck is applied to it only on
   // the failure path.
   iGetRedemptionListener.getRedmptionReceivedResponse(responseModel.getMessage());
  }
  else {
   if(!mCommonUtils.nullCheck(responseModel.getMessage())) {
    iOrderHistoryListener.failureAction(responseModel.getMessage(),false);
   }
   else {
    iOrderHistoryListener.failureAction(res.getString(R.string.failure_request),false);
   }
  }
 }
}
