/*
 * Wraps one EUProgressDialog so callers can show and hide a loading indicator without null or
 * state checks of their own.
 */
package com.belroVio.libs.widgets;

import android.content.Context;

/**
 * 加载中对话框（EUProgressDialog 的简便用法）：newInstance → init → showDialog / dismissDialog
 */
public class LoadingDialog {
    private EUProgressDialog mDialog;

    public static LoadingDialog newInstance() {
        return new LoadingDialog();
    }

    public void init(Context context) {
        // Each call creates a new dialog; a previously shown one is not dismissed here.
        mDialog = new EUProgressDialog(context);
    }

    public void setLoadText(String text) {
        // Before init this is a no-op, as are showDialog and dismissDialog.
        if (mDialog != null) {
            mDialog.setMessage(text);
        }
    }

    public void showDialog() {
        try {
            // The isShowing guard keeps repeated calls harmless; any exception from show is
            // printed and swallowed.
            if (mDialog != null && !mDialog.isShowing()) {
                mDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissDialog() {
        try {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
