/*
 * Loads one project's details for the view. preProjectDetailsApiCall shows a loading dialog and
 * asks a BProjectDetails broker, built with this presenter, for the item id the view supplies.
 * projectDetailsResponseReturnFromServer dismisses the dialog and passes back either the result or
 * a failure message.
 */
package com.mivotor.app.painter.presentation.presenter.home.project;

import android.content.Context;
import android.content.res.Resources;

import com.mivotor.app.painter.R;
import com.mivotor.app.painter.brokers.home.project.BProjectDetails;
import com.mivotor.app.painter.domain_library.response_model.home.project.ProjectDetailsResponseModel;
import com.mivotor.app.painter.presentation.ilistener.home.project.IProjectDetailsListener;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;

public class ProjectDetailsPresenter {

    private IProjectDetailsListener iProjectDetailsListener;
    private Resources res = AppController.getContext().getResources();
    private BProjectDetails bProjectDetails;
    private Context currentCon;
    private CommonUtils mCommonUtils;

    public ProjectDetailsPresenter(IProjectDetailsListener iProjectDetailsListener, Context currentCon) {
        this.iProjectDetailsListener = iProjectDetailsListener;
        this.currentCon = currentCon;
        bProjectDetails = new BProjectDetails(this);
        mCommonUtils = new CommonUtils(currentCon);
    }

    /**
     * The item id and user id go straight to the broker; no request model is built for this call.
     */
    public void preProjectDetailsApiCall() {
        AppLog.i("preProjectDetailsApiCall");
        mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
        bProjectDetails.projectDetailsApiCall(iProjectDetailsListener.getItemId(),iProjectDetailsListener.getUserId_2());
    }

    /**
     * On failure, the generic failure_request text is used when nullCheck flags the server message
     * as missing.
     */
    public void projectDetailsResponseReturnFromServer(ProjectDetailsResponseModel mResult) {
        mCommonUtils.dismissLoadingDialog();
        if (mResult.isSuccess()) {
            iProjectDetailsListener.setProjectDetails(mResult);
        } else if (!mCommonUtils.nullCheck(mResult.getMessage())) {
            iProjectDetailsListener.failureAction(mResult.getMessage(), false);
        } else {
            iProjectDetailsListener.failureAction(res.getString(R.string.failure_request), false);
        }
    }
}
