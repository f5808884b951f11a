/*
 * Callback of placing a member payment order: the order, or a failure call.
 */
package com.belroVio.libs.net.MyAdUtils.view;

import com.belroVio.libs.net.MyAdUtils.bean.VipPayOrder;

/**
 * 会员支付下单回调
 */
public interface MemberPayVipView {
    void showMemberPayVip(VipPayOrder vipPayOrder);

    void getMemberPayVipFailure();
}
