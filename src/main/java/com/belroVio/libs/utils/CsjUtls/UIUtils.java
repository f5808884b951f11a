/*
 * Converts between screen pixels and density-independent pixels using the context's display
 * metrics, and detaches a view from its parent.
 */
package com.belroVio.libs.utils.CsjUtls;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 屏幕尺寸与单位换算
 */
public class UIUtils {

    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Example: 1080 px at density 2.75 gives about 392.7 dp; a density of zero or less is
        // treated as 1 so it is never divided by.
        return getScreenWidthInPx(context) / (scale <= 0 ? 1 : scale);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 300 px at density 2.75 is 109.09, plus
        // 0.5 is 109.59, cast to 109.
        return (int) (pxValue / (scale <= 0 ? 1 : scale) + 0.5f);
    }

    public static void removeFromParent(View view) {
        // Null-safe; a view without a ViewGroup parent is left as is.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
