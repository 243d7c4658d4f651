// Stand-in for the OneSignal push SDK, which no registry here serves: what the foreground
// handler gets when a push arrives while the app is open.
package com.onesignal;

/**
 * A push that arrived in the foreground; complete(...) says whether to show it.
 */
public class OSNotificationReceivedEvent {

    private final OSNotification notification;

    OSNotificationReceivedEvent(OSNotification notification) {
        this.notification = notification;
    }

    public OSNotification getNotification() {
        return notification;
    }

    /**
     * Shows the given push, or none when it is null. The stand-in puts up no system notification:
     * it only logs the choice.
     */
    public void complete(OSNotification notification) {
        OneSignal.log("complete, show " + (notification != null));
    }
}
