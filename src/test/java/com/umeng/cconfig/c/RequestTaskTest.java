/*
 * Runs RequestTask on the test thread against a server started in setUp, whose URL replaces both
 * Umeng hosts, then reads what UMRemoteConfig was given. A fetch that gets an answer leaves code
 * 1, a result holding "cc" and no pending body. A post to the server's down/ path leaves code 2,
 * an empty result and the posted JSON kept as the pending body. HostVerifier is checked on its
 * own.
 */
package com.umeng.cconfig.c;

import com.belroVio.libs.net.Hosts;
import com.umeng.cconfig.UMRemoteConfig;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** RequestTask posts to the Umeng hosts (the stand-in server) and hands what came back to UMRemoteConfig. */
@RunWith(RobolectricTestRunner.class)
public class RequestTaskTest {
    private String url;

    @Before
    public void setUp() throws Exception {
        // A new server is started before each test, and both Umeng hosts are set to its URL.
        url = StandInServer.start().url();
        Hosts.umengConfig = url;
        Hosts.umengLog = url;
    }

    @Test
    public void fetchHandsTheResponseOn() throws Exception {
        // run() is called directly, so the request has finished before the asserts read
        // UMRemoteConfig.
        new RequestTask(Hosts.umengConfig + "v1/fetch", new JSONObject().put("appkey", "k")).run();
        UMRemoteConfig config = UMRemoteConfig.getInstance();
        assertEquals(1, config.getCode());
        assertTrue(config.getResult(), config.getResult().contains("\"cc\""));
        assertNull(config.getPendingBody());
    }

    @Test
    public void noAnswerHandsTheBodyBackForRetry() throws Exception {
        // Only this test moves the log host, and setUp sets it back before the next test.
        Hosts.umengLog = url + "down/";
        new RequestTask(Hosts.umengLog + "ablog", new JSONArray().put("e1")).run();
        UMRemoteConfig config = UMRemoteConfig.getInstance();
        assertEquals(2, config.getCode());
        assertEquals("", config.getResult());
        // The pending body is the JSONArray's text, so it can be posted again.
        assertEquals("[\"e1\"]", config.getPendingBody());
    }

    @Test
    public void hostVerifierAcceptsOnlyTheTwoUmengHosts() {
        HostVerifier verifier = new HostVerifier();
        // null is given for the session, so only the host name is checked here.
        assertTrue(verifier.verify("UCC.umeng.com", null));
        assertTrue(verifier.verify("pslog.umeng.com", null));
        // The bare domain and an empty name are both refused, so a name that only ends in
        // umeng.com is not enough.
        assertFalse(verifier.verify("umeng.com", null));
        assertFalse(verifier.verify("", null));
    }
}
