/*
 * Fetches horoscope data for one star sign and delivers it to an OnConstellationResultListener. A
 * single method posts a multipart form through OkHttp, with the sign, four flags set to "1" and
 * the shared credentials. It reads the body on OkHttp's thread and parses it into a
 * ConstellationBean inside a Runnable given to UIHandlerUtil.runOnUiThread. Nothing is cached, so
 * every call is a network request. Any non-null parse counts as a result, with no result code
 * checked.
 */
package com.belroVio.libs.net.MyAdUtils.utils;

import com.belroVio.libs.bean.ConstellationBean;
import com.belroVio.libs.net.Hosts;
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

public class ConstellationUtils {
    /**
     * Read when each request is built, so assigning new values before a call changes what that
     * call sends.
     */
    public static String showapi_appid = "YOUR_SHOWAPI_APPID";
    public static String showapi_sign = "YOUR_SHOWAPI_SIGN";

    /**
     * onError gets either an exception message or the raw response body; onResult gets the parsed
     * bean only, without the star value.
     */
    public interface OnConstellationResultListener {
        void onError(String msg);

        void onResult(ConstellationBean constellationBean);
    }

    /**
     * Example: star "x" posts star=x, needTomorrow=1, needWeek=1, needMonth=1 and needYear=1 to
     * Hosts.showapi + "872-1"; the method returns before any reply.
     */
    public static void getConstellationData(String star, OnConstellationResultListener onConstellationResultListener) {
        try {
            OkHttpClient client = new OkHttpClient();
            MultipartBody.Builder build = new MultipartBody.Builder().setType(MultipartBody.FORM);
            Map<String, String> params = new HashMap<>();
            params.put("star", star);
            params.put("needTomorrow", "1");
            params.put("needWeek", "1");
            params.put("needMonth", "1");
            params.put("needYear", "1");
            params.put("showapi_appid", showapi_appid);
            params.put("showapi_sign", showapi_sign);

            // Seven entries are always put, so this guard always holds; HashMap order decides the
            // order of the form parts.
            if (params.size() > 0) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    build.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            MultipartBody multipartBody = build.build();
            Request request = new Request.Builder().url(Hosts.showapi + "872-1").post(multipartBody).build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Reported from OkHttp's thread with the exception message, bypassing
                    // UIHandlerUtil.
                    e.printStackTrace();
                    if (onConstellationResultListener != null) {
                        onConstellationResultListener.onError(e.getMessage());
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        String sresult = "";
                        // The body is read in full whatever the HTTP status, so a server error
                        // body still goes to Gson.
                        sresult = response.body().source().readUtf8();
                        String finalSresult = sresult;
                        UIHandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    ConstellationBean constellationBean = new Gson().fromJson(finalSresult, ConstellationBean.class);
                                    // Gson returns null for an empty body, so a blank reply goes
                                    // to onError with the empty string; any JSON object, even one
                                    // carrying an error code, goes to onResult.
                                    if (constellationBean != null) {
                                        onConstellationResultListener.onResult(constellationBean);
                                    } else {
                                        onConstellationResultListener.onError(finalSresult);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (onConstellationResultListener != null) {
                                        onConstellationResultListener.onError(finalSresult);
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        // A null body or read error is reported here on OkHttp's thread, and the
                        // Runnable is never posted.
                        e.printStackTrace();
                        if (onConstellationResultListener != null) {
                            onConstellationResultListener.onError(e.getMessage());
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
