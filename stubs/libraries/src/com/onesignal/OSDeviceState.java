// Stand-in for the OneSignal push SDK, which no registry here serves: the install's state as
// OneSignal.getDeviceState() gives it.
package com.onesignal;

/**
 * Holds the install's player id.
 */
public class OSDeviceState {

    private final String userId;

    OSDeviceState(String userId) {
        this.userId = userId;
    }

    /** The player id kept for this install. */
    public String getUserId() {
        return userId;
    }
}
