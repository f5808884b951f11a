/*
 * Holds process-wide mutable settings, mostly ad placement IDs and on/off flags, plus preference
 * keys and consent-dialog text, as public static fields that other code assigns and reads at
 * runtime. It also decides, from the running app's package name, which ad behaviours apply. Each
 * check compares RxApp.application.getPackageName() against a hard-coded list by exact,
 * case-sensitive string equality, and several of them build that list through a getter.
 * RxApp.application must therefore be set before any check or getPackageNameList runs, since each
 * one dereferences it. Most fields have no initializer, so they stay null until something assigns
 * them.
 */
package com.belroVio.libs.data;

import com.belroVio.libs.net.RxApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据常量
 *
 */
public class Constants {
    /**
     * Nothing in this class assigns the fields in this block, so each reads null until a caller
     * sets it, typically during startup before any ad is requested.
     */
    public static String IS_OPEN_AD_LEFT_ON;
    public static String IS_OPEN_AD_CENTER_ON;
    public static String IS_OPEN_AD_TABLE_ON;
    public static String IS_OPEN_LEFT_SHANG;
    public static String QSW_GDT_APP_ID;
    public static String QSW_CSJ_APP_ID;
    public static String GDT_APP_ID;
    public static String CSJ_APP_ID;
    public static String CSJ_APP_NAME;
    public static String APPID;
    public static String URL;
    public static String MAIN_PATH;

    /**
     * 2 * 24 * 60 * 60 * 1000 = 172,800,000, which is two days in milliseconds and fits under
     * Integer.MAX_VALUE (2,147,483,647); a day count of 25 or more in this int expression would
     * overflow.
     */
    public static int TOO_SPLASH_TIME            = 2 * 24 * 60 * 60 * 1000;

    /**
     * Unlike the mutable fields around it, this key is final, so every reader sees the same
     * stored-entry name.
     */
    public static final String LOAD_AD_COUNT = "load_ad_count";

    public static String NativeExpressAD1;
    public static String NativeExpressAD2;

    public static String BannerPosID;
    public static String CSJ_BANNER_POS_ID;
    public static String InterteristalPosID;
    public static String InterteristalPosID2;
    public static String InterteristalPosID2_NJJZW;
    public static String NativePosID;
    public static String NativeExpressPosID;
    public static String SplashPosID;
    public static String SplashPosID2;
    public static String jlzpPosID;
    public static String jlzpPosID1;
    public static String placeId;
    public static String ad_5s;

    public static String CSJ_resoutAD;
    public static String CsjNativeExpressAD1;
    public static String CsjNativeExpressAD2;
    public static String CSJ_SPLASH_POS_ID;
    public static String CSJ_SPLASH_POS_ID2;
    public static String CSJ_INTERTERISTAL_POS_ID;
    public static String CSJ_INTERTERISTAL_POS_ID2;
    public static String CSJ_NEW_INTERTERSTAL;
    public static String CSJ_NEW_INTERTERSTAL1;
    public static String CSJ_NEW_INTERTERSTAL_NJJZW;
    public static String CSJ_QPSP_ID;
    public static String CSJ_QPSP_ID2;
    public static String CSJ_JLSP_ID;
    public static String CSJ_CJ_JLSP_ID;

    /**
     * Boxed Double, so it can be set to null; a caller that unboxes it after that would throw
     * NullPointerException.
     */
    public static Double CSJ_QPSP_ID_PROBABILITY  = 30d;// 穿山甲 几率
    /**
     * These three copy what CSJ_SPLASH_POS_ID and SplashPosID hold at class initialization, which
     * is null because those fields are declared earlier with no initializer; later assignments to
     * the source fields do not update these copies, so they must be assigned on their own.
     */
    public static  String CSJ_ZMGGSPLASH_POS_ID2 = CSJ_SPLASH_POS_ID;           // 穿山甲 开屏
    public static  String Gngg_SplashPosID = SplashPosID;                       // 官方 开屏
    public static  String ZMGG_SplashPosID = SplashPosID;                       // 开屏

    public static  String GDT_QPSP_ID;
    public static  String GDT_QPSP_ID2;
    /**
     * Kept separate from the CSJ value above, so changing one probability leaves the other at its
     * own setting.
     */
    public static  Double GDT_QPSP_ID_PROBABILITY  = 30d;// 广点通 几率



