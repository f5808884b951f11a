/*
 * Starts the CSJ ad SDK once per process: init configures it with the app id and name from
 * Constants, then start launches it and only logs the outcome. Once sInit is true, later init
 * calls return at once.
 */
package com.belroVio.libs.utils.CsjUtls;

import android.content.Context;
import android.util.Log;

import com.belroVio.libs.data.Constants;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲SDK初始化：只初始化一次；get() 在初始化之前也可以使用
 */
public class TTAdManagerHolder {
    private static boolean sInit;

    /**
     * Delegates straight to TTAdSdk.getAdManager, with no check of sInit.
     */
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(final Context context) {
        if (sInit) return;
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(Constants.CSJ_APP_ID)
                .appName(Constants.CSJ_APP_NAME)
                .build());
        // The flag is set before start, so a failed start still blocks a second init.
        sInit = true;
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.i("TTAdManagerHolder", "success");
            }

            @Override
            public void fail(int code, String msg) {
                // Failure is only logged; nothing here retries or resets sInit.
                Log.i("TTAdManagerHolder", "fail: code = " + code + " msg = " + msg);
            }
        });
    }
}
