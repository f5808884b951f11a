// Stand-in for the CSJ SDK type MediationAppDialogClickListener: the event AppDialogClickBridge relays.
package com.bytedance.sdk.openadsdk.mediation;

public interface MediationAppDialogClickListener {

    void onButtonClick(int code);
}
