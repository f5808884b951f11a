/*
 * Logs a splash ad's eCPM and does nothing else; a null ad is skipped.
 */
package com.belroVio.libs.utils.gdtUtlis;

import android.util.Log;

import com.qq.e.ads.splash.SplashAD;

/**
 * 广点通客户端竞价结果上报：本应用不参与竞价，只记日志
 */
public class DemoBiddingC2SUtils {

    public static void reportBiddingWinLoss(SplashAD ad) {
        if (ad == null) return;
        Log.d("DemoBiddingC2SUtils", "reportBiddingWinLoss: ecpm = " + ad.getECPM());
    }
}
