/*
 * Describes the member info request, built from a user code and two application IDs. getFlowable
 * hands the map that object2Map(this) produces to MemberGetInfo, so the setters must run before
 * the request is posted.
 */
package com.belroVio.libs.net.MyAdUtils.api;

import com.belroVio.libs.net.MyAdUtils.service.ApiService;
import com.belroVio.libs.net.basehttp.CoobyApi;
import com.belroVio.libs.net.listeners.OnHttpListener;

import io.reactivex.Flowable;

import retrofit2.Retrofit;

/**
 * description 会员信息
 */

public class MemberGetInfoApi extends CoobyApi {
    private String user_code;// 用户编号
    private String app_application_id;
    /**
     * This value is set separately from app_application_id, and the two are read as distinct
     * fields.
     */
    private String throw_app_application_id;

    public void setUser_code(String user_code) {
        this.user_code = user_code;
    }

    public void setApp_application_id(String app_application_id) {
        this.app_application_id = app_application_id;
    }

    public void setThrow_app_application_id(String throw_app_application_id) {
        this.throw_app_application_id = throw_app_application_id;
    }

    public MemberGetInfoApi(OnHttpListener mTOnHttpListener, Object mObject) {
        super(mTOnHttpListener, mObject);
    }

    @Override
    public Flowable getFlowable(Retrofit mRetrofit) {
        // The service is created from the given Retrofit on each call and is not cached here.
        return mRetrofit.create(ApiService.class).MemberGetInfo(object2Map(this));
    }
}
