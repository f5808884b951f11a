/*
 * Thin wrappers over SharedPreferences in private mode; each write uses commit, so it is on disk
 * when the call returns.
 */
package com.belroVio.libs.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * readString/readLong/write/clean 按给定的文件名读写；getString/setSting 用默认文件。
 */
public class PreferenceHelper {
    private static final String DEFAULT_FILE = "preference_helper";

    /**
     * A missing key reads as an empty string, not null.
     */
    public static String readString(Context context, String fileName, String key) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * Returns a boxed Long; a missing key yields defaultValue.
     */
    public static Long readLong(Context context, String fileName, String key, long defaultValue) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getLong(key, defaultValue);
    }

    /**
     * Writing a String to a key that holds a long in the same file replaces it, and reading it
     * back with readLong then throws ClassCastException.
     */
    public static void write(Context context, String fileName, String key, String value) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static void write(Context context, String fileName, String key, long value) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putLong(key, value).commit();
    }

    /**
     * Removes every key in that file, not just those written here.
     */
    public static void clean(Context context, String fileName) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * Uses DEFAULT_FILE only, so values written with write appear here only when their fileName
     * was preference_helper.
     */
    public static String getString(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(DEFAULT_FILE, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    /**
     * Same effect as write(context, DEFAULT_FILE, key, value).
     */
    public static void setSting(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(DEFAULT_FILE, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }
}
