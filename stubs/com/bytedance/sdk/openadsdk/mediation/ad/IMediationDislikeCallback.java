// Stand-in for the CSJ SDK type IMediationDislikeCallback: the dislike events DislikeCallbackBridge relays.
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface IMediationDislikeCallback {

    void onSelected(int position, String value);

    void onCancel();

    void onShow();
}
