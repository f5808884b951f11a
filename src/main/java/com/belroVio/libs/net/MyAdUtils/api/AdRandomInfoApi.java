/*
 * Describes a request that asks the service's getRandomInfo call for one ad for a position, an app
 * and a user. All three values are set through setters and read by object2Map(this) when
 * getFlowable builds the call, so they must be set before the request is posted.
 */
package com.belroVio.libs.net.MyAdUtils.api;

import com.belroVio.libs.net.MyAdUtils.service.ApiService;
import com.belroVio.libs.net.basehttp.CoobyApi;
import com.belroVio.libs.net.listeners.OnHttpListener;

import io.reactivex.Flowable;

import retrofit2.Retrofit;

/**
 * description 自家广告(按广告位随机取一条)
 */

public class AdRandomInfoApi extends CoobyApi {
    /**
     * A field left unset is still null when object2Map reads it.
     */
    private String position;// 广告位
    private String app_application_id;
    private String user_code;// 用户编号

    public void setPosition(String position) {
        this.position = position;
    }

    public void setApp_application_id(String app_application_id) {
        this.app_application_id = app_application_id;
    }

    public void setUser_code(String user_code) {
        this.user_code = user_code;
    }

    public AdRandomInfoApi(OnHttpListener mTOnHttpListener, Object mObject) {
        super(mTOnHttpListener, mObject);
    }

    @Override
    public Flowable getFlowable(Retrofit mRetrofit) {
        return mRetrofit.create(ApiService.class).getRandomInfo(object2Map(this));
    }
}
