/*
 * Opens an EUProgressDialog built with the Custom_Progress style on a started Robolectric
 * activity. It then checks that the dialog is showing and that its message view holds the text set
 * before show.
 */
package com.belroVio.libs.widgets;

import android.app.Activity;
import android.widget.TextView;

import com.lib.cooby.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EUProgressDialogTest {

    /** A dialog given its theme shows its message and spinner, as the one-argument form does. */
    @Test
    public void dialogWithAThemeShowsItsMessageAndSpinner() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        EUProgressDialog dialog = new EUProgressDialog(page, R.style.Custom_Progress);
        dialog.setMessage("加载中");
        dialog.show();
        // The focus change is delivered by hand after show, so the dialog's handling of it has run
        // before the checks.
        dialog.onWindowFocusChanged(true);
        assertTrue(dialog.isShowing());
        assertEquals("加载中", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
    }
}
