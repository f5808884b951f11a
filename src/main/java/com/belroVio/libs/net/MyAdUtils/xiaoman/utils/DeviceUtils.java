/*
 * Builds device descriptors that ad requests report: a persisted device id, network class, carrier
 * code, device kind, charging state and SIM presence. getDeviceId reads a stored id first and
 * otherwise walks a fallback chain of hardware and system identifiers, storing the first non-empty
 * one in SharedPreferencesUtils. The three public network methods all call getDeviceNetworkType
 * and recode its internal constants into the string codes each consumer expects. Every lookup
 * catches its own failures and returns a default instead of throwing.
 */
package com.belroVio.libs.net.MyAdUtils.xiaoman.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.SharedPreferencesUtils;

import java.util.UUID;

public class DeviceUtils {

    /**
     * 联网方式
     */
    //无网络
    private static final int CONNECTION_UNKNOWN = 0;
    //2G网络
    private static final int CONNECTION_2G = 2;
    //3G网络
    private static final int CONNECTION_3G = 3;
    //4G网络
    private static final int CONNECTION_4G = 4;
    //5G网络
    private static final int CONNECTION_5G = 5;
    //Wifi网络
    private static final int CONNECTION_WIFI = 6;



    /**
     * Preference key that holds the chosen device id; renaming it makes every install compute and
     * store a fresh id.
     */
    private static final String UTILS_DEVICE_ID = "UTILS_DEVICE_ID";

    /**
     * Process-wide cache that each getDeviceId call overwrites; its initial "" is also the default
     * passed to the preference read.
     */
    private static String sDeviceId = "";

    /**
     * A stored non-empty id always wins, so later calls return the same value even if the
     * underlying sources change. Otherwise it tries IMEI, Android ID, Build.SERIAL, Wi-Fi MAC and
     * finally a build-derived UUID with its dashes removed. On an exception it returns "" without
     * storing anything, so the next call retries the whole chain.
     */
    public static String getDeviceId(Context context) {
        sDeviceId = SharedPreferencesUtils.getSting(UTILS_DEVICE_ID, sDeviceId);
        if (!TextUtils.isEmpty(sDeviceId)) {
            return sDeviceId;
        }

        try {
            sDeviceId = getIMEI(context);
            if (TextUtils.isEmpty(sDeviceId)) {
                sDeviceId = getAndroidId(context);
            }
            if (TextUtils.isEmpty(sDeviceId)) {
                sDeviceId = getSERIAL();
            }
            if (TextUtils.isEmpty(sDeviceId)) {
                sDeviceId = getMacAddress(context);
            }
            if (TextUtils.isEmpty(sDeviceId)) {
                sDeviceId = getDeviceUUID().replace("-", "");
            }
            // Stored only after the chain has run, so a failure part-way through leaves nothing
            // persisted.
            SharedPreferencesUtils.setSting(UTILS_DEVICE_ID, sDeviceId);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            sDeviceId = "";
        } finally {
            return sDeviceId;
        }
    }

