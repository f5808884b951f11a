/*
 * Asks the backend to end a member agreement. getpayVipAgreementBreak copies its four arguments
 * under the same names into a new request and posts it through HttpManager. The outcome reaches
 * only the OnHttpListener given at construction.
 */
package com.belroVio.libs.net.MyAdUtils.model;

import com.belroVio.libs.net.MyAdUtils.api.PayVipAgreementBreakApi;
import com.belroVio.libs.net.MyAdUtils.base.OnResultListener;
import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.listeners.OnHttpListener;

/**
 * 会员协议解约 Member/payVipAgreementBreak
 */
public class PayVipAgreementBreakModel {
    private Object mRxObject;
    private OnHttpListener mOnHttpListener;

    public PayVipAgreementBreakModel(Object mRxObject, OnHttpListener mOnHttpListener, OnResultListener mOnResultListener) {
        this.mRxObject = mRxObject;
        this.mOnHttpListener = mOnHttpListener;
    }

    /**
     * No argument is checked here, so null or empty values reach the request object as they are.
     */
    public void getpayVipAgreementBreak(String user_code, String type, String app_application_id, String throw_app_application_id) {
        PayVipAgreementBreakApi api = new PayVipAgreementBreakApi(mOnHttpListener, mRxObject);
        api.setUser_code(user_code);
        api.setType(type);
        api.setApp_application_id(app_application_id);
        api.setThrow_app_application_id(throw_app_application_id);
        HttpManager.getInstance().postAction(api);
    }
}
