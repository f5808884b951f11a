/*
 * Holds the app-wide primary color that toolbars and the theme swatches read.
 */
package com.welterel.app.monthui;

/**
 * 当前主题色。设置页修改，AppConstants.loadGlobalService 从存储中恢复。
 */
public class ThemeStyle {
    public static int Primary = 0xFFD84B3E;
}
