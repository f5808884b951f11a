/*
 * Forwards the single dismiss event, ID 270012, to a MediationShakeViewListener. Then it runs the
 * onUnhandledCall hook, and the call returns null.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.callback.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationShakeViewListener;

public class ShakeViewBridge implements Bridge {

    private ValueSet valueSet;
    private final MediationShakeViewListener listener;

    public ShakeViewBridge(MediationShakeViewListener listener) {
        this.listener = listener;
        this.valueSet = com.bykv.a.a.a.a.b.a;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }

    @Override
    public <T> T call(int method, ValueSet valueSet, Class<T> cs) {
        if (this.listener != null) {
            switch (method) {
                // Dismissal takes no arguments, so the passed valueSet may be null for this ID.
                case 270012:
                    this.listener.onDismissed();
                    break;
                default:
                    break;
            }
            // Runs after 270012 as well as after any ignored ID.
            onUnhandledCall(method, valueSet, cs);
        }
        return null;
    }

    // Hook invoked after every call while a listener is set.
    protected void onUnhandledCall(int method, ValueSet valueSet, Class cs) {
    }
}
