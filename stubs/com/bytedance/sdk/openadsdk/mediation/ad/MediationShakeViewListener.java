// Stand-in for the CSJ SDK type MediationShakeViewListener: the event ShakeViewBridge relays.
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface MediationShakeViewListener {

    void onDismissed();
}
