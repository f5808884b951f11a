/*
 * Sends the installed app's version details to the version endpoint through HttpManager, and the
 * reply or error reaches the listener given to the constructor. getVersion fills the request from
 * the running application, so RxApp.application must be set before it is called.
 */
package com.welterel.app.models;

import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.base.ui.popup.Utils;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.basehttp.VersionUpdataApi;
import com.belroVio.libs.net.listeners.OnHttpListener;
import com.welterel.app.presenters.OnResultListener;

/**
 * 请求后台当前版本信息（Version/getCurrent），结果经 listener 交给 VersionUpdatePresenter。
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
        api.setVersion_name(Utils.getVersionName(RxApp.application));
        // The numeric version code is sent as its decimal string.
        api.setVersion_code(String.valueOf(Utils.getVersionCode(RxApp.application)));
        api.setApp_name(Utils.getAppName(RxApp.application));
        api.setOs("android");
        // The channel name fills both market fields.
        api.setApp_market(BaseActivity.getChannelName(RxApp.application));
        api.setApplication_market_name(BaseActivity.getChannelName(RxApp.application));
        api.setApp_application_id(RxApp.application.getPackageName());
        HttpManager.getInstance().postAction(api);
    }
}
