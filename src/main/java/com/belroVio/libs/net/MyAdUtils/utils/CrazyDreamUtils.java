/*
 * Looks up dream interpretations for a keyword and delivers them to an OnCrazyDreamResultListener.
 * It first checks SharedPreferences under "CRAZY_DREAM_" plus the keyword and answers immediately
 * from stored JSON whose showapi_res_code is 0. Otherwise it posts a multipart form through
 * OkHttp, reads the body on OkHttp's thread, and parses it in a Runnable handed to
 * UIHandlerUtil.runOnUiThread. A reply is cached only after it passes every code check and the
 * listener's onResult has returned.
 */
package com.belroVio.libs.net.MyAdUtils.utils;

import android.text.TextUtils;

import com.belroVio.libs.bean.CrazyDreamBean;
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

public class CrazyDreamUtils {
    /**
     * Sent with every request; being public and non-final, they can be reassigned before a call
     * and the next request uses the new values.
     */
    public static String showapi_appid = "YOUR_SHOWAPI_APPID";
    public static String showapi_sign = "YOUR_SHOWAPI_SIGN";

    /**
     * onResult echoes the keyword that was searched so callers can match replies; onError carries
     * an exception message or the raw body.
     */
    public interface OnCrazyDreamResultListener {
        void onError(String msg);

        void onResult(CrazyDreamBean crazyDreamBean, String keyWords);
    }

    /**
     * Example: keyWords "abc" reads and writes the cache key "CRAZY_DREAM_abc" and posts
     * keyWords=abc to Hosts.showapi + "1601-2".
     */
    public static void getCrazyDreamData(String keyWords, OnCrazyDreamResultListener onCrazyDreamResultListener) {
        try {
            String CRAZY_DREAM_KEY = "CRAZY_DREAM_" + keyWords;
            // A null or empty keyword returns with no callback and no request.
            if (TextUtils.isEmpty(keyWords)) return;
            //先读取缓存，缓存有效时直接返回
            String cached = SharedPreferencesUtils.getSting(CRAZY_DREAM_KEY, "");
            // A null listener skips this lookup; the request is still sent, but nothing is stored
            // because the write below is inside the listener check.
            if (!TextUtils.isEmpty(cached) && onCrazyDreamResultListener != null) {
                CrazyDreamBean crazyDreamBean = new Gson().fromJson(cached, CrazyDreamBean.class);
                // A cache hit needs only a top-level showapi_res_code of 0; a stored body with any
                // other code is ignored and refetched.
                if (crazyDreamBean.getShowapi_res_code() == 0) {
                    // A hit is delivered synchronously on the caller's thread, before this method
                    // returns.
                    onCrazyDreamResultListener.onResult(crazyDreamBean, keyWords);
                    return;
                }
            }

            OkHttpClient client = new OkHttpClient();
            MultipartBody.Builder build = new MultipartBody.Builder().setType(MultipartBody.FORM);
            Map<String, String> params = new HashMap<>();
            params.put("keyWords", keyWords);
            params.put("showapi_appid", showapi_appid);
            params.put("showapi_sign", showapi_sign);
            // Always true with three entries; the parts go out in HashMap order.
            if (params.size() > 0) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    build.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            MultipartBody multipartBody = build.build();
            Request request = new Request.Builder().url(Hosts.showapi + "1601-2").post(multipartBody).build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Network errors reach onError from OkHttp's thread, not through
                    // UIHandlerUtil.
                    e.printStackTrace();
                    if (onCrazyDreamResultListener != null) {
                        onCrazyDreamResultListener.onError(e.getMessage());
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        String sresult = "";
                        // Reads the whole body as UTF-8 regardless of HTTP status.
                        sresult = response.body().source().readUtf8();
                        String finalSresult = sresult;
                        UIHandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    CrazyDreamBean crazyDreamBean = new Gson().fromJson(finalSresult, CrazyDreamBean.class);
                                    if (onCrazyDreamResultListener != null) {
                                        // Success requires showapi_res_code 0, a non-null
                                        // showapi_res_body and a nested ret_code of 0. For
                                        // example, a nested ret_code of 1 sends the raw body to
                                        // onError and nothing is cached.
                                        if (crazyDreamBean.getShowapi_res_code() == 0 && crazyDreamBean.getShowapi_res_body() != null
                                                && crazyDreamBean.getShowapi_res_body().getRet_code() == 0) {
                                            // The listener runs before the cache write; if it
                                            // throws, the catch reports onError and this keyword
                                            // stays uncached.
                                            onCrazyDreamResultListener.onResult(crazyDreamBean, keyWords);
                                            SharedPreferencesUtils.setSting(CRAZY_DREAM_KEY, finalSresult);
                                        } else {
                                            onCrazyDreamResultListener.onError(finalSresult);
                                        }
                                    }
                                } catch (Exception e) {
                                    // An empty body parses to null and fails at the first getter,
                                    // so it is handled here like malformed JSON, with the raw body
                                    // in onError.
                                    e.printStackTrace();
                                    if (onCrazyDreamResultListener != null) {
                                        onCrazyDreamResultListener.onError(finalSresult);
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        // A null body or read failure on OkHttp's thread is reported with the
                        // exception message.
                        e.printStackTrace();
                        if (onCrazyDreamResultListener != null) {
                            onCrazyDreamResultListener.onError(e.getMessage());
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Synchronous failures such as unparseable cached JSON are printed; no request follows
            // and the listener is not called.
            e.printStackTrace();
        }
    }
}
