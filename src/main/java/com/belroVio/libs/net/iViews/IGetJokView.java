/*
 * Callback that receives the riddle answer; it has no failure method.
 */
package com.belroVio.libs.net.iViews;

import com.belroVio.libs.net.bean.BeainTeasersBean;

public interface IGetJokView {

    void getJokSuccess(BeainTeasersBean bean);
}
