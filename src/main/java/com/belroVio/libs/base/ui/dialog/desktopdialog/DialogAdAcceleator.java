/*
 * Waiting dialog for a rewarded video: it uses its own layout, cannot be cancelled, and replaces
 * the layout's text only when a non-empty message was given, so null or "" keeps the default.
 */
package com.belroVio.libs.base.ui.dialog.desktopdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.lib.cooby.R;

/**
 * 激励视频加载中的等待框；message 为空时显示默认文字
 */
public class DialogAdAcceleator extends Dialog {
    private final String message;

    public DialogAdAcceleator(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ad_acceleator);
        // Back press and outside taps do not close it; the caller must dismiss it.
        setCancelable(false);
        if (!TextUtils.isEmpty(message)) {
            ((TextView) findViewById(R.id.tv_ad_acceleator)).setText(message);
        }
    }
}
