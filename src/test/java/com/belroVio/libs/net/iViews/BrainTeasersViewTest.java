/*
 * Drives the two riddle cards on the BrainTeasersActivity fragment, and the detail screens they
 * open, against the local riddle endpoint. setUp hosts the fragment in a plain AppCompatActivity,
 * loads the expected answers from the riddles file, and waits until both cards show a riddle. That
 * way the cards' first fetches are counted before any test reads the hit counts. waitFor
 * alternates runs of the main looper with short sleeps, because riddles come from a background
 * request and are posted back to the main thread.
 */
package com.belroVio.libs.net.iViews;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.belroVio.libs.base.ui.BrainTeasers.BrainTeasersDetailList_;
import com.belroVio.libs.base.ui.BrainTeasers.BrainTeasersDetailList_1;
import com.lib.cooby.R;
import com.welterel.app.LocalHosts;
import com.welterel.app.constellation.BrainTeasersActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrainTeasersViewTest {

    private StandInServer server;
    private AppCompatActivity host;
    /**
     * Maps question text to answer text, read from the data file the server serves riddles from.
     */
    private final Map<String, String> answers = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        server = LocalHosts.point();
        // the cards stand on the brain-teasers tab
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views can be found right away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BrainTeasersActivity()).commitNow();
        // Each line is a question, a tab, then the answer. A line without a tab throws
        // ArrayIndexOutOfBoundsException, and a repeated question keeps its last answer.
        for (String line : Files.readAllLines(Paths.get("stubs/standin/data/riddles.txt"))) {
            answers.put(line.split("\t")[0], line.split("\t")[1]);
        }
        // both cards have their riddle before a test counts requests
        for (int card : new int[]{R.id.brain_teasers_view, R.id.brain_teasers_view1}) {
            TextView daily = host.findViewById(card).findViewById(R.id.action_daily);
            waitFor(() -> daily.getText().length() > 0);
        }
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // The condition is checked before each round, so a condition that is already true returns
        // at once. After at most 300 rounds of about 20 ms, the final check fails with "timed
        // out".
        for (int i = 0; i < 300 && !done.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.call());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The card shows a random riddle and opens _1: the answer hides until asked, 再猜 fetches another. */
    @Test
    public void cardOpensRiddleWithRevealAndGuessAgain() throws Exception {
        View card = host.findViewById(R.id.brain_teasers_view1);
        TextView daily = card.findViewById(R.id.action_daily);
        // The click on ll_daily starts the detail activity, whose intent is then read from the
        // host's queue of started activities.
        card.findViewById(R.id.ll_daily).performClick();

        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(BrainTeasersDetailList_1.class.getName(), intent.getComponent().getClassName());
        BrainTeasersDetailList_1 detail = Robolectric.buildActivity(BrainTeasersDetailList_1.class, intent).setup().get();
        String question = text(detail, R.id.tv_question);
        assertEquals(daily.getText().toString(), question);
        // The _1 screen opens with its answer hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_answer).getVisibility());

        detail.findViewById(R.id.btn_answer).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_answer).getVisibility());
        // The answer carries the 答案： prefix and must match the table entry for the question shown.
        assertEquals("答案：" + answers.get(question), text(detail, R.id.tv_answer));
        assertEquals("再猜", text(detail, R.id.btn_answer));

        // Reading the count unboxes the Integer from hits, so the path must already have been hit,
        // which setUp's wait ensures.
        int asked = server.hits.get("1618-3");
        // With the answer shown, the same button now fetches a new riddle. Exactly one more
        // request must follow, the button returns to 查看答案, and the hidden answer already holds the
        // new riddle's answer.
        detail.findViewById(R.id.btn_answer).performClick();
        waitFor(() -> "查看答案".equals(text(detail, R.id.btn_answer)));
        assertEquals(asked + 1, (int) server.hits.get("1618-3"));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_answer).getVisibility());
        assertEquals("答案：" + answers.get(text(detail, R.id.tv_question)), text(detail, R.id.tv_answer));
    }

    @Test
    public void otherCardOpensRiddleWithItsAnswer() throws Exception {
        View card = host.findViewById(R.id.brain_teasers_view);
        TextView daily = card.findViewById(R.id.action_daily);
        card.findViewById(R.id.ll_daily).performClick();

        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(BrainTeasersDetailList_.class.getName(), intent.getComponent().getClassName());
        BrainTeasersDetailList_ detail = Robolectric.buildActivity(BrainTeasersDetailList_.class, intent).setup().get();
        assertEquals(daily.getText().toString(), text(detail, R.id.tv_question));
        // On this detail screen the answer text is set from the start; its visibility is not
        // checked.
        assertEquals("答案：" + answers.get(daily.getText().toString()), text(detail, R.id.tv_answer));
    }

    /** A click listener that the caller sets before the riddle arrives is kept. */
    @Test
    public void callersClickListenerIsKept() throws Exception {
        // The card is built directly with the host as Context, outside any layout, and it fetches
        // its own riddle.
        BrainTeasersView1 card = new BrainTeasersView1(host);
        final boolean[] clicked = {false};
        card.setLl_dailyOnClickListener(v -> clicked[0] = true);
        TextView daily = card.findViewById(R.id.action_daily);
        // Waiting for the riddle ensures the card's own setup after the fetch has run before the
        // click. The caller's listener must still win over it, and no detail activity may start.
        waitFor(() -> daily.getText().length() > 0);
        card.findViewById(R.id.ll_daily).performClick();
        assertTrue(clicked[0]);
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
