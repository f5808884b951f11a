/*
 * Holds a private bid-floor flag that only its getter reads, so it stays false.
 */
package com.belroVio.libs.utils.gdtUtlis;

/**
 * 广点通竞价设置
 */
public class DemoUtil {
    /** 是否给开屏广告设置兜底价 */
    private static boolean sNeedSetBidECPM = false;

    public static boolean isNeedSetBidECPM() {
        return sNeedSetBidECPM;
    }
}
