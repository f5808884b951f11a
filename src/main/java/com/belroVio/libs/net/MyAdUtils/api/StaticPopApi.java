/*
 * Describes the request for a static pop-up. The ad slot type and application id are set on the
 * object, and getFlowable converts it with object2Map and sends it through
 * ApiService.Ad_staticPop. Both constructors only hand the listener and object to CoobyApi.
 */
package com.belroVio.libs.net.MyAdUtils.api;

import com.belroVio.libs.net.MyAdUtils.bean.VersionDataBean;
import com.belroVio.libs.net.MyAdUtils.service.ApiService;
import com.belroVio.libs.net.basehttp.CoobyApi;
import com.belroVio.libs.net.listeners.OnHttpListener;

import io.reactivex.Flowable;

import retrofit2.Retrofit;

/**
 * description 请求静态弹窗
 */
public class StaticPopApi extends CoobyApi {
    private String ad_pop_type;// 对应的广告位类型
    private String app_application_id;

    public String getAd_pop_type() {
        return ad_pop_type;
    }

    public void setAd_pop_type(String ad_pop_type) {
        this.ad_pop_type = ad_pop_type;
    }

    public String getApp_application_id() {
        return app_application_id;
    }

    public void setApp_application_id(String app_application_id) {
        this.app_application_id = app_application_id;
    }

    /**
     * Java picks this overload when the argument's static type is VersionDataBean, but it forwards
     * to the same CoobyApi constructor as the Object overload, so the result is identical.
     */
    public StaticPopApi(OnHttpListener mTOnHttpListener, VersionDataBean mObject) {
        super(mTOnHttpListener, mObject);
    }

    public StaticPopApi(OnHttpListener mTOnHttpListener, Object mObject) {
        super(mTOnHttpListener, mObject);
    }

    @Override
    public Flowable getFlowable(Retrofit mRetrofit) {
        return mRetrofit.create(ApiService.class).Ad_staticPop(object2Map(this));
    }
}
