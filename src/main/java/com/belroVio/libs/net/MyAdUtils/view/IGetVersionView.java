/*
 * Callback of the version query: the version data on success, or a failure call.
 */
package com.belroVio.libs.net.MyAdUtils.view;

import com.belroVio.libs.net.MyAdUtils.bean.VersionDataBean;

public interface IGetVersionView {

    void getVersionSuccess(VersionDataBean versionDataBean);

    void getVersionFailure();
}
