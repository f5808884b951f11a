/*
 * Listener for the CSJ splash ad's small-window (click-eye) phase. When the ad is ready to shrink
 * into the small window, it detaches the full-screen splash view. When the small window closes, it
 * detaches that view and finishes the hosting activity. Both the early detach and the finish
 * depend on isFromSplashClickEye; with it false, only the view removal on close happens.
 */
package com.belroVio.libs.utils.CsjUtls.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.belroVio.libs.utils.CsjUtls.UIUtils;
import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * 穿山甲开屏页的点睛（小窗）监听
 */
public class CSJSplashActivity {

    public static class SplashClickEyeListener implements CSJSplashAd.SplashClickEyeListener {
        /**
         * SoftReference lets the activity be collected while the ad still holds this listener, so
         * get() may return null.
         */
        private final SoftReference<Activity> mActivity;
        private final CSJSplashAd mSplashAd;
        private final View mSplashContainer;
        private final View mSplashView;
        private final boolean mIsFromSplashClickEye;

        public SplashClickEyeListener(Activity activity, CSJSplashAd splashAd, View splashContainer, View splashView, boolean isFromSplashClickEye) {
            mActivity = new SoftReference<>(activity);
            mSplashAd = splashAd;
            mSplashContainer = splashContainer;
            mSplashView = splashView;
            mIsFromSplashClickEye = isFromSplashClickEye;
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            // 开屏结束进入小窗：开屏视图不再占满容器
            if (mIsFromSplashClickEye && mSplashContainer instanceof ViewGroup) {
                // If the container is not a ViewGroup, the splash view is left in place at this
                // stage.
                UIUtils.removeFromParent(mSplashView);
            }
        }

        @Override
        public void onSplashClickEyeClick() {
        }

        @Override
        public void onSplashClickEyeClose() {
            // Runs on every close, whatever isFromSplashClickEye is.
            UIUtils.removeFromParent(mSplashView);
            Activity activity = mActivity.get();
            // Skips a collected or already finishing activity, so finish is not called twice or on
            // nothing.
            if (mIsFromSplashClickEye && activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
