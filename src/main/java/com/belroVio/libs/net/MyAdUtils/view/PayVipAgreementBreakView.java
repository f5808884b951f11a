/*
 * Callback of ending an agreement: the answer as a string, or a failure call.
 */
package com.belroVio.libs.net.MyAdUtils.view;

/**
 * 会员协议解约回调
 */
public interface PayVipAgreementBreakView {
    void getPayVipAgreementBreakSuccess(String data);

    void getPayVipAgreementBreakFailure();
}
