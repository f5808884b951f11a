/*
 * Forwards interstitial full-screen ad lifecycle events, numbered 131101 to 131110, to an
 * IMediationInterstitialFullAdListener. Two events carry arguments, read by position from the
 * call's ValueSet: the show failure takes a code and a message, and the reward check takes a
 * Bundle. All other events take no arguments. The call always returns null, and the hook runs
 * after each call when a listener is set.
 */
package com.bytedance.sdk.openadsdk.mediation.callback.bridge;

import android.os.Bundle;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.IMediationInterstitialFullAdListener;

public class InterstitialFullAdBridge implements Bridge  {

    private ValueSet valueSet;
    private final IMediationInterstitialFullAdListener listener;

    public InterstitialFullAdBridge(IMediationInterstitialFullAdListener listener) {
        this.listener = listener;
        this.valueSet = com.bykv.a.a.a.a.b.a;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }

    @Override
    public <T> T call(int method, ValueSet valueSet, Class<T> cs) {

        // A null listener drops every event silently.
        if (listener != null) {
            switch (method) {
                // Events without arguments ignore the argument set, so a null valueSet is allowed
                // for them.
                case 131101:
                    this.listener.onAdShow();
                    break;
                case 131102:
                    this.listener.onAdVideoBarClick();
                    break;
                case 131103:
                    this.listener.onAdClose();
                    break;
                case 131104:
                    this.listener.onVideoComplete();
                    break;
                case 131105:
                    this.listener.onSkippedVideo();
                    break;
                // Show failure reads the int code from index 0 and the message from index 1.
                case 131106:
                    final int code = valueSet.intValue(0);
                    final String msg = valueSet.objectValue(1, String.class);
                    this.listener.onInterstitialFullShowFail(code, msg);
                    break;
                case 131107:
                    this.listener.onVideoError();
                    break;
                case 131108:
                    this.listener.onAdOpened();
                    break;
                case 131109:
                    this.listener.onAdLeftApplication();
                    break;
                // The reward Bundle is read from index 0 and passed on unchanged.
                case 131110:
                    final Bundle bundle = valueSet.objectValue(0, Bundle.class);
                    this.listener.onRewardVerify(bundle);
                    break;
            }
            // Because every case breaks, handled events also reach this hook after the listener
            // has run.
            onUnhandledCall(method, valueSet, cs);
        }

        return null;
    }


    // Hook invoked after every call while a listener is set.
    protected void onUnhandledCall(int method, ValueSet valueSet, Class cs) {

    }
}
