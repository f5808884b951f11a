/*
 * Shows a centered progress dialog with a spinning image and an optional message. Construction
 * applies the layout and window settings, focus changes start the spinner, and setMessage shows or
 * hides the text.
 */
package com.belroVio.libs.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lib.cooby.R;

public class EUProgressDialog extends Dialog {

    /**
     * The two-argument constructor calls init(), which sets the layout, centering and dim amount.
     */
    public EUProgressDialog(Context context) {
        this(context, R.style.Custom_Progress);
    }

    private void init() {
        setContentView(R.layout.pub_progress);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 0.2f dims the content behind the dialog lightly; 1 would blacken it fully.
        lp.dimAmount = 0.2f;
        getWindow().setAttributes(lp);
        this.setCanceledOnTouchOutside(false);
    }

    public EUProgressDialog(Context context, int theme) {
        super(context, theme);
        init();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus change, whether focus is gained or lost; the spinner's background
        // must be an AnimationDrawable for the cast to succeed.
        ImageView imageView = (ImageView) findViewById(R.id.spinnerImageView);
        AnimationDrawable spinner = (AnimationDrawable) imageView.getBackground();
        spinner.start();
    }

    public void setMessage(CharSequence message) {
        TextView tv = (TextView) this.findViewById(R.id.message);
        // Null or empty text hides the view with GONE, so it takes no layout space.
        if (message != null && message.length() > 0) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(message);
            tv.invalidate();
        } else
            tv.setVisibility(View.GONE);
    }
}
