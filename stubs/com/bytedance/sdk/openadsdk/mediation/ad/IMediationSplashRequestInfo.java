// Stand-in for the CSJ SDK type IMediationSplashRequestInfo: the splash request settings SplashRequestInfoBridge reads.
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface IMediationSplashRequestInfo {

    String getAdnName();

    String getAdnSlotId();

    String getAppId();

    String getAppkey();
}
