/*
 * Keeps the theme's primary color in ThemeStyle.Primary and persists it as a decimal string.
 */
package com.welterel.app;

import android.content.Context;

import com.welterel.app.monthui.ThemeStyle;
import com.welterel.app.util.SharedPreferencesUtils;

public class AppConstants {
    public static final String KEY_THEME_PRIMARY = "theme_primary";

    /**
     * 加载全局设置：恢复保存的主题色，未保存时保留默认值。
     */
    public static void loadGlobalService(Context context) {
        // The current value doubles as the default, so an unsaved key parses back to itself. Round
        // trip: 0xFF3F51B5 is stored as -12627531, and parseInt restores it. A stored value that
        // is not an integer throws NumberFormatException.
        ThemeStyle.Primary = Integer.parseInt(SharedPreferencesUtils.getSting(KEY_THEME_PRIMARY, String.valueOf(ThemeStyle.Primary)));
    }

    public static void saveThemePrimary(int color) {
        ThemeStyle.Primary = color;
        // ThemeStyle.Primary changes first, then the string is saved.
        SharedPreferencesUtils.setSting(KEY_THEME_PRIMARY, String.valueOf(color));
    }
}
