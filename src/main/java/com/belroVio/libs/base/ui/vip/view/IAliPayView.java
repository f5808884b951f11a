/*
 * A single callback method, showFun, with no arguments or result.
 */
package com.belroVio.libs.base.ui.vip.view;

/**
 * 会员/广告流程结束后继续执行被拦截的功能
 */
public interface IAliPayView {
    void showFun();
}
