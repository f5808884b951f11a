/*
 * Callback for own ads: one call without data and two success calls that take the ad info.
 */
package com.belroVio.libs.net.MyAdUtils.view;

import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;

public interface IAdInfoJCMSView {

    void showMyAdJCMS();

    void showMyAdJCMSSuccess(AdRandomInfoBean bean);

    void showMyAdGNGG2Success(AdRandomInfoBean bean);
}
