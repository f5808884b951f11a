package com.bytedance.sdk.openadsdk.mediation.ad.callback.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationSplashRequestInfo;

/**
 * Exposes IMediationAdSlot settings to the Bridge protocol as numbered getter calls. Every matched
 * id returns immediately.
 */
public class AdSlotBridge implements Bridge {

    private ValueSet valueSet;
    private final IMediationAdSlot adSlot;

    public AdSlotBridge(IMediationAdSlot adSlot) {
        this.adSlot = adSlot;
        this.valueSet = com.bykv.a.a.a.a.b.a;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }

    @Override
    public <T> T call(int method, ValueSet valueSet, Class<T> cs) {
        // With a null adSlot, every query returns null, so even the boolean, float and int ids
        // yield null instead of a value.
        if (adSlot != null) {
            switch (method) {

                // The 2660xx ids read slot options. The 2661xx ids read the nested listener,
                // splash request info and reward settings.
                case 266001: {
                    final boolean isClickButton = adSlot.isSplashShakeButton();
                    // Primitives are boxed to Boolean, Float or Integer. The cast to T is
                    // unchecked, so a cs that does not match the boxed type fails where the caller
                    // uses the result.
                    return (T) Boolean.class.cast(isClickButton);
                }
                case 266002: {
                    final boolean enable = adSlot.isSplashPreLoad();
                    return (T) Boolean.class.cast(enable);
                }
                case 266003: {
                    final boolean muted = adSlot.isMuted();
                    return (T) Boolean.class.cast(muted);
                }
                case 266004: {
                    final float volume = adSlot.getVolume();
                    return (T) Float.class.cast(volume);
                }
                case 266005: {
                    final boolean hasSurfaceView = adSlot.isUseSurfaceView();
                    return (T) Boolean.class.cast(hasSurfaceView);
                }
                case 266006: {
                    // Object and String ids pass the getter's result through unchanged, null
                    // included.
                    final Object extraObj = adSlot.getExtraObject();
                    return (T) extraObj;
                }
                case 266007: {
                    final boolean bidNotify = adSlot.isBidNotify();
                    return (T) Boolean.class.cast(bidNotify);
                }
                case 266008: {
                    final String scenarioId = adSlot.getScenarioId();
                    return (T) scenarioId;
                }
                case 266009: {
                    final boolean allowShowCloseBtn = adSlot.isAllowShowCloseBtn();
                    return (T) Boolean.class.cast(allowShowCloseBtn);
                }
                case 266010: {
                    final float shakeViewWidth = adSlot.getShakeViewWidth();
                    return (T) Float.class.cast(shakeViewWidth);
                }
                case 266011: {
                    final float shakeViewHeight = adSlot.getShakeViewHeight();
                    return (T) Float.class.cast(shakeViewHeight);
                }

                case 266012: {
                    final String wxAppId = adSlot.getWxAppId();
                    return (T) wxAppId;
                }
                case 266101: {
                    return (T) adSlot.getMediationNativeToBannerListener();
                }
                case 266102: {
                    final IMediationSplashRequestInfo requestInfo = adSlot.getMediationSplashRequestInfo();
                    return (T) requestInfo;
                }
                case 266103: {
                    final String rewardName = adSlot.getRewardName();
                    return (T) rewardName;
                }
                case 266104: {
                    final int rewardAmount = adSlot.getRewardAmount();
                    return (T) Integer.class.cast(rewardAmount);
                }
            }
            // Reached only for ids not listed above, since every case returns.
            onUnhandledCall(method, valueSet, cs);
        }
        return null;
    }

    protected void onUnhandledCall(int method, ValueSet valueSet, Class cs) {

    }
}