    public static final String PLAY_MUTE          = "mute";
    public static final String PLAY_NETWORK       = "network";
    public static final String NONE_OPTION        = "none_option";
    public static final String MIN_VIDEO_DURATION = "minVideoDuration";
    public static final String MAX_VIDEO_DURATION = "maxVideoDuration";
    public static final String DETAIL_PAGE_MUTED  = "detail_page_muted";
    /**
     * 动态权限检测
     */
    public static String      PERMISSIONS_POPUP = "\n" +
      " 　此外，在首次安装时，我们会向你询问是否授权您的如下权限：" + "\n" +
      " 　1、存储权限：用于更好的提供应用下载、版本升级和清理缓存垃圾服务。" + "\n" +
      " 　2、设备信息权限：用户更好的保护您的账号和数据安全。" + "\n" +
      " 　如你同意以上协议内容，请点击“同意并继续“，开始使用我们的产品和服务。若选择不同意，将无法使用我们的产品与服务。";

    /**
     * 隐私政策与第三方SDK说明
     */
    public static       String PERMISSIONS_POPUP_END = "\n \u3000本APP接入友盟SDK，使用友盟统计分析，收集个人信息类型：设备信息（应用获取BSSID/SSID/IMEI/MAC/Android ID/IDFA/OpenUDID/GUID/IP地址/SIM 卡 IMSI 信息 ），请您认真阅读友盟SDK隐私政策链接：https://www.umeng.com/page/policy 。\n" +
      " 　本APP集成第三方框架腾讯Bugly升级SDK、腾讯移动应用接入SDK、OkHttp,butterknife,RxJavaFX,retrofit2.OkHttpCall.execute等第三方框架会获取用户的MAC地址。APP会收集用户的Device_ID、IMEI、MAC、Android ID、IDFA、OPENUDID、GUID、SIM卡IMSI、地理位置等信息为用户生成匿名账户。APP在后台有做网络请求等耗时操作时，APP会在收集用户的Device_ID、IMEI、MAC信息。\n" +
      " \u3000本APP集成第三SDK集成包名、SDK声明以及用途.1、集成fastjson SDK，使用与数据JSON模式解析。SDK集成包名（com.alibaba.fastjson）、集成facebook SDK，使用与图片VIEW布局。SDK集成包名（com.facebook.network.connectionclass） 3、集成glide SDK，使用与图片展示功能。SDK集成包名（com.bumptech.glide） 4、集成腾讯bugly SDK，使用APK错误基础收集、以及版本升级功能。SDK集成包名（com.tencent.bugly，com.tencent） 5、集成Umeng SDK，使用Umeng统计功能（com.umeng.umzid，com.umeng）6、OkHttp SDK 用于网络请求框架。7、butterknife 插件 用于实现VIEW 布局声明。8、集成pickerview SDk 使用与滑动选择器控件。SDK集成包名（com.airsaid.pickerviewlibrary）。9、集成BaseQuickAdapter 第三方SDK（com.chad.library）使用与Adapter适配器。10、接入第三方网络框架（com.jakewharton）。11、穿山甲SDK收集个人信息类型与字段/剪切板调用/加速度传感器/设备信息（IMEI/MAC/Android ID/IDFA/OpenUDID/GUID/IP地址/SIM 卡 IMSI 信息 ）以及用途请参考以下：具体详情请你阅读穿山甲隐私政策。请您认真阅读《穿山甲隐私政策》链接：https://www.pangle.cn/privacy?from=ad.oceanengine.com& 。\n" +
      " \u3000在本APP无需用户账户注册，使用APP过程中通过获取用户的DEVICE_ID/IMEI/MAC/Android ID/IDFA/OPENUDID/GUID/SIM卡IMSI地址信息来为用户生成匿名ID信息。若用户想删除用户个人信息可通过账户注销功能模块进行申请账户注销。\n" +
      " 　如你同意以上协议内容，请点击“同意并继续“，开始使用我们的产品和服务。若选择不同意，将无法使用我们的产品与服务。";


    /**
     * The key's value equals its field name; it is not final, so reassigning it would change which
     * stored entry later reads hit.
     */
    public static String IS_FIRST_OPEN_LOGIN = "IS_FIRST_OPEN_LOGIN";

    public static String IS_OPENAD;
    public static String IS_FIRST_OPEN;
    /**
     * Boxed Boolean that starts null, so testing it directly in a condition throws
     * NullPointerException until it is assigned.
     */
    public static Boolean isFirst;
    public static String IS_OPEN_GAME;
    public static String IS_FIRST_PERMISSION = "IS_FIRST_PERMISSION";
    public static String IS_FIRST_OPEN_LOGIN_COUNT = "IS_FIRST_OPEN_LOGIN_COUNT";

