package com.belroVio.libs.net.basehttp;

import com.belroVio.libs.net.MyAdUtils.service.ApiService;
import com.belroVio.libs.net.listeners.OnHttpListener;

import io.reactivex.Flowable;

import retrofit2.Retrofit;

/**
 * api接口
 */

public class VersionUpdataApi extends CoobyApi {
    private String version_name;
    private String app_name;
    private String os;
    private String version_code;
    private String app_market;
    private String app_application_id;

    public String getVersion_name() {
        return version_name;
    }

    public String getApp_application_id() {
        return app_application_id;
    }

    public void setApp_application_id(String app_application_id) {
        this.app_application_id = app_application_id;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getApplication_market_name() {
        return application_market_name;
    }

    public void setApplication_market_name(String application_market_name) {
        this.application_market_name = application_market_name;
    }

    private String application_market_name;

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getVersion_code() {
        return version_code;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public String getApp_market() {
        return app_market;
    }

    public void setApp_market(String app_market) {
        this.app_market = app_market;
    }

    public VersionUpdataApi(OnHttpListener onHttpListener, Object o) {
        super(onHttpListener, o);
    }

    @Override
    public Flowable getFlowable(Retrofit retrofit) {
        // A fresh ApiService is created from the Retrofit that postAction builds for each call, so
        // it carries that call's base URL and client.
        // This object itself is passed to object2Map to form the request arguments, so every
        // setter must be called before the api reaches HttpManager.postAction. Fields left unset
        // stay null.
        return retrofit.create(ApiService.class).getVersionCurrent(this.object2Map(this));
    }
}
