package com.welterel.app.constellation;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.belroVio.libs.net.bean.BeainTeasersBean;
import com.welterel.app.LocalHosts;
import com.welterel.app.R;
import com.welterel.app.ui.activity.BrainTeasersDetailList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrainTeasersActivityTest {

    private static final int PAGE_SIZE = 3;
    private StandInServer server;
    private AppCompatActivity host;
    private BrainTeasersActivity tab;

    @Before
    public void setUp() throws Exception {
        server = LocalHosts.point();
        // answers to pages that earlier tests' tabs asked for arrive now, not during this test
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        server.hits.remove("1618-2");
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private int base;

    private void open(int page) throws Exception {
        base = server.hits.getOrDefault("1618-2", 0);
        BrainTeasersActivity.page = page;
        tab = new BrainTeasersActivity();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
    }

    private int asked() {
        return server.hits.getOrDefault("1618-2", 0) - base;
    }

    private List<String> shown() {
        List<String> q = new ArrayList<>();
        for (Object o : ((com.welterel.app.ui.adapter.BrainTeasersAdapter) tab.rvList.getAdapter()).getData()) {
            q.add(((BeainTeasersBean.ShowapiResBodyBean.ContentlistBean) o).getQuestion());
        }
        return q;
    }

    private static List<String> questions(int from, int to) throws Exception {
        List<String> q = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get("stubs/standin/data/riddles.txt")).subList(from, to)) {
            q.add(line.split("\t")[0]);
        }
        return q;
    }

    /** Waits until every page asked for is on the list and nothing more comes for a moment. */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 750 && !done.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.call());
    }

    /** Waits until every page asked for is shown and nothing more is asked. */
    private void settle() throws Exception {
        do {
            waitFor(() -> shown().size() == PAGE_SIZE * asked() && !tab.refreshNotifeInfo.isRefreshing());
            Thread.sleep(200);
            ShadowLooper.idleMainLooper();
        } while (shown().size() != PAGE_SIZE * asked());
    }

    /** The first page on open; then several asks for the next page before its answer: it is asked once. */
    @Test
    public void firstPageThenNextPageAskedOnce() throws Exception {
        open(1);
        settle();
        assertEquals(questions(0, PAGE_SIZE), shown().subList(0, PAGE_SIZE));

        // each scroll event at the bottom asks for the next page; three come before its answer
        Method requestData = BrainTeasersActivity.class.getDeclaredMethod("requestData");
        requestData.setAccessible(true);
        int before = asked();
        for (int i = 0; i < 3; i++) {
            requestData.invoke(tab);
        }
        Thread.sleep(500);
        assertEquals(before + 1, asked());
    }

    /** Page 10 is the last; the page after it answers empty, which keeps the list and stops the spinner. */
    @Test
    public void emptyPagePastTheEndEndsPaging() throws Exception {
        open(10);
        waitFor(() -> asked() == 2 && !tab.refreshNotifeInfo.isRefreshing() && BrainTeasersActivity.page == 11);
        assertEquals(questions(27, 30), shown());
    }

    /** Refresh draws a page and the list then holds the riddles of that page. */
    @Test
    public void refreshReloadsAPage() throws Exception {
        open(1);
        settle();
        tab.refreshNotifeInfo.setRefreshing(true);
        tab.onRefresh();
        int drawn = BrainTeasersActivity.page;
        List<String> page = questions((drawn - 1) * PAGE_SIZE, drawn * PAGE_SIZE);
        waitFor(() -> shown().containsAll(page) && !tab.refreshNotifeInfo.isRefreshing());
        int at = shown().indexOf(page.get(0));
        assertEquals(page, shown().subList(at, at + PAGE_SIZE));
    }

    @Test
    public void tappingARiddleShowsItsQuestionAndAnswer() throws Exception {
        open(1);
        waitFor(() -> shown().size() >= PAGE_SIZE);
        tab.rvList.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(BrainTeasersDetailList.class.getName(), intent.getComponent().getClassName());
        BrainTeasersDetailList detail = Robolectric.buildActivity(BrainTeasersDetailList.class, intent).setup().get();
        assertEquals("什么门永远关不上？", ((TextView) detail.findViewById(R.id.tv_question)).getText().toString());
        assertEquals("答案：球门", ((TextView) detail.findViewById(R.id.tv_answer)).getText().toString());
        assertFalse(detail.isFinishing());
    }
}
