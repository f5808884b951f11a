/*
 * Returns a per-device identifier string. It uses ANDROID_ID when the platform provides one;
 * otherwise it uses a random UUID kept in the private device_sp preferences file.
 */
package com.belroVio.libs.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备标识
 */
public class DrawUtilss {
    private static final String DEVICE_SP = "device_sp";
    private static final String DEVICE_ID = "device_id";

    /**
     * 本机标识：ANDROID_ID；取不到时用第一次生成并保存的 UUID
     */
    public static String getPhoneState(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // If ANDROID_ID becomes available later, it wins over any UUID stored earlier.
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences sp = context.getSharedPreferences(DEVICE_SP, Context.MODE_PRIVATE);
        id = sp.getString(DEVICE_ID, "");
        if (TextUtils.isEmpty(id)) {
            // The UUID's 36 characters minus its 4 dashes leave 32 hex digits.
            id = UUID.randomUUID().toString().replace("-", "");
            // commit writes synchronously, so the next call reads the same stored value.
            sp.edit().putString(DEVICE_ID, id).commit();
        }
        return id;
    }
}