    /**
     * Any exception reading Build.SERIAL is logged and "" is returned, which lets the caller fall
     * through to the next source.
     */
    private static String getSERIAL() {
        String serial = "";
        try {
            serial = android.os.Build.SERIAL;
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return serial;
    }

    private static String getDeviceUUID() {
        String uuid = "";
        try {
            // A fixed prefix followed by eight single digits, each the last digit of a Build
            // field's length; for example a MODEL of length 7 adds "7" and a BOARD of length 12
            // adds "2".
            String m_szDevIDShort = "3883756" +
                    Build.BOARD.length() % 10 + Build.BRAND.length() % 10 +
                    Build.DEVICE.length() % 10 + Build.HARDWARE.length() % 10 +
                    Build.ID.length() % 10 + Build.MODEL.length() % 10 +
                    Build.PRODUCT.length() % 10 + Build.SERIAL.length() % 10;
            // The two hashCodes become the high and low 64 bits, so devices with the same build
            // values get the same UUID across installs. toString yields 36 characters with four
            // dashes, which getDeviceId strips.
            UUID deviceUuid = new UUID(m_szDevIDShort.hashCode(), android.os.Build.SERIAL.hashCode());
            uuid = deviceUuid.toString();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return uuid;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String id = "";
        try {
            // An exception here yields ""; the result can also be null, which getDeviceId's
            // TextUtils.isEmpty check treats as empty.
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return id;
    }

    @SuppressLint("MissingPermission")
    public static String getIMEI(Context context) {
        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A null service or any throwable, including a permission failure, is caught and
            // leaves imei as "".
            imei = tm.getDeviceId();
        } catch (Throwable t) {
            LogUtils.e(t.getMessage());
        }
        return imei;
    }


    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getMacAddress(Context context) {
        String macAddress = "";
        try {
            WifiManager wifiMgr = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiMgr != null) {
                WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
                // A null WifiInfo throws inside the try and is swallowed. A null MAC passes
                // through and is treated as empty by getDeviceId.
                macAddress = wifiInfo.getMacAddress();
            }
        } catch (Throwable t) {
            LogUtils.e(t.getMessage());
        }
        return macAddress;
    }

    public static boolean isTablet(Context context) {
        try {
            // The mask keeps only the screen size class, so both LARGE and XLARGE count as a
            // tablet while NORMAL does not.
            int xlarge = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
            return xlarge >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return false;
        }
    }

    /**
     * Maps the internal network class to a text label. Any value the switch does not list keeps
     * the default "unknow".
     */
    public static String getNetworkType(Context context) {
        String networkType = "unknow";
        switch (getDeviceNetworkType(context)) {
            case CONNECTION_UNKNOWN:
                networkType = "unknow";
                break;
            case CONNECTION_2G:
                networkType = "2G";
                break;
            case CONNECTION_3G:
                networkType = "3G";
                break;
            case CONNECTION_4G:
                networkType = "4G";
                break;
            case CONNECTION_5G:
                networkType = "5G";
                break;
            case CONNECTION_WIFI:
                networkType = "wifi";
                break;
        }
        return networkType;
    }
    // 1:未知   2:2G  3:3G  4:4G  5:5G  6:WiFi
    public static String getNovelNetworkType(Context context) {
        // The same classes are encoded as digit strings shifted by one at the low end: unknown
        // becomes "1", not "0", while 2G through 5G keep their own digits and wifi is "6".
        String networkType = "1";
        switch (getDeviceNetworkType(context)) {
            case CONNECTION_UNKNOWN:
                networkType = "1";
                break;
            case CONNECTION_2G:
                networkType = "2";
                break;
            case CONNECTION_3G:
                networkType = "3";
                break;
            case CONNECTION_4G:
                networkType = "4";
                break;
            case CONNECTION_5G:
                networkType = "5";
                break;
            case CONNECTION_WIFI:
                networkType = "6";
                break;
        }
        return networkType;
    }

    // 根据手机网络状态获取 ly视频广告所需要的参数  1=WiFi网络，2=移动网络(包括2G/3G/4G/5G) 0:未知
    public static String getLyAdVideoNetworkType(){
        String networkType = "0";
        switch (getDeviceNetworkType(RxApp.application)) {
            case CONNECTION_2G:
            case CONNECTION_3G:
            case CONNECTION_4G:
            case CONNECTION_5G:
                networkType = "2";
                break;
            case CONNECTION_WIFI:
                networkType = "1";
                break;
        }
        return networkType;
    }

    @SuppressLint("MissingPermission")
    private static int getDeviceNetworkType(Context context) {
        int netType = CONNECTION_UNKNOWN;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager
                    .getActiveNetworkInfo();

            if (networkInfo != null) {
                if (networkInfo.isConnected()) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        return CONNECTION_WIFI;
                    } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        String subName = networkInfo.getSubtypeName();
                        // Logs the subtype name at error level under a fixed tag on every mobile
                        // lookup.
                        Log.e("cocos2d-x", "Network getSubtypeName : " + subName);
                        // TD-SCDMA   networkType is 17
                        int networkType = networkInfo.getSubtype();
                        switch (networkType) {
                            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                                netType = CONNECTION_UNKNOWN;
                                break;
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                            case TelephonyManager.NETWORK_TYPE_IDEN: // api<8 : replace by 11
                                netType = CONNECTION_2G;
                                break;
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B: // api<9 : replace by 14
                            case TelephonyManager.NETWORK_TYPE_EHRPD:  // api<11 : replace by 12
                            case TelephonyManager.NETWORK_TYPE_HSPAP:  // api<13 : replace by 15
                                netType = CONNECTION_3G;
                                break;
                            case TelephonyManager.NETWORK_TYPE_LTE:    // api<11 : replace by 13
                            case 19: // NETWORK_TYPE_LTE_CA, carrier-aggregated LTE (hidden constant)
                                netType = CONNECTION_4G;
                                break;
                            case TelephonyManager.NETWORK_TYPE_NR:
                                netType = CONNECTION_5G;
                                break;
                            default:
                                // 中国移动 联通 电信 三种3G制式
                                if (subName.equalsIgnoreCase("TD-SCDMA") || subName.equalsIgnoreCase("WCDMA") || subName.equalsIgnoreCase("CDMA2000")) {
                                    netType = CONNECTION_3G;
                                } else {
                                    netType = CONNECTION_UNKNOWN;
                                }
                                break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return netType;
    }


    //运营商代码 ， 0-未知 ， 1 - 中国移动 ，  2 - 中国电信 ，  3 - 中国联通 , 99-其他
    public static String getOperator(Context context) {
        //获取移动运营商代码
        String imsi = getImsi(context);
        LogUtils.d("运营商代码-" + imsi);
        // A null or empty IMSI gives "0". Otherwise the first five digits select a code, for
        // example "46001…" gives "3", and any other non-empty IMSI gives "99".
        if (!TextUtils.isEmpty(imsi)) {
            if (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007")) {
                //中国移动
                return "1";
            } else if (imsi.startsWith("46001") || imsi.startsWith("46006")) {
                //中国联通
                return "3";
            } else if (imsi.startsWith("46003")) {
                //中国电信
                return "2";
            }
            return "99";
        }
        return "0";
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImsi(Context context) {
        String imsi = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // May return null or "". Failures are dropped without logging, so callers must handle
            // an empty value.
            imsi = telephonyManager.getSubscriberId();
            LogUtils.d("运营商代码-" + imsi);
        } catch (Throwable t) {
            // 无权限或无法获取时返回空串
        }

        return imsi;
    }

    /**
     * GPS is checked first, so a large-screen device without GPS reports 3, not 2. Any exception
     * reports 1, the same as an ordinary device.
     */
    public static int getDeviceType(Context context) {
        try {
            boolean haveGPS = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS);
            if (!haveGPS) {
                // 无GPS
                return 3;
            } else {
                int xlarge = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
                if (xlarge >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    // 大屏设备
                    return 2;
                }
                return 1;
            }
        } catch (Exception e1) {
            LogUtils.e(e1.getMessage());
            return 1;
        }
    }

    /**
     * 返回充电状态
     *
     * @param context
     * @return 0代表未充电  1代表正在充电
     */
    public static int getChargeState(Context context) {
        try {
            IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // With a null receiver, this returns the current sticky battery broadcast without
            // registering anything. A null result throws inside the try and yields 0.
            Intent batteryStatus = context.getApplicationContext().registerReceiver(null, ifilter);
            int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // A full battery counts as charging, so a device that is plugged in and full still
            // returns 1.
            boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING
                    || status == BatteryManager.BATTERY_STATUS_FULL;
            LogUtils.d(isCharging ? "正在充电" : "没充电");
            return isCharging ? 1 : 0;
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return 0;
    }


    /**
     * 返回是否有SIM卡
     *
     * @param context
     * @return 0代表无SIM卡  1代表有SIM卡
     */
    public static int hasSimCard(Context context) {
        // Defaults to 1 so that errors report a SIM as present.
        int isHasSim = 1;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            int simState = telephonyManager.getSimState();
            switch (simState) {
                // Only unknown and absent states count as no SIM. Locked, PIN, PUK, disabled and
                // any other states count as present.
                case TelephonyManager.SIM_STATE_UNKNOWN:
                case TelephonyManager.SIM_STATE_ABSENT:
                    isHasSim = 0;
                    break;
                case TelephonyManager.SIM_STATE_READY:
                    isHasSim = 1;
                    break;
                case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                case TelephonyManager.SIM_STATE_PERM_DISABLED:
                case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                default:
                    isHasSim = 1;
            }
            LogUtils.d(isHasSim == 1 ? "有SIM卡" : "无SIM卡");
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            isHasSim = 1;
        }
        return isHasSim;
    }
}
