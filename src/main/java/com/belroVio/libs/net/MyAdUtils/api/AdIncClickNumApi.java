/*
 * Describes one request that sends an ad ID to the service's Ad_incClickNum call. setAd_id must
 * run before the request is built, because getFlowable reads the field only through
 * object2Map(this).
 */
package com.belroVio.libs.net.MyAdUtils.api;

import com.belroVio.libs.net.MyAdUtils.service.ApiService;
import com.belroVio.libs.net.basehttp.CoobyApi;
import com.belroVio.libs.net.listeners.OnHttpListener;

import io.reactivex.Flowable;

import retrofit2.Retrofit;

/**
 * description 广告计数 Ad/incClickNum(取到广告后)
 */

public class AdIncClickNumApi extends CoobyApi {
    private String ad_id;// 广告ID

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public AdIncClickNumApi(OnHttpListener mTOnHttpListener, Object mObject) {
        super(mTOnHttpListener, mObject);
    }

    @Override
    public Flowable getFlowable(Retrofit mRetrofit) {
        // A new ApiService is created from the given Retrofit on every call.
        return mRetrofit.create(ApiService.class).Ad_incClickNum(object2Map(this));
    }
}
