/*
 * Holds the Application and a default base URL for the network layer in one lazily created
 * instance.
 */
package com.belroVio.libs.net;

import android.app.Application;

/**
 * 网络层的全局入口:保存Application和默认的请求地址(BaseApi默认使用)
 */
public class RxApp {
    /**
     * This field is static and is set by init, so code that reads it before init sees null.
     */
    public static Application application;
    private static RxApp instance;
    private String baseUrl;

    private RxApp() {
    }

    /**
     * The method is synchronized so that two first calls on different threads cannot create two
     * instances.
     */
    public static synchronized RxApp getInstance() {
        if (instance == null) {
            instance = new RxApp();
        }
        return instance;
    }

    public void init(Application app) {
        application = app;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
