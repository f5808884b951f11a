/*
 * Two results of a rewarded video: success, or any failure.
 */
package com.belroVio.libs.base.ui.vip.view;

/**
 * 激励视频（解锁功能）结果
 */
public interface IAdJlspView {
    void showAdSuccess();

    void showAdFail();
}
