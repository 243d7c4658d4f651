// Stand-in for the OneSignal push SDK, which no registry here serves: what the opened handler
// gets when the user taps a push.
package com.onesignal;

/**
 * The tapped push.
 */
public class OSNotificationOpenedResult {

    private final OSNotification notification;

    OSNotificationOpenedResult(OSNotification notification) {
        this.notification = notification;
    }

    public OSNotification getNotification() {
        return notification;
    }
}
