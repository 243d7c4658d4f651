/*
 * Receives incoming SMS broadcasts and republishes the message text inside the app through
 * LocalBroadcastManager, with action "otp" and the text in the "message" extra. API 19 and above
 * read the messages with Telephony.Sms.Intents.getMessagesFromIntent. Older versions decode the
 * raw "pdus" extra themselves.
 */
package com.mivotor.app.painter.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class MySMSBroadCastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        String smsMessageStr = "";
        if(Build.VERSION.SDK_INT >= 19) {
            for (SmsMessage smsMessage : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
                smsMessage.getDisplayOriginatingAddress();
                // The text accumulates across parts and is broadcast after each one, so parts "A"
                // then "B" produce broadcasts "A" and then "AB"; only the last one holds the full
                // text.
                smsMessageStr += smsMessage.getMessageBody();
                Intent broadIntent = new Intent("otp");
                broadIntent.putExtra("message", smsMessageStr);
                LocalBroadcastManager.getInstance(context).sendBroadcast(broadIntent);
            }
        }else {
            Bundle bundle = intent.getExtras();           //---get the SMS message passed in---
            SmsMessage[] msgs = null;
            if (bundle != null) {
                //---retrieve the SMS message received---
                Object[] pdus = (Object[]) bundle.get("pdus");
                msgs = new SmsMessage[pdus.length];
                for (int i = 0; i < msgs.length; i++) {
                    msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                    // This path wraps every body as "\r\nMessage: " + body + "\r\n", so receivers
                    // get different text than on the newer path.
                    smsMessageStr += "\r\nMessage: ";
                    smsMessageStr += msgs[i].getMessageBody().toString();
                    smsMessageStr += "\r\n";
                    msgs[i].getOriginatingAddress();
                    Intent broadIntent = new Intent("otp");
                    broadIntent.putExtra("message", smsMessageStr);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(broadIntent);

                }
            }
        }
    }
}
