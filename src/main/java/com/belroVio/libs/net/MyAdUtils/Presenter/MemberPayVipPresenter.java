/*
 * Presenter for the plain VIP order: getMemberPayVip forwards its four arguments to the model. The
 * result arrives in onSuccess or onFailure and is passed on to the MemberPayVipView if one is
 * attached.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.bean.VipPayOrder;
import com.belroVio.libs.net.MyAdUtils.model.MemberPayVipModel;
import com.belroVio.libs.net.MyAdUtils.view.MemberPayVipView;

/**
 * 会员支付下单, 成功后由界面调起支付宝支付
 */
public class MemberPayVipPresenter extends BasePresenter<MemberPayVipView, MemberPayVipModel, VipPayOrder> {

    public MemberPayVipPresenter(Object view) {
        super(view);
    }

    public void getMemberPayVip(String user_code, String type, String app_application_id, String throw_app_application_id) {
        mModel.getMemberPayVip(user_code, type, app_application_id, throw_app_application_id);
    }

    @Override
    public void onFailure(Throwable e) {
        // super.onFailure runs before the view hears of the failure; an exception from the view is
        // caught and printed.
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
        // The order is given to the view without calling super; with no view attached, it is
        // dropped.
        try {
            if (mIview != null) {
                mIview.showMemberPayVip(vipPayOrder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
