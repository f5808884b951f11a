/*
 * Reads one preference from the file named by SharedPreferencesUtils.QQCREDIT_SP, picking the
 * typed getter from the runtime class of the default.
 */
package com.welterel.app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads a value of the type of its default from the shared "QQCredit_SP" file.
 */
public class SPUtils {

    public static Object get(Context context, String key, Object defaultObject) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sp = context.getSharedPreferences(SharedPreferencesUtils.QQCREDIT_SP, 0);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // Any other default is cast to String: a null default returns null for a missing key, and
        // a default of another type, such as a Double, throws ClassCastException.
        return sp.getString(key, (String) defaultObject);
    }
}
