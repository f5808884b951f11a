/*
 * Stand-in for Umeng remote config SDK com.umeng.cconfig.UMRemoteConfig: keeps what RequestTask
 * hands it (the answer code, the response, the body to send again).
 */
package com.umeng.cconfig;

public class UMRemoteConfig {
    private static final UMRemoteConfig INSTANCE = new UMRemoteConfig();

    private int code;
    private String result;
    private String pendingBody;

    public static UMRemoteConfig getInstance() {
        return INSTANCE;
    }

    public synchronized void handlerMessage(int code, String result, String pendingBody) {
        this.code = code;
        this.result = result;
        this.pendingBody = pendingBody;
    }

    public synchronized int getCode() {
        return code;
    }

    public synchronized String getResult() {
        return result;
    }

    public synchronized String getPendingBody() {
        return pendingBody;
    }
}
