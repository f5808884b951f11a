/* Stand-in for the ss download API com.ss.android.download.api.config.PermissionChecker (interface the app implements). */
package com.ss.android.download.api.config;

import android.app.Activity;
import android.content.Context;

public interface PermissionChecker {
    void requestPermission(Activity activity, String[] permissions, PermissionCallback callback);

    boolean hasPermission(Context context, String permission);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
