/*
 * Forwards a request to cancel a membership agreement to the model and relays the outcome to the
 * view. Results arrive in onSuccess as the raw response string or in onFailure as the error. Each
 * callback checks mIview first, because the view may be gone. Any exception the view throws is
 * caught and printed, so it never leaves the callback.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.model.PayVipAgreementBreakModel;
import com.belroVio.libs.net.MyAdUtils.view.PayVipAgreementBreakView;

/**
 * 会员协议解约(取消自动续费)
 */
public class PayVipAgreementBreakPresenter extends BasePresenter<PayVipAgreementBreakView, PayVipAgreementBreakModel, String> {

    public PayVipAgreementBreakPresenter(Object view) {
        super(view);
    }

    /**
     * All four arguments go to the model unchanged and nothing is validated. The outcome comes
     * back later through onSuccess or onFailure, not as a return value.
     */
    public void getpayVipAgreementBreak(String user_code, String type, String app_application_id, String throw_app_application_id) {
        mModel.getpayVipAgreementBreak(user_code, type, app_application_id, throw_app_application_id);
    }

    @Override
    public void onFailure(Throwable e) {
        // The base class handles the error before the view hears of it.
        super.onFailure(e);
        try {
            if (mIview != null) {
                // The view's failure method takes no argument, so it cannot tell one error from
                // another.
                mIview.getPayVipAgreementBreakFailure();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String s) {
        try {
            if (mIview != null) {
                mIview.getPayVipAgreementBreakSuccess(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
