package com.welterel.app;

import com.belroVio.libs.net.Hosts;
import com.belroVio.libs.net.RxApp;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Starts the stand-in server and points every outside host's setting at it (the start and the tests). */
public final class LocalHosts {

    private LocalHosts() {
    }

    public static StandInServer point() throws Exception {
        StandInServer server = StandInServer.start();
        String url = server.url();
        Hosts.showapi = url;
        Hosts.tencentAi = url;
        Hosts.tencentCloud = url;
        Hosts.xiaoman = url;
        Hosts.umengConfig = url;
        Hosts.umengLog = url;
        Hosts.backend = url;
        if (RxApp.application != null) {
            RxApp.getInstance().setBaseUrl(url);
        }
        return server;
    }

    /** Idles the main looper until done holds (network answers come from other threads), 10 s at most. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
