/*
 * Saves and reads a few app settings as key-value pairs in one private SharedPreferences file,
 * fetched from the application instance on every call. Fixed-key pairs cover passWord, MOBLE and
 * isNotify, setSting and getSting accept any key, and setSystemSetMode writes systemSetMode. The
 * class holds no state, so calls may come in any order, and a getter returns its default until the
 * matching setter has run.
 */
package com.welterel.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.welterel.app.MainApplication;

/**
 * Every value lives in the one "QQCredit_SP" file. commit() writes to disk
 * synchronously on the calling thread and its result is ignored.
 */
public class SharedPreferencesUtils {
    // 以下为全局配置保存
    public static final String QQCREDIT_SP = "QQCredit_SP";
    /**
     * These strings are the names stored on disk, so renaming one leaves previously saved values
     * under the old name, unread.
     */
    private static final String MOBLE = "MOBLE";
    private static final String IS_NOTIFY = "isNotify";

    private static final String SYSTEM_SET_MODE = "systemSetMode";

    private static final String passWord = "passWord";

    public static String getPassword() {
        SharedPreferences settings = MainApplication.getInstance().getSharedPreferences(
                QQCREDIT_SP, Context.MODE_PRIVATE);
        // The default comes back when nothing was saved, so an unset password and a saved empty
        // one look the same to callers.
        return settings.getString(passWord, "");
    }

    public static void setPassword(String password) {
        SharedPreferences.Editor editor = MainApplication.getInstance().getSharedPreferences(
                QQCREDIT_SP, Context.MODE_PRIVATE).edit();
        editor.putString(passWord, password);
        editor.commit();
    }

    public static void setMoble(String moble) {
        SharedPreferences.Editor editor = MainApplication.getInstance().getSharedPreferences(
                QQCREDIT_SP, Context.MODE_PRIVATE).edit();
        editor.putString(MOBLE, moble);
        editor.commit();
    }

    public static String getMoble() {
        SharedPreferences settings = MainApplication.getInstance().getSharedPreferences(
                QQCREDIT_SP, Context.MODE_PRIVATE);
        return settings.getString(MOBLE, "");
    }

    public static void setIsNotify(boolean isNotify) {
        SharedPreferences.Editor editor = MainApplication.getInstance().getSharedPreferences(
                QQCREDIT_SP, Context.MODE_PRIVATE).edit();
        editor.putBoolean(IS_NOTIFY, isNotify);
        editor.commit();
    }

    public static boolean getIsNotify() {
        SharedPreferences prefs = MainApplication.getInstance().getSharedPreferences(
                QQCREDIT_SP, Context.MODE_PRIVATE);
        // Defaults to true, so notifications count as on until setIsNotify(false) has been saved.
        return prefs.getBoolean(IS_NOTIFY, true);
    }

    /**
     * Any key shares the file with the fixed keys. Passing "isNotify" here stores a String where
     * getIsNotify expects a boolean, and getBoolean then throws ClassCastException.
     */
    public static void setSting(String key, String value) {
        SharedPreferences.Editor editor = MainApplication.getInstance().getSharedPreferences(QQCREDIT_SP, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * defaultString is returned only when key is absent. If a non-String value is stored under
     * key, getString throws ClassCastException.
     */
    public static String getSting(String key, String defaultString) {

        SharedPreferences sp = MainApplication.getInstance().getSharedPreferences(QQCREDIT_SP, Context.MODE_PRIVATE);
        return sp.getString(key, defaultString);
    }

    /**
     * The value can be read back only through getSting with the key "systemSetMode".
     */
    public static void setSystemSetMode(String systemSetMode) {

        SharedPreferences.Editor editor = MainApplication.getInstance().getSharedPreferences(QQCREDIT_SP, Context.MODE_PRIVATE).edit();
        editor.putString(SYSTEM_SET_MODE, systemSetMode);
        editor.commit();
    }

}
