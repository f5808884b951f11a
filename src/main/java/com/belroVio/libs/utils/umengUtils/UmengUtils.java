/*
 * Initializes Umeng analytics and requests the device OAID. initUmeng first stores the two ad app
 * IDs in Constants. It then runs preInit before init with the same ID and channel, enables
 * automatic page collection and process events, ties SDK logging to the debuggable flag and
 * submits a granted policy result. The OAID helpers only log the value that the SDK delivers
 * asynchronously.
 */
package com.belroVio.libs.utils.umengUtils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.belroVio.libs.data.Constants;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UmengUtils {

  /**
   * Starts an asynchronous OAID lookup; the result is only written to the info log, so the caller
   * gets nothing back.
   */
  public static void getOaid(Context context) {
        UMConfigure.getOaid(context, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                Log.i("UmengUtils - mob", "oaid" + oaid);
            }
        });

    }
    public  static void initUmeng(Context context, String UMENG_ID, String GDT_APP_ID, String CSJ_APP_ID, String UMENG_CHANNEL) {
        //保存直接存储的少量资源变量
        Constants.QSW_GDT_APP_ID = GDT_APP_ID;
        Constants.QSW_CSJ_APP_ID = CSJ_APP_ID;

          Log.v("UmengUtils", "initUmang: UMENG_ID=  " + UMENG_ID + "   ;    UMENG_CHANNEL =  " + UMENG_CHANNEL);
        //预初始化
        UMConfigure.preInit(context, UMENG_ID, UMENG_CHANNEL);

        //初始化
        UMConfigure.init(context, UMENG_ID, UMENG_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, null);

        //采用页面自动统计
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        //开启统计功能
        UMConfigure.setProcessEvent(true);

        //测试时打开log
        UMConfigure.setLogEnabled(isApkInDebug(context));

        //同意隐私政策
        UMConfigure.submitPolicyGrantResult(context, true);


    }

    /**
     * Returns null at once; the OAID requested here reaches only the error log, later, through the
     * callback.
     */
    public static String getImei(Context context){
        UMConfigure.getOaid(context, new OnGetOaidListener() {

            @Override
            public void onGetOaid(String s) {
                Log.e("onGetOaid: ","oaid = "+s );

            }
        });
        return null;

    }

    /**
     * Tests the FLAG_DEBUGGABLE bit in the application flags; any exception while reading them
     * yields false.
     */
    public static boolean isApkInDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }






}
