/*
 * Logs MD5 and SHA1 fingerprints of the app's signing certificates, but only in debuggable builds.
 */
package com.belroVio.libs.utils;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import java.security.MessageDigest;

/**
 * 签名信息
 */
public class KeySignUtils {
    private static final String TAG = "KeySignUtils";

    /**
     * debug 包打印签名的 MD5 / SHA1
     */
    public static void logSignDataDebug(Activity activity) {
        // FLAG_DEBUGGABLE clear means a release build, so nothing is read or logged.
        if ((activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
            return;
        }
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null) {
                return;
            }
            // One log line per signature entry in the package info.
            for (Signature signature : info.signatures) {
                Log.d(TAG, "MD5: " + digest("MD5", signature.toByteArray()) + " SHA1: " + digest("SHA1", signature.toByteArray()));
            }
        } catch (Exception e) {
            // Any lookup or digest failure is printed and swallowed; nothing is rethrown.
            e.printStackTrace();
        }
    }

    /**
     * Hex-encodes the digest as uppercase byte pairs joined by colons: bytes 0x0A and 0xFF become
     * 0A:FF. An MD5 of 16 bytes therefore yields 47 characters, and a SHA1 of 20 bytes yields 59.
     */
    private static String digest(String algorithm, byte[] data) throws Exception {
        byte[] bytes = MessageDigest.getInstance(algorithm).digest(data);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            if (sb.length() > 0) sb.append(':');
            // %02X on a negative byte prints its unsigned two-digit form, so -1 becomes FF.
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }
}
