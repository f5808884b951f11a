/*
 * Reads the display width and height in pixels from the context's resource display metrics, with
 * no density conversion.
 */
package com.belroVio.libs.utils.gdtUtlis;

import android.content.Context;

/**
 * 屏幕像素尺寸
 */
public class PxUtils {

    public static int getDeviceWidthInPixel(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDeviceHeightInPixel(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
