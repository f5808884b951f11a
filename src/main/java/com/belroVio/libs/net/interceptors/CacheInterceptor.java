/*
 * OkHttp interceptor that passes the request through and, only when built with isCache true,
 * rewrites the cache headers of the response.
 */
package com.belroVio.libs.net.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 缓存拦截器:开启缓存时,让响应可被缓存60秒
 */
public class CacheInterceptor implements Interceptor {
    private boolean isCache;

    public CacheInterceptor(boolean isCache, String method) {
        this.isCache = isCache;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (!isCache) {
            return response;
        }
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=60")
                .build();
    }
}
