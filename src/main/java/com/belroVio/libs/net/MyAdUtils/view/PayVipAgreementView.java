/*
 * Callback of signing an agreement: the answer bean on success, or a failure call.
 */
package com.belroVio.libs.net.MyAdUtils.view;

import com.belroVio.libs.net.MyAdUtils.bean.PayVipAgreementBean;

/**
 * 会员签约回调
 */
public interface PayVipAgreementView {
    void getPayVipAgreementViewSuccess(PayVipAgreementBean data);

    void getShowMemberPayVipFailure();
}
