/*
 * Sends text, image and audio data to three translation endpoints under Hosts.showapi and hands
 * the parsed beans to a listener specific to each kind; languageType lists language codes with
 * Chinese display names. Each translate method builds a multipart form from the constant id fields
 * plus its arguments and queues it on a new OkHttpClient. It reads the body on OkHttp's thread,
 * then parses it and calls the listener inside a Runnable given to UIHandlerUtil.runOnUiThread.
 * Calls share no state beyond the constant fields.
 */
package com.belroVio.libs.net.MyAdUtils.utils;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.belroVio.libs.bean.LanguagePhotoBean;
import com.belroVio.libs.bean.LanguageSelectBean;
import com.belroVio.libs.bean.LanguageTextBean;
import com.belroVio.libs.bean.LanguageVoiceBean;
import com.belroVio.libs.net.Hosts;
import com.belroVio.libs.net.MyAdUtils.tencent.UIHandlerUtil;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class TranslationShowapiTencentUtils {

    /**
     * Sent unchanged as form fields: DS_ID and both showapi ids go with all three requests,
     * PROJECT_ID only with text translation.
     */
    private static final String DS_ID = "YOUR_DS_ID";
    private static final String showapi_appid = "YOUR_SHOWAPI_APPID";
    private static final String showapi_sign = "YOUR_SHOWAPI_SIGN";
    private static final String PROJECT_ID = "YOUR_PROJECT_ID";

    /**
     * Builds a new list on each call, so callers may reorder or edit it freely. It holds 16
     * entries, simplified Chinese first, and each pairs a code with a display name.
     */
    public static List<LanguageSelectBean> languageType() {

        List<LanguageSelectBean>  list = new ArrayList<>();
        list.add(new LanguageSelectBean("zh", "简体中文"));
        list.add(new LanguageSelectBean("zh-TW", "繁体中文"));
        list.add(new LanguageSelectBean("en", "英文"));
        list.add(new LanguageSelectBean("jp", "日语"));
        list.add(new LanguageSelectBean("kr", "韩语"));
        list.add(new LanguageSelectBean("de", "德语"));
        list.add(new LanguageSelectBean("fr", "法语"));
        list.add(new LanguageSelectBean("es", "西班牙文"));
        list.add(new LanguageSelectBean("it", "意大利文"));
        list.add(new LanguageSelectBean("tr", "土耳其文"));
        list.add(new LanguageSelectBean("ru", "俄文"));
        list.add(new LanguageSelectBean("pt", "葡萄牙文"));
        list.add(new LanguageSelectBean("vi", "越南文"));
        list.add(new LanguageSelectBean("id", "印度尼西亚文"));
        list.add(new LanguageSelectBean("ms", "马来西亚文"));
        list.add(new LanguageSelectBean("th", "泰文"));
        return list;
    }


    /**
     * SourceText is captured by the callback and handed back through onResult, so callers can
     * match each reply to the text they sent.
     */
    public static void getTextTranslation(final String SourceText, String Source, String Target, final OnTranslationTextResultListener onTranslationTextResultListener){
        try {

            OkHttpClient okHttpClient = new OkHttpClient();
            RequestBody requestBody;
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            Map<String, String> reqParamMap = new HashMap<>();
            reqParamMap.put("ds_id", DS_ID);
            reqParamMap.put("SourceText", SourceText);
            reqParamMap.put("Source", Source);
            reqParamMap.put("Target", Target);
            reqParamMap.put("ProjectId", PROJECT_ID);

            reqParamMap.put("showapi_appid",showapi_appid);
            reqParamMap.put("showapi_sign",showapi_sign);
            //循环遍历添加参数
            if (reqParamMap.size() > 0) {
                // Parts follow HashMap iteration order, so the field order in the body is not
                // fixed.
                for (Map.Entry<String, String> entry : reqParamMap.entrySet()) {
                    builder.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            requestBody = builder.build();
            Request request = new Request.Builder()
                    .url(Hosts.showapi + "2546-1")
                    .post(requestBody) //传参
                    .build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    // Network failures end in a bare onError that carries no detail; the cause
                    // appears only in the printed stack trace.
                    onTranslationTextResultListener.onError();
                }

                @Override
                public void onResponse(Call call, Response response) {
                    String sresult;
                    try {
                        // Any HTTP status reaches onResponse, so error bodies are read too. The
                        // body is read fully as UTF-8 here, before the Runnable is posted.
                        sresult = response.body().source().readUtf8();

                        UIHandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LanguageTextBean bean;
                                try {
                                    // Gson returns null for an empty body, and that null bean
                                    // still goes to onResult; only a parse exception routes to
                                    // onError.
                                    bean = new Gson().fromJson(sresult,LanguageTextBean.class);
                                } catch (Exception e) {
                                    // not JSON, such as an error page
                                    onTranslationTextResultListener.onError();
                                    return;
                                }
                                onTranslationTextResultListener.onResult(bean,SourceText);

                                Log.e("onResponse: ",sresult);
                            }
                        });


                    } catch (Exception e) {
                        e.printStackTrace();
                        onTranslationTextResultListener.onError();
                    }
                }
            });
        } catch (Exception e) {
            // A failure before the call is queued, for example while building the form, is only
            // printed, and no listener method is called.
            e.printStackTrace();
        }

    }

    public static void getPhotoTranslation(String Source, String Target, String Data, final OnTranslationVoicPhotoResultListener onTranslationVoicPhotoResultListener){
        try {

            OkHttpClient okHttpClient = new OkHttpClient();
            RequestBody requestBody;
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            Map<String, String> reqParamMap = new HashMap<>();
            reqParamMap.put("ds_id", DS_ID);
            reqParamMap.put("Source", Source);
            reqParamMap.put("Target", Target);
            reqParamMap.put("Data", Data);
            // SessionUuid is the current millisecond clock as a decimal string, regenerated on
            // each request, so two calls in the same millisecond send the same value. The voice
            // call builds it the same way.
            reqParamMap.put("SessionUuid", System.currentTimeMillis()+"");
            reqParamMap.put("showapi_appid",showapi_appid);
            reqParamMap.put("showapi_sign",showapi_sign);

            //循环遍历添加参数
            if (reqParamMap.size() > 0) {
                for (Map.Entry<String, String> entry : reqParamMap.entrySet()) {
                    builder.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            requestBody = builder.build();
            Request request = new Request.Builder()
                    .url(Hosts.showapi + "2546-4")
                    .post(requestBody) //传参
                    .build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    onTranslationVoicPhotoResultListener.onError();
                }

                @Override
                public void onResponse(Call call, Response response) {
                    String sresult;
                    try {
                        sresult = response.body().source().readUtf8();
                        Log.e("onResponse: ",sresult );
                        UIHandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LanguagePhotoBean bean;
                                try {
                                    // This call parses with fastjson's JSON.parseObject rather
                                    // than Gson. A malformed body throws and goes to onError;
                                    // otherwise the parsed bean goes to onResult.
                                    bean = JSON.parseObject(sresult,LanguagePhotoBean.class);
                                } catch (Exception e) {
                                    // not JSON, such as an error page
                                    onTranslationVoicPhotoResultListener.onError();
                                    return;
                                }
                                onTranslationVoicPhotoResultListener.onResult(bean);
                            }
                        });


                    } catch (Exception e) {
                        e.printStackTrace();
                        onTranslationVoicPhotoResultListener.onError();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call sends Data in a single request with Seq "0", IsEnd "1" and the same fixed
     * AudioFormat, and no session state is kept between calls.
     */
    public static void getVoiceTranslation(String Source, String Target, String Data, final OnTranslationVoiceResultListener onTranslationVoiceResultListener){
        try {

            OkHttpClient okHttpClient = new OkHttpClient();
            RequestBody requestBody;
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            Map<String, String> reqParamMap = new HashMap<>();
            reqParamMap.put("ds_id", DS_ID);
            reqParamMap.put("Source", Source);
            reqParamMap.put("Target", Target);
            reqParamMap.put("AudioFormat",  "83886080");
            reqParamMap.put("Seq",  "0");
            reqParamMap.put("IsEnd", "1");
            reqParamMap.put("Data", Data);
            reqParamMap.put("SessionUuid", System.currentTimeMillis()+"");
            reqParamMap.put("showapi_appid",showapi_appid);
            reqParamMap.put("showapi_sign",showapi_sign);

            //循环遍历添加参数
            if (reqParamMap.size() > 0) {
                for (Map.Entry<String, String> entry : reqParamMap.entrySet()) {
                    builder.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            requestBody = builder.build();
            Request request = new Request.Builder()
                    .url(Hosts.showapi + "2546-2")
                    .post(requestBody) //传参
                    .build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    onTranslationVoiceResultListener.onError();
                }

                @Override
                public void onResponse(Call call, Response response) {
                    String sresult;
                    try {
                        sresult = response.body().source().readUtf8();
                        Log.e("onResponse: ",sresult );
                        UIHandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LanguageVoiceBean bean;
                                try {
                                    // Parsed with Gson as in the text call. The log above is
                                    // written before the Runnable is posted, so raw replies are
                                    // logged even when parsing fails.
                                    bean = new Gson().fromJson(sresult,LanguageVoiceBean.class);
                                } catch (Exception e) {
                                    // not JSON, such as an error page
                                    onTranslationVoiceResultListener.onError();
                                    return;
                                }
                                onTranslationVoiceResultListener.onResult(bean);
                            }
                        });


                    } catch (Exception e) {
                        e.printStackTrace();
                        // Reached when reading the body fails, as with a missing body or a stream
                        // error; the exception is only printed before onError.
                        onTranslationVoiceResultListener.onError();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onResult also receives the SourceText that was sent, not text taken from the reply.
     */
    public interface OnTranslationTextResultListener {
        void onResult(LanguageTextBean languageTextBean, String text);
        void onError();
    }
    /**
     * Used by getPhotoTranslation. Like the other two listeners, its onError takes no argument, so
     * failure causes show only in the printed stack traces.
     */
    public interface OnTranslationVoicPhotoResultListener {
        void onResult(LanguagePhotoBean languagePhotoBean);
        void onError();
    }
    /**
     * Used only by getVoiceTranslation.
     */
    public interface OnTranslationVoiceResultListener {
        void onResult(LanguageVoiceBean languageVoiceBean);
        void onError();
    }

}
