package com.belroVio.libs.net;

/**
 * The base address of each outside host the library calls, one setting per host, defaulting to the
 * address the code names. The start and the tests point them at the local stand-in server.
 */
public final class Hosts {
    /** The app's own backend (CoobyApi). The code names no address for it: this default is a plain local one. */
    public static String backend = "http://127.0.0.1:8080/";
    public static String showapi = "https://route.showapi.com/";
    public static String tencentAi = "https://api.ai.qq.com/";
    public static String tencentCloud = "https://tmt.tencentcloudapi.com/";
    public static String xiaoman = "https://saas.hixiaoman.com/";
    public static String umengConfig = "https://ucc.umeng.com/";
    public static String umengLog = "https://pslog.umeng.com/";

    private Hosts() {
    }
}
