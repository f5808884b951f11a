/*
 * Two outcomes only; unlike IAdShowJlspTypeView, there is no separate load failure.
 */
package com.belroVio.libs.base.ui.vip.view;

/**
 * 广告展示结果
 */
public interface IAdShowTypeView {
    void showSplashAdSuccess();

    void showSplashAdFail();
}
