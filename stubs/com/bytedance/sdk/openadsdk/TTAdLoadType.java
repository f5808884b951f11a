// Stand-in for the CSJ SDK type TTAdLoadType: how an ad request is meant (load now or preload).
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
