/*
 * PopupWindow whose content is inflated from popup_ad_csj_draw. It exposes the FrameLayout from
 * that layout so the caller can add the rendered express ad view to it, and it keeps the
 * TTNativeExpressAd it was built for.
 */
package com.belroVio.libs.utils.CsjUtls.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lib.cooby.R;

/**
 * 居中弹窗，渲染成功后穿山甲信息流广告放入 getNativeExpressAd1()
 */
public class PopupAdCsjDraw extends PopupWindow {
    private final FrameLayout nativeExpressAd1;
    private final TTNativeExpressAd nativeExpressAd;

    public PopupAdCsjDraw(Activity activity, TTNativeExpressAd nativeExpressAd) {
        super(activity);
        this.nativeExpressAd = nativeExpressAd;
        // Inflated with no parent, so the popup itself sets the width and height below.
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_ad_csj_draw, null);
        // fl_native_express_ad must be a FrameLayout in that layout, or the cast throws
        // ClassCastException.
        nativeExpressAd1 = (FrameLayout) view.findViewById(R.id.fl_native_express_ad);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A color of 0 is fully transparent, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0));
        // Touches outside the popup's bounds are delivered to it rather than ignored.
        setOutsideTouchable(true);
    }

    public FrameLayout getNativeExpressAd1() {
        return nativeExpressAd1;
    }
}
