/*
 * Typed getters and setters for one private preferences file. Each setter commits synchronously,
 * and every call dereferences RxApp.application, so that field must be set before the first use.
 */
package com.belroVio.libs.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.belroVio.libs.net.RxApp;

/**
 * 库的全局配置保存，一个文件，经 RxApp.application 取得。
 */
public class SharedPreferencesUtils {
    private static final String LIB_SP = "lib_sp";

    /**
     * Looked up on each call; the platform caches the instance per file name.
     */
    private static SharedPreferences getSp() {
        return RxApp.application.getSharedPreferences(LIB_SP, Context.MODE_PRIVATE);
    }

    public static String getSting(String key, String defaultString) {
        return getSp().getString(key, defaultString);
    }

    public static void setSting(String key, String value) {
        getSp().edit().putString(key, value).commit();
    }

    /**
     * Reading a key stored by setSting as an int throws ClassCastException.
     */
    public static int getInt(String key, int defaultInt) {
        return getSp().getInt(key, defaultInt);
    }

    public static void setInt(String key, int value) {
        getSp().edit().putInt(key, value).commit();
    }

    /**
     * Alias of setInt with identical behavior.
     */
    public static void putInt(String key, int value) {
        setInt(key, value);
    }

    public static long getLong(String key, long defaultLong) {
        return getSp().getLong(key, defaultLong);
    }

    public static void setLong(String key, long value) {
        getSp().edit().putLong(key, value).commit();
    }
}
