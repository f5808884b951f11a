// Stand-in for the CSJ SDK type IMediationNativeAdTokenCallback: the token events NativeAdTokenBridge relays.
package com.bytedance.sdk.openadsdk.mediation;

import com.bytedance.sdk.openadsdk.mediation.proto.callback.proxy.NativeAdTokenProxy;

public interface IMediationNativeAdTokenCallback {

    void onAdTokenLoaded(String referee, NativeAdTokenProxy token);

    void onAdTokenLoadedFail(int code, String message);
}
