/*
 * Describes the request for a version's overall ad switch. The version code and application id are
 * set through the setters, then getFlowable maps this object with object2Map and passes it to
 * ApiService.versionAdSwitch. The listener and context object are handed to CoobyApi.
 */
package com.belroVio.libs.net.MyAdUtils.api;

import com.belroVio.libs.net.MyAdUtils.bean.VersionDataBean;
import com.belroVio.libs.net.MyAdUtils.service.ApiService;
import com.belroVio.libs.net.basehttp.CoobyApi;
import com.belroVio.libs.net.listeners.OnHttpListener;

import io.reactivex.Flowable;

import retrofit2.Retrofit;

/**
 * description 版本广告总开关
 */

public class VersionAdSwitchApi extends CoobyApi {
    private String version_code;// 版本号
    private String app_application_id;

    public String getVersion_code() {
        return version_code;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public String getApp_application_id() {
        return app_application_id;
    }

    public void setApp_application_id(String app_application_id) {
        this.app_application_id = app_application_id;
    }

    /**
     * Chosen over the Object overload only when the argument's static type is VersionDataBean;
     * both forward to the same CoobyApi constructor.
     */
    public VersionAdSwitchApi(OnHttpListener mTOnHttpListener, VersionDataBean mObject) {
        super(mTOnHttpListener, mObject);
    }

    public VersionAdSwitchApi(OnHttpListener mTOnHttpListener, Object mObject) {
        super(mTOnHttpListener, mObject);
    }

    @Override
    public Flowable getFlowable(Retrofit mRetrofit) {
        return mRetrofit.create(ApiService.class).versionAdSwitch(object2Map(this));
    }
}
