/*
 * Shows a non-cancellable Material dialog that asks for a UPI ID, checks the entry against a
 * pattern, and reports the result to the listener given at construction. The caller's events code
 * is passed back unchanged on either button, so one listener can serve several dialogs.
 */
package com.mivotor.app.painter.utils;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.mivotor.app.painter.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomDialogUtils {
    Activity activity;
    CustomDialogClickListener customDialogClickListener;

    public interface CustomDialogClickListener {
        void onPositiveBtnClickListener(int events,
                                        String mObject);

        void onNegativeBtnClickListener(int events);
    }

    public CustomDialogUtils(Activity activity, CustomDialogClickListener clickListener) {
        this.activity = activity;
        this.customDialogClickListener = clickListener;
    }

    // AlertDialog asking for a UPI ID
    public void showCustomAlertUpi(int events) {

        AlertDialog dialogCustom;
        // The views are looked up only after show(), since the dialog's content view is set up
        // when it is shown.
        dialogCustom = new MaterialAlertDialogBuilder(activity, R.style.MyRounded_MaterialComponents_MaterialAlertDialog)
                .setView(R.layout.custom_alert_for_upi_verification).show();

        dialogCustom.setCancelable(false);
        dialogCustom.setCanceledOnTouchOutside(false);

        Button bt_cancel = dialogCustom.findViewById(R.id.bt_cancel);
        Button bt_accept = dialogCustom.findViewById(R.id.bt_accept);
        EditText ed_enter_upi_id = dialogCustom.findViewById(R.id.ed_enter_ipi_id);

        bt_cancel.setOnClickListener(view -> {
            dialogCustom.dismiss();
            customDialogClickListener.onNegativeBtnClickListener(events);
        });

        bt_accept.setOnClickListener(view -> {
            // An empty field gets its own message before the pattern check. Neither error closes
            // the dialog, so the user can correct the entry and press accept again.
            if (ed_enter_upi_id.getText().toString().equalsIgnoreCase("")) {
                ed_enter_upi_id.setError(activity.getResources().getString(R.string.enter_UPI_ID));
            } else if (!isValidUpi(ed_enter_upi_id.getText().toString())) {
                ed_enter_upi_id.setError(activity.getResources().getString(R.string.enter_valid_upi_id));
            } else {
                dialogCustom.dismiss();
                customDialogClickListener.onPositiveBtnClickListener(events, ed_enter_upi_id.getText().toString());
            }
        });
        dialogCustom.show();
    }

    public Boolean isValidUpi(String upiID) {
        // For ab.c@bank, the part before @ is 4 allowed characters and the part after is b plus 3
        // letters, so it matches. ab@ok fails because only 1 letter follows the first one.
        String upiRegex = "^[a-zA-Z0-9.-]{2,256}@[a-zA-Z][a-zA-Z]{2,64}$";
        Pattern patt = Pattern.compile(upiRegex);
        Matcher matcher = patt.matcher(upiID);
        return matcher.matches();
    }
}
