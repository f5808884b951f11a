/*
 * Requests one page of riddles from the showapi host through HttpManager, and the reply or error
 * reaches the listener given to the constructor. getJok builds a GetJokApi, stores the page in it
 * and posts it. The Api then supplies its own base URL and form parameters when HttpManager asks
 * it for the Flowable.
 */
package com.welterel.app.models;

import com.belroVio.libs.net.Hosts;
import com.belroVio.libs.net.MyAdUtils.service.ApiService;
import com.belroVio.libs.net.basehttp.BaseApi;
import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.listeners.OnHttpListener;
import com.welterel.app.presenters.OnResultListener;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * Riddle pages from showapi 1618-2; the answer goes to the listener's onNext or onError.
 */
public class GetJokModel {
    private final static String showapi_appid = "YOUR_SHOWAPI_APPID";
    private final static String showapi_sign = "YOUR_SHOWAPI_SIGN";

    private Object mRxObject;
    private OnHttpListener mOnHttpListener;

    public GetJokModel(Object mRxObject, OnHttpListener onHttpListener, OnResultListener onResultListener) {
        this.mRxObject = mRxObject;
        this.mOnHttpListener = onHttpListener;
    }

    public void getJok(String page) {
        GetJokApi api = new GetJokApi(mOnHttpListener, mRxObject);
        // The outer class may write the nested class's private field directly; the page is read
        // later, when getFlowable runs.
        api.page = page;
        HttpManager.getInstance().postAction(api);
    }

    /**
     * POST 1618-2 on the showapi host, form fields page, showapi_appid and showapi_sign.
     */
    static class GetJokApi extends BaseApi {
        private String page;

        GetJokApi(OnHttpListener onHttpListener, Object o) {
            super(onHttpListener, o);
        }

        @Override
        public String getBaseUrl() {
            // Overrides the default base URL, so this request goes to the showapi host rather than
            // the default one.
            return Hosts.showapi;
        }

        @Override
        public Flowable getFlowable(Retrofit retrofit) {
            Map<String, Object> params = new HashMap<>();
            // A null page is put in as is, since HashMap accepts null values.
            params.put("page", page);
            params.put("showapi_appid", showapi_appid);
            params.put("showapi_sign", showapi_sign);
            // ApiService.getJok receives the whole map, so the credentials are sent with every
            // page.
            return retrofit.create(ApiService.class).getJok(params);
        }
    }
}
