/*
 * Reports the version request: success passes the server's version data, and failure passes
 * nothing.
 */
package com.welterel.app.iviews;

import com.belroVio.libs.net.MyAdUtils.bean.VersionDataBean;

public interface IGetVersionView {
    void getVersionSuccess(VersionDataBean versionDataBean);

    void getVersionFailure();
}
