/*
 * Logs each permission the user did not grant after a runtime permission request.
 */
package com.belroVio.libs.utils;

import android.content.pm.PackageManager;
import android.util.Log;

/**
 * 权限申请结果
 */
public class PermissionUtil {
    private static final String TAG = "PermissionUtil";

    /**
     * 记录被拒绝的权限
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Stops at the shorter array; empty arrays, as after an interrupted request, log nothing.
        for (int i = 0; i < grantResults.length && i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                Log.i(TAG, "requestCode " + requestCode + " denied: " + permissions[i]);
            }
        }
    }
}
