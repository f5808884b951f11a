/*
 * Three outcomes: display success, display failure, and failure to load.
 */
package com.belroVio.libs.base.ui.vip.view;

/**
 * 广告展示结果，另有加载失败
 */
public interface IAdShowJlspTypeView {
    void showSplashAdSuccess();

    void showSplashAdFail();

    void loadAdFail();
}
