/*
 * Static store for server-sent switches and VIP data in one private SharedPreferences file. Each
 * setter writes one key with commit, and each getter reads that key back. RxApp.application must
 * be set before any call. Each key keeps the type its setter wrote, so it must be read with the
 * getter of the matching type.
 */
package com.belroVio.libs.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.belroVio.libs.net.MyAdUtils.bean.MenberGetInfoBean;
import com.belroVio.libs.net.RxApp;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 公共配置保存：服务器下发的开关（字符串，""表示关）和会员数据。
 */
public class PublicSp {
    /**
     * File name shared by every key here; changing it orphans all values already saved under the
     * old name.
     */
    private static final String PUBLIC_SP = "public_sp";

    /**
     * Most keys hold strings, but isOpenCharging holds a boolean and vip_7_no_show a long.
     * SharedPreferences throws ClassCastException if such a key is read with getString.
     */
    private static final String IS_OPEN_AD = "isOpenAd";
    private static final String IS_OPEN_GAME = "isOpenGame";
    private static final String IS_OPEN_CHARGING = "isOpenCharging";
    private static final String APP_NAME = "appName";
    private static final String BRAND_NAME = "brandName";
    private static final String OPEN_VIP = "open_vip";
    private static final String LEFT_SHANG = "left_shang";
    private static final String AD_LEFT_ON = "ad_left_on";
    private static final String AD_CENTER_ON = "ad_center_on";
    private static final String AD_TABLE_ON = "ad_table_on";
    private static final String AD_CP_ON = "ad_cp_on";
    private static final String AD_HP_ON = "ad_hp_on";
    private static final String AD_TC_ON = "ad_tc_on";
    private static final String AD_ZGN_ON = "ad_zgn_on";
    private static final String AD_JCMS_ON = "ad_jcms_on";
    private static final String AD_GN2_ON = "ad_gn2_on";
    private static final String AD_GN3_ON = "ad_gn3_on";
    private static final String AD_IS_OPEN_GDT_ON = "ad_is_open_gdt_on";
    private static final String AD_IS_OPEN_CSJ_ON = "ad_is_open_csj_on";
    private static final String AD_IS_OPEN_QS_ON = "ad_is_open_qs_on";
    private static final String VIP_DATA_START = "vip_data_start";
    private static final String VIP_7_NO_SHOW = "vip_7_no_show";

    /**
     * The platform caches the instance per file name, so looking it up on each call is cheap; a
     * null RxApp.application throws NullPointerException here.
     */
    private static SharedPreferences getSp() {
        return RxApp.application.getSharedPreferences(PUBLIC_SP, Context.MODE_PRIVATE);
    }

    private static void setString(String key, String value) {
        // commit writes to disk on the calling thread before returning; its success flag is
        // ignored.
        getSp().edit().putString(key, value).commit();
    }

    private static String getString(String key) {
        // Every string read defaults to "", so a never-set key and a key set to "" look the same.
        return getSp().getString(key, "");
    }

    public static void setIsOpenAd(String value) {
        setString(IS_OPEN_AD, value);
    }

    public static String getIsOpenAd() {
        return getString(IS_OPEN_AD);
    }

    public static void setIsOpenGame(String value) {
        setString(IS_OPEN_GAME, value);
    }

    public static String getIsOpenGame() {
        return getString(IS_OPEN_GAME);
    }

    public static void setIsOpenCharging(boolean value) {
        getSp().edit().putBoolean(IS_OPEN_CHARGING, value).commit();
    }

    public static void setAppName(String value) {
        setString(APP_NAME, value);
    }

    public static void setBrandName(String value) {
        setString(BRAND_NAME, value);
    }

    public static void setOpen_vip(String value) {
        setString(OPEN_VIP, value);
    }

    public static String getOpen_vip() {
        return getString(OPEN_VIP);
    }

    public static void setLeftShang(String value) {
        setString(LEFT_SHANG, value);
    }

    public static void setad_left_on(String value) {
        setString(AD_LEFT_ON, value);
    }

    public static void setad_center_on(String value) {
        setString(AD_CENTER_ON, value);
    }

    public static void setad_table_on(String value) {
        setString(AD_TABLE_ON, value);
    }

    public static void setad_cp_on(String value) {
        setString(AD_CP_ON, value);
    }

    public static String getad_cp_on() {
        return getString(AD_CP_ON);
    }

    public static void setad_hp_on(String value) {
        setString(AD_HP_ON, value);
    }

    public static String getad_hp_on() {
        return getString(AD_HP_ON);
    }

    public static void setad_tc_on(String value) {
        setString(AD_TC_ON, value);
    }

    public static String getad_tc_on() {
        return getString(AD_TC_ON);
    }

    public static void setad_zgn_on(String value) {
        setString(AD_ZGN_ON, value);
    }

    public static String getad_zgn_on() {
        return getString(AD_ZGN_ON);
    }

    public static void setad_jcms_on(String value) {
        setString(AD_JCMS_ON, value);
    }

    public static void setad_gn2_on(String value) {
        setString(AD_GN2_ON, value);
    }

    public static String getad_gn2_on() {
        return getString(AD_GN2_ON);
    }

    public static void setad_gn3_on(String value) {
        setString(AD_GN3_ON, value);
    }

    public static String getad_gn3_on() {
        return getString(AD_GN3_ON);
    }

    public static void setad_is_open_gdt_on(String value) {
        setString(AD_IS_OPEN_GDT_ON, value);
    }

    public static String getad_is_open_gdt_on() {
        return getString(AD_IS_OPEN_GDT_ON);
    }

    public static void setad_is_open_csj_on(String value) {
        setString(AD_IS_OPEN_CSJ_ON, value);
    }

    public static String getad_is_open_csj_on() {
        return getString(AD_IS_OPEN_CSJ_ON);
    }

    public static void setad_is_open_qs_on(String value) {
        setString(AD_IS_OPEN_QS_ON, value);
    }

    /**
     * 会员数据以 fastjson 字符串保存；没有保存时返回 null。
     */
    public static void setVipDataStart(MenberGetInfoBean bean) {
        // Null is stored as "", which getVipDataStart turns back into null, so a cleared value and
        // a never-set one look the same.
        setString(VIP_DATA_START, bean == null ? "" : JSON.toJSONString(bean));
    }

    public static MenberGetInfoBean getVipDataStart() {
        String json = getString(VIP_DATA_START);
        if (json.isEmpty()) {
            return null;
        }
        // A stored string that is not valid JSON for this bean makes fastjson throw, and nothing
        // here catches it.
        return JSON.parseObject(json, MenberGetInfoBean.class);
    }

    /**
     * 勾选"7天内不再显示"的那天的日期标识
     */
    public static void setVip_7_no_show(long today) {
        getSp().edit().putLong(VIP_7_NO_SHOW, today).commit();
    }

    /**
     * 今日日期标识，如 20240131
     */
    public static long getTodayTimeLogn() {
        // Formats the current date in the device's default time zone as yyyyMMdd and parses that
        // text as a number, with a new formatter per call so none is shared between threads. The
        // values order like the calendar, but subtracting them does not count days across a month
        // end: 20240205 minus 20240131 is 74, not 5.
        return Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(new Date()));
    }
}
