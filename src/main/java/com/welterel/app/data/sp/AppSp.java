/*
 * Stores app flags and download bookkeeping as key-value pairs in one private SharedPreferences
 * file, through static read/write pairs that share that file. Most methods take a caller Context,
 * while setSting and getString reach the file through MainApplication, so they can touch the same
 * keys. Every write builds an editor, puts one value and commits it synchronously. Every read
 * supplies its own default for an absent key.
 */
package com.welterel.app.data.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.welterel.app.MainApplication;

public class AppSp {
    /**
     * Name of the single preferences file used by every method in this class.
     */
    private static final String PREFERENCES_NAME = "com.cdb.app";
    /**
     * 购买开关
     */
    public final static String KEY_ISPAY = "isPay";
    public final static String DOWNAPKID = "downloadId";
    private static final String DOWNAPKPATH = "down_apk_path";
    private static final String DOWNLOAD_apk_ID = "download_apk_id";
    /**
     * Keys for the downloaded APK path, a stored integer count and a download flag. Each is read
     * and written only through the matching methods below.
     */
    private static final String IS_DOWNLOAD = "isdownload";

    /**
     * 是否购买app
     *
     * @param context  context
     * @param isIagree isIagree
     */
    public static void writeIsPay(Context context, boolean isIagree) {
        // A null context makes the write a no-op.
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor
                = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_ISPAY, isIagree);
        // commit writes on the calling thread, and its success result is ignored.
        editor.commit();
    }

    /**
     * 获取app是否购买
     *
     * @param context      context
     * @return boolean
     */
    public static boolean readIsPay(Context context) {
        if (context == null) {
            // With no context the flag reads as false, the same as when nothing was ever stored.
            return false;
        }
        SharedPreferences preference = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        return preference.getBoolean(KEY_ISPAY, false);
    }

    public static void saveDownLoaId(Context context, long downloadId) {
        SharedPreferences.Editor editor
                = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        editor.putLong(DOWNAPKID, downloadId);
        editor.commit();
    }

    public static long getDownLoadId(Context context) {
        SharedPreferences preference = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Returns 0 until saveDownLoaId has stored an id.
        return preference.getLong(DOWNAPKID, 0);
    }

    public static String getDownapkpath(Context context) {
        SharedPreferences preference = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Falls back to an empty string when no path has been saved.
        return preference.getString(DOWNAPKPATH, "");

    }

    public static void saveDownApkPath(Context context, String apkPath) {
        SharedPreferences.Editor editor
                = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(DOWNAPKPATH, apkPath);
        editor.commit();

    }

    /**
     * This goes through the application context, so no caller context is needed. The key is
     * whatever the caller passes, in the same file as the fixed keys above.
     */
    public static void setSting(String key, String value) {
        SharedPreferences.Editor editor = MainApplication.getContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * defValue is returned when the key is absent.
     */
    public static String getString(String key, String defValue) {
        SharedPreferences preference = MainApplication.getContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        return preference.getString(key, defValue);
    }

    public static void setCount(Context context, int count) {
        SharedPreferences.Editor editor
                = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        // The count is kept under the DOWNLOAD_apk_ID key, so getCount reads the same slot and
        // returns 0 when unset.
        editor.putInt(DOWNLOAD_apk_ID, count);
        editor.commit();
    }

    public static int getCount(Context context) {
        SharedPreferences preference = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        return preference.getInt(DOWNLOAD_apk_ID, 0);
    }

    public static void setIsDown(Context context, boolean isdown) {
        SharedPreferences.Editor editor
                = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(IS_DOWNLOAD, isdown);
        editor.commit();
    }

    /**
     * 获取下载状态
     *
     * @param context context
     * @return boolean
     */
    public static boolean getIsDown(Context context) {
        SharedPreferences preference = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Reads the flag written by setIsDown, or false when absent.
        return preference.getBoolean(IS_DOWNLOAD, false);
    }

}
