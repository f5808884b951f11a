/*
 * Robolectric tests of AliPayVipDetailActivity2 against LocalHosts' server. setUp registers a
 * handler for alipays: links, starts the screen and waits for the member data, which shows the
 * plans stored in BackendRoutes.peizhi. The tests cover the plan labels, the agreement links, the
 * untick check and both payment outcomes. PayTask's static testResultStatus decides the payment
 * answer; paid sets it, and tearDown resets it to null so tests stay independent.
 */
package com.belroVio.libs.base.ui.vip.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.belroVio.libs.net.Hosts;
import com.belroVio.libs.utils.CsjUtls.AdUtil;
import com.lib.cooby.R;
import com.welterel.app.LocalHosts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.BackendRoutes;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main VIP screen (btn_my_vip): plans from Member/getInfo, agreement box, order and Alipay answer. */
@RunWith(RobolectricTestRunner.class)
public class AliPayVipDetailActivity2Test {

    /**
     * Shared across setUp, the tests and the helpers; both are replaced before each test.
     */
    private StandInServer server;
    private AliPayVipDetailActivity2 activity;

    @Before
    public void setUp() throws Exception {
        server = LocalHosts.point();
        Hosts.backend = server.url();
        // The Alipay app, as the start registers it: a handler of alipays: links.
        ComponentName alipay = new ComponentName("standin.alipay", "standin.alipay.SchemeActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("alipays");
        // The component and its filter go to the package manager, so an alipays: view intent
        // resolves to an activity.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(alipay);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(alipay, filter);
        // Counted first because the server's counters persist between tests.
        int infoBefore = hits("Member/getInfo");
        activity = Robolectric.buildActivity(AliPayVipDetailActivity2.class).setup().get();
        // Start-up must send two Member/getInfo requests and fill tv_vip_type before any test
        // runs.
        waitFor(() -> hits("Member/getInfo") >= infoBefore + 2 && text(R.id.tv_vip_type).length() > 0);
    }

    @After
    public void tearDown() throws Exception {
        // A null status means no test payment answer is set, so the next test starts unpaid.
        paid(null);
    }

    @Test
    public void showsThePlansFromTheBackend() {
        // The plan values are looked up from BackendRoutes instead of being copied, so the test
        // follows the data: type 5's cycle_day and first_pay_price, and type 3's price.
        assertEquals("普通会员", text(R.id.tv_vip_type));
        assertEquals(plan(5).get("cycle_day") + "天畅享", text(R.id.tv_ykhy));
        assertEquals(plan(5).get("first_pay_price"), text(R.id.tv_now_price));
        assertEquals(plan(3).get("price"), text(R.id.tv_nkhy_now_price));
    }

    /** 《会员服务协议》 and 《自动续费协议》 open their own pages, which ship with the app. */
    @Test
    public void agreementLinksOpenTheirPages() throws Exception {
        // getLinkBean is private; the spans are read only after it has been loaded, so the links
        // are in place.
        Field links = AliPayVipDetailActivity2.class.getDeclaredField("getLinkBean");
        links.setAccessible(true);
        waitFor(() -> links.get(activity) != null);
        TextView box = activity.findViewById(R.id.cb_agreement);
        // The spans come back in text order, matching the order of pages.
        ClickableSpan[] spans = ((Spanned) box.getText()).getSpans(0, box.length(), ClickableSpan.class);
        String[] pages = {"vip_agreement.html", "auto_renew_agreement.html"};
        for (int i = 0; i < pages.length; i++) {
            spans[i].onClick(box);
            // Each link starts an activity whose url extra points at a page in android_asset.
            assertEquals("file:///android_asset/" + pages[i], shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
            // Opening the asset throws if the page is not packaged, which would fail the test.
            activity.getAssets().open(pages[i]).close();
        }
    }

    @Test
    public void openWithoutTheBoxTickedAsksToAgree() {
        int orders = hits("Member/payVipAgreement1");
        activity.findViewById(R.id.btn_open_vip).performClick();
        // Idling lets the dialog show; its text begins with "请先同意" (please agree first), and no
        // order request may be sent.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().startsWith("请先同意"));
        assertEquals(orders, hits("Member/payVipAgreement1"));
    }

    @Test
    public void unpaidOrderFailsAndMemberStaysNormal() throws Exception {
        int orders = hits("Member/payVipAgreement1");
        ((CheckBox) activity.findViewById(R.id.cb_agreement)).setChecked(true);
        activity.findViewById(R.id.btn_open_vip).performClick();
        // With no test status set, the payment fails; the screen must show the Alipay failure
        // toast, keep "普通会员" and leave AdUtil.getIsvipStart false.
        waitFor(() -> "支付宝支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(orders + 1, hits("Member/payVipAgreement1"));
        assertEquals("普通会员", text(R.id.tv_vip_type));
        assertFalse(AdUtil.getIsvipStart());
    }

    @Test
    public void paidOrderSucceedsAndAsksForTheMembershipAgain() throws Exception {
        // "9000" is the status this test uses for a paid order.
        paid("9000");
        int info = hits("Member/getInfo");
        ((CheckBox) activity.findViewById(R.id.cb_agreement)).setChecked(true);
        activity.findViewById(R.id.btn_open_vip).performClick();
        waitFor(() -> "升级成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the "升级成功" toast, at least one more Member/getInfo request must follow.
        waitFor(() -> hits("Member/getInfo") > info);
    }

    /**
     * Returns the first plan whose type matches, and fails the test when none does.
     */
    private static Map<String, Object> plan(int type) {
        for (Map<String, Object> p : BackendRoutes.peizhi) {
            if (((Number) p.get("type")).intValue() == type) return p;
        }
        throw new AssertionError("no plan " + type);
    }

    /**
     * Sets the static field by reflection; passing null clears it.
     */
    private static void paid(String status) throws Exception {
        Field f = PayTask.class.getDeclaredField("testResultStatus");
        f.setAccessible(true);
        f.set(null, status);
    }

    private int hits(String path) {
        return server.hits.getOrDefault(path, 0);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * At most 200 rounds of 50 ms, about 10 s of real time, then a final check that fails with
     * "timed out".
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", done.call());
    }
}
