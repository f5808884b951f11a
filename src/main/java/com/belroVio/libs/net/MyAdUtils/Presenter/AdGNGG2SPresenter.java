/*
 * Requests an ad for a caller-given position and reports the outcome to an IAdInfoJCMSView.
 * getAdRandomInfo passes uid and position to the model, and the reply is handled in onSuccess or
 * onFailure below. Only a reply with a non-empty ad id reaches showMyAdGNGG2Success. A null reply,
 * an empty id or an error all fall back to showMyAdJCMS.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import android.text.TextUtils;

import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;
import com.belroVio.libs.net.MyAdUtils.model.AdRandomInfoModel;
import com.belroVio.libs.net.MyAdUtils.view.IAdInfoJCMSView;

public class AdGNGG2SPresenter extends BasePresenter<IAdInfoJCMSView, AdRandomInfoModel, AdRandomInfoBean> {
    private String position;

    public AdGNGG2SPresenter(Object view) {
        super(view);
    }

    public  void getAdRandomInfo(final String uid,String position){
        this.position = position;
        mModel.getRandomInfo(uid,position);
    }

    @Override
    public void onFailure(Throwable e){
        super.onFailure(e);
        mIview.showMyAdJCMS();
    }

    @Override
    public void onSuccess(AdRandomInfoBean adRandomInfoBean) {
        if(adRandomInfoBean == null){
            mIview.showMyAdJCMS();
        }else {
            if (!TextUtils.isEmpty(adRandomInfoBean.getAd_id())){
                mIview.showMyAdGNGG2Success(adRandomInfoBean);
                // A new AddIncclickNumPresenter is created for each shown ad, with this presenter
                // as its view argument, and it reports that ad id.
                new AddIncclickNumPresenter(this).incClickNum(adRandomInfoBean.getAd_id());
            }else {
                mIview.showMyAdJCMS();
            }
        }
    }
}
