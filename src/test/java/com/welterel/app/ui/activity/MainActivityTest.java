/*
 * Drives MainActivity through Robolectric with the backend pointed at the local server. It covers
 * tab switching, exit on a double back, the settings game row, the house ad popup after a splash,
 * and the theme colour. setUp builds a fresh activity for each test. Several tests set static or
 * stored state, such as Hosts.backend, ThemeStyle.Primary and the PublicSp switches, that later
 * activities read.
 */
package com.welterel.app.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.belroVio.libs.base.ui.SplashFunctionActivity;
import com.belroVio.libs.base.ui.game.WebGameActivity;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.Hosts;
import com.welterel.app.AppConstants;
import com.welterel.app.LocalHosts;
import com.welterel.app.R;
import com.welterel.app.constellation.BrainTeasersActivity;
import com.welterel.app.monthui.ThemeStyle;
import com.welterel.app.ui.fragment.EyeshieldFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.BackendRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Parallel arrays: the button at TABS[i] shows a fragment of class PAGES[i].
     */
    private static final int[] TABS = {R.id.id_tab_charging, R.id.id_brain_teasers, R.id.id_tab_electric, R.id.id_tab_saving_model};
    private static final Class<?>[] PAGES = {CalendarActivity.class, BrainTeasersActivity.class, EyeshieldFragment.class, SettingFragment.class};

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Set before the activity is built so that its first requests already go to the local
        // server.
        Hosts.backend = LocalHosts.point().url();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    /**
     * Idling after the click lets the posted fragment transaction and view updates run before the
     * checks.
     */
    private void tap(int tab) {
        main.findViewById(TABS[tab]).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void tabsSwitch() {
        // Visits every tab once, in a mixed order, so each switch goes between two different tabs.
        for (int tab : new int[]{3, 1, 2, 0}) {
            tap(tab);
            for (Fragment page : main.getSupportFragmentManager().getFragments()) {
                // Each fragment must be visible exactly when it is of the tapped tab's class; its
                // simple name is the failure message.
                assertEquals(page.getClass().getSimpleName(), PAGES[tab].isInstance(page), !page.isHidden());
            }
            for (int other = 0; other < TABS.length; other++) {
                assertEquals(other == tab, main.findViewById(TABS[other]).isSelected());
            }
        }
        // Four fragments after four taps shows that returning to a tab reuses its fragment rather
        // than adding another.
        assertEquals(TABS.length, main.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back only shows the toast; the same call made again at once finishes the
        // activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    /** The settings tab's 游戏 row opens the game list, and is gone while the game switch is off. */
    @Test
    public void gameRowFollowsTheGameSwitch() {
        // Port 1 on the loopback address refuses connections, so the switch refresh fails and the
        // value stored next stays in force.
        Hosts.backend = "http://127.0.0.1:1/"; // no refresh of the switches: the stored one holds
        PublicSp.setIsOpenGame(Constants.IS_OPEN_GAME);
        tap(3);
        main.findViewById(R.id.btn_game_list).performClick();
        assertEquals(WebGameActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        PublicSp.setIsOpenGame("1");
        // A new activity rebuilds the settings fragment, which reads the stored switch again.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(3);
        assertEquals(View.GONE, main.findViewById(R.id.btn_game_list).getVisibility());
    }

    /** After a splash over the main screen, the eye-shield tab shows a house ad; its tap is counted and opens its page. */
    @Test
    public void houseAdAfterASplashOverTheEyeShieldTab() throws Exception {
        PublicSp.setad_tc_on("1"); // the backend's popup switch, as the launch stores it
        tap(2);
        // The counters start from their current values because earlier tests may already have hit
        // the same routes; the checks below expect a rise of exactly one.
        int shown = BackendRoutes.counts.getOrDefault("Ad/incClickNum:1", 0);
        int tapped = BackendRoutes.counts.getOrDefault("Ad/incPopNum:1", 0);
        // Building a splash activity and then pausing and resuming main plays a return from a
        // splash, which brings up the popup on the eye-shield tab.
        Robolectric.buildActivity(SplashFunctionActivity.class).setup();
        controller.pause().resume();
        // Waits for both the popup and the server-side count, since the count request may land
        // after the popup appears.
        LocalHosts.await(() -> shadowOf(main.getApplication()).getLatestPopupWindow() != null
                && BackendRoutes.counts.getOrDefault("Ad/incClickNum:1", 0) > shown);
        PopupWindow ad = shadowOf(main.getApplication()).getLatestPopupWindow();
        assertTrue(ad.isShowing());
        assertEquals(shown + 1, (int) BackendRoutes.counts.get("Ad/incClickNum:1"));

        ImageView image = ad.getContentView().findViewById(R.id.iv_show_ad);
        // The ad picture loads after the popup is shown, so it is awaited on its own.
        LocalHosts.await(() -> image.getDrawable() != null);
        assertNotNull("the ad's picture", image.getDrawable());

        // The tap must close the popup, add one to Ad/incPopNum:1 and start an activity whose
        // "url" extra ends with the ad's page path.
        image.performClick();
        LocalHosts.await(() -> BackendRoutes.counts.getOrDefault("Ad/incPopNum:1", 0) > tapped);
        assertFalse(ad.isShowing());
        assertEquals(tapped + 1, (int) BackendRoutes.counts.get("Ad/incPopNum:1"));
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("url").endsWith("Ad/page?ad_id=1"));
    }

    /** The settings tab's colour picker stores the colour and posts RefreshThemeEvent; the bottom bar takes it. */
    @Test
    public void settingsThemeColourRecoloursMain() {
        tap(3);
        ViewGroup colours = (ViewGroup) main.findViewById(R.id.ll_theme_colors);
        // ThemeStyle.Primary is a static field holding the current primary colour; it is read
        // before and after the pick.
        int before = ThemeStyle.Primary;
        // Picks the last swatch; assertNotEquals below requires it to differ from the colour
        // already in use.
        colours.getChildAt(colours.getChildCount() - 1).performClick();
        ShadowLooper.idleMainLooper();

        int chosen = ThemeStyle.Primary;
        assertNotEquals(before, chosen);
        assertEquals(chosen, ((ColorDrawable) main.llBottom.getBackground()).getColor());
        // Resets the static field and reloads through loadGlobalService, so getting the chosen
        // colour back proves it was stored and not only held in memory.
        ThemeStyle.Primary = before;
        AppConstants.loadGlobalService(main);
        assertEquals(chosen, ThemeStyle.Primary);
    }
}
