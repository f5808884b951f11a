/*
 * Starts a member payment combined with signing an agreement. The one method copies its four
 * arguments unchanged into a new request under the same names and posts it through HttpManager.
 * The answer reaches only the OnHttpListener held since construction.
 */
package com.belroVio.libs.net.MyAdUtils.model;

import com.belroVio.libs.net.MyAdUtils.api.MemberPayVipAgreementApi;
import com.belroVio.libs.net.MyAdUtils.base.OnResultListener;
import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.listeners.OnHttpListener;

/**
 * 会员支付并签约 Member/payVipAgreement1
 */
public class MemberPayVipAgreementModel {
    private Object mRxObject;
    private OnHttpListener mOnHttpListener;

    public MemberPayVipAgreementModel(Object mRxObject, OnHttpListener mOnHttpListener, OnResultListener mOnResultListener) {
        this.mRxObject = mRxObject;
        this.mOnHttpListener = mOnHttpListener;
    }

    /**
     * The arguments are passed on as given, with no check for null or empty values.
     */
    public void getPayVipAgreement1(String user_code, String type, String app_application_id, String throw_app_application_id) {
        MemberPayVipAgreementApi api = new MemberPayVipAgreementApi(mOnHttpListener, mRxObject);
        api.setUser_code(user_code);
        api.setType(type);
        api.setApp_application_id(app_application_id);
        api.setThrow_app_application_id(throw_app_application_id);
        HttpManager.getInstance().postAction(api);
    }
}
