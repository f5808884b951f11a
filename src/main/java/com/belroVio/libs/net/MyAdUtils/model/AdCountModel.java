/*
 * Reports ad click and ad show counts to the backend. Each method builds a new request object
 * holding the ad id and the listener and rx object saved at construction, then posts it through
 * the HttpManager singleton. Nothing is returned, and the outcome reaches only that
 * OnHttpListener.
 */
package com.belroVio.libs.net.MyAdUtils.model;

import com.belroVio.libs.net.MyAdUtils.api.AdIncClickNumApi;
import com.belroVio.libs.net.MyAdUtils.api.AdIncPopNumApi;
import com.belroVio.libs.net.MyAdUtils.base.OnResultListener;
import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.listeners.OnHttpListener;

/**
 * 广告计数 Ad/incClickNum、Ad/incPopNum
 */
public class AdCountModel {
    private Object mRxObject;
    private OnHttpListener mOnHttpListener;

    public AdCountModel(Object mRxObject, OnHttpListener mOnHttpListener, OnResultListener mOnResultListener) {
        this.mRxObject = mRxObject;
        this.mOnHttpListener = mOnHttpListener;
    }

    public void incClickNum(String ad_id) {
        // A new request object per call keeps one call's ad id apart from another's.
        AdIncClickNumApi api = new AdIncClickNumApi(mOnHttpListener, mRxObject);
        api.setAd_id(ad_id);
        HttpManager.getInstance().postAction(api);
    }

    public void incPopNum(String ad_id) {
        AdIncPopNumApi api = new AdIncPopNumApi(mOnHttpListener, mRxObject);
        api.setAd_id(ad_id);
        HttpManager.getInstance().postAction(api);
    }
}
