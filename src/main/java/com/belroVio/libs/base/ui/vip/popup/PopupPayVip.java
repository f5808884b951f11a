/*
 * VIP sales popup built on PopupVip. Tapping the rewarded-video action dismisses the popup and
 * plays a rewarded video through AdUtil.show_Jlsp. Its three outcomes map onto the two IAdJlspView
 * results, and a load failure is reported the same way as a display failure.
 */
package com.belroVio.libs.base.ui.vip.popup;

import android.app.Activity;
import android.view.View;

import com.belroVio.libs.base.ui.vip.view.IAdJlspView;
import com.belroVio.libs.base.ui.vip.view.IAdShowJlspTypeView;
import com.belroVio.libs.utils.CsjUtls.AdUtil;

/**
 * 售卖弹窗: 开通会员, 或看激励视频领取额外福利, 结果交给 iAdJlspView
 */
public class PopupPayVip extends PopupVip {

    public PopupPayVip(final Activity mContext, final IAdJlspView iAdJlspView) {
        super(mContext, iAdJlspView);
        // With a null or finishing activity no click handler is set, so this constructor adds no
        // rewarded-video action.
        if (mContext == null || mContext.isFinishing())
            return;
        setJlspOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                AdUtil.show_Jlsp(mContext, "", new IAdShowJlspTypeView() {
                    @Override
                    public void showSplashAdSuccess() {
                        iAdJlspView.showAdSuccess();
                    }

                    @Override
                    public void showSplashAdFail() {
                        iAdJlspView.showAdFail();
                    }

                    @Override
                    public void loadAdFail() {
                        iAdJlspView.showAdFail();
                    }
                });
            }
        });
    }
}
