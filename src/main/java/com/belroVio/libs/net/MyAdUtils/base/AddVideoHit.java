/*
 * Describes the statistics request that reports a finished video play or a click. The user id,
 * identification code, ad slot id, version code and operation type are set on the object.
 * getFlowable then converts it with object2Map and passes the map to ApiService.countDetail.
 * BasePresenter.addVideoHit builds one of these and posts it.
 */
package com.belroVio.libs.net.MyAdUtils.base;

import com.belroVio.libs.net.MyAdUtils.service.ApiService;
import com.belroVio.libs.net.basehttp.CoobyApi;
import com.belroVio.libs.net.listeners.OnHttpListener;

import io.reactivex.Flowable;

import retrofit2.Retrofit;

/**
 * description 视频完播 点击数统计
 */

public class AddVideoHit extends CoobyApi {
    private String userID;// 用户ID
    private String identificationCode;// 识别码
    private String adID;// 广告位ID
    private String versionCode;// 版本号
    private String type;// 操作类型

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getIdentificationCode() {
        return identificationCode;
    }

    public void setIdentificationCode(String identificationCode) {
        this.identificationCode = identificationCode;
    }

    public String getAdID() {
        return adID;
    }

    public void setAdID(String adID) {
        this.adID = adID;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public AddVideoHit(OnHttpListener mTOnHttpListener, Object mObject) {
        super(mTOnHttpListener, mObject);
    }

    @Override
    public Flowable getFlowable(Retrofit mRetrofit) {
        // Like the other requests, the map is built from this object only when the flowable is
        // requested, so any field left unset at that point is whatever object2Map makes of a null.
        return mRetrofit.create(ApiService.class).countDetail(object2Map(this));
    }
}
