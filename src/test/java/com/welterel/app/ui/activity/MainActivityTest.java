package com.welterel.app.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.ViewGroup;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final int[] TABS = {R.id.id_tab_charging, R.id.id_brain_teasers, R.id.id_tab_electric, R.id.id_tab_saving_model};
    private static final Class<?>[] PAGES = {CalendarActivity.class, BrainTeasersActivity.class, EyeshieldFragment.class, SettingFragment.class};

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Hosts.backend = LocalHosts.point().url();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void tap(int tab) {
        main.findViewById(TABS[tab]).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void tabsSwitch() {
        for (int tab : new int[]{3, 1, 2, 0}) {
            tap(tab);
            for (Fragment page : main.getSupportFragmentManager().getFragments()) {
                assertEquals(page.getClass().getSimpleName(), PAGES[tab].isInstance(page), !page.isHidden());
            }
            for (int other = 0; other < TABS.length; other++) {
                assertEquals(other == tab, main.findViewById(TABS[other]).isSelected());
            }
        }
        assertEquals(TABS.length, main.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    /** The settings tab's colour picker stores the colour and posts RefreshThemeEvent; the bottom bar takes it. */
    @Test
    public void settingsThemeColourRecoloursMain() {
        tap(3);
        ViewGroup colours = (ViewGroup) main.findViewById(R.id.ll_theme_colors);
        int before = ThemeStyle.Primary;
        colours.getChildAt(colours.getChildCount() - 1).performClick();
        ShadowLooper.idleMainLooper();

        int chosen = ThemeStyle.Primary;
        assertNotEquals(before, chosen);
        assertEquals(chosen, ((ColorDrawable) main.llBottom.getBackground()).getColor());
        ThemeStyle.Primary = before;
        AppConstants.loadGlobalService(main);
        assertEquals(chosen, ThemeStyle.Primary);
    }
}
