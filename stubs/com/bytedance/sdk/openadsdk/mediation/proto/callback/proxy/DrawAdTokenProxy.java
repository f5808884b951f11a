// Stand-in for the CSJ SDK type DrawAdTokenProxy: wraps the SDK-side Bridge of a loaded ad token.
package com.bytedance.sdk.openadsdk.mediation.proto.callback.proxy;

import com.bykv.vk.openvk.api.proto.Bridge;

public class DrawAdTokenProxy {

    private final Bridge bridge;

    public DrawAdTokenProxy(Bridge bridge) {
        this.bridge = bridge;
    }
}
