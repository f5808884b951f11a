/*
 * Sends the own-ad requests through HttpManager: fetching a random ad, and counting its
 * impressions and clicks. The fetch result goes unchanged to the listener passed in, which reads
 * it. The two counters share one listener that drops both results and errors, so a failed count is
 * neither shown nor retried.
 */
package com.welterel.app.models;

import com.belroVio.libs.net.MyAdUtils.api.AdIncClickNumApi;
import com.belroVio.libs.net.MyAdUtils.api.AdIncPopNumApi;
import com.belroVio.libs.net.MyAdUtils.api.AdRandomInfoApi;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.listeners.OnHttpListener;
import com.welterel.app.presenters.OnResultListener;

/**
 * 自家广告:取广告(AdRandomInfoPresenter 自己读返回的 BaseResultBean)与计数
 */
public class AdRandomInfoModel {
    /**
     * Handed to each Api built here, together with its listener.
     */
    private Object mRxObject;
    private OnHttpListener mOnHttpListener;

    /**
     * 计数请求的结果不用
     */
    private OnHttpListener<Object> mCountListener = new OnHttpListener<Object>() {
        @Override
        public void onNext(Object o) {
        }

        @Override
        public void onError(Throwable e) {
        }
    };

    public AdRandomInfoModel(Object mRxObject, OnHttpListener mOnHttpListener, OnResultListener mOnResultListener) {
        this.mRxObject = mRxObject;
        this.mOnHttpListener = mOnHttpListener;
    }

    public void getRandomInfo(String kind, String position) {
        // apply returns its input as is, so the listener receives the parsed response with no
        // mapping.
        AdRandomInfoApi api = new AdRandomInfoApi(mOnHttpListener, mRxObject) {
            @Override
            public Object apply(Object o) {
                return o;
            }
        };
        api.setPosition(position);
        // The kind argument is sent as user_code.
        api.setUser_code(kind);
        // The package name tells the server which app is asking.
        api.setApp_application_id(RxApp.application.getPackageName());
        HttpManager.getInstance().postAction(api);
    }

    public void AdIncPopNum(String ad_id) {
        AdIncPopNumApi api = new AdIncPopNumApi(mCountListener, mRxObject);
        api.setAd_id(ad_id);
        HttpManager.getInstance().postAction(api);
    }

    public void incClickNum(String ad_id) {
        AdIncClickNumApi api = new AdIncClickNumApi(mCountListener, mRxObject);
        api.setAd_id(ad_id);
        HttpManager.getInstance().postAction(api);
    }
}
