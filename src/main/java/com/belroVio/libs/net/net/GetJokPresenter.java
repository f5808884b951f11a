package com.belroVio.libs.net.net;

import com.belroVio.libs.net.bean.BeainTeasersBean;
import com.belroVio.libs.net.iViews.IGetJokView;
import com.welterel.app.models.GetJokModel;
import com.welterel.app.presenters.BasePresenter;

/**
 * The app presenter's twin for views of the library's IGetJokView. The page string goes to the
 * model unchanged.
 */
public class GetJokPresenter extends BasePresenter<IGetJokView, GetJokModel, BeainTeasersBean> {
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

    /**
     * A failed request reaches the view as an empty result, so its refresh spinner stops.
     */
    @Override
    public void onFailure(Throwable e) {
        mIview.getJokSuccess(null);
    }
}
