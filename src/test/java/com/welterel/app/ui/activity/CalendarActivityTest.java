/*
 * Hosts CalendarActivity, a fragment, inside a plain AppCompatActivity and checks the day view it
 * fills from the local server: today's almanac and history list, a row hidden when its field is
 * empty, and the star-sign row opening ConstellationHostActivity. setUp waits until the lunar text
 * and the history list are both filled, so every test starts from a loaded screen. Expected values
 * come from the lunar calendar library and from the server's history data file rather than fixed
 * text.
 */
package com.welterel.app.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.welterel.app.LocalHosts;
import com.welterel.app.R;
import com.welterel.app.constellation.ConstellationHostActivity;
import com.welterel.app.presenters.GetCalendarPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalendarActivityTest {

    private AppCompatActivity host;
    private CalendarActivity calendar;

    @Before
    public void setUp() throws Exception {
        LocalHosts.point();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        calendar = new CalendarActivity();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, calendar).commitNow();
        // Waiting on the lunar text alone is not enough, because the history answer arrives
        // separately; the row count must reach the number of today's lines in the data file.
        waitFor(() -> calendar.tv_nongli.getText().length() > 0 && calendar.historyList.getChildCount() >= todaysEvents());
    }

    /**
     * Counts the history data lines that start with today's date as "M/d|", for example "10/1|" on
     * October 1, since M and d carry no leading zero. The count is the number of rows the history
     * list should show.
     */
    private static long todaysEvents() throws Exception {
        String prefix = new SimpleDateFormat("M/d").format(new Date()) + "|";
        return Files.readAllLines(Paths.get("stubs/standin/data/history.txt")).stream().filter(l -> l.startsWith(prefix)).count();
    }

    /**
     * Polls up to 500 times with 20 ms sleeps, about ten seconds, idling the main looper each time
     * so network callbacks posted there run; it fails with "timed out" if the condition never
     * holds.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.call());
    }

    @Test
    public void showsTodaysAlmanacAndHistory() throws Exception {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so one is added to match Solar's months, which count
        // from one.
        Solar solar = Solar.fromYmd(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        Lunar lunar = solar.getLunar();
        assertEquals("农历" + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese(), calendar.tv_nongli.getText().toString());
        assertEquals(String.join(" ", lunar.getDayYi()), calendar.tv_yi.getText().toString());
        assertEquals(solar.getXingZuo() + "座", calendar.tv_xingzuo.getText().toString());
        assertEquals(todaysEvents(), calendar.historyList.getChildCount());
    }

    /** 2026-7-20 has no festival: its row is hidden, the others stay. */
    @Test
    public void emptyRowsAreHidden() throws Exception {
        // Calls the presenter directly with the activity as its view, so the answer for the other
        // date replaces today's data on the same screen.
        new GetCalendarPresenter(calendar).getCalendar("2026-7-20");
        // A title starting with the new date shows that the answer for that date has been applied.
        waitFor(() -> calendar.mSolarTitle.getText().toString().startsWith("2026年7月20日"));
        assertEquals(View.GONE, calendar.ll_jieri.getVisibility());
        assertEquals(View.VISIBLE, calendar.ll_chongsha.getVisibility());
        assertEquals(View.VISIBLE, calendar.ll_xingzuo.getVisibility());
    }

    @Test
    public void starSignRowOpensTheFortunePagesAndAnotherSignChangesThem() throws Exception {
        calendar.ll_xingzuo.performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ConstellationHostActivity.class.getName(), intent.getComponent().getClassName());
        ConstellationHostActivity fortune = Robolectric.buildActivity(ConstellationHostActivity.class, intent).setup().get();

        // Before any pick, the pages show 水瓶座.
        waitFor(() -> summaries(fortune).equals("水瓶座今日|水瓶座明日"));
        Toolbar toolbar = fortune.findViewById(R.id.toolbar);
        // Runs the menu item as if the user had picked it; both day pages and the subtitle must
        // then switch to 狮子座.
        toolbar.getMenu().performIdentifierAction(R.id.action_leo, 0);
        waitFor(() -> summaries(fortune).equals("狮子座今日|狮子座明日"));
        assertEquals("狮子座", toolbar.getSubtitle().toString());

        // the picked sign is kept: the pages opened again show it
        ConstellationHostActivity again = Robolectric.buildActivity(ConstellationHostActivity.class, intent).setup().get();
        // A second activity built from the same intent starts with the sign picked in the first
        // one.
        waitFor(() -> summaries(again).equals("狮子座今日|狮子座明日"));
    }

    /** The start of the summaries on the day pages now shown (today, tomorrow). */
    private static String summaries(ConstellationHostActivity fortune) {
        // Reads the day pages from the child fragment manager of the host's first fragment. From
        // each page that has a view and a summary_day_star text, it takes up to the first five
        // characters, joining them with "|", so two pages give "水瓶座今日|水瓶座明日".
        StringBuilder s = new StringBuilder();
        for (Fragment page : fortune.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            TextView summary = page.getView() == null ? null : page.getView().findViewById(R.id.summary_day_star);
            if (summary != null) {
                String text = summary.getText().toString();
                // A separator comes only before the second and later entries; text shorter than
                // five characters is taken whole.
                s.append(s.length() > 0 ? "|" : "").append(text.length() < 5 ? text : text.substring(0, 5));
            }
        }
        return s.toString();
    }
}
