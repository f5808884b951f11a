/*
 * Turns numeric render and interaction events into calls on a MediationExpressRenderListener. Each
 * call's arguments are unpacked by position from the supplied ValueSet. Nothing is returned to the
 * caller. A subclass can watch every ID through onUnhandledCall, including the ones handled here.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.callback.bridge;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

public class ExpressRenderBridge implements Bridge {

    private ValueSet valueSet;
    private final MediationExpressRenderListener listener;

    public ExpressRenderBridge(MediationExpressRenderListener listener) {
        this.listener = listener;
        this.valueSet = com.bykv.a.a.a.a.b.a;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }

    @Override
    public <T> T call(int method, ValueSet valueSet, Class<T> cs) {

        // With no listener the call does nothing and returns null, and the hook is skipped.
        if (listener != null) {

            switch (method) {

                // Render success expects the view at index 0, width and height as floats at 1 and
                // 2, and a boolean at 3. These are read from the call's argument set, not the
                // field.
                case 142101:
                    final View view = valueSet.objectValue(0, View.class);
                    final float width = valueSet.floatValue(1);
                    final float height = valueSet.floatValue(2);
                    final boolean status = valueSet.booleanValue(3);
                    listener.onRenderSuccess(view, width, height, status);
                    break;
                // Render failure uses a different order from success: view at 0, message at 1, and
                // the int code at 2.
                case 142102: {
                    final View view1 = valueSet.objectValue(0, View.class);
                    final String message = valueSet.objectValue(1, String.class);
                    final int code = valueSet.intValue(2);
                    listener.onRenderFail(view1, message, code);
                    break;
                }
                // Click and show events carry no arguments, so the argument set is not read for
                // them.
                case 142103: {
                    listener.onAdClick();
                    break;
                }
                case 142104: {
                    listener.onAdShow();
                    break;
                }
            }
            // Runs after every switch outcome, both matched and unmatched, because each case uses
            // break.
            onUnhandledCall(method, valueSet, cs);
        }

        return null;
    }


    // Hook invoked after every call while a listener is set.
    protected void onUnhandledCall(int method, ValueSet valueSet, Class cs) {

    }

}
