/*
 * Presenter for the pay-and-sign order: getPayVipAgreement1 passes its four arguments to the
 * model. The answer comes back through onSuccess or onFailure, and each is forwarded to the
 * attached MemberPayVipView when there is one.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.bean.VipPayOrder;
import com.belroVio.libs.net.MyAdUtils.model.MemberPayVipAgreementModel;
import com.belroVio.libs.net.MyAdUtils.view.MemberPayVipView;

/**
 * 会员支付并签约(首期优惠), 返回的订单与普通下单一样由界面调起支付宝支付
 */
public class MemberPayVipAgreementPresenter extends BasePresenter<MemberPayVipView, MemberPayVipAgreementModel, VipPayOrder> {

    public MemberPayVipAgreementPresenter(Object view) {
        super(view);
    }

    public void getPayVipAgreement1(String user_code, String type, String app_application_id, String throw_app_application_id) {
        mModel.getPayVipAgreement1(user_code, type, app_application_id, throw_app_application_id);
    }

    @Override
    public void onFailure(Throwable e) {
        // Base failure handling runs first, then the view is told; any exception the view throws
        // is printed, not passed on.
        super.onFailure(e);
        try {
            if (mIview != null) {
                mIview.getMemberPayVipFailure();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onSuccess(VipPayOrder vipPayOrder) {
        // Unlike failure, success does not call super; the order goes straight to the view.
        try {
            if (mIview != null) {
                mIview.showMemberPayVip(vipPayOrder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
