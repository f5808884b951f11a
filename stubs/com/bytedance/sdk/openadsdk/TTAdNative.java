// Stand-in for the CSJ SDK type TTAdNative: every load answers "no ad" through its error callback, posted to the main looper.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Every load here only posts an error callback with code 20001 to the main looper and never
 * requests or returns an ad, unlike the CSJ SDK; loadSplashAd also ignores timeoutMs.
 */
public class TTAdNative {

    /** The SDK's "no ad filled" code. */
    private static final int NO_AD = 20001;

    private static void answer(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    private static String noAd(AdSlot adSlot) {
        return "no ad for code id " + adSlot.getCodeId();
    }

    public void loadSplashAd(final AdSlot adSlot, final CSJSplashAdListener listener, int timeoutMs) {
        answer(() -> listener.onSplashLoadFail(new CSJAdError(NO_AD, noAd(adSlot))));
    }

    public void loadNativeExpressAd(final AdSlot adSlot, final NativeExpressAdListener listener) {
        answer(() -> listener.onError(NO_AD, noAd(adSlot)));
    }

    public void loadBannerExpressAd(final AdSlot adSlot, final NativeExpressAdListener listener) {
        answer(() -> listener.onError(NO_AD, noAd(adSlot)));
    }

    public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
        answer(() -> listener.onError(NO_AD, noAd(adSlot)));
    }

    public void loadFullScreenVideoAd(final AdSlot adSlot, final FullScreenVideoAdListener listener) {
        answer(() -> listener.onError(NO_AD, noAd(adSlot)));
    }

    public interface CSJSplashAdListener {

        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface NativeExpressAdListener {

        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {

        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {

        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }
}
