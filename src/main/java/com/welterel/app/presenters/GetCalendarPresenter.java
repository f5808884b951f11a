/*
 * Fetches calendar data and history-of-today data for a date through one model and forwards each
 * to the view. Calendar results arrive via the base listener path into onSuccess, and history
 * arrives via the separate IHistory callback.
 */
package com.welterel.app.presenters;

import com.welterel.app.entities.ChinaCalendar;
import com.welterel.app.entities.HistoryToday;
import com.welterel.app.iviews.IGetCalendarView;
import com.welterel.app.models.GetAdLoadModel;

public class GetCalendarPresenter extends BasePresenter<IGetCalendarView, GetAdLoadModel, ChinaCalendar>
        implements GetAdLoadModel.IHistory {

    public GetCalendarPresenter(Object mRxObject) {
        super(mRxObject);
        // Must follow super, which creates mModel.
        mModel.setIHistory(this);
    }

    public void getCalendar(String date) {
        mModel.getCalendar(date);
    }

    public void getHistory(String date, String key) {
        mModel.getHistory(date, key);
    }

    @Override
    public void onSuccess(ChinaCalendar data) {
        mIview.getCalendarSuccess(data);
    }

    @Override
    public void onHistory(HistoryToday data) {
        mIview.getHistorySuccess(data);
    }


}