    /**
     * Empty by default, so code that iterates it requests nothing until a caller replaces the
     * array.
     */
    public static String[] needPermissions = new String[]{};


    public static String XIAOMAN_APP_KEY;
    public static String APP_PACKAGE_NAME;
    public static  String HUAWEI_SPLASH_ID_1            = "testq6zq98hecj";     //华为开屏id
    public static  String HUAWEI_REWARD_ID_1            = "testx9dtjwj8hp";     //华为激励id
    public static  String HUAWEI_BANNER_ID_1            = "testw6vs28auh3";     //华为横幅id
    public static  String HUAWEI_INTERSTITIAL_ID_1      = "testb4znbuh3n2";     //华为插屏id
    public static  String HUAWEI_APP_MEDIS_NAME;                   //华为应用名称
    public static  String HUAWEI_APP_ID;                           //华为应用id

    //华为开屏
    public static  String SplashPosIDHUAWEI;         //华为开屏id
    //华为信息流
    public static  String NativeExpressADHUAWEI;     //华为信息流id
    //插屏
    public static  String InterteristalPosIDHUAWEI;  //华为插屏id
    //激励
    public static String jlzpPosIDHuawei;            //华为 激励广告 id
    public static String resoutAD;


    /**
     * Builds the GDT list anew on each call and returns true on the first exact match with this
     * app's package name; no match gives false.
     */
    public static boolean isUserHomePackageNameOnitNativeListGDT(){
        String packageName = RxApp.application.getPackageName();
        List<String> packageNameList = getHomePackageNameSplashOnitNativeListGDT();
        for (String s : packageNameList) {
            if (packageName.equals(s)){
                return true;
            }
        }
        return false;
    }
    /**
     * Uses its own inline five-name list rather than a getter; the HUAWEI twin below carries the
     * same five names, so both return the same answer for any package.
     */
    public static boolean isUserUnHomePackageNameOnitNativeListGDT(){
        List<String> packageNameSplashOnitNativeList = new ArrayList<>();
        packageNameSplashOnitNativeList.add("com.sjcjdcys1.app");
        packageNameSplashOnitNativeList.add("com.sjcjdcys.app");
        packageNameSplashOnitNativeList.add("com.sjksjwgj.app");
        packageNameSplashOnitNativeList.add("com.ensjjsqlds.app");
        packageNameSplashOnitNativeList.add("com.xycj.app");
        String packageName = RxApp.application.getPackageName();
        for (String s:packageNameSplashOnitNativeList){
            if (packageName.equals(s)){
                return true;
            }
        }
        return false;
    }
    /**
     * Same loop as the GDT check; because the two getters currently return identical seven-name
     * lists, the two methods agree, and editing only one getter makes them diverge.
     */
    public static boolean isUserHomePackageNameOnitNativeListHUAWEI(){
        String packageName = RxApp.application.getPackageName();
        List<String> packageNameList = getHomePackageNameSplashOnitNativeListHUAWEI();
        for (String s : packageNameList) {
            if (packageName.equals(s)){
                return true;
            }
        }
        return false;
    }
    /**
     * A copy of the GDT version's inline list; the two must be edited together to keep them
     * matching.
     */
    public static boolean isUserUnHomePackageNameOnitNativeListHUAWEI(){
        List<String> packageNameSplashOnitNativeList = new ArrayList<>();
        packageNameSplashOnitNativeList.add("com.sjcjdcys1.app");
        packageNameSplashOnitNativeList.add("com.sjcjdcys.app");
        packageNameSplashOnitNativeList.add("com.sjksjwgj.app");
        packageNameSplashOnitNativeList.add("com.ensjjsqlds.app");
        packageNameSplashOnitNativeList.add("com.xycj.app");
        String packageName = RxApp.application.getPackageName();
        for (String s:packageNameSplashOnitNativeList){
            if (packageName.equals(s)){
                return true;
            }
        }
        return false;
    }
    /**
     * Only three names qualify here, for example com.xycj.app returns true while com.sjcjdcys.app
     * returns false, even though the latter is in the seven-name home lists.
     */
    public static boolean isUserGnkpGdt(){
        List<String> packageNameSplashOnitNativeList = new ArrayList<>();
        packageNameSplashOnitNativeList.add("com.sjkscdjsq.app");
        packageNameSplashOnitNativeList.add("com.sjcjdcys1.app");
        packageNameSplashOnitNativeList.add("com.xycj.app");
        String packageName = RxApp.application.getPackageName();
        for (String s:packageNameSplashOnitNativeList){
            if (packageName.equals(s)){
                return true;
            }
        }
        return false;
    }
    public static boolean isUserGnkpHUAWEI(){
        List<String> packageNameSplashOnitNativeList = new ArrayList<>();
        String packageName = RxApp.application.getPackageName();
        for (String s:packageNameSplashOnitNativeList){
            if (packageName.equals(s)){
                return true;
            }
        }
        return false;
    }

