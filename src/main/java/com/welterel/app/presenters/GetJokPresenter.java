/*
 * Requests a page of BeainTeasersBean data from the model and forwards it to the view; errors are
 * left to the base class's empty handler.
 */
package com.welterel.app.presenters;

import com.belroVio.libs.net.bean.BeainTeasersBean;
import com.welterel.app.iviews.IGetJokView;
import com.welterel.app.models.GetJokModel;

public class GetJokPresenter extends BasePresenter<IGetJokView,GetJokModel,BeainTeasersBean> {
    public GetJokPresenter(Object mRxObject) {
        super(mRxObject);
    }

    public void getJok(String page) {
        mModel.getJok(page);
    }
    @Override
    public void onSuccess(BeainTeasersBean bean) {
       mIview.getJokSuccess(bean);
    }
}
