package com.mivotor.app.painter.business_rule;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Patterns;

import com.mivotor.app.painter.utils.AppController;

public class BusinessRule {

    private Resources res = AppController.getContext().getResources();
    private Context mContext;

    public BusinessRule(Context context) {
        this.mContext = context;
    }

    /**
     * A null argument throws, because isEmpty runs before the null-safe check. The length counts
     * only the digits, so "98765 4321" fails with 9 digits.
     */
    public boolean isValidMobile(String mobileNumber){
        if (!mobileNumber.isEmpty() && validMobile(mobileNumber) && digitCount(mobileNumber)>=10)
            return true;
        else
            return false;
    }

    public boolean isValidMobileLogin(String mobileNumber){
        // The condition reduces to at least 9 digits, the same rule as isValidMobileSingapore.
        if (!mobileNumber.isEmpty() && validMobile(mobileNumber) && (digitCount(mobileNumber)>=9||digitCount(mobileNumber)>=10))
            return true;
        else
            return false;
    }

    public boolean isValidMobileSingapore(String mobileNumber){
        if (!mobileNumber.isEmpty() && validMobile(mobileNumber) && digitCount(mobileNumber)>=9)
            return true;
        else
            return false;
    }

    private boolean validMobile(String mob){
        return !TextUtils.isEmpty(mob) && Patterns.PHONE.matcher(mob).matches();
    }

    private int digitCount(String mob){
        return mob.replaceAll("\\D", "").length();
    }

    public final boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

}
