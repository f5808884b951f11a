/*
 * Requests a random ad for a kind and position through the model and routes the reply to one of
 * the view's callbacks. The base constructor builds the model with this presenter as its listener,
 * so replies come back through onSuccess or onFailure here, and a usable ad is first passed to the
 * model's incClickNum.
 */
package com.welterel.app.presenters;

import android.text.TextUtils;
import android.util.Log;

import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;
import com.belroVio.libs.net.basehttp.BaseResultBean;
import com.welterel.app.iviews.IAdRandomInfo;
import com.welterel.app.models.AdRandomInfoModel;

public class AdRandomInfoPresenter extends BasePresenter<IAdRandomInfo, AdRandomInfoModel, BaseResultBean<AdRandomInfoBean>> {
    private String position;
    public AdRandomInfoPresenter(Object mRxObject) {
        super(mRxObject);
    }

    public void getAdRandomInfo(String kind, String position) {
        this.position = position;
        mModel.getRandomInfo(kind,position);
    }

    public void addAdIncPopNum(String ad_id) {
        mModel.AdIncPopNum(ad_id);
    }

    @Override
    public void onFailure(Throwable e) {
        super.onFailure(e);

        mIview.getRandomInfoFailure();
    }

    /**
     * The position string in the reply, not the one requested, picks the callback; an ad whose
     * position is none of "1", "2" or "3" gets no callback at all, not even the failure one.
     */
    @Override
    public void onSuccess(BaseResultBean<AdRandomInfoBean> result) {
        Log.e("","11111111");
        AdRandomInfoBean adRandomInfoBean = result.getData();
        if(adRandomInfoBean != null && !TextUtils.isEmpty(adRandomInfoBean.getAd_id())){
            mModel.incClickNum(adRandomInfoBean.getAd_id());
            if("1".equals(adRandomInfoBean.getPosition())){
                mIview.getRandomInfoleft(adRandomInfoBean);
            }else if ("2".equals(adRandomInfoBean.getPosition())){
                mIview.getRandomInfoSuccessCenter(adRandomInfoBean);
            }else if ("3".equals(adRandomInfoBean.getPosition())){
                mIview.getRandomInfoFloatingWindow(adRandomInfoBean);
            }
        }else {
            mIview.getRandomInfoFailure();
        }
    }
}
