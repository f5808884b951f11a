/*
 * Static helpers that format byte counts, read battery values from a battery-changed Intent, look
 * up the app's own package information and measure the status bar. The methods do not depend on
 * each other or on shared state. The package lookups catch any exception and return a fallback
 * value: null, 0 or a fixed version name.
 */
package com.belroVio.libs.base.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Build;

public class Utils {

    private static final int SECONDS_PER_MINUTE = 60;
    private static final int SECONDS_PER_HOUR   = 60 * 60;
    private static final int SECONDS_PER_DAY    = 24 * 60 * 60;


    /**
     * @param context 上下文
     * @param value   需要计算的值
     */
    public static String formatBytes(Context context, double value) {
        String result;

        // The MB branch uses decimal thousands and truncates to whole kilobytes first. For
        // example, 2,500,000 becomes 2500, then 2.5, printed as "2.50 MB".
        if (value > 1000 * 1000) {
            double megaBytes = (int) (value / 1000) / 1000f;
            result = String.format("%.2f MB", megaBytes);
            // Megabytes
        } else if (value > 1024) {
            // Above 1024 bytes this branch still divides by 1000, truncating to hundredths first.
            // For example, 2048 becomes 204, then 2.04, printed as "2.04 KB".
            double kiloBytes = (int) (value / 10) / 100f;
            result = String.format("%.2f KB", kiloBytes); // Kilobytes
        } else {
            // Values up to 1024 are printed as whole bytes, with any fraction dropped.
            result = String.format("%d bytes", (int) value); // Bytes
        }
        return result;
    }


    public static String getBatteryPercentage(Intent batteryChangedIntent) {
        int level = batteryChangedIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = batteryChangedIntent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Integer division rounds the percentage down. For example, level 45 with scale 50 gives
        // 90. When the scale extra is missing it defaults to 100, so the level is used as the
        // percentage directly.
        return String.valueOf(level * 100 / scale);
    }

    public static double getBatteryT(Intent batteryChangedIntent) {
        // Returns the raw platform value, which is in tenths of a degree Celsius; for example, 312
        // means 31.2 °C. It returns 0 when the extra is missing.
        return batteryChangedIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
    }

    public static double getVoltage(Intent batteryChangedIntent) {
        // Converts millivolts to volts; for example, 4200 becomes 4.2. It returns 0 when the extra
        // is missing.
        return batteryChangedIntent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) / 1000d;
    }

    public static String getHealth(Intent batteryChangedIntent) {
        // Only the over-voltage state returns "差". Every other health value, including the default
        // 1 used when the extra is missing, returns "优".
        if (batteryChangedIntent.getIntExtra(BatteryManager.EXTRA_HEALTH, 1) == BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE) {
            return "差";
        } else {
            return "优";
        }
    }

    public static String setTime(int percentage) {
        // Maps the percentage to a fixed string in bands of ten, with the upper bound inclusive;
        // for example, 95 falls in the first band and 90 in the second. Anything at 5 or below,
        // including negatives and values above 100, falls through to the last string.
        if (percentage > 90 && percentage <= 100) {
            return "38小时10分";
        } else if (percentage > 80 && percentage <= 90) {
            return "34小时20分";
        } else if (percentage > 70 && percentage <= 80) {
            return "30小时30分";
        } else if (percentage > 60 && percentage <= 70) {
            return "25小时05分";
        } else if (percentage > 50 && percentage <= 60) {
            return "20小时03分";
        } else if (percentage > 40 && percentage <= 50) {
            return "15小时26分";
        } else if (percentage > 30 && percentage <= 40) {
            return "10小时48分";
        } else if (percentage > 20 && percentage <= 30) {
            return " 6小时31分";
        } else if (percentage > 10 && percentage <= 20) {
            return " 4小时07分";
        } else if (percentage > 5 && percentage <= 10) {
            return " 2小时38分";
        } else {
            return " 1小时11分";
        }
    }

    public static String getVersionName(Context context) {

        String versionName;

        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            // If the lookup throws, a fixed fallback name is returned instead of propagating the
            // exception.
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;

        } catch (Exception e) {
            e.printStackTrace();
            versionName = "1.1.4";
        }

        return versionName;
    }

    public static int getVersionCode(Context context) {
        int versionCode ;
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;

        } catch (Exception e) {
            e.printStackTrace();
            // Returns 0 when the package lookup fails.
            versionCode = 0;
        }
        return versionCode;
    }

    public static String getAppName(Context context){
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            // Returns null when the lookup throws.
            return packageManager.getApplicationLabel(packageInfo.applicationInfo).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public static String getPackageName(Context context){
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            // Returns the package name as PackageInfo reports it, or null on failure.
            // PopupProtocol sends this value with its link request.
            return  packageInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static int getStatusHeight(Activity activity) {
        // Below KITKAT this returns 0 without reading any resource.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return 0;
        }
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name. If it is not found the
        // identifier is 0 and the result stays 0.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
