// Stand-in for the CSJ SDK type IMediationPreloadRequestInfo: the preload settings PreloadRequestInfoBridge reads.
package com.bytedance.sdk.openadsdk.mediation;

import com.bytedance.sdk.openadsdk.AdSlot;

import java.util.List;

public interface IMediationPreloadRequestInfo {

    int getAdType();

    AdSlot getAdSlot();

    List<String> getPrimeRitList();
}
