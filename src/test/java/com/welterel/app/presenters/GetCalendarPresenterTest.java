/*
 * Runs GetCalendarPresenter against the local server that LocalHosts.point sets up, and checks
 * what reaches its view for a fixed date. The anonymous IGetCalendarView keeps each callback's
 * data in a field. The test then pumps the main looper until both fields are set and compares the
 * almanac with values the lunar calendar library computes for the same day.
 */
package com.welterel.app.presenters;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.welterel.app.LocalHosts;
import com.welterel.app.entities.ChinaCalendar;
import com.welterel.app.entities.HistoryToday;
import com.welterel.app.iviews.IGetCalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GetCalendarPresenterTest {

    /**
     * Set only by the view callbacks; each stays null until its answer has been delivered on the
     * main looper.
     */
    private ChinaCalendar calendar;
    private HistoryToday history;

    /** Another date than today, through the presenter, the juhe model and the stand-in server. */
    @Test
    public void almanacAndHistoryOfADay() throws Exception {
        LocalHosts.point();
        GetCalendarPresenter presenter = new GetCalendarPresenter(new IGetCalendarView() {
            @Override
            public void getCalendarSuccess(ChinaCalendar data) {
                calendar = data;
            }

            @Override
            public void getHistorySuccess(HistoryToday data) {
                history = data;
            }
        });
        presenter.getCalendar("2026-10-1");
        presenter.getHistory("10/1", "key");
        // Up to 500 rounds of 20 ms, about ten seconds; each round runs the callbacks posted to
        // the main looper, and the loop ends once both fields are set.
        for (int i = 0; i < 500 && (calendar == null || history == null); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        // The expected almanac text comes from Solar.fromYmd for the same date, so only the star
        // sign, the festival and the history date are fixed strings.
        Lunar lunar = Solar.fromYmd(2026, 10, 1).getLunar();
        ChinaCalendar.ResultBean day = calendar.getResult();
        assertEquals("农历" + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese(), day.getNongli());
        assertEquals(lunar.getYearInGanZhi() + "年 " + lunar.getMonthInGanZhi() + "月 " + lunar.getDayInGanZhi() + "日", day.getGanzhi());
        assertEquals(String.join(" ", lunar.getDayYi()), day.getYi());
        assertEquals(String.join(" ", lunar.getDayJi()), day.getJi());
        assertEquals(lunar.getDayPositionTai(), day.getTszf());
        assertEquals("天秤座", day.getXingzuo());
        assertTrue(day.getJieri(), day.getJieri().contains("国庆节"));

        // The history data for 10/1 holds a single event, so the list must have exactly one entry.
        assertEquals(1, history.getResult().size());
        assertEquals("1949年10月1日", history.getResult().get(0).getDate());
    }
}
