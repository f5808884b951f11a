/* Stand-in for the ss download API com.ss.android.download.api.config.PermissionCallback. */
package com.ss.android.download.api.config;

public interface PermissionCallback {
    void onGranted();

    void onDenied(String permission);
}
