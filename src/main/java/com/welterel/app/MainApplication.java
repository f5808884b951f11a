/*
 * Sets up the application: it fills the shared Constants with ad placement ids and flags, records
 * itself as a static singleton and context, and points the RxApp client at its base URL. SDK
 * startup in initAll runs at once when the IS_FIRST_OPEN preference is non-empty. Otherwise it
 * waits until BroadcastReceiverOne gets the popup-protocol broadcast. The static helpers build a
 * device identifier by falling back from the telephony device id to a MAC address and then to
 * ANDROID_ID, checking permissions before each protected call.
 */
package com.welterel.app;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.StrictMode;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.belroVio.libs.base.ui.popup.PopupProtocol;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.bean.FlyVersionAdBean;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.CsjUtls.TTAdManagerHolder;
import com.belroVio.libs.utils.SharedPreferencesUtils;
import com.belroVio.libs.utils.umengUtils.UmengUtils;
import com.qq.e.comm.managers.GDTAdSdk;
import com.squareup.leakcanary.LeakCanary;

import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Locale;

import org.xutils.x;

public class MainApplication extends Application {

    /**
     * initLib copies this into both Constants.GDT_APP_ID and Constants.APPID, and initAll passes
     * it to UmengUtils, so it must hold its final value before onCreate runs.
     */
    public static String GDT_APP_ID = "YOUR_GDT_APP_ID";
    /**
     * Set in onCreate, and getContext throws until then.
     */
    private static Context sContext;
    /**
     * Assigned in onCreate after initLib, so getInstance returns null before onCreate and in
     * LeakCanary's analyzer process, where onCreate returns early.
     */
    public static MainApplication app;

    public static MainApplication getInstance() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // In the heap-analysis process none of the setup below runs, so app and sContext stay null
        // there.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }

