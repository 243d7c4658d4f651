package com.mivotor.app.painter.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.mivotor.app.painter.utils.custom_class.AppLog;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Computes the app hash that the SMS Retriever API expects at the end of an OTP message. The hash
 * is the first 11 Base64 characters of the SHA-256 of "package name + space + signature".
 */
public class AppSignatureHashHelper extends ContextWrapper {

    private static final String HASH_TYPE = "SHA-256";
    private static final int NUM_HASHED_BYTES = 9;
    private static final int NUM_BASE64_CHAR = 11;

    public AppSignatureHashHelper(Context context) {
        super(context);
    }

    /**
     * One hash per signing certificate of this package.
     */
    @SuppressWarnings("deprecation")
    public ArrayList<String> getAppSignatures() {
        ArrayList<String> appSignaturesHashes = new ArrayList<>();
        String packageName = getPackageName();
        Signature[] signatures = null;
        try {
            signatures = getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
        } catch (PackageManager.NameNotFoundException e) {
            AppLog.e("App signature not found", e);
        }

        if (signatures != null) {
            for (Signature signature : signatures) {
                String hash = hash(packageName, signature.toCharsString());
                if (hash != null) {
                    appSignaturesHashes.add(hash);
                }
            }
        }
        return appSignaturesHashes;
    }

    private static String hash(String packageName, String signature) {
        String appInfo = packageName + " " + signature;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(HASH_TYPE);
            messageDigest.update(appInfo.getBytes(StandardCharsets.UTF_8));
            // Only the first 9 bytes of the digest are kept: they give 12 Base64 characters, of
            // which the first 11 form the hash.
            byte[] hashSignature = Arrays.copyOfRange(messageDigest.digest(), 0, NUM_HASHED_BYTES);
            String base64Hash = Base64.encodeToString(hashSignature, Base64.NO_PADDING | Base64.NO_WRAP);
            base64Hash = base64Hash.substring(0, NUM_BASE64_CHAR);
            AppLog.d("pkg: " + packageName + " -- hash: " + base64Hash);
            return base64Hash;
        } catch (NoSuchAlgorithmException e) {
            AppLog.e("hash:NoSuchAlgorithm", e);
        }
        return null;
    }
}
