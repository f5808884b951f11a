/*
 * Pins down the outputs of the popup package's Utils for byte sizes, battery readings and package
 * details, using Robolectric's application and hand-built battery intents.
 */
package com.belroVio.libs.base.ui.popup;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void formatBytesTruncatesAndPicksTheUnit() {
        Application app = RuntimeEnvironment.getApplication();
        // The expected strings fit division by 1000 with digits cut, not rounded: 1234567 gives
        // 1.234567, shown as "1.23 MB", and 2047 gives 2.047, shown as "2.04 KB" rather than 2.05.
        // 1024 stays in bytes.
        assertEquals("1.23 MB", Utils.formatBytes(app, 1234567));
        assertEquals("2.04 KB", Utils.formatBytes(app, 2047));
        assertEquals("1024 bytes", Utils.formatBytes(app, 1024));
    }

    @Test
    public void batteryHelpersReadTheIntent() {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 37)
                .putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4123)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE);
        // Level 37 of scale 50 is 74 percent, returned as a string.
        assertEquals("74", Utils.getBatteryPercentage(battery));
        // A voltage extra of 4123 is expected back as 4.123, i.e. divided by 1000.
        assertEquals(4.123, Utils.getVoltage(battery), 1e-9);
        // Over-voltage health gives "差" (poor), while an intent with no health extra gives "优"
        // (good).
        assertEquals("差", Utils.getHealth(battery));
        assertEquals("优", Utils.getHealth(new Intent()));
        assertEquals("38小时10分", Utils.setTime(100));
        // A single-digit hour count is expected with a leading space.
        assertEquals(" 2小时38分", Utils.setTime(10));
        assertEquals(" 1小时11分", Utils.setTime(0));
    }

    @Test
    public void packageHelpersReadTheManifest() {
        Application app = RuntimeEnvironment.getApplication();
        // Version name, version code and app name come from the build's manifest and resources, so
        // these values change with them.
        assertEquals("1.0.2", Utils.getVersionName(app));
        assertEquals(2, Utils.getVersionCode(app));
        assertEquals("万年历黄历", Utils.getAppName(app));
        assertEquals(app.getPackageName(), Utils.getPackageName(app));
    }
}
