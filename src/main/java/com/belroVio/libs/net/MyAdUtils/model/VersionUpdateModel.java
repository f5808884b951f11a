/*
 * Asks the backend for the current version config of this app. getVersion reads the version name,
 * version code, app name and package name from RxApp.application and sets os to "android". It then
 * posts the request through HttpManager, and the answer reaches only the OnHttpListener kept from
 * construction.
 */
package com.belroVio.libs.net.MyAdUtils.model;

import com.belroVio.libs.base.ui.popup.Utils;
import com.belroVio.libs.net.MyAdUtils.base.OnResultListener;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.basehttp.VersionUpdataApi;
import com.belroVio.libs.net.listeners.OnHttpListener;

/**
 * 版本配置 Version/getCurrent
 */
public class VersionUpdateModel {
    private Object mRxObject;
    private OnHttpListener mOnHttpListener;

    public VersionUpdateModel(Object mRxObject, OnHttpListener mOnHttpListener, OnResultListener mOnResultListener) {
        this.mRxObject = mRxObject;
        this.mOnHttpListener = mOnHttpListener;
    }

    public void getVersion() {
        VersionUpdataApi api = new VersionUpdataApi(mOnHttpListener, mRxObject);
        // RxApp.init must have run before this call, because most fields here read
        // RxApp.application.
        api.setVersion_name(Utils.getVersionName(RxApp.application));
        api.setVersion_code(String.valueOf(Utils.getVersionCode(RxApp.application)));
        api.setApp_name(Utils.getAppName(RxApp.application));
        api.setOs("android");
        api.setApp_application_id(RxApp.application.getPackageName());
        HttpManager.getInstance().postAction(api);
    }
}
