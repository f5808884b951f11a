/*
 * Requests one item from a remote dataset and passes the parsed BeainTeasersBean to an
 * IGetJokView. getJok builds a multipart form from the fixed project and dataset ids plus the
 * showapi credentials, then posts it with OkHttp. It reads the body on OkHttp's thread and parses
 * it inside a Runnable given to UIHandlerUtil.runOnUiThread. The view has only a success path:
 * network, read and parse errors are printed and the view is not told. The three listener
 * interfaces are not referenced by getJok.
 */
package com.belroVio.libs.net.MyAdUtils.utils;

import android.util.Log;

import com.belroVio.libs.bean.LanguagePhotoBean;
import com.belroVio.libs.bean.LanguageTextBean;
import com.belroVio.libs.bean.LanguageVoiceBean;
import com.belroVio.libs.net.Hosts;
import com.belroVio.libs.net.MyAdUtils.tencent.UIHandlerUtil;
import com.belroVio.libs.net.bean.BeainTeasersBean;
import com.belroVio.libs.net.iViews.IGetJokView;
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

public class BrainTeasersUtils {

    /**
     * These four constants are private and final, so every getJok call sends the same ids and
     * credentials.
     */
    private final static String PROJECT_ID = "YOUR_PROJECT_ID";
    private final static String DS_ID = "YOUR_DS_ID";
    private final static String showapi_appid = "YOUR_SHOWAPI_APPID";
    private final static String showapi_sign = "YOUR_SHOWAPI_SIGN";
    public interface OnTranslationVoiceResultListener {
        void onError();

        void onResult(LanguageVoiceBean languageVoiceBean);
    }

    public interface OnTranslationVoicPhotoResultListener {
        void onError();

        void onResult(LanguagePhotoBean languagePhotoBean);
    }

    public interface OnTranslationTextResultListener {
        void onError();

        void onResult(LanguageTextBean languageTextBean, String type);
    }

    /**
     * Returns as soon as the call is enqueued; getJokSuccess is the only callback and may never
     * run if any step fails.
     */
    public static void getJok(IGetJokView iGetJokView) {
        try {
            OkHttpClient client = new OkHttpClient();
            MultipartBody.Builder build = new MultipartBody.Builder().setType(MultipartBody.FORM);
            Map<String, String> params = new HashMap<>();
            // The form asks for one item per call; the other four fields identify the project,
            // dataset and credentials.
            params.put("len", "1");
            params.put("ds_id", DS_ID);
            params.put("ProjectId", PROJECT_ID);
            params.put("showapi_appid", showapi_appid);
            params.put("showapi_sign", showapi_sign);
            if (params.size() > 0) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    build.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            MultipartBody multipartBody = build.build();
            Request request = new Request.Builder().url(Hosts.showapi + "1618-3").post(multipartBody).build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A network failure is printed on OkHttp's thread and nothing reaches
                    // iGetJokView.
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        String sresult = "";
                        // Reads the full body as UTF-8 regardless of HTTP status, so an error body
                        // is parsed like a normal one.
                        sresult = response.body().source().readUtf8();
                        String finalSresult = sresult;
                        UIHandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The enclosing try has finished by the time this Runnable runs, so
                                // it has its own: a body that is not JSON is only printed. An empty
                                // body parses to null and is passed to getJokSuccess as is.
                                try {
                                    BeainTeasersBean beainTeasersBean = new Gson().fromJson(finalSresult, BeainTeasersBean.class);
                                    // Runs whatever the bean holds: no result code is checked
                                    // before the view receives it.
                                    iGetJokView.getJokSuccess(beainTeasersBean);
                                    Log.e("onResponse: ", finalSresult);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (Exception e) {
                        // Catches a null body or read failure on OkHttp's thread; the Runnable is
                        // then never posted.
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // Covers synchronous errors while building or enqueuing the request; they are printed
            // only.
            e.printStackTrace();
        }
    }

}
