/*
 * Keeps the logged-in user and related values in a private preferences file. The User is stored as
 * one fastjson string, and login state is derived from whether that string exists. saveUserInfo
 * writes it, getUserInfo and isLogin read it back through PreferenceHelper, and clearUserInfo
 * hands the same file name to PreferenceHelper.clean. The boolean and device-id helpers store into
 * the same file.
 */
package com.welterel.app.data.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.belroVio.libs.bean.User;
import com.belroVio.libs.utils.PreferenceHelper;
import com.welterel.app.MainApplication;

public class UserInfoSp {
    private static final String USER_INFO_SP = "user_info_sp";
    private static final String GetFLOATAD_INFO_SP = "floatAd_info_sp";
    private static final String BROADCASTAD_INFO_SP="BroadcastAd_info_sp";
    private static final String USER_JSON = "user_json";
    private static final String FLOATAD_JSON = "floatAd_json";
    private static final String BROADCASTAD_JSON="broadcastAd_json";

    private static final String MEMBERID="memberId";
    public static void saveUserInfo(Context context, User userBean) {
        // The whole User object is serialized into one JSON string, so saving replaces the
        // previously stored user entirely.
        String json = JSONObject.toJSONString(userBean);
        SharedPreferences.Editor editor = context.getSharedPreferences(USER_INFO_SP, Context.MODE_PRIVATE).edit();
        editor.putString(USER_JSON, json);
        editor.commit();
    }

    public static User getUserInfo(Context context) {
        String json = PreferenceHelper.readString(context, USER_INFO_SP, USER_JSON);
        // No stored JSON means no user, reported as null instead of attempting a parse.
        if (TextUtils.isEmpty(json))
            return null;
        return JSONObject.parseObject(json, User.class);
    }
    public static String getDeviceId(Context context) {
        // The device id lives under the MEMBERID key, written by setDeviceId.
        String deviceId = PreferenceHelper.readString(context, USER_INFO_SP, MEMBERID);
        return deviceId;
    }
    public static void setDeviceId(String device) {
        SharedPreferences.Editor editor = MainApplication.getContext().getSharedPreferences(USER_INFO_SP, Context.MODE_PRIVATE).edit();
        editor.putString(MEMBERID, device);
        editor.commit();
    }


    public static boolean isLogin(Context context) {
        String json = PreferenceHelper.readString(context, USER_INFO_SP, USER_JSON);
        // Login is judged only by the presence of non-empty stored JSON. The string is not parsed
        // here.
        if (TextUtils.isEmpty(json))
            return false;
        return true;
    }

    public static void clearUserInfo(Context context) {
        PreferenceHelper.clean(context, USER_INFO_SP);
    }

    public static void setBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = MainApplication.getContext().getSharedPreferences(USER_INFO_SP, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        SharedPreferences preference = MainApplication.getContext().getSharedPreferences(USER_INFO_SP, Context.MODE_PRIVATE);
        return preference.getBoolean(key, defValue);
    }


}
