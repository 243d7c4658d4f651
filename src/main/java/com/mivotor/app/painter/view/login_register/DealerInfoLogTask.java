/*
 * A Runnable that writes one AppLog line about the RegisterActivity it is given: the id of the
 * first entry in that activity's dealerInfo data, or a note that dealerInfo is null.
 */
package com.mivotor.app.painter.view.login_register;

import com.mivotor.app.painter.utils.custom_class.AppLog;

class DealerInfoLogTask implements Runnable {

    final RegisterActivity activity;

    DealerInfoLogTask(final RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    @Override
    public void run() {
        if (activity.dealerInfo!= null){
            AppLog.i("dealerInfo store Id : " + activity.dealerInfo.getData().get(0).getId());
        }
        else{
            AppLog.i("dealerInfo is null");
        }
    }
}