        // initLib must come before isBroadcast, because isBroadcast uses Constants.IS_FIRST_OPEN
        // as its preference key and initAll reads Constants.CSJ_APP_ID and Constants.APPID.
        initLib();
        app = this;
        sContext = this;
        RxApp.getInstance().init(this);
        RxApp.getInstance().setBaseUrl("http://v.juhe.cn/");
        isBroadcast();
    }

    private void enabledStrictMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                    .detectAll()
                    .penaltyLog()
                    .penaltyDeath()
                    .build());
        }
    }

    /**
     * Throws NullPointerException with a message instead of returning null when called before
     * onCreate has set sContext.
     */
    public static Context getContext() {
        if (sContext == null) {
            throw new NullPointerException("APP Context is Null");
        }
        return sContext;
    }

    private void initXutils() {
        x.Ext.init(this);
    }

    /**
     * Only assigns static fields of Constants. Several values hold more than one placement id as
     * one comma-separated string, for example the three ids in CSJ_SPLASH_POS_ID.
     */
    private void initLib() {
        Constants.isFirst = false;

        //信息流
        Constants.NativeExpressAD1 = "4142327278828585,9142129218722445";//gdt信息流广告
        Constants.NativeExpressAD2 = "4142327278828585,9142129218722445";//gdt信息流广告
        Constants.CsjNativeExpressAD1 = "961452557";//穿山甲信息流广告
        Constants.CsjNativeExpressAD2 = "961452557";//穿山甲信息流广告

        //轮播插屏
        Constants.CSJ_NEW_INTERTERSTAL="965981250,965981251,965981252";//穿山甲轮播插屏广告

        Constants.MAIN_PATH = "com.welterel.app.ui.activity.MainActivity";
        // isBroadcast uses this value as the SharedPreferences key that decides whether SDK
        // startup waits for the broadcast.
        Constants.IS_FIRST_OPEN = "IS_FIRST_OPEN";
        Constants.PERMISSIONS_POPUP = "\n" +
                " 　此外，在首次安装时，我们会向你询问是否授权您的如下权限：\n" +
                " 　1、存储权限：用于更好的提供应用下载、版本升级和清理缓存垃圾服务。\n" +
                " 　2、设备信息权限：用户更好的保护您的账号和数据安全。\n" +
                " 　4、读取、修改日历记录权限。\n" +
                " 　5、修改系统设置功能，用户设置闹钟铃声。";
        Constants.PERMISSIONS_POPUP_END = "";

        Constants.CSJ_APP_ID = "YOUR_CSJ_APP_ID";
        Constants.CSJ_APP_NAME = "日历万年历老黄历";
        Constants.CSJ_JLSP_ID = "961225950,961225951";
        Constants.CSJ_QPSP_ID = "954510983";

        Constants.CSJ_BANNER_POS_ID = "946620399";//banner
        Constants.CSJ_SPLASH_POS_ID = "891392127,891392128,891392129";
        Constants.CSJ_SPLASH_POS_ID2 = "891392127,891392128,891392129";
        Constants.CSJ_ZMGGSPLASH_POS_ID2 = "891392127,891392128,891392129";

        Constants.CSJ_INTERTERISTAL_POS_ID = "965981250,965981251,965981252";
        Constants.CSJ_INTERTERISTAL_POS_ID2 = "965981250,965981251,965981252";

        Constants.CSJ_resoutAD = "945694823";

        Constants.URL = "url";
        Constants.IS_OPEN_GAME = "2";
        Constants.IS_OPENAD = "2";
        Constants.IS_OPEN_AD_LEFT_ON = "1";
        Constants.IS_OPEN_AD_CENTER_ON = "1";
        Constants.IS_OPEN_AD_TABLE_ON = "1";
        Constants.IS_OPEN_LEFT_SHANG = "2";
        Constants.BannerPosID = "2050559959651394";//banner
        Constants.InterteristalPosID = "2166237858573364,7126237818877391,3146932828974268";//插屏
        Constants.InterteristalPosID2 = "2166237858573364,7126237818877391,3146932828974268";//插屏
        Constants.SplashPosID = "9126339828572262,4196338818872188,1196637828976124";//开屏1
        Constants.SplashPosID2 = "9126339828572262,4196338818872188,1196637828976124";//开屏2
        Constants.GDT_APP_ID = Constants.APPID = GDT_APP_ID;
        Constants.APP_PACKAGE_NAME = getPackageName();
        Constants.ad_5s = "1091153155820651";//5秒
        Constants.jlzpPosID = "1192520298525692";
        Constants.NativePosID = "1107827282";
        Constants.Gngg_SplashPosID = "9126339828572262,4196338818872188,1196637828976124";
        Constants.ZMGG_SplashPosID = "9126339828572262,4196338818872188,1196637828976124";
        Constants.resoutAD = "2071900918089675";
        Constants.GDT_QPSP_ID = "1011555090662445";
    }

    /**
     * The stored string is read with an empty default, so a missing key and an empty value both
     * lead to registering the receiver.
     */
    private void isBroadcast() {
        if (TextUtils.isEmpty(SharedPreferencesUtils.getSting(Constants.IS_FIRST_OPEN, ""))) {
            // Wait for the privacy popup to be accepted before initialising the SDKs
            BroadcastReceiverOne receiver = new BroadcastReceiverOne();
            IntentFilter filter = new IntentFilter();
            filter.addAction(PopupProtocol.ACTION_BROADCAST_RECEIVER_POPUP_PROTOCOL);
            // Each broadcast with this action that reaches the receiver calls initAll.
            registerReceiver(receiver, filter);
        } else {
            initAll();
        }
    }

    /**
     * Starts the version and ad data, xUtils, the Umeng helper and both ad SDKs. GDTAdSdk gets
     * Constants.APPID and UmengUtils gets Constants.CSJ_APP_ID, both filled in by initLib.
     */
    private void initAll() {
        FlyVersionAdBean.initFlyVersionAdData(this, BuildConfig.APPLICATION_ID, BuildConfig.FLAVOR, BuildConfig.VERSION_CODE, BuildConfig.VERSION_NAME);
        initXutils();
        String appName = getString(R.string.app_name);
        String product = Build.BRAND;
        PublicSp.setAppName(appName);
        PublicSp.setBrandName(product);
        UmengUtils.initUmeng(this, "YOUR_UMENG_APP_KEY", GDT_APP_ID, Constants.CSJ_APP_ID,
                BuildConfig.FLAVOR);
        TTAdManagerHolder.init(this);
        //广点通
        GDTAdSdk.init(this, Constants.APPID);
    }

    /**
     * Returns the first non-empty of three values: the telephony device id (only when
     * READ_PHONE_STATE is granted), the MAC from getMac, and ANDROID_ID. Any exception gives null,
     * and ANDROID_ID itself may still be null.
     */
    public static String getDeviceInfo(Context context){
        try{
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String device_id = null;
            if(checkPermission(context, "android.permission.READ_PHONE_STATE")) {
                device_id = tm.getDeviceId();
            }
            // Covers both a missing permission and a device id that comes back null or empty.
            if(TextUtils.isEmpty(device_id) ){
                device_id = getMac(context);
            }
            if(TextUtils.isEmpty(device_id)){
                device_id = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }
            return device_id;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Below API 23 only the WifiManager path is used. From API 23 the network interface list is
     * tried first, and WifiManager is the fallback when that gives null or an empty string. A null
     * context gives an empty string.
     */
    public static String getMac(Context context) {
        if (context == null) {
            return "";
        }
        String strMac = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            strMac = getMacBySystemInterface(context);
            return strMac;
        } else {
            strMac = getMacByJavaAPI();
            if (!TextUtils.isEmpty(strMac)) {
                return strMac;
            } else {
                strMac = getMacBySystemInterface(context);
                return strMac;
            }
        }

    }

    /**
     * Returns the connection's reported MAC. It gives an empty string on a null context, on a
     * missing ACCESS_WIFI_STATE, or on any Throwable, such as one from a null WifiManager.
     */
    private static String getMacBySystemInterface(Context context) {
        if (context == null) {
            return "";
        } else {
            try {
                WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                if (checkPermission(context, "android.permission.ACCESS_WIFI_STATE")) {
                    WifiInfo info = wifi.getConnectionInfo();
                    return info.getMacAddress();
                } else {
                    return "";
                }
            } catch (Throwable ignored) {
                return "";
            }
        }
    }

    /**
     * Returns true only when the permission is granted. From API 23 it calls checkSelfPermission
     * by reflection and treats any reflection failure as a denial; below API 23 it asks
     * PackageManager about this package.
     */
    public static boolean checkPermission(final Context context, final String permission) {
        if (context == null) {
            return false;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    // Context.checkSelfPermission is called reflectively
                    Method e = Class.forName("android.content.Context").getMethod("checkSelfPermission", new Class[]{String.class});
                    // Unboxes the Integer result; a null result would throw and be caught as a
                    // denial.
                    int result = ((Integer) e.invoke(context, new Object[]{permission})).intValue();
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                } catch (Throwable ignored) {
                    return false;
                }
            } else {
                PackageManager pm = context.getPackageManager();
                if (pm.checkPermission(permission, context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }

            try {
                return true;
            } catch (Throwable localThrowable) {
                return false;
            }
        }
    }

    /**
     * Scans the interfaces for the first one named wlan0 or eth0 and formats its hardware address.
     * That first match decides the result, so a null or empty address returns null without
     * checking the other name.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private static String getMacByJavaAPI() {
        String strMac;
        try {
            Enumeration e = NetworkInterface.getNetworkInterfaces();

            while (e.hasMoreElements()) {
                NetworkInterface networkInterface = (NetworkInterface) e.nextElement();
                if ("wlan0".equals(networkInterface.getName()) || "eth0".equals(networkInterface.getName())) {
                    byte[] macByte = networkInterface.getHardwareAddress();
                    if (macByte != null) {
                        if (macByte.length == 0) {
                            return null;
                        }

                        StringBuilder buffer = new StringBuilder();

                        for (int i = 0; i < macByte.length; ++i) {
                            // Each byte becomes two uppercase hex digits and a colon. %02X prints
                            // a Byte as unsigned, so byte -1 gives FF, and six bytes give 17
                            // characters once the trailing colon is removed.
                            buffer.append(String.format("%02X:", Byte.valueOf(macByte[i])));
                        }

                        if (buffer.length() > 0) {
                            buffer.deleteCharAt(buffer.length() - 1);
                        }

                        // Lowercased with the default locale, so 0A:1B becomes 0a:1b.
                        strMac = buffer.toString().toLowerCase(Locale.getDefault());
                        return strMac;
                    }
                    return null;
                }
            }
        } catch (Throwable ignored) {

        }

        // Reached when no wlan0 or eth0 interface exists or the enumeration throws.
        return null;
    }

    /**
     * A non-static inner class, so it holds this MainApplication and calls its initAll on every
     * broadcast it receives.
     */
    public class BroadcastReceiverOne extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            initAll();
        }
    }
}
