/*
 * Runs LogoutActivity against LocalHosts' server for a member with an active auto-renew agreement.
 * The test stores the member in BackendRoutes.members, waits for the screen to load the
 * membership, then answers the four confirmation dialogs. It checks that exactly one
 * agreement-break and one logoff request were sent and that the member was removed. Request counts
 * are read before and after because the server's hit counters are not reset between tests.
 */
package com.belroVio.libs.base.ui.logout;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.alibaba.fastjson.JSONObject;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.Hosts;
import com.belroVio.libs.utils.DrawUtilss;
import com.lib.cooby.R;
import com.welterel.app.LocalHosts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import standin.BackendRoutes;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LogoutActivityTest {

    @Test
    public void fourConfirmationsBreakTheAgreementAndLogOff() throws Exception {
        StandInServer server = LocalHosts.point();
        Hosts.backend = server.url();
        // A member with a signed auto-renew agreement.
        String userCode = DrawUtilss.getPhoneState(RuntimeEnvironment.getApplication());
        JSONObject member = new JSONObject();
        member.put("m_type", 5);
        // The end time is one day ahead, so the membership is still current when the screen reads
        // it.
        member.put("m_end_time", System.currentTimeMillis() + 86400000L);
        member.put("sign_data", "AG1");
        BackendRoutes.members.put(userCode, member);
        LogoutActivity activity = Robolectric.buildActivity(LogoutActivity.class).setup().get();
        // PublicSp.getVipDataStart turns non-null once the screen's member query has been answered
        // and stored.
        waitFor(() -> PublicSp.getVipDataStart() != null);
        int breaks = hits(server, "Member/payVipAgreementBreak");
        int logoffs = hits(server, "Member/logoff");

        activity.findViewById(R.id.btn_logout).performClick();
        // Four positive answers, one dialog at a time; idling the looper after each click lets the
        // next dialog appear before the loop fetches the latest one.
        for (int i = 0; i < 4; i++) {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
        }
        // The final message means "account logged off successfully".
        waitFor(() -> "账户注销成功。".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertEquals(breaks + 1, hits(server, "Member/payVipAgreementBreak"));
        assertEquals(logoffs + 1, hits(server, "Member/logoff"));
        assertFalse(BackendRoutes.members.containsKey(userCode));
    }

    private static int hits(StandInServer server, String path) {
        return server.hits.getOrDefault(path, 0);
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // At most 200 rounds of 50 ms, about 10 s of real time, idling the looper after each sleep
        // so posted callbacks run.
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", done.call());
    }
}
