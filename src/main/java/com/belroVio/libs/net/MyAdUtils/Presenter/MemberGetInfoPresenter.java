/*
 * Requests member info with a token, fcode and appid, and on success stores the result through
 * PublicSp before passing it to a MemberGetInfoView. Both callbacks check the view for null and
 * catch exceptions, so a detached view or a storage error only prints a stack trace.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.bean.MenberGetInfoBean;
import com.belroVio.libs.net.MyAdUtils.model.MemberGetInfoModel;
import com.belroVio.libs.net.MyAdUtils.view.MemberGetInfoView;

public class MemberGetInfoPresenter extends BasePresenter<MemberGetInfoView, MemberGetInfoModel, MenberGetInfoBean> {

    public MemberGetInfoPresenter(Object view) {
        super(view);
    }

    public void getMemberGetInfo(final String token, String fcode, String appid) {
        mModel.getMemberGetInfo(token, fcode, appid);
    }

    @Override
    public void onFailure(Throwable e) {
        super.onFailure(e);
        try {
            if (mIview != null) {
                mIview.getMemberGetInfoFailure();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onSuccess(MenberGetInfoBean memberGetInfo) {
        try {
            // Storage comes first. If setVipDataStart throws, the catch skips the view update as
            // well.
            PublicSp.setVipDataStart(memberGetInfo);
            if (mIview != null) {
                mIview.showMenberGetInfo(memberGetInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
