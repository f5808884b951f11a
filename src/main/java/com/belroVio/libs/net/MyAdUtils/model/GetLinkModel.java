/*
 * Keeps no state and sends no request, and the constructor ignores all three arguments.
 */
package com.belroVio.libs.net.MyAdUtils.model;

import com.belroVio.libs.net.MyAdUtils.base.OnResultListener;
import com.belroVio.libs.net.listeners.OnHttpListener;

/**
 * GetLinkPresenter 的链接取自 assets/agreement.json，不经网络，这里只有 BasePresenter 反射创建所需的构造方法。
 */
public class GetLinkModel {

    public GetLinkModel(Object mRxObject, OnHttpListener mOnHttpListener, OnResultListener mOnResultListener) {
    }
}
