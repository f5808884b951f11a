/*
 * Fetches the ad for its fixed position with the caller's token and routes the reply to an
 * IAdInfoView. A null reply and a request error both report getRandomInfoFailure.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import android.text.TextUtils;

import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;
import com.belroVio.libs.net.MyAdUtils.model.AdRandomInfoModel;
import com.belroVio.libs.net.MyAdUtils.view.IAdInfoView;

/**
 * @abstract 广告获取的P层
 */
public class AdInfoKpPresenter extends BasePresenter<IAdInfoView, AdRandomInfoModel ,AdRandomInfoBean> {
    public AdInfoKpPresenter(Object view) {
        super(view);
    }
    /**
     * Position "6" is fixed here, while AdInfoCpPresenter uses "5" (AD_CP_POSITION).
     */
    public static final String AD_KP_POSITION = "6";
    public  void getAdRandomInfo(final String token){
        mModel.getRandomInfo(token,AD_KP_POSITION);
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
            // A null or "" id hands the bean to showGdtAd. Any other id goes to showMyAd, and that
            // id is then sent to AddIncclickNumPresenter.
            if (TextUtils.isEmpty(adRandomInfoBean.getAd_id())){
                mIview.showGdtAd(adRandomInfoBean);
            }else {
                mIview.showMyAd(adRandomInfoBean);
                new AddIncclickNumPresenter(this).incClickNum(adRandomInfoBean.getAd_id());
            }
        }
    }
}
