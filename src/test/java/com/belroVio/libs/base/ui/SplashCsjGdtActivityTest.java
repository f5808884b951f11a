/*
 * Drives SplashCsjGdtActivity in Robolectric through first-launch consent, refusal and later
 * launches. Each test points Hosts.backend at LocalHosts' server, starts a fresh splash through
 * launch, and uses waitFor to turn the main looper until openedMain reports that MainActivity was
 * started and the splash finished. waitFor and openedMain are package-visible so other splash
 * tests can reuse them. The last test checks that a popup built for a new screen acts on that
 * screen, for PopupProtocol and for PopupPermissions.
 */
package com.belroVio.libs.base.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belroVio.libs.base.ui.popup.IProtocolPopupView;
import com.belroVio.libs.base.ui.popup.PopupPermissions;
import com.belroVio.libs.base.ui.popup.PopupProtocol;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.net.Hosts;
import com.belroVio.libs.utils.SharedPreferencesUtils;
import com.lib.cooby.R;
import com.welterel.app.LocalHosts;
import com.welterel.app.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher: consent popup on the first launch, then the ad chain (stand-in SDKs, no ad) to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SplashCsjGdtActivityTest {

    @Before
    public void setUp() throws Exception {
        // The splash's requests then reach the server returned by LocalHosts.point.
        Hosts.backend = LocalHosts.point().url();
    }

    /** Runs the main looper a little at a time (at most 3 s of its clock, below the splash's 10 s timeout). */
    static void waitFor(Callable<Boolean> done) throws Exception {
        // 300 rounds of 10 ms looper time give the 3 s ceiling. The 20 ms real sleep lets work on
        // other threads post its results to the main looper between rounds.
        for (int i = 0; i < 300 && !done.call(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // The condition is checked once more after the loop, so one met in the last round passes
        // and an unmet one fails with "timed out".
        assertTrue("timed out", done.call());
    }

    static boolean openedMain(Activity splash) {
        Intent next = shadowOf(splash).peekNextStartedActivity();
        // Both parts are needed: starting MainActivity without finishing the splash does not
        // count.
        return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName()) && splash.isFinishing();
    }

    private static ActivityController<SplashCsjGdtActivity> launch() {
        // setup runs create, start and resume, and window focus is then given to the new activity.
        return Robolectric.buildActivity(SplashCsjGdtActivity.class).setup().windowFocusChanged(true);
    }

    @Test
    public void firstLaunchAgreeStoresConsentStartsSdksAndOpensMain() throws Exception {
        SplashCsjGdtActivity splash = launch().get();
        // IS_FIRST_OPEN is not set here, so this counts as a first launch and the consent popup
        // must be up.
        assertTrue(PopupProtocol.popupShowAd.isShowing());

        PopupProtocol.popupShowAd.getContentView().findViewById(R.id.btn_ok).performClick();

        // Agreeing stores "1" under IS_FIRST_OPEN; laterLaunchSkipsThePopup sets that same value
        // to simulate a later launch.
        assertEquals("1", SharedPreferencesUtils.getSting(Constants.IS_FIRST_OPEN, ""));
        Context app = RuntimeEnvironment.getApplication();
        // the consent broadcast reaches MainApplication.initAll, which starts the SDKs (PublicSp app name among them)
        waitFor(() -> app.getString(com.welterel.app.R.string.app_name)
                .equals(app.getSharedPreferences("public_sp", 0).getString("appName", "")));
        // Only after the SDK start has been seen does the test wait for the move to MainActivity.
        waitFor(() -> openedMain(splash));
    }

    @Test
    public void laterLaunchSkipsThePopup() throws Exception {
        SharedPreferencesUtils.setSting(Constants.IS_FIRST_OPEN, "1");
        SplashCsjGdtActivity splash = launch().get();
        // With the flag already "1", no consent popup was created on this launch.
        assertNull(PopupProtocol.popupShowAd);
        waitFor(() -> openedMain(splash));
    }

    @Test
    public void disagreeCloses() {
        SplashCsjGdtActivity splash = launch().get();
        // Refusing must finish the splash, start no activity and leave IS_FIRST_OPEN empty, so the
        // next launch asks again.
        PopupProtocol.popupShowAd.getContentView().findViewById(R.id.btn_no).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertEquals("", SharedPreferencesUtils.getSting(Constants.IS_FIRST_OPEN, ""));
    }

    /** After back closed the popup and its screen went, a new screen's popup acts on the new screen. */
    @Test
    public void disagreeOnARecreatedScreenClosesThatScreen() {
        // The first screen's popup is dismissed and that screen destroyed before a second launch;
        // the second popup's refusal must then finish the second screen.
        ActivityController<SplashCsjGdtActivity> first = launch();
        PopupProtocol.popupShowAd.dismiss();
        first.pause().stop().destroy();
        SplashCsjGdtActivity splash = launch().get();
        PopupProtocol.popupShowAd.getContentView().findViewById(R.id.btn_no).performClick();
        assertTrue(splash.isFinishing());

        // A view whose callbacks do nothing: this half checks only which activity a refusal
        // finishes.
        IProtocolPopupView none = new IProtocolPopupView() {
            @Override
            public void showWeb(int type, String url, String title) {
            }

            @Override
            public void runApp() {
            }
        };
        // The same sequence through PopupPermissions.showPopupProtocol on plain activities, where
        // a refusal must finish page and not the destroyed old activity.
        ActivityController<Activity> old = Robolectric.buildActivity(Activity.class).setup();
        PopupPermissions.showPopupProtocol(old.get(), old.get().getWindow().getDecorView(), none);
        PopupPermissions.popupShowAd.dismiss();
        old.pause().stop().destroy();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        PopupPermissions.showPopupProtocol(page, page.getWindow().getDecorView(), none);
        PopupPermissions.popupShowAd.getContentView().findViewById(R.id.btn_no).performClick();
        assertTrue(page.isFinishing());
    }
}
