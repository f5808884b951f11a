/*
 * Requests one sign's fortune from juhe's constellation/getAll path through HttpManager, choosing
 * the reply type by period. Both branches post to the same listener, so its onNext receives either
 * a YearConstellation or a DayConstellation and must check which one it got.
 */
package com.welterel.app.models;

import com.belroVio.libs.net.basehttp.BaseApi;
import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.listeners.OnHttpListener;
import com.welterel.app.models.api.JuheService;
import com.welterel.app.presenters.OnResultListener;

import io.reactivex.Flowable;

import retrofit2.Retrofit;

/**
 * 星座运势 from juhe (RxApp base URL): a YearConstellation for "year", a DayConstellation otherwise.
 */
public class GetConstellationModel {

    private Object mRxObject;
    private OnHttpListener mOnHttpListener;

    public GetConstellationModel(Object mRxObject, OnHttpListener onHttpListener, OnResultListener onResultListener) {
        this.mRxObject = mRxObject;
        this.mOnHttpListener = onHttpListener;
    }

    public void getConstellation(final String type, final String consName) {
        HttpManager.getInstance().postAction(new BaseApi(mOnHttpListener, mRxObject) {
            @Override
            public Flowable getFlowable(Retrofit retrofit) {
                JuheService juheService = retrofit.create(JuheService.class);
                // The match is exact and case-sensitive: a null type, or another value such as
                // "Year", falls through to the DayConstellation call.
                if ("year".equals(type)) {
                    return juheService.getConstellationYear(consName, type, GetAdLoadModel.JUHE_KEY);
                }
                return juheService.getConstellation(consName, type, GetAdLoadModel.JUHE_KEY);
            }
        });
    }
}
