/*
 * Asks the backend for one own-ad entry for a screen position. The request carries the position,
 * the token as user_code and the app package name, and HttpManager posts it. The answer goes only
 * to the OnHttpListener given at construction.
 */
package com.belroVio.libs.net.MyAdUtils.model;

import com.belroVio.libs.net.MyAdUtils.api.AdRandomInfoApi;
import com.belroVio.libs.net.MyAdUtils.base.OnResultListener;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.listeners.OnHttpListener;

/**
 * 自家广告 Ad/getRandomInfo
 */
public class AdRandomInfoModel {
    private Object mRxObject;
    private OnHttpListener mOnHttpListener;

    public AdRandomInfoModel(Object mRxObject, OnHttpListener mOnHttpListener, OnResultListener mOnResultListener) {
        this.mRxObject = mRxObject;
        this.mOnHttpListener = mOnHttpListener;
    }

    public void getRandomInfo(String token, String position) {
        AdRandomInfoApi api = new AdRandomInfoApi(mOnHttpListener, mRxObject);
        api.setPosition(position);
        api.setUser_code(token);
        // RxApp.init must have run first: while RxApp.application is still null, this line throws
        // a NullPointerException.
        api.setApp_application_id(RxApp.application.getPackageName());
        HttpManager.getInstance().postAction(api);
    }
}