    /**
     * 开屏包名获取  华为渠道
     */
    public static List<String> getHomePackageNameSplashOnitNativeListHUAWEI() {
        // A new ArrayList is returned on each call, so a caller may add or remove entries without
        // affecting later calls or the check that uses it.
        List<String> packageNameSplashOnitNativeList = new ArrayList<>();
        packageNameSplashOnitNativeList.add("com.sjkscdjsq.app");
        packageNameSplashOnitNativeList.add("com.sjjsqlgj.app");
        packageNameSplashOnitNativeList.add("com.sjcjdcys1.app");
        packageNameSplashOnitNativeList.add("com.sjcjdcys.app");
        packageNameSplashOnitNativeList.add("com.sjksjwgj.app");
        packageNameSplashOnitNativeList.add("com.ensjjsqlds.app");
        packageNameSplashOnitNativeList.add("com.xycj.app");
        return packageNameSplashOnitNativeList;
    }

    /**
     * 包名列表，含当前应用包名
     */
    public static List<String> getPackageNameList() {
        // The current package is appended last, so the result always has five entries and contains
        // this app; if this app is one of the first four, its name appears twice, for example
        // com.cdb.app at index 3 and again at index 4.
        List<String> packageNameSplashOnitNativeList = new ArrayList<>();
        packageNameSplashOnitNativeList.add("com.sjsjhfgj.app");
        packageNameSplashOnitNativeList.add("com.sjwlcsds.app");
        packageNameSplashOnitNativeList.add("com.sjkscdjsq.app");
        packageNameSplashOnitNativeList.add("com.cdb.app");
        packageNameSplashOnitNativeList.add(RxApp.application.getPackageName());
        return packageNameSplashOnitNativeList;
    }

    /**
     * 开屏包名获取 广点通渠道
     */
    public static List<String> getHomePackageNameSplashOnitNativeListGDT() {
        // Same seven entries in the same order as the HUAWEI getter, but a separate list, so
        // changing one leaves the other as it is.
        List<String> packageNameSplashOnitNativeList = new ArrayList<>();
        packageNameSplashOnitNativeList.add("com.sjkscdjsq.app");
        packageNameSplashOnitNativeList.add("com.sjjsqlgj.app");
        packageNameSplashOnitNativeList.add("com.sjcjdcys1.app");
        packageNameSplashOnitNativeList.add("com.sjcjdcys.app");
        packageNameSplashOnitNativeList.add("com.sjksjwgj.app");
        packageNameSplashOnitNativeList.add("com.ensjjsqlds.app");
        packageNameSplashOnitNativeList.add("com.xycj.app");
        return packageNameSplashOnitNativeList;
    }
    /*包名登录自带广告*/
    public static boolean isUserPackageNameSplashOnitNativeList(){
        // Delegates list building to getPackageNameSplashOnitNativeList; for example
        // com.sjjsqlgj.app is in both seven-name home lists but returns false here because it is
        // not among these four.
        String packageName = RxApp.application.getPackageName();
        List<String> packageNameSplashOnitNativeList = getPackageNameSplashOnitNativeList();
        for (String s : packageNameSplashOnitNativeList) {
            if (packageName.equals(s)){
                return true;
            }
        }
        return false;
    }
    /*包名登录自带广告*/
    public static List<String> getPackageNameSplashOnitNativeList(){
        // These four names all also appear in the seven-name home lists, so any package that
        // passes this check also passes both home-list checks.
        List<String> packageNameSplashOnitNativeList = new ArrayList<>();
        packageNameSplashOnitNativeList.add("com.sjkscdjsq.app");
        packageNameSplashOnitNativeList.add("com.sjcjdcys1.app");
        packageNameSplashOnitNativeList.add("com.sjksjwgj.app");
        packageNameSplashOnitNativeList.add("com.xycj.app");
        return packageNameSplashOnitNativeList;
    }

}
