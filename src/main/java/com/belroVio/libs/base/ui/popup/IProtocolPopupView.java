package com.belroVio.libs.base.ui.popup;

/**
 * 隐私协议弹窗的宿主
 */
public interface IProtocolPopupView {
    /**
     * 打开协议链接
     */
    void showWeb(int type, String url, String title);

    /**
     * 用户同意后继续启动
     */
    void runApp();
}
