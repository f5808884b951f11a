/*
 * Posts one caller-chosen form field plus the shared credentials to a caller-supplied URL and
 * parses the reply into a MeasuringAuspiciousnessBean. The work is split across three steps.
 * OkHttp sends the request and reads the body on its own thread. A Runnable given to
 * UIHandlerUtil.runOnUiThread parses the body. The OnMeasuringAuspiciousnessResultListener then
 * receives a result or an error. There is no caching: every call is a network request.
 */
package com.belroVio.libs.net.MyAdUtils.utils;

import com.belroVio.libs.bean.MeasuringAuspiciousnessBean;
import com.belroVio.libs.net.MyAdUtils.tencent.UIHandlerUtil;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MeasuringAuspiciousnessUtils {
    /**
     * Put into each request's form after the caller's pair, and read at build time, so a
     * reassignment before a call takes effect for that call.
     */
    public static String showapi_appid = "YOUR_SHOWAPI_APPID";
    public static String showapi_sign = "YOUR_SHOWAPI_SIGN";

    /**
     * onError carries an exception message or the raw response body; onResult carries only the
     * parsed bean.
     */
    public interface OnMeasuringAuspiciousnessResultListener {
        void onError(String msg);

        void onResult(MeasuringAuspiciousnessBean bean);
    }

    /**
     * Example: Key "name" and value "v" post name=v together with the two credential fields to
     * url. If Key is "showapi_appid" or "showapi_sign", the later put replaces the caller's value
     * with the field's.
     */
    public static void getMeasuringAuspiciousnessData(String url, String Key, String value, OnMeasuringAuspiciousnessResultListener onMeasuringAuspiciousnessResultListener) {
        try {
            OkHttpClient client = new OkHttpClient();
            MultipartBody.Builder build = new MultipartBody.Builder().setType(MultipartBody.FORM);
            Map<String, String> params = new HashMap<>();
            params.put(Key, value);
            params.put("showapi_appid", showapi_appid);
            params.put("showapi_sign", showapi_sign);

            // The map always holds at least two entries, so the loop always runs; HashMap order
            // decides part order.
            if (params.size() > 0) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    build.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            MultipartBody multipartBody = build.build();
            // A url OkHttp cannot parse makes Request.Builder.url throw IllegalArgumentException,
            // which the outer catch only prints, so the listener is never called.
            Request request = new Request.Builder().url(url).post(multipartBody).build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Reported on OkHttp's thread with the exception message, outside
                    // UIHandlerUtil.
                    e.printStackTrace();
                    if (onMeasuringAuspiciousnessResultListener != null) {
                        onMeasuringAuspiciousnessResultListener.onError(e.getMessage());
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        String sresult = "";
                        // Reads the full body as UTF-8 whether or not the HTTP status signals
                        // success.
                        sresult = response.body().source().readUtf8();
                        String finalSresult = sresult;
                        UIHandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    MeasuringAuspiciousnessBean bean = new Gson().fromJson(finalSresult, MeasuringAuspiciousnessBean.class);
                                    // An empty body parses to null and goes to onError with the
                                    // empty string; any non-null bean is treated as a result,
                                    // since no result code is checked.
                                    if (bean != null) {
                                        onMeasuringAuspiciousnessResultListener.onResult(bean);
                                    } else {
                                        onMeasuringAuspiciousnessResultListener.onError(finalSresult);
                                    }
                                } catch (Exception e) {
                                    // Malformed JSON, or an exception from the listener's own
                                    // onResult, is reported here as onError with the raw body.
                                    e.printStackTrace();
                                    if (onMeasuringAuspiciousnessResultListener != null) {
                                        onMeasuringAuspiciousnessResultListener.onError(finalSresult);
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A null body or read error is reported with the exception message, and
                        // nothing is posted to UIHandlerUtil.
                        if (onMeasuringAuspiciousnessResultListener != null) {
                            onMeasuringAuspiciousnessResultListener.onError(e.getMessage());
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Synchronous errors while building or enqueuing the request end here and produce no
            // callback.
            e.printStackTrace();
        }
    }
}
