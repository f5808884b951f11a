/*
 * setUp turns on the ad switches in PublicSp, points Hosts.backend at the local server, calls
 * VersionAdSwitchBean.getVersionAdSwitchBean once every switch is written, and builds a blank
 * Activity to serve as the page. Each test hands AdUtil, CsjAdUtils or PopupVip a callback that
 * writes into a captured array or list. waitFor advances the main looper in 10 ms steps until that
 * record appears, so delayed posts and background answers both get to run.
 */
package com.belroVio.libs.utils.CsjUtls;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belroVio.libs.base.ui.SplashFunctionActivity;
import com.belroVio.libs.base.ui.vip.view.IAdShowJlspTypeView;
import com.belroVio.libs.base.ui.vip.view.IAdShowTypeView;
import com.belroVio.libs.base.ui.vip.popup.PopupVip;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.Hosts;
import com.belroVio.libs.net.MyAdUtils.bean.VersionAdSwitchBean;
import com.belroVio.libs.utils.SharedPreferencesUtils;
import com.welterel.app.LocalHosts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each ad path with the stand-in SDKs (no ad): the page goes on and the caller reaches its outcome. */
@RunWith(RobolectricTestRunner.class)
public class AdPathsTest {
    private Activity page;

    @Before
    public void setUp() throws Exception {
        Hosts.backend = LocalHosts.point().url();
        PublicSp.setIsOpenAd(Constants.IS_OPENAD);
        PublicSp.setad_cp_on("1");
        PublicSp.setad_is_open_csj_on("1");
        PublicSp.setad_is_open_gdt_on("1");
        PublicSp.setad_gn2_on(Constants.IS_OPEN_AD_CENTER_ON);
        PublicSp.setad_gn3_on("1");
        // The return value is unused; the call is made only after every switch above has been
        // stored.
        VersionAdSwitchBean.getVersionAdSwitchBean();
        page = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            // Each round moves the main looper clock forward 10 ms and sleeps 10 ms of real time.
            // 300 rounds bound the wait at about three seconds of looper time.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue("timed out", done.call());
    }

    @Test
    public void pageOpenInterstitialWithNoAdLeavesThePageAndTriesAgainLater() throws Exception {
        // Two calls in a row, then one second of looper time lets any delayed work run. No success
        // flag may be set, and the page must not be finishing.
        AdUtil.openTcAdOne(page, new TextView(page));
        AdUtil.openTcAdOne(page, new TextView(page));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(AdUtil.isOpenFunctionTcAdSuccess);
        assertFalse(page.isFinishing());
    }

    @Test
    public void feedAdWithNoAdEmptiesItsContainerAfterTryingEveryId() throws Exception {
        final FrameLayout box = new FrameLayout(page);
        box.addView(new View(page));
        // Three comma-separated ids are given, and the placeholder child must be removed once none
        // of them has produced an ad.
        AdUtil.showNativeExpressAd(page, box, "101,102,103", "NATIVE_TYPR_CSJ");
        waitFor(() -> box.getChildCount() == 0);
    }

    @Test
    public void rewardAdThatFailsStillUnlocksTheFunction() throws Exception {
        final boolean[] unlocked = {false};
        View button = new View(page);
        // The button needs an id because its String form is the key passed to
        // getTodayIsShowRewardVideoAd below. That key must still read false after the failed
        // video, even though the unlock callback ran.
        button.setId(View.generateViewId());
        PopupVip.showJlspToAliPayVip(page, button, () -> unlocked[0] = true);
        waitFor(() -> unlocked[0]);
        assertFalse(AdUtil.getTodayIsShowRewardVideoAd(String.valueOf(button.getId())));
    }

    @Test
    public void splashThenTheFunctionGoesOn() throws Exception {
        // IS_FIRST_OPEN is set to "1" before the call. The splash intent is then read without
        // waiting, so the helper must start SplashFunctionActivity synchronously.
        SharedPreferencesUtils.setSting(Constants.IS_FIRST_OPEN, "1");
        final boolean[] goneOn = {false};
        AdUtil.showCsjGdtSplashAd(page, () -> goneOn[0] = true);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SplashFunctionActivity.class.getName(), next.getComponent().getClassName());
        SplashFunctionActivity splash = Robolectric.buildActivity(SplashFunctionActivity.class, next).setup().get();
        // The continuation runs only once the splash activity exists and is set up, and the splash
        // must finish itself.
        waitFor(() -> goneOn[0]);
        assertTrue(splash.isFinishing());
    }

    /**
     * Records "<step> success" or "<step> fail", so one list keeps the results of several calls in
     * order.
     */
    private static IAdShowTypeView outcome(List<String> outcomes, String step) {
        return new IAdShowTypeView() {
            @Override
            public void showSplashAdSuccess() {
                outcomes.add(step + " success");
            }

            @Override
            public void showSplashAdFail() {
                outcomes.add(step + " fail");
            }
        };
    }

    /** The video-then-pay chain answers its caller with no ad at any step; a reward step on the other network has none to play. */
    @Test
    public void videoThenPayChainAnswersItsCaller() throws Exception {
        // ad_hp_on is switched to "0" for this chain only, in addition to what setUp turned on.
        PublicSp.setad_hp_on("0");
        List<String> outcomes = new ArrayList<>();
        AdUtil.showCSQPSP_CSJSLSP_GDTSPLASH(new View(page), page, "", outcome(outcomes, "chain"));
        waitFor(() -> outcomes.contains("chain fail"));
        // This call is not awaited, so the assertion right after requires the reward step to
        // answer fail synchronously, after the chain's fail.
        AdUtil.showJLSP_CSJ_GDT(page, true, outcome(outcomes, "reward"));
        assertEquals(Arrays.asList("chain fail", "reward fail"), outcomes);
    }

    /** Reward videos asked for one id of the comma-separated list; a failed load answers the caller. */
    @Test
    public void rewardVideoAsksForOneIdAndAnswersAFailedLoad() throws Exception {
        List<String> outcomes = new ArrayList<>();
        // The overload without an id chooses one itself. The other passes "7" with a listener
        // whose load failure arrives through loadAdFail rather than showSplashAdFail.
        CsjAdUtils.showCSJ_Jlsp(page, outcome(outcomes, "random id"));
        CsjAdUtils.showCSJ_Jlsp(page, "7", new IAdShowJlspTypeView() {
            @Override
            public void showSplashAdSuccess() {
                outcomes.add("view success");
            }

            @Override
            public void showSplashAdFail() {
                outcomes.add("view fail");
            }

            @Override
            public void loadAdFail() {
                outcomes.add("view load fail");
            }
        });
        waitFor(() -> outcomes.size() == 2);
        assertTrue(outcomes.toString(), outcomes.contains("random id fail") && outcomes.contains("view load fail"));
        List<String> asked = new ArrayList<>();
        // Each failed request logs once under this tag. Two entries, each naming a single numeric
        // id, show that each call made exactly one request and never sent a list of ids.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("onError-穿山甲激励视频")) {
            asked.add(item.msg);
        }
        assertEquals(2, asked.size());
        for (String message : asked) {
            assertTrue(message, message.matches("no ad for code id [0-9]+"));
        }
    }
}
