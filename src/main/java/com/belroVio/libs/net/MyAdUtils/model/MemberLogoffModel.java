/*
 * Asks the backend to close a member account. The token and fcode fill a new request that
 * HttpManager posts, and success or failure reaches only the OnHttpListener kept from
 * construction.
 */
package com.belroVio.libs.net.MyAdUtils.model;

import com.belroVio.libs.net.MyAdUtils.api.MemberLogoffApi;
import com.belroVio.libs.net.MyAdUtils.base.OnResultListener;
import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.listeners.OnHttpListener;

/**
 * 注销账号 Member/logoff
 */
public class MemberLogoffModel {
    private Object mRxObject;
    private OnHttpListener mOnHttpListener;

    public MemberLogoffModel(Object mRxObject, OnHttpListener mOnHttpListener, OnResultListener mOnResultListener) {
        this.mRxObject = mRxObject;
        this.mOnHttpListener = mOnHttpListener;
    }

    public void getMemberLogoff(String token, String fcode) {
        MemberLogoffApi api = new MemberLogoffApi(mOnHttpListener, mRxObject);
        // The token is sent as user_code and fcode as app_application_id.
        api.setUser_code(token);
        api.setApp_application_id(fcode);
        HttpManager.getInstance().postAction(api);
    }
}
