/*
 * Exposes the settings of an IMediationAdSlot through the generic Bridge interface. A caller
 * passes a numeric method ID and gets back the matching slot property, cast to the caller's type
 * parameter. IDs 266001 to 266012 read display, sound and shake-view settings. IDs 266101 to
 * 266104 read the banner listener, the splash request info and the reward data. Any other ID goes
 * to the overridable onUnhandledCall hook, and the call then returns null.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.callback.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;

public class AdSlotBridge implements Bridge {

    /**
     * Returned by values(). It is set once in the constructor and not reassigned in this class.
     */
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
        // A null slot turns every method ID into a null result, and the hook is not called.
        if (adSlot != null) {
            switch (method) {

                // Primitive getters are autoboxed before Class.cast. The (T) cast is unchecked and
                // cs is never read, so a caller that asks for the wrong type only fails, with
                // ClassCastException, where it uses the result.
                case 266001: {
                    return (T) Boolean.class.cast(adSlot.isSplashShakeButton());
                }
                case 266002: {
                    return (T) Boolean.class.cast(adSlot.isSplashPreLoad());
                }
                case 266003: {
                    return (T) Boolean.class.cast(adSlot.isMuted());
                }
                case 266004: {
                    return (T) Float.class.cast(adSlot.getVolume());
                }
                case 266005: {
                    return (T) Boolean.class.cast(adSlot.isUseSurfaceView());
                }
                case 266006: {
                    return (T) adSlot.getExtraObject();
                }
                case 266007: {
                    return (T) Boolean.class.cast(adSlot.isBidNotify());
                }
                case 266008: {
                    return (T) adSlot.getScenarioId();
                }
                case 266009: {
                    return (T) Boolean.class.cast(adSlot.isAllowShowCloseBtn());
                }
                case 266010: {
                    return (T) Float.class.cast(adSlot.getShakeViewWidth());
                }
                case 266011: {
                    return (T) Float.class.cast(adSlot.getShakeViewHeight());
                }

                case 266012: {
                    return (T) adSlot.getWxAppId();
                }
                case 266101: {
                    return (T) adSlot.getMediationNativeToBannerListener();
                }
                case 266102: {
                    return (T) adSlot.getMediationSplashRequestInfo();
                }
                case 266103: {
                    return (T) adSlot.getRewardName();
                }
                case 266104: {
                    return (T) Integer.class.cast(adSlot.getRewardAmount());
                }
            }
            // Every case above returns, so only unmatched IDs reach this hook. For example, 266013
            // lands here and the call then yields null.
            onUnhandledCall(method, valueSet, cs);
        }
        return null;
    }

    /**
     * Does nothing by default. A subclass can react to extra IDs here, but call still returns null
     * for them.
     */
    protected void onUnhandledCall(int method, ValueSet valueSet, Class cs) {

    }
}
