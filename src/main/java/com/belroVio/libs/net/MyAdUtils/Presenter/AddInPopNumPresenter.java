/*
 * Thin presenter: addAdIncPopNum passes the ad id straight to AdCountModel.incPopNum. Any answer
 * is left to the base presenter's handlers, since none are overridden here.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.model.AdCountModel;

/**
 * 点击自家广告后计数 Ad/incPopNum,结果不用
 */
public class AddInPopNumPresenter extends BasePresenter<Object, AdCountModel, String> {
    public AddInPopNumPresenter(Object view) {
        super(view);
    }

    public void addAdIncPopNum(String ad_id) {
        mModel.incPopNum(ad_id);
    }
}
