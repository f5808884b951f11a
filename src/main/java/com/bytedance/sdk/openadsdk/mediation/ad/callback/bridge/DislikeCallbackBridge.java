/*
 * Passes dislike events, identified by numeric method IDs, on to an IMediationDislikeCallback.
 * Arguments are taken from the ValueSet that comes with each call, and call returns null in every
 * case.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.callback.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationDislikeCallback;

public class DislikeCallbackBridge implements Bridge {

    private ValueSet valueSet;
    private final IMediationDislikeCallback callback;

    public DislikeCallbackBridge(IMediationDislikeCallback callback) {
        this.callback = callback;
        this.valueSet = com.bykv.a.a.a.a.b.a;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }

    @Override
    public <T> T call(int method, ValueSet valueSet, Class<T> cs) {
        // A null callback makes every call a no-op.
        if (callback != null) {
            switch (method) {
                // The position comes from index 0 and the text from index 1. The valueSet used
                // here is the parameter, which shadows the field, so a null argument throws
                // NullPointerException.
                case 268013:

                    final int position = valueSet.intValue(0);
                    final String value = valueSet.objectValue(1, String.class);

                    this.callback.onSelected(position, value);
                    break;
                case 268014:

                    this.callback.onCancel();
                    break;
                case 268015:

                    this.callback.onShow();
                    break;


            }
            // The handled cases end with break rather than return, so IDs 268013 to 268015 also
            // reach the hook after the callback has run.
            onUnhandledCall(method, valueSet, cs);
        }
        return null;
    }

    // Hook invoked after every call while a callback is set.
    protected void onUnhandledCall(int method, ValueSet valueSet, Class cs) {
    }
}
