/* Stand-in for GDT (Tencent Ads) SDK com.qq.e.comm.util.GDTLogger: logs to logcat. */
package com.qq.e.comm.util;

import android.util.Log;

public class GDTLogger {
    public static void d(String msg) {
        Log.d("gdt_ad_mob", msg);
    }
}
