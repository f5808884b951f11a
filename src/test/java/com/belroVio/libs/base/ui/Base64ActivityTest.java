/*
 * Robolectric tests of Base64Activity, where the two buttons turn the text in et_ad into a result
 * in et_ad_base and report by toast. The first test encodes a JSON string with a non-ASCII title
 * and decodes it back. The second checks that both buttons report failure on empty input.
 */
package com.belroVio.libs.base.ui;

import android.widget.EditText;

import com.lib.cooby.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class Base64ActivityTest {

    @Test
    public void encryptThenDecryptGivesTheTextBack() {
        Base64Activity activity = Robolectric.buildActivity(Base64Activity.class).setup().get();
        EditText in = activity.findViewById(R.id.et_ad);
        EditText out = activity.findViewById(R.id.et_ad_base);
        in.setText("[{\"ad_id\":\"1\",\"title\":\"日历\"}]");
        activity.findViewById(R.id.btn_encrypt).performClick();
        assertEquals("加密成功", ShadowToast.getTextOfLatestToast());
        String cipher = out.getText().toString();
        // Only checks that the output differs from the input; the exact encoding is not pinned
        // down.
        assertNotEquals(in.getText().toString(), cipher);

        // The output goes back into et_ad so that decrypt works on the encrypted text, and getting
        // the original back proves the round trip.
        in.setText(cipher);
        activity.findViewById(R.id.btn_decrypt).performClick();
        assertEquals("解密成功", ShadowToast.getTextOfLatestToast());
        assertEquals("[{\"ad_id\":\"1\",\"title\":\"日历\"}]", out.getText().toString());
    }

    @Test
    public void emptyTextFailsAndClearsTheResult() {
        Base64Activity activity = Robolectric.buildActivity(Base64Activity.class).setup().get();
        EditText out = activity.findViewById(R.id.et_ad_base);
        ((EditText) activity.findViewById(R.id.et_ad)).setText("");
        out.setText("old");
        activity.findViewById(R.id.btn_encrypt).performClick();
        assertEquals("加密失败", ShadowToast.getTextOfLatestToast());
        // A failed encrypt clears the stale "old" text instead of leaving it in the result box.
        assertEquals("", out.getText().toString());
        activity.findViewById(R.id.btn_decrypt).performClick();
        assertEquals("解密失败", ShadowToast.getTextOfLatestToast());
    }
}
