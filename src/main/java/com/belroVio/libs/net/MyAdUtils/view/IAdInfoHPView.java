/*
 * Callback for an ad lookup: one failure method and two show methods that take the ad info.
 */
package com.belroVio.libs.net.MyAdUtils.view;

import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;

public interface IAdInfoHPView {

    void getRandomInfoFailureHp();

    void showGdtAdHP(AdRandomInfoBean bean);

    void showMyAdHP(AdRandomInfoBean bean);
}
