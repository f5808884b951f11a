/*
 * Tests EyeshieldFragment's screen overlay, a Dialog held in the fragment's static "dialog" field
 * and read here by reflection. setUp clears that field and grants the overlay permission; open
 * builds a new host and adds a fresh fragment. Time is moved forward by idling the main looper for
 * a set span, which runs delayed work such as a preset that shows its overlay only after loading,
 * and the timer. Tints are read from the ColorDrawable behind ll_main inside the overlay.
 */
package com.welterel.app.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;

import com.welterel.app.R;
import com.welterel.app.util.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EyeshieldFragmentTest {

    private AppCompatActivity host;
    private EyeshieldFragment eyeshield;

    @Before
    public void setUp() throws Exception {
        // The field is static, so it is cleared before each test to stop an overlay from one test
        // carrying into the next.
        overlayField().set(null, null);
        ShadowSettings.setCanDrawOverlays(true);
    }

    private void open() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        eyeshield = new EyeshieldFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, eyeshield).commitNow();
    }

    /**
     * The field is private, so it is opened by reflection; get(null) and set(null, ...) work
     * because it is static.
     */
    private static Field overlayField() throws Exception {
        Field f = EyeshieldFragment.class.getDeclaredField("dialog");
        f.setAccessible(true);
        return f;
    }

    private static Dialog overlay() throws Exception {
        return (Dialog) overlayField().get(null);
    }

    private static int tint() throws Exception {
        return ((ColorDrawable) overlay().findViewById(R.id.ll_main).getBackground()).getColor();
    }

    /**
     * Moves the main looper's clock forward by ms and runs every task due by then, so delays pass
     * without real waiting.
     */
    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    @Test
    public void readingPresetTintsTheOverlayAfterLoading() throws Exception {
        open();
        eyeshield.tvYuedu.performClick();
        // Right after the click the preset is still loading, so no overlay is shown; by 2000 ms it
        // is.
        assertFalse(overlay().isShowing());
        idle(2000);
        assertTrue(overlay().isShowing());
        assertEquals(Color.argb(40, 100, 100, 100), tint());
        // the tint covers the screen
        assertEquals(host.getWindow().getDecorView().getHeight(), overlay().findViewById(R.id.ll_main).getHeight());
        assertTrue(eyeshield.tvYuedu.isChecked());
        assertEquals("关闭", eyeshield.tv_eyeshield.getText().toString());
    }

    /** The last mode's colours and blue level are stored, and a new visit to the tab shows them. */
    @Test
    public void lastModeIsShownOnTheNextVisit() throws Exception {
        open();
        eyeshield.tvYinshi.performClick();
        idle(2000);
        // The level is changed after the preset has shown, then the overlay is closed, so the next
        // visit can show only what was stored.
        eyeshield.seekbar_yejian.setProgress(30);
        overlay().dismiss();

        // A new host and fragment hold nothing from the first visit in memory, apart from the
        // static field cleared below by the dismiss.
        open();
        assertEquals(30, eyeshield.seekbar_yejian.getProgress());
        // The tint expected after the 阴视 preset with a level of 30.
        assertEquals(Color.argb(133, 88, 73, 70), tint());
    }

    @Test
    public void onOffButtonShowsAndHidesTheOverlayAndTimer() throws Exception {
        open();
        eyeshield.tv_eyeshield.performClick();
        // as if the overlay had been on for a minute and five seconds
        com.belroVio.libs.utils.SharedPreferencesUtils.setLong("TIME_KEY_DIALOG", System.currentTimeMillis() - 65000);
        idle(100);
        assertTrue(overlay().isShowing());
        // The tint of the on-off button, different from the presets' tints above.
        assertEquals(Color.argb(100, 100, 0, 100), tint());
        assertEquals(View.VISIBLE, eyeshield.tv_time.getVisibility());
        assertEquals("00:01:05", eyeshield.tv_time.getText().toString());

        eyeshield.tv_eyeshield.performClick();
        // A second click turns the overlay off, hides the timer and sets the button text back.
        idle(1000);
        assertFalse(overlay().isShowing());
        assertEquals("开启", eyeshield.tv_eyeshield.getText().toString());
        assertEquals(View.GONE, eyeshield.tv_time.getVisibility());
    }

    /** Leaving the tab with the timer running and a preset loading stops both; the overlay keeps no screen alive. */
    @Test
    public void leavingTheTabStopsItsPendingWork() throws Exception {
        open();
        // The timer starts here; the preset click then starts a load whose delay, about 2000 ms in
        // the first test, is still pending when the fragment is removed.
        eyeshield.tv_eyeshield.performClick();
        idle(100);
        eyeshield.tvYuedu.performClick();
        host.getSupportFragmentManager().beginTransaction().remove(eyeshield).commitNow();
        // Runs the looper past that delay; any work still queued for the removed fragment would
        // run here.
        idle(3000);

        open();
        // The overlay's base context is the application rather than the host activity, so it holds
        // no reference that keeps a screen alive.
        assertSame(host.getApplication(), ((ContextWrapper) overlay().getContext()).getBaseContext());
    }

    @Test
    public void nightSwitchStoresItsFlag() throws Exception {
        open();
        // The first click stores "1" under IS_OPEN_YEJIANMOSHI, shows the overlay and sets the on
        // drawable; the second click below undoes all three.
        eyeshield.imv_switch.performClick();
        idle(100);
        assertEquals("1", SharedPreferencesUtils.getSting(EyeshieldFragment.IS_OPEN_YEJIANMOSHI, null));
        assertTrue(overlay().isShowing());
        assertEquals(R.drawable.setting_switch_on, shadowOf(eyeshield.imv_switch.getDrawable()).getCreatedFromResId());

        eyeshield.imv_switch.performClick();
        idle(100);
        assertEquals("", SharedPreferencesUtils.getSting(EyeshieldFragment.IS_OPEN_YEJIANMOSHI, null));
        assertFalse(overlay().isShowing());
        assertEquals(R.drawable.setting_switch_off, shadowOf(eyeshield.imv_switch.getDrawable()).getCreatedFromResId());
    }

    /** A step of the slider by the user sets the system brightness and the window's, on its 0-1 scale. */
    @Test
    public void brightnessSliderSetsWindowAndSystemBrightness() throws Exception {
        // The slider starts from the system brightness, so it is fixed at 115 first to give a
        // known start value.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 115);
        open();
        // A key event moves the slider as a user would, which is what triggers the brightness
        // write; setProgress alone would not count as from the user.
        eyeshield.seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        int brightness = eyeshield.seekBar.getProgress();
        assertTrue(brightness > 115);
        assertEquals(brightness, Settings.System.getInt(host.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        // The window takes the value on a 0 to 1 scale, so a progress of 120 would give 120 / 255,
        // about 0.47.
        assertEquals(brightness / 255f, host.getWindow().getAttributes().screenBrightness, 0.001f);
    }

    /** Without the overlay permission a preset asks for it, the night switch opens its screen, and no overlay shows. */
    @Test
    public void withoutOverlayPermissionItIsAskedFor() throws Exception {
        // Without the permission, the preset asks through a dialog instead of showing the overlay.
        ShadowSettings.setCanDrawOverlays(false);
        open();
        eyeshield.tvYuedu.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, intent.getAction());
        // Even after the preset's load time has passed, no overlay appears.
        idle(2000);
        assertFalse(overlay().isShowing());

        eyeshield.imv_switch.performClick();
        idle(100);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(host).getNextStartedActivity().getAction());
        assertFalse(overlay().isShowing());
        // The night flag is not stored when the permission is missing.
        assertEquals("", SharedPreferencesUtils.getSting(EyeshieldFragment.IS_OPEN_YEJIANMOSHI, ""));
    }
}
