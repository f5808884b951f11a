/*
 * Handles a tap on an ad: a null bean or an empty ad id does nothing. Otherwise the ad id is first
 * passed to AddInPopNumPresenter.addAdIncPopNum. WebActivity then opens the link URL for type "1",
 * or the title and content for type "3"; type "2" and any other type stop after that call.
 */
package com.belroVio.libs.net.MyAdUtils.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.belroVio.libs.net.MyAdUtils.Presenter.AddInPopNumPresenter;
import com.belroVio.libs.net.MyAdUtils.UI.WebActivity;
import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;

public class OnClickAdViewUtils {
    /**
     * 按钮点击后的
     * 1,广告点击数,广告点击
     */
    public static void btnAd(Activity activity, AdRandomInfoBean randomBean){
        if(randomBean!=null){

            // TextUtils.isEmpty treats null and "" alike, so an ad without an id is neither
            // reported nor opened.
            if (TextUtils.isEmpty(randomBean.getAd_id())) {
                return;
            }
            //添加点击量
            AddInPopNumPresenter mAddInPopNumPresenter = new AddInPopNumPresenter(activity);
            mAddInPopNumPresenter.addAdIncPopNum(randomBean.getAd_id());
            if ("1".equals(randomBean.getType())) { //type 1 网页 2 app 3.图文和文字
                WebActivity.newIntent(activity,randomBean.getLink_url());

            } else if ("2".equals(randomBean.getType())) {

            } else if ("3".equals(randomBean.getType())) {
                WebActivity.newIntent(activity,randomBean.getTitle(), randomBean.getContent());
            }
        }

    }


}
