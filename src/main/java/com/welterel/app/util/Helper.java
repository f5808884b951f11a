/*
 * Reads the platform's status_bar_height dimension by name and returns it in pixels.
 */
package com.welterel.app.util;

import android.content.Context;

public class Helper {

    /**
     * 状态栏高度（像素），取不到时为 0。
     */
    public static int getStatusHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, so that case falls through to 0.
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
