/*
 * Runs the library's presenters against StandInServer and checks both their callbacks and what
 * they store. Tests adjust BackendRoutes.config before a call, and restore puts back the snapshot
 * taken at construction and clears the VersionAdSwitchBean cache, because both the server data and
 * that static cache outlive a test. Callbacks append to calls, and await turns the main looper
 * until a condition holds. The last two tests check logging in a non-debuggable build and how the
 * GET endpoints encode their parameters.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import android.app.Activity;
import android.content.pm.ApplicationInfo;

import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.Hosts;
import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;
import com.belroVio.libs.net.MyAdUtils.bean.MenberGetInfoBean;
import com.belroVio.libs.net.MyAdUtils.bean.VersionAdSwitchBean;
import com.belroVio.libs.net.MyAdUtils.bean.VersionDataBean;
import com.belroVio.libs.net.MyAdUtils.utils.OnClickAdViewUtils;
import com.belroVio.libs.net.MyAdUtils.view.IAdInfoView;
import com.belroVio.libs.net.MyAdUtils.view.IGetVersionView;
import com.belroVio.libs.net.MyAdUtils.service.ApiService;
import com.belroVio.libs.net.MyAdUtils.view.MemberGetInfoView;
import com.belroVio.libs.net.RxApp;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

import standin.BackendRoutes;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The library's presenters against the stand-in backend: HttpManager, CoobyApi, the models, the callbacks. */
@RunWith(RobolectricTestRunner.class)
public class BackendPresentersTest {

    /**
     * Records callback results in arrival order; each test reads index 0 for the first answer.
     */
    private final List<Object> calls = new ArrayList<>();
    /**
     * A copy taken when the test instance is built, before any test changes the shared config.
     */
    private final Map<String, String> config = new HashMap<>(BackendRoutes.config);

    @Before
    public void pointAtStandIn() throws Exception {
        // Each test points Hosts.backend at the server from StandInServer.start.
        Hosts.backend = StandInServer.start().url();
    }

    /** The server and the switch cache outlive a test: leave them as found. */
    @After
    public void restore() throws Exception {
        BackendRoutes.config.clear();
        BackendRoutes.config.putAll(config);
        // A static field, so set takes null as its target.
        switchCache().set(null, null);
    }

    private static Field switchCache() throws Exception {
        Field cache = VersionAdSwitchBean.class.getDeclaredField("versionAdSwitchBean");
        cache.setAccessible(true);
        return cache;
    }

    /**
     * Up to 500 rounds of 20 ms, about 10 s. It does not fail on timeout; the assertions that
     * follow do.
     */
    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void versionConfigIsStoredInPublicSp() throws Exception {
        // vip_upgrade is read back through PublicSp.getOpen_vip, so the stored key is not named
        // like the config key.
        BackendRoutes.config.put("vip_upgrade", "0");
        BackendRoutes.config.put("ad_tc_on", "0");
        new VersionUpdatePresenter(new IGetVersionView() {
            @Override
            public void getVersionSuccess(VersionDataBean versionDataBean) {
                calls.add(versionDataBean);
            }

            @Override
            public void getVersionFailure() {
                calls.add("failure");
            }
        }).getVersion();
        await(() -> !calls.isEmpty());

        assertTrue(calls.toString(), calls.get(0) instanceof VersionDataBean);
        assertEquals("0", PublicSp.getOpen_vip());
        assertEquals("0", PublicSp.getad_tc_on());
        // These two values are not set by this test and come from the server's default config.
        assertEquals("2", PublicSp.getIsOpenAd());
        assertEquals("1", PublicSp.getad_is_open_csj_on());
    }

    /** Callers without values pass ("", 1); every switch survives a restart under its own key. */
    @Test
    public void adSwitchMatrixIsStored() throws Exception {
        // Three switches are turned off; every other switch is expected to stay "1".
        BackendRoutes.config.put("gdt.eccp", "0");
        BackendRoutes.config.put("csj.cjjlsp", "0");
        BackendRoutes.config.put("qs.hp", "0");
        new VersionAdSwitchPresenter(RxApp.application).getVersionAdSwitch("", 1);
        // Waits on the in-memory bean, which is filled once the answer has been handled.
        await(() -> VersionAdSwitchBean.getVersionAdSwitchBean().getGdt().getEccp().equals("0"));

        // Clearing the cache makes the next getVersionAdSwitchBean read from storage, which shows
        // every switch persisted.
        switchCache().set(null, null);
        VersionAdSwitchBean stored = VersionAdSwitchBean.getVersionAdSwitchBean();
        assertEquals("0", stored.getGdt().getEccp());
        assertEquals("1", stored.getGdt().getCjjlsp());
        assertEquals("1", stored.getCsj().getEccp());
        assertEquals("0", stored.getCsj().getCjjlsp());
        assertEquals("0", stored.getQs().getHp());
        assertEquals("1", stored.getQs().getKp());
    }

