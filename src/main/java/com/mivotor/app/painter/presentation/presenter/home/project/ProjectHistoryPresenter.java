/*
 * Fetches a page of the user's project history using the view's page, limit, date range and search
 * key. preProjectHistoryApiCall shows a loading dialog, builds the request from the
 * IProjectHistoryListener values and hands it to a BProjectHistory broker built with this
 * presenter. projectHistoryResponseReturnFromServer dismisses the dialog and delivers the list or
 * a failure message.
 */
package com.mivotor.app.painter.presentation.presenter.home.project;

import android.content.Context;
import android.content.res.Resources;

import com.mivotor.app.painter.R;
import com.mivotor.app.painter.brokers.home.project.BProjectHistory;
import com.mivotor.app.painter.domain_library.request_model.home.project.ProjectHistoryRequestModel;
import com.mivotor.app.painter.domain_library.response_model.home.project.ProjectHistoryResponseModel;
import com.mivotor.app.painter.presentation.ilistener.home.project.IProjectHistoryListener;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;

public class ProjectHistoryPresenter {

    private IProjectHistoryListener iProjectHistoryListener;
    private Resources res = AppController.getContext().getResources();
    private BProjectHistory bProjectHistory;
    private Context currentCon;
    private CommonUtils mCommonUtils;
    /**
     * Replaced on every call, so it holds only the latest page and filter values.
     */
    private ProjectHistoryRequestModel projectHistoryRequestModel;

    public ProjectHistoryPresenter(IProjectHistoryListener iProjectHistoryListener, Context currentCon) {
        this.iProjectHistoryListener = iProjectHistoryListener;
        this.currentCon = currentCon;
        bProjectHistory = new BProjectHistory(this);
        mCommonUtils = new CommonUtils(currentCon);
    }

    /**
     * Each call starts a fresh request. To page or change filters, update the view's values and
     * call this again.
     */
    public void preProjectHistoryApiCall() {
        AppLog.i("preProjectHistoryApiCall");
        mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
        projectHistoryRequestModel = new ProjectHistoryRequestModel();
        projectHistoryRequestModel.setUserId(iProjectHistoryListener.getUserId_2());
        projectHistoryRequestModel.setPage(iProjectHistoryListener.getPageNo());
        projectHistoryRequestModel.setLimit(iProjectHistoryListener.getLimit());
        projectHistoryRequestModel.setFrom_date(iProjectHistoryListener.getFromDate());
        projectHistoryRequestModel.setTo_date(iProjectHistoryListener.getToDate());
        projectHistoryRequestModel.setSearchKey(iProjectHistoryListener.getSearchKey());
        bProjectHistory.projectHistoryApiCall(projectHistoryRequestModel,iProjectHistoryListener.getUserId_2());
    }

    /**
     * On success the whole response goes to setProjectHistoryList. Otherwise the server message
     * goes to failureAction with false, or failure_request does when nullCheck flags the message
     * as missing.
     */
    public void projectHistoryResponseReturnFromServer(ProjectHistoryResponseModel mResult) {
        mCommonUtils.dismissLoadingDialog();
        if (mResult.isSuccess()) {
            iProjectHistoryListener.setProjectHistoryList(mResult);
        } else if (!mCommonUtils.nullCheck(mResult.getMessage())) {
            iProjectHistoryListener.failureAction(mResult.getMessage(), false);
        } else {
            iProjectHistoryListener.failureAction(res.getString(R.string.failure_request), false);
        }
    }
}
