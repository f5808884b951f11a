/*
 * Checks the placement material fetch and its log report against the local server, that the device
 * id stays fixed once resolved, and how the network-type helpers label a 5G connection. The first
 * test sets static Constants fields and PublicSp switches before calling, then watches the
 * server's hits map, a count per request path. It treats a new batchShow hit as the sign that the
 * fetch has finished, so the materials must be delivered no later than that report.
 */
package com.belroVio.libs.net.MyAdUtils.xiaoman;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.belroVio.libs.data.Constants;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.xiaoman.bean.PlaceMaterialsDataBean;
import com.belroVio.libs.net.MyAdUtils.xiaoman.utils.DeviceUtils;
import com.belroVio.libs.net.MyAdUtils.xiaoman.utils.XiaoManHttpUtils;
import com.welterel.app.LocalHosts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class XiaoManHttpUtilsTest {

    @Test
    public void materialsOfThePlacementAreListedAndReported() throws Exception {
        StandInServer server = LocalHosts.point();
        // These are static or stored settings, so they stay in place for later tests in the same
        // process.
        Constants.XIAOMAN_APP_KEY = "app-key";
        Constants.placeId = "1001";
        PublicSp.setIsOpenAd(Constants.IS_OPENAD);
        PublicSp.setIsOpenGame(Constants.IS_OPEN_GAME);
        // Reading the count first makes the wait below look for a new batchShow hit and ignore one
        // left by an earlier test. getOrDefault gives 0 when the path was never hit.
        int shown = server.hits.getOrDefault("userLog/placeLogReport/batchShow", 0);
        List<PlaceMaterialsDataBean> got = new ArrayList<>();
        XiaoManHttpUtils.getPlaceMaterials(got::addAll);
        LocalHosts.await(() -> server.hits.getOrDefault("userLog/placeLogReport/batchShow", 0) > shown);
        // The callback adds the delivered list to got, and two materials with 5001 first are
        // expected.
        assertEquals(2, got.size());
        assertEquals("5001", got.get(0).getPlaceMaterialId());

        // One report call must cause exactly one hit on userLog/placeLogReport, a path counted
        // separately from batchShow.
        XiaoManHttpUtils.getPlaceLogReport("1001", "5001", "9001", "ua");
        LocalHosts.await(() -> server.hits.containsKey("userLog/placeLogReport"));
        assertEquals(1, (int) server.hits.get("userLog/placeLogReport"));
    }

    @Test
    public void deviceIdIsKeptOnceResolved() {
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // The first call resolves while ANDROID_ID is a1b2c3, and changing the setting afterwards
        // must leave the result unchanged. If an earlier test already resolved an id, both calls
        // return that one and the check still holds.
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "a1b2c3");
        String id = DeviceUtils.getDeviceId(RuntimeEnvironment.getApplication());
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "ffff");
        assertEquals(id, DeviceUtils.getDeviceId(RuntimeEnvironment.getApplication()));
    }

    /** A device on 5G reports it under each helper's code (5G; 5; mobile). */
    @Test
    public void fiveGNetworkIsReported() {
        Context app = RuntimeEnvironment.getApplication();
        // The active network is a connected mobile network whose subtype is NETWORK_TYPE_NR.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_NR, true, NetworkInfo.State.CONNECTED));
        assertEquals("5G", DeviceUtils.getNetworkType(app));
        assertEquals("5", DeviceUtils.getNovelNetworkType(app));
        // getLyAdVideoNetworkType takes no Context, yet it must see the same active network.
        assertEquals("2", DeviceUtils.getLyAdVideoNetworkType());
    }
}
