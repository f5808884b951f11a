package com.belroVio.libs.net.MyAdUtils.xiaoman.utils;

import android.util.Log;

/**
 * Log lines of the XiaoMan helpers under one tag.
 */
public class LogUtils {
    private static final String TAG = "XiaoMan";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
