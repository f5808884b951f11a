/*
 * Generic callback that receives either the typed result on success or the Throwable on failure.
 */
package com.belroVio.libs.net.MyAdUtils.base;

public interface OnResultListener<T> {

    void onSuccess(T data);

    void onFailure(Throwable e);
}
