/*
 * OkHttp interceptor that forwards each request unchanged and returns the response as received.
 */
package com.belroVio.libs.net.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 公共参数拦截器:请求不带公共参数,原样发出
 */
public class CommonInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
