/*
 * Receives SMS Retriever broadcasts and turns each status into a call on the listener set through
 * setOTPListener. On success it takes the first line of the message, strips an OTP prefix and
 * passes the rest on. Timeout and three error statuses get their own callbacks. If no listener is
 * set, results are dropped.
 */
package com.mivotor.app.painter.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public class SMSRetrevierApiBroadcastReceiver extends BroadcastReceiver {
    /**
     * May stay null. Every callback site checks it, so broadcasts that arrive before
     * setOTPListener are lost.
     */
    private OTPReceiveListener otpListener;

    public void setOTPListener(OTPReceiveListener otpListener) {
        this.otpListener = otpListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

            // Status codes other than the five listed match no case and produce no callback.
            switch (status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    // Get SMS message contents
                    String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                    try {

                        if (message != null || !message.equalsIgnoreCase("")) {
                            // For example, a message <#> OTP: 123456 followed by a newline and
                            // more text gives the first line <#> OTP: 123456, and then 123456.
                            // Without that exact prefix, the whole trimmed first line is passed
                            // on.
                            String extractedOTP = message.split("\n")[0].trim();
                            message = extractedOTP.replace("<#> OTP: ", "").trim();
                        }
                    } catch (Exception e) {
                        // If extraction throws, message keeps the value it had, and that value is
                        // what the listener receives.
                        e.printStackTrace();
                    }
                    // Hand the extracted code to the listener
                    if (otpListener != null) {
                        otpListener.onOTPReceived(message);
                    }
                    break;
                case CommonStatusCodes.TIMEOUT:
                    // Waiting for SMS timed out
                    if (otpListener != null) {
                        otpListener.onOTPTimeOut();
                    }
                    break;

                case CommonStatusCodes.API_NOT_CONNECTED:
                    // API not connected
                    if (otpListener != null) {
                        otpListener.onOTPReceivedError("API NOT CONNECTED");
                    }
                    break;

                case CommonStatusCodes.ERROR:
                    // Something went wrong
                    if (otpListener != null) {
                        otpListener.onOTPReceivedError("SOME THING WENT WRONG");
                    }
                    break;

                case CommonStatusCodes.NETWORK_ERROR:
                    // Network error
                    if (otpListener != null) {
                        otpListener.onOTPReceivedError("NETWORK ERROR");
                    }
                    break;
            }
        }
    }

    public interface OTPReceiveListener {
        void onOTPReceived(String otp);

        void onOTPTimeOut();

        void onOTPReceivedError(String msg);
    }
}
