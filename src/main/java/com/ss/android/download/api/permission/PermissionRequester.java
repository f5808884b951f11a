/*
 * Requests runtime permissions and reports the outcome through the callback stored by the latest
 * request, granting at once below API 23. The activity must forward its permission result to
 * onRequestPermissionsResult for the callback to fire.
 */
package com.ss.android.download.api.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.ss.android.download.api.config.PermissionChecker;
import com.ss.android.download.api.config.PermissionCallback;

public class PermissionRequester implements PermissionChecker {
    /**
     * Holds one pending callback: a new request replaces the previous one, and it is not cleared
     * after use.
     */
    private PermissionCallback callback;

    @Override
    public void requestPermission(@NonNull Activity activity, @NonNull String[] permissions, PermissionCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.callback = callback;
            // The request code is always 1, and the result handler does not check it.
            activity.requestPermissions(permissions, 1);
        } else {
            if (callback != null) callback.onGranted();
        }
    }

    @Override
    public boolean hasPermission(@Nullable Context context, @NonNull String permission) {
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(@NonNull Activity activity, int requestCode, @NonNull String[] permission, @NonNull int[] grantResult) {
        // Only the first permission's result decides, and an empty result array triggers no
        // callback.
        if (grantResult.length > 0 && callback != null) {
            if (grantResult[0] == PackageManager.PERMISSION_DENIED) {
                callback.onDenied(permission[0]);
            } else if (grantResult[0] == PackageManager.PERMISSION_GRANTED) {
                callback.onGranted();
            }
        }
    }
}
