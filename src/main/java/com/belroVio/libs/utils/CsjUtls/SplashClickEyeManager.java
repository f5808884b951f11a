/*
 * Process-wide holder for a splash ad and two of its views, so they can outlive the screen that
 * showed them. The ad is held strongly, while the views sit behind SoftReference, so the collector
 * may clear them under memory pressure and a later get() on them can return null.
 */
package com.belroVio.libs.utils.CsjUtls;

import android.view.View;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * 开屏点睛（小窗）广告：保存开屏广告及其视图，供开屏页关闭后在下一页展示小窗
 */
public class SplashClickEyeManager {
    /**
     * Volatile so the double-checked lock in getInstance never hands out a partly built instance.
     */
    private static volatile SplashClickEyeManager mInstance;
    private CSJSplashAd mSplashAd;
    private SoftReference<View> mSplashShowView;
    private SoftReference<View> mDecorView;

    public static SplashClickEyeManager getInstance() {
        if (mInstance == null) {
            synchronized (SplashClickEyeManager.class) {
                if (mInstance == null) {
                    mInstance = new SplashClickEyeManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Each call replaces all three values; a null view yields a reference whose get() returns
     * null.
     */
    public void setCSJSplashInfo(CSJSplashAd splashAd, View splashView, View decorView) {
        this.mSplashAd = splashAd;
        this.mSplashShowView = new SoftReference<>(splashView);
        this.mDecorView = new SoftReference<>(decorView);
    }
}