    private static int count(String key) {
        return BackendRoutes.counts.getOrDefault(key, 0);
    }

    @Test
    public void houseAdIsFetchedShownAndCounted() throws Exception {
        // Counters are keyed "path:ad_id" and read before the call, because they are not reset
        // between tests.
        int shown = count("Ad/incClickNum:3");
        int tapped = count("Ad/incPopNum:3");
        new AdInfoKpPresenter(new IAdInfoView() {
            @Override
            public void getRandomInfoFailure() {
                calls.add("failure");
            }

            @Override
            public void showGdtAd(AdRandomInfoBean bean) {
                calls.add("provider ad");
            }

            @Override
            public void showMyAd(AdRandomInfoBean bean) {
                calls.add(bean);
            }
        }).getAdRandomInfo("");
        await(() -> !calls.isEmpty());
        AdRandomInfoBean ad = (AdRandomInfoBean) calls.get(0);
        assertEquals("3", ad.getAd_id());
        assertEquals("1", ad.getType());
        // Showing the ad increments Ad/incClickNum for ad 3.
        await(() -> count("Ad/incClickNum:3") == shown + 1);
        assertEquals(shown + 1, count("Ad/incClickNum:3"));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Tapping increments Ad/incPopNum and opens the ad's link_url as the url extra of the
        // started activity.
        OnClickAdViewUtils.btnAd(activity, ad);
        await(() -> count("Ad/incPopNum:3") == tapped + 1);
        assertEquals(tapped + 1, count("Ad/incPopNum:3"));
        assertEquals(ad.getLink_url(), shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }

    /** A new member is read and stored as not VIP; a refused request reaches the failure callback. */
    @Test
    public void memberInfoAndFailure() throws Exception {
        MemberGetInfoView view = new MemberGetInfoView() {
            @Override
            public void showMenberGetInfo(MenberGetInfoBean bean) {
                calls.add(bean);
            }

            @Override
            public void getMemberGetInfoFailure() {
                calls.add("failure");
            }
        };
        String pkg = RxApp.application.getPackageName();
        new MemberGetInfoPresenter(view).getMemberGetInfo("device-1", pkg, pkg);
        await(() -> !calls.isEmpty());
        MenberGetInfoBean member = (MenberGetInfoBean) calls.get(0);
        assertEquals(0, member.getM_type());
        // A new member is expected with m_type 0 and the four configured plans, also stored
        // through PublicSp.
        assertEquals(4, member.getPeizhi().size());
        assertNotNull(PublicSp.getVipDataStart());
        assertEquals(0, PublicSp.getVipDataStart().getM_type());

        // An empty device code is refused and must reach getMemberGetInfoFailure.
        new MemberGetInfoPresenter(view).getMemberGetInfo("", pkg, pkg);
        await(() -> calls.size() > 1);
        assertEquals("failure", calls.get(1));
    }

    /** A release build writes no request or answer to the log. */
    @Test
    public void releaseBuildLogsNoTraffic() throws Exception {
        // Clears the debuggable flag so the app runs as a release build.
        RxApp.application.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        List<String> logged = new ArrayList<>();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        // Collects whatever is logged under OkHttpClient's logger name while the handler is
        // attached.
        Logger okhttp = Logger.getLogger(OkHttpClient.class.getName());
        okhttp.addHandler(handler);
        try {
            // Reruns the version test as the traffic to observe, and the finally block always
            // detaches the handler.
            versionConfigIsStoredInPublicSp();
        } finally {
            okhttp.removeHandler(handler);
        }
        // No logged message may mention a Version/ path.
        assertFalse(logged.toString(), logged.stream().anyMatch(line -> line.contains("Version/")));
    }

    /** The two GET calls carry their values in the query. */
    @Test
    public void getCallsSendTheirValuesInTheQuery() throws Exception {
        List<String> sent = new ArrayList<>();
        // The interceptor records the method, path and decoded query of each request before
        // sending it on.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            sent.add(chain.request().method() + " " + chain.request().url().encodedPath() + "?" + chain.request().url().query());
            return chain.proceed(chain.request());
        }).build();
        // A Retrofit built here with the same converter and call adapter, so the recorded requests
        // come straight from ApiService's annotations.
        ApiService api = new Retrofit.Builder().baseUrl(Hosts.backend).client(client)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ApiService.class);
        Map<String, Object> params = new HashMap<>();
        params.put("name", "饺子");
        // Errors are swallowed, because only the outgoing requests matter.
        api.query(params).blockingSubscribe(answer -> { }, error -> { });
        api.searchCookMenuByName(params).blockingSubscribe(answer -> { }, error -> { });
        // url().query() returns the decoded query, so the non-ASCII value is compared as typed.
        assertEquals(Arrays.asList("GET /category/query?name=饺子", "GET /menu/search?name=饺子"), sent);
    }
}
