/*
 * Sends text, image and speech translation requests to a remote API with OkHttp and hands the
 * outcome back through listener callbacks. Each public method fills a parameter map, signs it with
 * TencentAISignSort.getSignature, then builds either a GET URL or a multipart POST. It enqueues
 * the call, so the network work runs on OkHttp's worker thread. The body is read on that thread,
 * and parsing and listener calls are then posted to the main thread through UIHandlerUtil. In the
 * methods that parse the reply, ret 0 goes to onResult, a non-zero ret goes to onError with that
 * code, and transport or parse failures go to onError with code -1.
 */
package com.belroVio.libs.net.MyAdUtils.tencent;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.belroVio.libs.net.Hosts;
import com.belroVio.libs.net.MyAdUtils.tencent.image.NIpImageTranslateBean;
import com.belroVio.libs.net.MyAdUtils.tencent.image.NlpImageIListener;
import com.belroVio.libs.net.MyAdUtils.tencent.text.NlpTextIListener;
import com.belroVio.libs.net.MyAdUtils.tencent.text.NlpTexttranslateBean;
import com.belroVio.libs.net.MyAdUtils.tencent.utils.TencentAISign;
import com.belroVio.libs.net.MyAdUtils.tencent.utils.TencentAISignSort;
import com.belroVio.libs.net.MyAdUtils.utils.FastJsonUtils;
import com.belroVio.libs.utils.StringUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Holds only static methods and no fields, and every request builds its own OkHttpClient, so no
 * connections or settings are shared between calls.
 */
public class TencentApiRequest {


