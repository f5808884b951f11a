/*
 * Callback of the member info query: the info bean, or a failure call.
 */
package com.belroVio.libs.net.MyAdUtils.view;

import com.belroVio.libs.net.MyAdUtils.bean.MenberGetInfoBean;

public interface MemberGetInfoView {

    void showMenberGetInfo(MenberGetInfoBean menberGetInfoBean);

    void getMemberGetInfoFailure();
}
