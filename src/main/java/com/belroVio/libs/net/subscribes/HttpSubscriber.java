/*
 * Bridges an RxJava Flowable request to the OnHttpListener held by a BaseApi. Each emitted item
 * goes to the listener's onNext. A stream error, or an exception thrown by that onNext, goes to
 * its onError.
 */
package com.belroVio.libs.net.subscribes;

import com.belroVio.libs.net.basehttp.BaseApi;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * 请求的观察者:把结果交给Api的OnHttpListener
 */
public class HttpSubscriber extends DisposableSubscriber<Object> {
    private BaseApi baseApi;

    public HttpSubscriber(BaseApi baseApi) {
        this.baseApi = baseApi;
        // Registering itself lets the BaseApi reach this subscriber later, for example to call
        // disposeSb.
        baseApi.setHttpSubscriber(this);
    }

    @Override
    public void onNext(Object o) {
        try {
            baseApi.getListener().onNext(o);
        } catch (Exception e) {
            // Catching here keeps a listener exception from escaping into RxJava; it is reported
            // like a request failure.
            baseApi.getListener().onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        baseApi.getListener().onError(e);
    }

    @Override
    public void onComplete() {
    }

    public void disposeSb() {
        dispose();
    }
}
