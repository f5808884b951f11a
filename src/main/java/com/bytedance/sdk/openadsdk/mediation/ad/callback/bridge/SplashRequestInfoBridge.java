/*
 * Answers queries about an IMediationSplashRequestInfo through the Bridge call interface. IDs
 * 267001 to 267004 return the ADN name, the ADN slot ID, the app ID and the app key. Other IDs go
 * to the hook and yield null.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.callback.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationSplashRequestInfo;

public class SplashRequestInfoBridge implements Bridge {

    private ValueSet valueSet;
    private final IMediationSplashRequestInfo requestInfo;

    public SplashRequestInfoBridge(IMediationSplashRequestInfo requestInfo) {
        this.requestInfo = requestInfo;
        this.valueSet = com.bykv.a.a.a.a.b.a;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }

    @Override
    public <T> T call(int method, ValueSet valueSet, Class<T> cs) {
        // A null request info makes every query return null without calling the hook.
        if (requestInfo != null) {
            switch (method) {


                // These getters return objects directly, so no boxing happens. The unchecked (T)
                // cast means cs does not affect the result.
                case 267001: {
                    return (T) requestInfo.getAdnName();
                }
                case 267002: {
                    return (T) requestInfo.getAdnSlotId();
                }
                case 267003: {
                    return (T) requestInfo.getAppId();
                }
                case 267004: {
                    return (T) requestInfo.getAppkey();
                }

            }
            // Only unmatched IDs arrive here, because each case returns.
            onUnhandledCall(method, valueSet, cs);
        }
        return null;
    }

    /**
     * Empty by default; an override cannot change the null that call returns afterwards.
     */
    protected void onUnhandledCall(int method, ValueSet valueSet, Class cs) {
    }
}
