/*
 * Delivers draw-ad token results to an IMediationDrawAdTokenCallback. ID 270029 reports success,
 * with a string and a Bridge wrapped in a DrawAdTokenProxy. ID 270030 reports failure, with a code
 * and a message. Every call returns null and then passes through onUnhandledCall.
 */
package com.bytedance.sdk.openadsdk.mediation.callback.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.IMediationDrawAdTokenCallback;
import com.bytedance.sdk.openadsdk.mediation.proto.callback.proxy.DrawAdTokenProxy;

public class DrawAdTokenBridge implements Bridge {

    private ValueSet valueSet;
    private final IMediationDrawAdTokenCallback callback;

    public DrawAdTokenBridge(IMediationDrawAdTokenCallback callback) {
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
                // Success expects the string at index 0 and a Bridge object at index 1.
                case 270029:
                    final String referee = valueSet.objectValue(0, String.class);
                    // Index 1 is read as a Bridge and wrapped before it is handed to the callback,
                    // so the callback never sees the raw Bridge.
                    final DrawAdTokenProxy item = new DrawAdTokenProxy(valueSet.objectValue(1, Bridge.class));
                    callback.onAdTokenLoaded(referee, item);
                    break;
                // Failure puts the int code at index 0 and the message at 1. This is the reverse
                // of the string-first order used for success.
                case 270030:
                    final int code = valueSet.intValue(0);
                    final String msg = valueSet.objectValue(1, String.class);
                    callback.onAdTokenLoadedFail(code, msg);
                    break;
            }
            // Runs after both outcomes and after unknown IDs, while a callback is present.
            onUnhandledCall(method, valueSet, cs);
        }
        return null;
    }

    // Hook invoked after every call while a callback is set.
    protected void onUnhandledCall(int method, ValueSet valueSet, Class cs) {
    }
}
