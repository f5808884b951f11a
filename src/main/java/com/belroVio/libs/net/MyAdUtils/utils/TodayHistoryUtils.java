/*
 * Requests data for a four-digit month-day key from Hosts.showapi plus "119-42" and delivers
 * either a parsed TodayHistoryBean or an error text to an OnTodayHistoryResultListener. The
 * no-argument overload computes today's key and delegates to the date overload, which posts a
 * multipart form asynchronously through OkHttp. The body is read on OkHttp's callback thread;
 * parsing and the listener calls then run in a Runnable given to UIHandlerUtil.runOnUiThread.
 */
package com.belroVio.libs.net.MyAdUtils.utils;

import android.util.Log;

import com.belroVio.libs.bean.TodayHistoryBean;
import com.belroVio.libs.net.Hosts;
import com.belroVio.libs.net.MyAdUtils.tencent.UIHandlerUtil;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class TodayHistoryUtils {
    /**
     * Public and mutable, so callers can change them; each request reads the current values into
     * the form.
     */
    public static String showapi_appid = "YOUR_SHOWAPI_APPID";
    public static String showapi_sign = "YOUR_SHOWAPI_SIGN";

    public static void getTodayHistoryData(OnTodayHistoryResultListener onTodayHistoryResultListener) {
        // 获取当前日期和时间
        Calendar calendar = Calendar.getInstance();

        // 获取当前月份和日期
        int month = calendar.get(Calendar.MONTH) + 1; // 月份从0开始，所以要加1
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // 打印输出
        System.out.println("今天的月份: " + month);
        System.out.println("今天的日期: " + day);
        // Zero-pads both parts to an MMdd key. For March 5, MONTH is 2, month becomes 3 and day is
        // 5, giving "0305".
        String timeStr = String.format("%02d%02d", month, day);
        getTodayHistoryData(timeStr, onTodayHistoryResultListener);
    }

    /**
     * A null date leaves the date field out of the form, while needContent and both id fields are
     * always sent. Each call makes its own OkHttpClient.
     */
    public static void getTodayHistoryData(String date, OnTodayHistoryResultListener onTodayHistoryResultListener) {
        try {
            OkHttpClient okHttpClient = new OkHttpClient();
            RequestBody requestBody;
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            Map<String, String> reqParamMap = new HashMap<>();
            if (date != null) {
                reqParamMap.put("date", date);
            }
            reqParamMap.put("needContent", "1");
            reqParamMap.put("showapi_appid", showapi_appid);
            reqParamMap.put("showapi_sign", showapi_sign);
            //循环遍历添加参数
            if (reqParamMap.size() > 0) {
                for (Map.Entry<String, String> entry : reqParamMap.entrySet()) {
                    builder.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            requestBody = builder.build();
            Request request = new Request.Builder()
                    .url(Hosts.showapi + "119-42")
                    .post(requestBody) //传参
                    .build();
            Call call = okHttpClient.newCall(request);
            // enqueue returns at once, and later exactly one of onFailure or onResponse runs on an
            // OkHttp background thread.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Covers transport failures such as timeouts; getMessage may be null.
                    e.printStackTrace();
                    if (onTodayHistoryResultListener != null) {
                        onTodayHistoryResultListener.onError(e.getMessage());
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                      // onResponse runs for any HTTP status, so an error-status body is also read
                      // here and parsed; the whole body is read as UTF-8 before the Runnable is
                      // posted.
                      String  sresult = response.body().source().readUtf8();
                        Log.e("onResponse: ", Hosts.showapi + "119-42");
                        Log.e("onResponse: ", sresult);

                        UIHandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Gson returns null for an empty body, which goes to onError
                                    // with the raw text. A body that is not valid JSON throws and
                                    // is reported the same way.
                                    TodayHistoryBean todayHistoryBean = new Gson().fromJson(sresult,TodayHistoryBean.class);
                                    if(todayHistoryBean!=null){
                                        onTodayHistoryResultListener.onResult(todayHistoryBean);
                                    }else{
                                        onTodayHistoryResultListener.onError(sresult);
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if(onTodayHistoryResultListener!=null){
                                        onTodayHistoryResultListener.onError(sresult);
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (onTodayHistoryResultListener != null) {
                            onTodayHistoryResultListener.onError(e.getMessage());
                        }
                    }
                }
            });
        } catch (Exception e) {
            // An exception thrown before the call is queued is only printed, and the listener gets
            // no callback.
            e.printStackTrace();
        }

    }
    public interface OnTodayHistoryResultListener {
        void onResult(TodayHistoryBean todayHistoryBean);

        void onError(String e);
    }
}
