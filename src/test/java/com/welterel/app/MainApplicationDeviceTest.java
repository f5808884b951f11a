/*
 * Checks how MainApplication picks a device identifier and checks permissions under Robolectric.
 * Without READ_PHONE_STATE, getDeviceInfo gives the MAC address, or ANDROID_ID when the MAC is
 * empty. Once that permission is granted, it gives the telephony device id. checkPermission
 * follows what the shadow application has granted and is false for a null context.
 */
package com.welterel.app;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationDeviceTest {

    @Test
    public void deviceInfoIsTheTelephonyIdOnlyWithPhoneStatePermission() {
        Application app = RuntimeEnvironment.getApplication();
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // A known telephony id lets the granted case be told apart from both fallbacks.
        shadowOf(tm).setDeviceId("860000000000001");

        // Without READ_PHONE_STATE: MAC, else ANDROID_ID.
        String mac = MainApplication.getMac(app);
        // The expected value is built from the same two sources, so the check holds whatever MAC
        // or ANDROID_ID the environment reports.
        String fallback = TextUtils.isEmpty(mac)
                ? Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID) : mac;
        assertEquals(fallback, MainApplication.getDeviceInfo(app));

        // Granting through the shadow application is what switches getDeviceInfo to the telephony
        // id.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("860000000000001", MainApplication.getDeviceInfo(app));
    }

    @Test
    public void checkPermissionFollowsTheGrant() {
        Application app = RuntimeEnvironment.getApplication();
        // A null context gives false rather than an exception.
        assertFalse(MainApplication.checkPermission(null, Manifest.permission.ACCESS_WIFI_STATE));
        assertFalse(MainApplication.checkPermission(app, Manifest.permission.ACCESS_WIFI_STATE));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE);
        assertTrue(MainApplication.checkPermission(app, Manifest.permission.ACCESS_WIFI_STATE));
        // getMac with a null context gives an empty string, not null.
        assertEquals("", MainApplication.getMac(null));
    }
}
