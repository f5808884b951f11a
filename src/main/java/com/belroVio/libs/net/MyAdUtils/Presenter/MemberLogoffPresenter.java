/*
 * Sends a logoff request with a token and fcode and reports the result to a MemberLogoutView. The
 * success payload is not passed to the view.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import android.util.Log;

import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.model.MemberLogoffModel;
import com.belroVio.libs.net.MyAdUtils.view.MemberLogoutView;

public class MemberLogoffPresenter extends BasePresenter<MemberLogoutView, MemberLogoffModel, String> {
    public MemberLogoffPresenter(Object view) {
        super(view);
    }

    public void getMemberLogoff(String token, String fcode) {
        mModel.getMemberLogoff(token, fcode);
    }

    @Override
    public void onFailure(Throwable e) {
        super.onFailure(e);
        try {
            if (mIview != null) {
                mIview.getMemberLogoutFailure();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String s) {
        try {
            if (mIview != null) {
                mIview.showMenbeLogout();
                // The response string is logged only when a view is attached, because the log call
                // sits inside the null check.
                Log.e("onSuccess: ", s);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
