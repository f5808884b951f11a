/*
 * Fetches almanac data for a date string and hands the outcome to an OnAlmanacResultListener. Each
 * of the two methods follows the same path with a different URL suffix and cache-key prefix. It
 * first looks in SharedPreferences under a key built from the date and answers at once from stored
 * JSON. Otherwise it posts a multipart form through OkHttp, reads the body on OkHttp's thread, and
 * parses it inside a Runnable passed to UIHandlerUtil.runOnUiThread. Only a reply that passes all
 * three result-code checks is written back to the cache.
 */
package com.belroVio.libs.net.MyAdUtils.utils;

import android.text.TextUtils;
import android.util.Log;

import com.belroVio.libs.bean.AlmanacBean;
import com.belroVio.libs.net.Hosts;
import com.belroVio.libs.net.MyAdUtils.tencent.UIHandlerUtil;
import com.belroVio.libs.utils.SharedPreferencesUtils;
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

public class AlmanacUtils {
    /**
     * Sent as form fields with every request built by this class; because they are public and not
     * final, a new value assigned before a call is used by that call's request.
     */
    public static String showapi_appid = "YOUR_SHOWAPI_APPID";
    public static String showapi_sign = "YOUR_SHOWAPI_SIGN";

    /**
     * onError receives either an IOException or other exception message, or the raw response body
     * when parsing or the code checks fail; onResult also gets back the date string that was
     * passed in, so a caller with several requests in flight can match replies to requests.
     */
    public interface OnAlmanacResultListener {
        void onError(String msg);

        void onResult(AlmanacBean almanacBean, String time);
    }

