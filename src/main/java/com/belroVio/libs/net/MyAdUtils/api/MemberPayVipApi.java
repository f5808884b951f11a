/*
 * Describes the membership order request: a user code, a type and two application IDs. Each field
 * has a getter and a setter. getFlowable sends the map that object2Map(this) makes from these
 * fields to MemberPayVip, so every setter call must come before the request is posted.
 */
package com.belroVio.libs.net.MyAdUtils.api;

import com.belroVio.libs.net.MyAdUtils.service.ApiService;
import com.belroVio.libs.net.basehttp.CoobyApi;
import com.belroVio.libs.net.listeners.OnHttpListener;

import io.reactivex.Flowable;

import retrofit2.Retrofit;

/**
 * description 会员支付下单
 */

public class MemberPayVipApi extends CoobyApi {
    private String user_code;// 用户编号
    /**
     * type is a free string with no check here, so whatever the caller sets is sent.
     */
    private String type;// 类型
    private String app_application_id;
    private String throw_app_application_id;

    public String getUser_code() {
        return user_code;
    }

    public void setUser_code(String user_code) {
        this.user_code = user_code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getApp_application_id() {
        return app_application_id;
    }

    public void setApp_application_id(String app_application_id) {
        this.app_application_id = app_application_id;
    }

    public String getThrow_app_application_id() {
        return throw_app_application_id;
    }

    public void setThrow_app_application_id(String throw_app_application_id) {
        this.throw_app_application_id = throw_app_application_id;
    }

    public MemberPayVipApi(OnHttpListener mTOnHttpListener, Object mObject) {
        super(mTOnHttpListener, mObject);
    }

    @Override
    public Flowable getFlowable(Retrofit mRetrofit) {
        // Each call builds the ApiService from the passed Retrofit.
        return mRetrofit.create(ApiService.class).MemberPayVip(object2Map(this));
    }
}