    /**
     * 腾讯机器翻译
     */
    public static void tencentcloudapi_nlp_texttranslate(final NlpTextIListener listener) {
        // Builds a fixed TextTranslate request from hard-coded values. The caller supplies only
        // the listener.
        try{
            final Map<String, String> mparams = new HashMap<>();
            mparams.put("Action", "TextTranslate");
            mparams.put("Version", "2018-03-21");
            mparams.put("Region", "ap-beijing");
            mparams.put("SourceText", "待翻译的文本");
            mparams.put("Source", "zh");
            mparams.put("Target", "vi");
            mparams.put("ProjectId", "YOUR_PROJECT_ID");
            // The signature is taken over the seven entries of mparams.
            String signature = TencentAISignSort.getSignature((HashMap) mparams);
            // The query is written out by hand, not generated from mparams. Timestamp is in
            // milliseconds. Nonce is an int from 0 to 99999, because Math.random() stays below 1
            // and the cast truncates, e.g. 0.123456 × 100000 → 12345.
            String  url = Hosts.tencentCloud + "?Action=TextTranslate&ProjectId=YOUR_PROJECT_ID&Source=zh&"+
                    "Version=2018-03-21&Region=ap-beijing&SourceText=待翻译的文本&Target=vi&Timestamp=" + System.currentTimeMillis() + "&Nonce=" +
                    (int)(Math.random() * 100000) + "&SecretId=YOUR_SECRET_ID" + "&Signature=" + signature;

            // A plain client with OkHttp's default timeouts, unlike the 30-second client that the
            // POST methods use.
            OkHttpClient client = new OkHttpClient();
            // 构造Request对象
            Request requestqo = new Request.Builder().url(url).build();
            Call callq = client.newCall(requestqo);
            //EnQueue方法就是开启多一个子线程完成Http的请求
            //处理Http请求
            callq.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    //这里是处理监听失败的信息
                    UIHandlerUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            listener.onError( "-1","服务器升级中");
                            //主线程执行，主要用来更新UI
                        }
                    });

                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, final Response response) {
                    //这里是处理监听成功的信息
                    try {
                        //此时的代码执行在子线程，修改UI的操作请使用handler跳转到UI线程。
                        //读取服务器返回过来的json字符串数据
                        String sresult = response.body().source().readUtf8();


                        Log.e("onResponse: ", sresult);
                    } catch (Exception e) {
                        e.printStackTrace();
                        UIHandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError( "-1","服务器升级中");
                            }
                        });
                    }
                }
            });
        }catch ( Exception e){
            e.printStackTrace();
        }


    }


    /**
     * 腾讯机器翻译
     */
    public static void tengxun_nlp_texttranslate(final String source,final String target,final String input, final NlpTextIListener listener){
        // Sends the caller's text as a signed GET. The same source, target and input strings are
        // passed back to onResult together with the parsed bean.
        try{
            Map<String,String> mparams=new HashMap<>();

            mparams.put("app_id", "YOUR_APP_ID");
            // time_stamp is in whole seconds, e.g. 12345678 ms / 1000 → "12345".
            mparams.put("time_stamp",""+(System.currentTimeMillis()/1000));
            // nonce_str is asked for with length 10 and is generated anew on each call.
            mparams.put("nonce_str", TencentAISign.getRandomString(10));
            mparams.put("text", input);
            mparams.put("source", source);
            mparams.put("target", target);

            // The raw cast holds because mparams is created as a HashMap above. Changing that type
            // would throw ClassCastException here.
            String signature=TencentAISignSort.getSignature((HashMap) mparams);
            // The query string is read from the static field TencentAISignSort.s, not built from
            // mparams here, and sign is appended last.
            String  url = Hosts.tencentAi + "fcgi-bin/nlp/nlp_texttranslate?"+TencentAISignSort.s+"&sign="+signature;

            OkHttpClient client = new OkHttpClient();
            // 构造Request对象
            Request requestqo = new Request.Builder().url(url).build();
            Call callq = client.newCall(requestqo);
            //EnQueue方法就是开启多一个子线程完成Http的请求
            //处理Http请求
            callq.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    //这里是处理监听失败的信息
                    UIHandlerUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            listener.onError( "-1","服务器升级中");
                            //主线程执行，主要用来更新UI
                        }
                    });

                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, final Response response) {
                    //这里是处理监听成功的信息
                    try {
                        //此时的代码执行在子线程，修改UI的操作请使用handler跳转到UI线程。
                        //读取服务器返回过来的json字符串数据
                        String sresult = response.body().source().readUtf8();


                        Log.e("onResponse: ", sresult);
                        //通知主线程更新UI
                        UIHandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // A body that isn't valid JSON for NlpTexttranslateBean, or
                                    // that parses to null, throws here and is reported as code -1.
                                    NlpTexttranslateBean bean= JSON.parseObject(sresult, NlpTexttranslateBean.class);
                                    // Any ret other than 0 is passed on as text, e.g. ret 5 →
                                    // onError("5", msg).
                                    if(bean.getRet()==0){
                                        listener.onResult(bean,source,target,input);
                                    }else {
                                        listener.onError(bean.getRet()+"",bean.getMsg());
                                    }
                                    //主线程执行，主要用来更新UI
                                }catch ( Exception e){
                                    e.printStackTrace();
                                    listener.onError( "-1","服务器升级中");
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        UIHandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError( "-1","服务器升级中");
                            }
                        });
                    }
                }
            });
        }catch ( Exception e){
            e.printStackTrace();
        }
    }



    /**
     * 腾讯图片翻译
     */
    public static void tengxun_nlp_imagetranslate(final String source,final String target,final String image, final NlpImageIListener listener){
        // Posts a multipart form with the caller's image and fixed scene and session_id values.
        // The signature covers every field except sign, because sign enters the map only after
        // getSignature returns.
        try{
            // Every value put here is a String, and the Entry<String, String> iterator in the loop
            // below depends on that.
            Map mparams=new HashMap<>();

            mparams.put("app_id", "YOUR_APP_ID");
            mparams.put("time_stamp", "" + System.currentTimeMillis() / 1000);
            mparams.put("nonce_str", TencentAISign.getRandomString(10));
            mparams.put("image", image);
            mparams.put("scene", "doc");
            mparams.put("session_id", "1509333186");
            mparams.put("source", source);
            mparams.put("target", target);

        /* 获取请求签名 */
            String sign = TencentAISignSort.getSignature((HashMap) mparams);
            mparams.put("sign", sign);

            // FORM type sends the body as multipart/form-data, with one part per map entry.
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

            // The map holds nine entries by this point (eight signed fields plus sign), so the
            // loop always runs.
            if (mparams.size() > 0) {
                Iterator<Map.Entry<String, String>> iterator = mparams.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    // A null value, such as a null image, makes addFormDataPart throw. The outer
                    // catch reports it to the listener with "-1".
                    builder.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }

            MultipartBody requestBody = builder.build();
            Request requestqo = new Request.Builder()
                    .url(Hosts.tencentAi + "fcgi-bin/nlp/nlp_imagetranslate")
                    .post(requestBody)
                    .build();


            // Uses the shared builder method rather than a bare client, so this request gets
            // 30-second connect and read timeouts.
            Call callq = getOkHttpClient().newCall(requestqo);
            //EnQueue方法就是开启多一个子线程完成Http的请求
            //处理Http请求
            callq.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    //这里是处理监听失败的信息
                    UIHandlerUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError( "-1","服务器升级中");
                            //主线程执行，主要用来更新UI
                        }
                    });

                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    //这里是处理监听成功的信息
                    //此时的代码执行在子线程，修改UI的操作请使用handler跳转到UI线程。
                    //读取服务器返回过来的json字符串数据
                    final String sresult;
                    try {
                        sresult = response.body().source().readUtf8();
                    } catch (IOException e) {
                        // a failed read is a failed request
                        onFailure(call, e);
                        return;
                    }
                    //通知主线程更新UI
                    UIHandlerUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                // Outcomes follow the same rules as the text method: ret 0 calls
                                // onResult, a non-zero ret passes ret and msg to onError, and a
                                // parse failure or null bean reports -1.
                                NIpImageTranslateBean bean=JSON.parseObject(sresult,NIpImageTranslateBean.class);
                                if(bean.getRet()==0){
                                    listener.onResult(bean);
                                }else {
                                    listener.onError(bean.getRet()+"",bean.getMsg());
                                }
                                //主线程执行，主要用来更新UI
                            }catch ( Exception e){
                                e.printStackTrace();
                                listener.onError( "-1","服务器升级中");
                            }
                        }


                    });
                }
            });
        }catch ( Exception e){
            // This failure happened before or while the call was enqueued, so the onError below
            // runs directly on the caller's thread, not through UIHandlerUtil.
            e.printStackTrace();
            listener.onError( "-1","服务器升级中");
        }
    }



    /**
     * 腾讯语音翻译
     */
    public static void tengxun_nlp_speechRanslate(final String sourceLanguage,final String targetLanguage,final String speechChunk, final NlpImageIListener listener){
        // Sends one speech chunk as a signed multipart POST. It uses the same client, form
        // building and reply handling as the image method, and reuses NlpImageIListener and
        // NIpImageTranslateBean for the result.
        try{
            Map mparams=new HashMap<>();

            mparams.put("app_id", "YOUR_APP_ID");
            mparams.put("time_stamp", "" + System.currentTimeMillis() / 1000);
            mparams.put("nonce_str", TencentAISign.getRandomString(10));
            // The sign entry is already present when getSignature runs. The put after getSignature replaces it
            // under the same key, so the form still has a single sign field.
            mparams.put("sign", "");
            // format, seq and end are fixed, so each call sends a single chunk with seq "0" and
            // end "0".
            mparams.put("format", "6");
            mparams.put("seq", "0");
            mparams.put("end", "0");
            mparams.put("session_id", "1509333186");
            mparams.put("speech_chunk", speechChunk);
            // Exactly "中文" maps to "zh". Anything else, including null or "English", maps to "en".
            mparams.put("source", "中文".equals(sourceLanguage)?"zh":"en");
            mparams.put("target", "中文".equals(targetLanguage)?"zh":"en");

        /* 获取请求签名 */
            String sign = TencentAISignSort.getSignature((HashMap) mparams);
            mparams.put("sign", sign);

            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

            // The map holds eleven entries here, since the later sign put replaces the earlier
            // one, so the loop always runs.
            if (mparams.size() > 0) {
                Iterator<Map.Entry<String, String>> iterator = mparams.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    // A null speechChunk makes addFormDataPart throw. The outer catch reports it
                    // as -1.
                    builder.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }

            MultipartBody requestBody = builder.build();
            Request requestqo = new Request.Builder()
                    .url(Hosts.tencentAi + "fcgi-bin/nlp/nlp_speechtranslate")
                    .post(requestBody)
                    .build();


            Call callq = getOkHttpClient().newCall(requestqo);
            //EnQueue方法就是开启多一个子线程完成Http的请求
            //处理Http请求
            callq.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    //这里是处理监听失败的信息
                    UIHandlerUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            listener.onError( "-1","服务器升级中");
                            //主线程执行，主要用来更新UI
                        }
                    });

                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    //这里是处理监听成功的信息
                    //此时的代码执行在子线程，修改UI的操作请使用handler跳转到UI线程。
                    //读取服务器返回过来的json字符串数据
                    final String sresult;
                    try {
                        sresult = response.body().source().readUtf8();
                    } catch (IOException e) {
                        // a failed read is a failed request
                        onFailure(call, e);
                        return;
                    }
                    //通知主线程更新UI
                    UIHandlerUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                NIpImageTranslateBean bean=JSON.parseObject(sresult,NIpImageTranslateBean.class);
                                if(bean.getRet()==0){
                                    listener.onResult(bean);
                                }else {
                                    listener.onError(bean.getRet()+"",bean.getMsg());
                                }
                                //主线程执行，主要用来更新UI
                            }catch ( Exception e){
                                e.printStackTrace();
                                listener.onError( "-1","服务器升级中");
                            }
                        }


                    });
                }
            });
        }catch ( Exception e){
            // As in the image method, this onError runs on the caller's thread, because the
            // failure came before any callback.
            e.printStackTrace();
            listener.onError( "-1","服务器升级中");
        }
    }

    /**
     * 创建OKHttpClient
     */
    private static OkHttpClient getOkHttpClient() {
        // Each call returns a new client, so nothing is pooled between requests. Connect and read
        // each time out after 30 seconds.
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The interceptor adds the form-urlencoded Content-Type header to every
                        // request this client sends, before passing it down the chain.
                        Request request = chain.request().newBuilder().addHeader("Content-Type", "application/x-www-form-urlencoded")
                                .build();
                        return chain.proceed(request);
                    }
                }).build();
    }

    /**
     * 表单请求的MediaType
     */
    private static MediaType getJsonMediaType() {
        // getPostBody in this class is the only caller of this media type.
        return MediaType.parse("Content-Type: application/x-www-form-urlencoded");
    }

    /**
     * 将一个object对象转成json 再通过json创建RequestBody
     */
    private static RequestBody getPostBody(Object object) {
        // The object is serialized with FastJsonUtils. When StringUtils.isEmpty reports the JSON
        // empty, an empty string is sent in its place.
        String json = FastJsonUtils.convertObjectToJSON(object);
        return RequestBody.create(getJsonMediaType(), StringUtils.isEmpty(json) ? "" : json);
    }
}
