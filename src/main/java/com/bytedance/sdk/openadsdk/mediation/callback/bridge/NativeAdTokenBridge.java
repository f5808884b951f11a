/*
 * Delivers native-ad token results to an IMediationNativeAdTokenCallback. ID 270026 carries a
 * string and a Bridge, which is wrapped in a NativeAdTokenProxy. ID 270027 carries an error code
 * and a message. The call returns null in every case, after running the onUnhandledCall hook.
 */
package com.bytedance.sdk.openadsdk.mediation.callback.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.IMediationNativeAdTokenCallback;
import com.bytedance.sdk.openadsdk.mediation.proto.callback.proxy.NativeAdTokenProxy;

public class NativeAdTokenBridge implements Bridge {

    private ValueSet valueSet;
    private final IMediationNativeAdTokenCallback callback;

    public NativeAdTokenBridge(IMediationNativeAdTokenCallback callback) {
        this.callback = callback;
        this.valueSet = com.bykv.a.a.a.a.b.a;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }

    @Override
    public <T> T call(int method, ValueSet valueSet, Class<T> cs) {
        if (callback != null) {
            switch (method) {
                // The success arguments are the string at index 0 and the Bridge at index 1, both
                // read from the call's parameter.
                case 270026:
                    final String referee = valueSet.objectValue(0, String.class);
                    // The raw Bridge is wrapped in a proxy, so the callback receives the typed
                    // wrapper instead.
                    final NativeAdTokenProxy item = new NativeAdTokenProxy(valueSet.objectValue(1, Bridge.class));
                    callback.onAdTokenLoaded(referee, item);
                    break;
                // The failure order is code first (index 0), then message (index 1).
                case 270027:
                    final int code = valueSet.intValue(0);
                    final String msg = valueSet.objectValue(1, String.class);
                    callback.onAdTokenLoadedFail(code, msg);
                    break;
            }
            // Reached after both handled IDs and any unknown ID, but only while a callback is
            // present.
            onUnhandledCall(method, valueSet, cs);
        }
        return null;
    }

    // Hook invoked after every call while a callback is set.
    protected void onUnhandledCall(int method, ValueSet valueSet, Class cs) {
    }
}
