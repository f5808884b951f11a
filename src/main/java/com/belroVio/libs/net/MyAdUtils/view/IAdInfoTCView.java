/*
 * Callback for an ad lookup: one failure method and two show methods that take the ad info.
 */
package com.belroVio.libs.net.MyAdUtils.view;

import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;

public interface IAdInfoTCView {

    void getRandomInfoFailure();

    void showGdtAdTC(AdRandomInfoBean bean);

    void showMyAdTC(AdRandomInfoBean bean);
}
