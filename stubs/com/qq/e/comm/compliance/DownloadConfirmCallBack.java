/* Stand-in for GDT (Tencent Ads) SDK com.qq.e.comm.compliance.DownloadConfirmCallBack: the user's answer to a download. */
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {
    void onConfirm();

    void onCancel();
}
