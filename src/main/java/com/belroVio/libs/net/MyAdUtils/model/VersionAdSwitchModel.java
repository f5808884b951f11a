/*
 * Asks the backend for the ad switch of one app version. The app id and version code go unchanged
 * into a new request that HttpManager posts, and the switch value reaches only the OnHttpListener
 * kept from construction.
 */
package com.belroVio.libs.net.MyAdUtils.model;

import com.belroVio.libs.net.MyAdUtils.api.VersionAdSwitchApi;
import com.belroVio.libs.net.MyAdUtils.base.OnResultListener;
import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.listeners.OnHttpListener;

/**
 * 版本广告总开关 Version/versionAdSwitch
 */
public class VersionAdSwitchModel {
    private Object mRxObject;
    private OnHttpListener mOnHttpListener;

    public VersionAdSwitchModel(Object mRxObject, OnHttpListener mOnHttpListener, OnResultListener mOnResultListener) {
        this.mRxObject = mRxObject;
        this.mOnHttpListener = mOnHttpListener;
    }

    public void getVersionAdSwitch(String app_application_id, String version_code) {
        VersionAdSwitchApi api = new VersionAdSwitchApi(mOnHttpListener, mRxObject);
        api.setApp_application_id(app_application_id);
        // The version code is a String here, so callers must convert a numeric code before passing
        // it.
        api.setVersion_code(version_code);
        HttpManager.getInstance().postAction(api);
    }
}
