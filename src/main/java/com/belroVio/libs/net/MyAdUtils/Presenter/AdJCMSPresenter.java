/*
 * Requests an ad for a caller-given position with a token and reports to an IAdInfoJCMSView. Only
 * a reply whose ad id is non-empty reaches showMyAdJCMSSuccess and has its click count
 * incremented. A null reply, a null or "" id, or a request error each call showMyAdJCMS instead.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import android.text.TextUtils;

import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;
import com.belroVio.libs.net.MyAdUtils.model.AdRandomInfoModel;
import com.belroVio.libs.net.MyAdUtils.view.IAdInfoJCMSView;

public class AdJCMSPresenter extends BasePresenter<IAdInfoJCMSView, AdRandomInfoModel, AdRandomInfoBean> {
    private String position;

    public AdJCMSPresenter(Object view) {
        super(view);
    }

    public  void getAdRandomInfo(final String token,String position){
        this.position = position;
        mModel.getRandomInfo(token,position);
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
                mIview.showMyAdJCMSSuccess(adRandomInfoBean);
                // The click count is requested after the view has been given the bean, with this
                // presenter as the new presenter's view.
                new AddIncclickNumPresenter(this).incClickNum(adRandomInfoBean.getAd_id());
            }else {
                mIview.showMyAdJCMS();
            }
        }
    }
}
