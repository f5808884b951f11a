/*
 * Stand-in for the Alipay SDK com.alipay.sdk.app.PayTask. No payment can be made here: pay()
 * answers "cancelled by the user" (resultStatus 6001). Only test code may set testResultStatus.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    /** Set by tests only; null means unpaid. */
    static String testResultStatus;

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        if (testResultStatus != null) {
            return "resultStatus={" + testResultStatus + "};memo={};result={}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
