/*
 * Callbacks for the own-ad request: one for failure, and one for each slot that the returned ad
 * fills.
 */
package com.welterel.app.iviews;

import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;

public interface IAdRandomInfo {

    void getRandomInfoFailure();

    void getRandomInfoleft(AdRandomInfoBean bean);

    void getRandomInfoSuccessCenter(AdRandomInfoBean bean);

    void getRandomInfoFloatingWindow(AdRandomInfoBean bean);
}
