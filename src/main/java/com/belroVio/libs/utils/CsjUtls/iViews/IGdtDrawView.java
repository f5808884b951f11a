/*
 * Same single callback as the CSJ variant, used for the GDT feed ad.
 */
package com.belroVio.libs.utils.CsjUtls.iViews;

/**
 * 广点通信息流广告被关闭：调用方清空容器后可再次加载
 */
public interface IGdtDrawView {
    void removeAllViews();
}
