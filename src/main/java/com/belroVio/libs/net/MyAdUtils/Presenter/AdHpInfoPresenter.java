/*
 * Requests an ad for a given position and routes the reply to an IAdInfoHPView. Here an empty ad
 * id is not treated as a failure. Only a null reply or an error reaches getRandomInfoFailureHp.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import android.text.TextUtils;

import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;
import com.belroVio.libs.net.MyAdUtils.model.AdRandomInfoModel;
import com.belroVio.libs.net.MyAdUtils.view.IAdInfoHPView;

public class AdHpInfoPresenter extends BasePresenter<IAdInfoHPView, AdRandomInfoModel, AdRandomInfoBean> {
    private String position;

    public AdHpInfoPresenter(Object view) {
        super(view);
    }

    public  void getAdRandomInfo(final String uid,String position){
        this.position = position;
        mModel.getRandomInfo(uid,position);
    }

    @Override
    public void onFailure(Throwable e){
        super.onFailure(e);
        mIview.getRandomInfoFailureHp();
    }

    @Override
    public void onSuccess(AdRandomInfoBean adRandomInfoBean) {
        if(adRandomInfoBean == null){
            mIview.getRandomInfoFailureHp();
        }else {
            // TextUtils.isEmpty is true for both null and "", so either case sends the whole bean
            // to showGdtAdHP. An id such as "12" shows the own ad instead, then has its click
            // count incremented.
            if (TextUtils.isEmpty(adRandomInfoBean.getAd_id())){
                mIview.showGdtAdHP(adRandomInfoBean);
            }else {
                mIview.showMyAdHP(adRandomInfoBean);
                new AddIncclickNumPresenter(this).incClickNum(adRandomInfoBean.getAd_id());
            }
        }
    }
}
