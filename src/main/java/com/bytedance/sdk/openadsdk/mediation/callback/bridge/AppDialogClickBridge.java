/*
 * Passes app dialog button clicks, sent as method ID 270025, to a MediationAppDialogClickListener.
 * The int code for the click comes from index 0 of the call's argument set. Every call returns
 * null.
 */
package com.bytedance.sdk.openadsdk.mediation.callback.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.MediationAppDialogClickListener;

public class AppDialogClickBridge implements Bridge {

    private ValueSet valueSet;
    private final MediationAppDialogClickListener listener;

    public AppDialogClickBridge(MediationAppDialogClickListener listener) {
        this.listener = listener;
        this.valueSet = com.bykv.a.a.a.a.b.a;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }

    @Override
    public <T> T call(int method, ValueSet valueSet, Class<T> cs) {

        if (listener != null) {

            switch (method) {
                // Reads the parameter valueSet, not the field, so a null argument throws
                // NullPointerException for this ID.
                case 270025:
                    final int code = valueSet.intValue(0);
                    this.listener.onButtonClick(code);
                    break;

            }
            // Reached after 270025 as well as after unknown IDs, because the case ends with break.
            onUnhandledCall(method, valueSet, cs);
        }

        return null;
    }


    // Hook invoked after every call while a listener is set.
    protected void onUnhandledCall(int method, ValueSet valueSet, Class cs) {

    }
}
