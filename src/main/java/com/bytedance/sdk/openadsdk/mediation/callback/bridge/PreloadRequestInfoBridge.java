/*
 * Answers queries about an IMediationPreloadRequestInfo by method ID. ID 271044 returns the ad
 * type as an Integer, 271045 returns the ad slot, and 271046 returns the prime rit list. Unknown
 * IDs fall to onUnhandledCall, and null is returned.
 */
package com.bytedance.sdk.openadsdk.mediation.callback.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo;

public class PreloadRequestInfoBridge implements Bridge {

    private ValueSet valueSet;
    private final IMediationPreloadRequestInfo requestInfo;

    public PreloadRequestInfoBridge(IMediationPreloadRequestInfo requestInfo) {
        this.requestInfo = requestInfo;
        this.valueSet = com.bykv.a.a.a.a.b.a;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }

    @Override
    public <T> T call(int method, ValueSet valueSet, Class<T> cs) {
        // A null request info yields null for every ID without calling the hook.
        if (requestInfo != null) {
            switch (method) {


                // The int ad type is autoboxed, and cs is never consulted for the result.
                case 271044: {
                    return (T) Integer.class.cast(requestInfo.getAdType());
                }
                case 271045: {
                    return (T) requestInfo.getAdSlot();
                }
                case 271046: {
                    return (T) requestInfo.getPrimeRitList();
                }

            }
            // Only IDs other than 271044 to 271046 get here, since each case returns.
            onUnhandledCall(method, valueSet, cs);
        }
        return null;
    }

    /**
     * Empty hook; overriding it cannot supply a return value.
     */
    protected void onUnhandledCall(int method, ValueSet valueSet, Class cs) {
    }
}
