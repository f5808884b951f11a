/*
 * Checks that PermissionRequester asks a started Robolectric activity for the given permissions.
 * It then checks that each result is relayed to the PermissionCallback: onGranted for a grant, and
 * onDenied with the permission's name for a denial. heard records the callbacks in order, so one
 * comparison covers both results.
 */
package com.ss.android.download.api.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.ss.android.download.api.config.PermissionCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The download module asks for a permission through the activity and hears granted or denied. */
@RunWith(RobolectricTestRunner.class)
public class PermissionRequesterTest {

    @Test
    public void requestsThroughTheActivityAndCallsBackGrantedOrDenied() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> heard = new ArrayList<>();
        PermissionRequester requester = new PermissionRequester();
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        requester.requestPermission(activity, perms, new PermissionCallback() {
            @Override
            public void onGranted() {
                heard.add("granted");
            }

            @Override
            public void onDenied(String permission) {
                heard.add("denied " + permission);
            }
        });
        // The activity's shadow keeps the last permission request it made. It must hold the same
        // permissions that were passed in.
        assertArrayEquals(perms, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // Results are fed in by hand with request code 1, as Android would deliver them. The same
        // requester and callback serve both calls.
        requester.onRequestPermissionsResult(activity, 1, perms, new int[]{PackageManager.PERMISSION_GRANTED});
        // A second result, this time denied, still reaches the callback, so the first answer does
        // not unregister it.
        requester.onRequestPermissionsResult(activity, 1, perms, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("[granted, denied " + perms[0] + "]", heard.toString());
    }
}
