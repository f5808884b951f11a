/*
 * Fetches member info from the backend. The token and two app ids go into a new request that
 * HttpManager posts, and the result reaches only the OnHttpListener kept from construction.
 */
package com.belroVio.libs.net.MyAdUtils.model;

import com.belroVio.libs.net.MyAdUtils.api.MemberGetInfoApi;
import com.belroVio.libs.net.MyAdUtils.base.OnResultListener;
import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.listeners.OnHttpListener;

/**
 * 会员信息 Member/getInfo
 */
public class MemberGetInfoModel {
    private Object mRxObject;
    private OnHttpListener mOnHttpListener;

    public MemberGetInfoModel(Object mRxObject, OnHttpListener mOnHttpListener, OnResultListener mOnResultListener) {
        this.mRxObject = mRxObject;
        this.mOnHttpListener = mOnHttpListener;
    }

    public void getMemberGetInfo(String token, String fcode, String appid) {
        MemberGetInfoApi api = new MemberGetInfoApi(mOnHttpListener, mRxObject);
        api.setUser_code(token);
        // fcode is sent as app_application_id and appid as throw_app_application_id, so swapping
        // the two arguments swaps the keys they are sent under.
        api.setApp_application_id(fcode);
        api.setThrow_app_application_id(appid);
        HttpManager.getInstance().postAction(api);
    }
}
