/*
 * Thin presenter: incClickNum hands the ad id to AdCountModel.incClickNum. No success or failure
 * handler is overridden, so the base presenter's defaults apply.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.model.AdCountModel;

/**
 * 取到自家广告后计数 Ad/incClickNum,结果不用
 */
public class AddIncclickNumPresenter extends BasePresenter<Object, AdCountModel, String> {
    public AddIncclickNumPresenter(Object view) {
        super(view);
    }

    public void incClickNum(String ad_id) {
        mModel.incClickNum(ad_id);
    }
}
