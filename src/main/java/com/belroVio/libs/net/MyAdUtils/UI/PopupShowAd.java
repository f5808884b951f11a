/*
 * Shows one ad from an AdRandomInfoBean as a full-screen popup over the given activity. The image
 * is loaded with Glide when the bean has an image URL. Tapping the image closes the popup and
 * passes the activity and bean to OnClickAdViewUtils.btnAd, which picks the action. The close view
 * only closes the popup.
 */
package com.belroVio.libs.net.MyAdUtils.UI;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;
import com.belroVio.libs.net.MyAdUtils.utils.OnClickAdViewUtils;
import com.bumptech.glide.Glide;
import com.lib.cooby.R;

/**
 * 自家广告弹窗：显示广告图片，点击图片按广告类型打开，点关闭收起
 */
public class PopupShowAd extends PopupWindow {
    /** 由 BaseActivity.initPresenterData2 设置：开屏后的第一个页面为 false */
    public static boolean isFirst;

    public PopupShowAd(final Activity activity, final AdRandomInfoBean bean) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_show_ad, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A transparent background covers the full-screen window, so only the layout's own views
        // show.
        setBackgroundDrawable(new ColorDrawable(0));
        // Being focusable lets the popup take key events, such as back, while it is shown.
        setFocusable(true);
        ImageView ivAd = (ImageView) view.findViewById(R.id.iv_show_ad);
        // With a null or empty URL nothing is loaded, and the image view keeps whatever the layout
        // gives it.
        if (!TextUtils.isEmpty(bean.getImg_url())) {
            Glide.with(activity).load(bean.getImg_url()).into(ivAd);
        }
        ivAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before btnAd runs means the popup is already gone if the click opens
                // another screen.
                dismiss();
                OnClickAdViewUtils.btnAd(activity, bean);
            }
        });
        view.findViewById(R.id.tv_close_show_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
