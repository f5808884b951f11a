/*
 * Reports an ad show statistic. A new request carries the pop type and app id and is posted
 * through HttpManager, and the answer goes only to the OnHttpListener kept from construction.
 */
package com.belroVio.libs.net.MyAdUtils.model;

import com.belroVio.libs.net.MyAdUtils.api.StaticPopApi;
import com.belroVio.libs.net.MyAdUtils.base.OnResultListener;
import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.listeners.OnHttpListener;

/**
 * 广告展示统计 Ad/staticPop
 */
public class StaticPopModel {
    private Object mRxObject;
    private OnHttpListener mOnHttpListener;

    public StaticPopModel(Object mRxObject, OnHttpListener mOnHttpListener, OnResultListener mOnResultListener) {
        this.mRxObject = mRxObject;
        this.mOnHttpListener = mOnHttpListener;
    }

    public void addstaticPop(String token, String position) {
        StaticPopApi api = new StaticPopApi(mOnHttpListener, mRxObject);
        // The position argument is sent as ad_pop_type and the token argument as
        // app_application_id.
        api.setAd_pop_type(position);
        api.setApp_application_id(token);
        HttpManager.getInstance().postAction(api);
    }
}
