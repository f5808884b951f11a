/*
 * Forwards a static-pop report for a position to the model unless the position is filtered out.
 * Both callbacks only delegate to the base class, so no view is updated here.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import com.belroVio.libs.data.Constants;
import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.bean.CopyContent;
import com.belroVio.libs.net.MyAdUtils.model.StaticPopModel;
import com.belroVio.libs.net.MyAdUtils.view.GetLinkView;

public class StaticPopPresenter extends BasePresenter<GetLinkView, StaticPopModel, String> {
    public StaticPopPresenter(Object view) {
        super(view);
    }

    public void addstaticPop(String token, String position) {
        // When CopyContent.APPID equals Constants.APPID, positions "1", "4", "7", "10" through
        // "14" and "21" return without a request. For example, "5" still passes. Under any other
        // app id, every position is sent.
        if (CopyContent.APPID.equals(Constants.APPID)){
            if ("1".equals(position)
                    || "4".equals(position)
                    || "7".equals(position)
                    || "10".equals(position)
                    || "11".equals(position)
                    || "12".equals(position)
                    || "13".equals(position)
                    || "14".equals(position)
            ){
                return;
            }
            else if ("21".equals(position)) {
                return;
            }
        }


        mModel.addstaticPop(token, position);


    }

    @Override
    public void onFailure(Throwable e) {
        super.onFailure(e);
    }

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
    }
}
