/*
 * Supplies getUserId_2 and getDeviceId_2, then moves on through callToNext, reports a version
 * update or shows a failure.
 */
package com.mivotor.app.painter.presentation.ilistener.user_detail;

public interface IUserDetailsListener {
    String getUserId_2();

    void callToNext();
    void failureAction(String errorMsg,boolean isInactive);

    String getDeviceId_2();
    void appVersionUpdated();
}
