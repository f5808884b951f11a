package com.belroVio.libs.base.ui;

import com.belroVio.libs.base.ui.popup.PopupProtocol;
import com.belroVio.libs.base.ui.vip.view.IAdShowJlspTypeView;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.Hosts;
import com.belroVio.libs.utils.SharedPreferencesUtils;
import com.lib.cooby.R;
import com.welterel.app.LocalHosts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.belroVio.libs.base.ui.SplashCsjGdtActivityTest.openedMain;
import static com.belroVio.libs.base.ui.SplashCsjGdtActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The other splashes run their chains against the stand-ins (no ad) and end where their code says, before their 5 s timeouts. */
@RunWith(RobolectricTestRunner.class)
public class SplashAlternativesTest {

    @Before
    public void setUp() throws Exception {
        Hosts.backend = LocalHosts.point().url();
    }

    @Test
    public void splashAdActivityFetchesSwitchesThenOpensMain() throws Exception {
        SharedPreferencesUtils.setSting(Constants.IS_FIRST_OPEN, "1");
        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        waitFor(() -> openedMain(splash));
    }

    /** First launch: agreeing runs the CSJ chain at once, before the consent broadcast has started the SDK. */
    @Test
    public void splashCsjActivityAfterConsentOpensMain() throws Exception {
        SplashCsjActivity splash = Robolectric.buildActivity(SplashCsjActivity.class).setup().windowFocusChanged(true).get();
        PopupProtocol.popupShowAd.getContentView().findViewById(R.id.btn_ok).performClick();
        waitFor(() -> openedMain(splash));
    }

    /** With only GDT switched on, the splash asks GDT (which picks and stores its next position), not CSJ. */
    @Test
    public void splashCsjActivityAsksTheNetworkTheSwitchesPick() throws Exception {
        SharedPreferencesUtils.setSting(Constants.IS_FIRST_OPEN, "1");
        PublicSp.setIsOpenAd(Constants.IS_OPEN_GAME);
        PublicSp.setad_is_open_gdt_on("1");
        PublicSp.setad_is_open_csj_on("0");
        SplashCsjActivity splash = Robolectric.buildActivity(SplashCsjActivity.class).setup().get();
        waitFor(() -> openedMain(splash));
        assertEquals(1, SharedPreferencesUtils.getInt(SplashCsjActivity.GET_FETCH_SPLASH_NUM_KEY, 0));
    }

    /** A failed CSJ splash moves on to GDT (which picks and stores its next position) instead of retrying CSJ. */
    @Test
    public void splashFullVideoActivityGoesOnToGdtThenOpensMain() throws Exception {
        SharedPreferencesUtils.setSting(Constants.IS_FIRST_OPEN, "1");
        PublicSp.setIsOpenAd(Constants.IS_OPENAD);
        SplashFullVideoActivity splash = Robolectric.buildActivity(SplashFullVideoActivity.class).setup().get();
        waitFor(() -> openedMain(splash));
        assertEquals(1, SharedPreferencesUtils.getInt(SplashFullVideoActivity.GET_FETCH_SPLASH_NUM_KEY, 0));
    }

    @Test
    public void splashFunctionActivityReportsToItsCallerAndCloses() throws Exception {
        SharedPreferencesUtils.setSting(Constants.IS_FIRST_OPEN, "1");
        final List<String> calls = new ArrayList<>();
        SplashFunctionActivity.iAdShowTypeView = new IAdShowJlspTypeView() {
            @Override
            public void showSplashAdSuccess() {
                calls.add("success");
            }

            @Override
            public void showSplashAdFail() {
                calls.add("fail");
            }

            @Override
            public void loadAdFail() {
                calls.add("loadFail");
            }
        };
        SplashFunctionActivity splash = Robolectric.buildActivity(SplashFunctionActivity.class).setup().get();
        waitFor(splash::isFinishing);
        assertEquals("[success]", calls.toString());
        SplashFunctionActivity.iAdShowTypeView = null;
    }
}
