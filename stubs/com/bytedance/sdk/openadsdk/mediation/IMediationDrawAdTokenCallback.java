// Stand-in for the CSJ SDK type IMediationDrawAdTokenCallback: the token events DrawAdTokenBridge relays.
package com.bytedance.sdk.openadsdk.mediation;

import com.bytedance.sdk.openadsdk.mediation.proto.callback.proxy.DrawAdTokenProxy;

public interface IMediationDrawAdTokenCallback {

    void onAdTokenLoaded(String referee, DrawAdTokenProxy token);

    void onAdTokenLoadedFail(int code, String message);
}
