/*
 * Callback pair a request uses to hand over either its parsed result or its failure.
 */
package com.belroVio.libs.net.listeners;

/**
 * 网络请求结果回调
 */
public interface OnHttpListener<T> {

    void onNext(T t) throws Exception;

    void onError(Throwable e);
}
