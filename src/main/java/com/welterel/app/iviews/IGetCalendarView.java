/*
 * Receives the day's calendar and the history-of-today list once their requests return.
 */
package com.welterel.app.iviews;

import com.welterel.app.entities.ChinaCalendar;
import com.welterel.app.entities.HistoryToday;

public interface IGetCalendarView {

    void getCalendarSuccess(ChinaCalendar data);

    void getHistorySuccess(HistoryToday data);
}
