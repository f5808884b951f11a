/*
 * Callback for link data: a list of link entries on success, or a failure call.
 */
package com.belroVio.libs.net.MyAdUtils.view;

import com.belroVio.libs.net.MyAdUtils.bean.GetLinkBean;

import java.util.List;

public interface GetLinkView {
    void showGetLink(List<GetLinkBean.DataBean> getLinkBean);

    void getRandomInfoFailure();
}
