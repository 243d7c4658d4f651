// Stand-in for the OneSignal push SDK, which no registry here serves: one push, as far as the
// app reads it (its additional data).
package com.onesignal;

import org.json.JSONObject;

/**
 * A push with the key/value data that came with it.
 */
public class OSNotification {

    private final JSONObject additionalData;

    OSNotification(JSONObject additionalData) {
        this.additionalData = additionalData;
    }

    /** The push's data, or null when it has none. */
    public JSONObject getAdditionalData() {
        return additionalData;
    }
}
