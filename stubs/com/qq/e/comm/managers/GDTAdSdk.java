/* Stand-in for GDT (Tencent Ads) SDK com.qq.e.comm.managers.GDTAdSdk: remembers the app id; loads no ad. */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    private static String appId;

    public static void init(Context context, String id) {
        appId = id;
    }
}
