/*
 * Requests the perpetual calendar and the history-of-today list from juhe through HttpManager. The
 * calendar reply goes to the listener passed in. The history reply goes to the IHistory given by
 * setIHistory, so the two results never arrive at the same onNext. Errors from both requests still
 * end in that one listener's onError.
 */
package com.welterel.app.models;

import com.belroVio.libs.net.basehttp.BaseApi;
import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.listeners.OnHttpListener;
import com.welterel.app.entities.HistoryToday;
import com.welterel.app.models.api.JuheService;
import com.welterel.app.presenters.OnResultListener;

import io.reactivex.Flowable;

import retrofit2.Retrofit;

/**
 * 万年历和历史上的今天 from juhe (RxApp base URL). The calendar goes to the presenter's listener,
 * the history to iHistory.
 */
public class GetAdLoadModel {

    public static final String JUHE_KEY = "YOUR_JUHE_KEY";

    private Object mRxObject;
    private OnHttpListener mOnHttpListener;
    private IHistory iHistory;

    public GetAdLoadModel(Object mRxObject, OnHttpListener onHttpListener, OnResultListener onResultListener) {
        this.mRxObject = mRxObject;
        this.mOnHttpListener = onHttpListener;
    }

    /**
     * Must be called before a history reply arrives; otherwise onHistory is invoked on null and
     * throws.
     */
    public void setIHistory(IHistory iHistory) {
        this.iHistory = iHistory;
    }

    public void getCalendar(final String date) {
        HttpManager.getInstance().postAction(new BaseApi(mOnHttpListener, mRxObject) {
            @Override
            public Flowable getFlowable(Retrofit retrofit) {
                // Uses the fixed JUHE_KEY, unlike getHistory, which takes its key from the caller.
                return retrofit.create(JuheService.class).getCalendar(date, JUHE_KEY);
            }
        });
    }

    public void getHistory(final String date, final String key) {
        // A separate listener lets the history reply bypass mOnHttpListener, which already
        // receives calendar results; only its errors are forwarded there.
        OnHttpListener<HistoryToday> onHistory = new OnHttpListener<HistoryToday>() {
            @Override
            public void onNext(HistoryToday data) {
                iHistory.onHistory(data);
            }

            @Override
            public void onError(Throwable e) {
                mOnHttpListener.onError(e);
            }
        };
        HttpManager.getInstance().postAction(new BaseApi(onHistory, mRxObject) {
            @Override
            public Flowable getFlowable(Retrofit retrofit) {
                return retrofit.create(JuheService.class).getHistory(date, key);
            }
        });
    }

    public interface IHistory {
        void onHistory(HistoryToday data);
    }
}
