/*
 * Fetches the ad for one fixed position and routes it to an IAdInfoTCView, branching on whether
 * the reply carries an ad id. An empty id shows the bean through showGdtAdTC and may also call
 * BaseActivity.initPresenterData2(false), depending on two version switches. A non-empty id shows
 * it through showMyAdTC and increments its click count. A null reply or an error goes to
 * getRandomInfoFailure.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import android.text.TextUtils;

import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;
import com.belroVio.libs.net.MyAdUtils.bean.VersionAdSwitchBean;
import com.belroVio.libs.net.MyAdUtils.model.AdRandomInfoModel;
import com.belroVio.libs.net.MyAdUtils.view.IAdInfoTCView;

/**
 * @abstract 广告获取的P层
 */
public class AdInfoCpPresenter extends BasePresenter<IAdInfoTCView, AdRandomInfoModel ,AdRandomInfoBean> {
    public AdInfoCpPresenter(Object view) {
        super(view);
    }
    /**
     * Every request from this presenter uses this position.
     */
    public static final String AD_CP_POSITION = "5";
    public  void getAdRandomInfo(final String token){
        mModel.getRandomInfo(token,AD_CP_POSITION);
    }

    @Override
    public void onFailure(Throwable e){
        super.onFailure(e);
        mIview.getRandomInfoFailure();
    }

    @Override
    public void onSuccess(AdRandomInfoBean adRandomInfoBean) {
        if(adRandomInfoBean == null){
            mIview.getRandomInfoFailure();
        }else {
            if (TextUtils.isEmpty(adRandomInfoBean.getAd_id())) {
                mIview.showGdtAdTC(adRandomInfoBean);
                // initPresenterData2(false) runs only when neither the csj nor the gdt eccp value
                // equals "1". For example, csj "0" and gdt "0" triggers it, while csj "1" and gdt
                // "0" skips it. The chained getters are not null-checked, so the switch bean and
                // its csj and gdt parts must already be populated.
                if (!"1".equals(VersionAdSwitchBean.getVersionAdSwitchBean().getCsj().getEccp()) && !"1".equals(VersionAdSwitchBean.getVersionAdSwitchBean().getGdt().getEccp())) {
                    BaseActivity.initPresenterData2(false);
                }
            } else {
                mIview.showMyAdTC(adRandomInfoBean);
                new AddIncclickNumPresenter(this).incClickNum(adRandomInfoBean.getAd_id());
            }
        }
    }
}
