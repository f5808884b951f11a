/*
 * Asks the model to start a membership agreement signing and passes the parsed PayVipAgreementBean
 * or the failure on to the view. Success and failure each go to one view method. Both are guarded
 * by a null check on mIview and by a catch that prints whatever the view throws.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.bean.PayVipAgreementBean;
import com.belroVio.libs.net.MyAdUtils.model.PayVipAgreementModel;
import com.belroVio.libs.net.MyAdUtils.view.PayVipAgreementView;

/**
 * 会员签约, 成功后由界面打开支付宝签约页
 */
public class PayVipAgreementPresenter extends BasePresenter<PayVipAgreementView, PayVipAgreementModel, PayVipAgreementBean> {

    public PayVipAgreementPresenter(Object view) {
        super(view);
    }

    public void getPayVipAgreement(String user_code, String type, String app_application_id, String throw_app_application_id) {
        // Arguments reach the model exactly as given, so empty or null values go into the request.
        mModel.getPayVipAgreement(user_code, type, app_application_id, throw_app_application_id);
    }

    @Override
    public void onFailure(Throwable e) {
        // The base class sees the error first, then the view is told through a method that carries
        // no error details.
        super.onFailure(e);
        try {
            if (mIview != null) {
                mIview.getShowMemberPayVipFailure();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onSuccess(PayVipAgreementBean payVipAgreementBean) {
        try {
            if (mIview != null) {
                // The bean is handed over as parsed, so its pay_info may still be null if the
                // response lacked it.
                mIview.getPayVipAgreementViewSuccess(payVipAgreementBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
