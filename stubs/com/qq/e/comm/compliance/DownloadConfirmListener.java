/* Stand-in for GDT (Tencent Ads) SDK com.qq.e.comm.compliance.DownloadConfirmListener: asked before an app download. */
package com.qq.e.comm.compliance;

import android.app.Activity;

public interface DownloadConfirmListener {
    void onDownloadConfirm(Activity activity, int scenes, String infoUrl, DownloadConfirmCallBack callBack);
}
