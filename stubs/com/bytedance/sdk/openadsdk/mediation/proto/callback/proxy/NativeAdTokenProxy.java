// Stand-in for the CSJ SDK type NativeAdTokenProxy: wraps the SDK-side Bridge of a loaded ad token.
package com.bytedance.sdk.openadsdk.mediation.proto.callback.proxy;

import com.bykv.vk.openvk.api.proto.Bridge;

public class NativeAdTokenProxy {

    private final Bridge bridge;

    public NativeAdTokenProxy(Bridge bridge) {
        this.bridge = bridge;
    }
}
