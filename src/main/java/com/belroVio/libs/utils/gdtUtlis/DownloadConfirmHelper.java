/*
 * Supplies a download-confirmation listener for GDT download ads. It asks the user in a platform
 * AlertDialog and forwards the answer to the SDK's callback.
 */
package com.belroVio.libs.utils.gdtUtlis;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * 广点通下载类广告的下载确认：USE_CUSTOM_DIALOG 为 true 时用自己的确认框
 */
public class DownloadConfirmHelper {
    public static boolean USE_CUSTOM_DIALOG = false;

    public static final DownloadConfirmListener DOWNLOAD_CONFIRM_LISTENER = new DownloadConfirmListener() {
        @Override
        public void onDownloadConfirm(Activity activity, int scenes, String infoUrl, final DownloadConfirmCallBack callBack) {
            // With no usable activity, no dialog is shown and the callback is never invoked.
            if (activity == null || activity.isFinishing()) return;
            // Closing the dialog with back or an outside tap calls neither onConfirm nor onCancel,
            // since no cancel listener is set.
            new AlertDialog.Builder(activity)
                    .setMessage("确认下载此应用？")
                    .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // callBack may be null; then the button only closes the dialog.
                            if (callBack != null) callBack.onConfirm();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (callBack != null) callBack.onCancel();
                        }
                    })
                    .show();
        }
    };
}