    /**
     * Example: time "abc" gives the key "ALMANAC_8564_abc" and the form field ymd=abc posted to
     * Hosts.showapi + "856-4". The method returns before any network result arrives; only a cache
     * hit calls the listener before it returns.
     */
    public static void getAlmanacData8564(String time, OnAlmanacResultListener onAlmanacResultListener) {
        try {
            String ALMANAC_KEY = "ALMANAC_8564_" + time;
            // A null or empty time returns without any callback; the key built just above is never
            // used in that case.
            if (TextUtils.isEmpty(time)) return;
            //先读取缓存，缓存有效时直接返回
            String cached = SharedPreferencesUtils.getSting(ALMANAC_KEY, "");
            // With a null listener the cache is not consulted and the request still goes out, but
            // the cache write below sits inside the listener check, so nothing is stored or
            // reported.
            if (!TextUtils.isEmpty(cached) && onAlmanacResultListener != null) {
                AlmanacBean almanacBean = new Gson().fromJson(cached, AlmanacBean.class);
                // A cache hit is judged only by the top-level ret_code of the stored JSON; any
                // other value falls through to a fresh network request.
                if (almanacBean.getRet_code() == 0) {
                    onAlmanacResultListener.onResult(almanacBean, time);
                    Log.e("111111111111111", cached);
                    return;
                }
            }

            OkHttpClient client = new OkHttpClient();
            // HashMap iteration order is not defined, so the three form parts may be sent in any
            // order; the size guard is always met because three entries are put.
            MultipartBody.Builder build = new MultipartBody.Builder().setType(MultipartBody.FORM);
            Map<String, String> params = new HashMap<>();
            params.put("ymd", time);
            params.put("showapi_appid", showapi_appid);
            params.put("showapi_sign", showapi_sign);
            if (params.size() > 0) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    build.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            MultipartBody multipartBody = build.build();
            Request request = new Request.Builder().url(Hosts.showapi + "856-4").post(multipartBody).build();
            // enqueue runs the call on OkHttp's dispatcher, so both callbacks below run off the
            // caller's thread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    if (onAlmanacResultListener != null) {
                        onAlmanacResultListener.onError(e.getMessage());
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        String sresult = "";
                        // The whole body is read as UTF-8 whatever the HTTP status, so an error
                        // page is still handed to Gson; a null body or a read error lands in the
                        // catch below.
                        sresult = response.body().source().readUtf8();
                        // Copied into a variable that is never reassigned so the anonymous
                        // Runnable can capture it.
                        String finalSresult = sresult;
                        UIHandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    AlmanacBean almanacBean = new Gson().fromJson(finalSresult, AlmanacBean.class);
                                    if (onAlmanacResultListener != null) {
                                        // Success needs showapi_res_code 0, a non-null
                                        // showapi_res_body, and a ret_code of 0 inside it. For
                                        // example, showapi_res_code -1 sends the raw JSON to
                                        // onError and leaves the cache untouched.
                                        if (almanacBean.getShowapi_res_code() == 0 && almanacBean.getShowapi_res_body() != null
                                                && almanacBean.getShowapi_res_body().getRet_code() == 0) {
                                            // onResult runs before the cache write, so if the
                                            // listener throws, the catch below reports onError
                                            // with the body and the reply is not cached.
                                            onAlmanacResultListener.onResult(almanacBean, time);
                                            SharedPreferencesUtils.setSting(ALMANAC_KEY, finalSresult);
                                        } else {
                                            onAlmanacResultListener.onError(finalSresult);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (onAlmanacResultListener != null) {
                                        onAlmanacResultListener.onError(finalSresult);
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (onAlmanacResultListener != null) {
                            onAlmanacResultListener.onError(e.getMessage());
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as getAlmanacData8564, but it posts to Hosts.showapi + "856-2" and caches under
     * "ALMANAC_" + time. For example, time "abc" is stored as "ALMANAC_abc".
     */
    public static void getAlmanacData(String time, OnAlmanacResultListener onAlmanacResultListener) {
        try {
            String ALMANAC_KEY = "ALMANAC_" + time;
            if (TextUtils.isEmpty(time)) return;
            //先读取缓存，缓存有效时直接返回
            String cached = SharedPreferencesUtils.getSting(ALMANAC_KEY, "");
            if (!TextUtils.isEmpty(cached) && onAlmanacResultListener != null) {
                AlmanacBean almanacBean = new Gson().fromJson(cached, AlmanacBean.class);
                if (almanacBean.getRet_code() == 0) {
                    onAlmanacResultListener.onResult(almanacBean, time);
                    Log.e("111111111111111", cached);
                    return;
                }
            }

            OkHttpClient client = new OkHttpClient();
            MultipartBody.Builder build = new MultipartBody.Builder().setType(MultipartBody.FORM);
            Map<String, String> params = new HashMap<>();
            params.put("ymd", time);
            params.put("showapi_appid", showapi_appid);
            params.put("showapi_sign", showapi_sign);
            if (params.size() > 0) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    build.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            MultipartBody multipartBody = build.build();
            Request request = new Request.Builder().url(Hosts.showapi + "856-2").post(multipartBody).build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    if (onAlmanacResultListener != null) {
                        onAlmanacResultListener.onError(e.getMessage());
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        String sresult = "";
                        sresult = response.body().source().readUtf8();
                        String finalSresult = sresult;
                        UIHandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    AlmanacBean almanacBean = new Gson().fromJson(finalSresult, AlmanacBean.class);
                                    if (onAlmanacResultListener != null) {
                                        // Same three-part success test as in getAlmanacData8564;
                                        // the cache-hit test above reads only the top-level
                                        // ret_code of the stored body.
                                        if (almanacBean.getShowapi_res_code() == 0 && almanacBean.getShowapi_res_body() != null
                                                && almanacBean.getShowapi_res_body().getRet_code() == 0) {
                                            // Listener first, cache second: a throwing listener
                                            // leaves this date uncached and produces an onError
                                            // with the raw body.
                                            onAlmanacResultListener.onResult(almanacBean, time);
                                            SharedPreferencesUtils.setSting(ALMANAC_KEY, finalSresult);
                                        } else {
                                            onAlmanacResultListener.onError(finalSresult);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (onAlmanacResultListener != null) {
                                        onAlmanacResultListener.onError(finalSresult);
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (onAlmanacResultListener != null) {
                            onAlmanacResultListener.onError(e.getMessage());
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
