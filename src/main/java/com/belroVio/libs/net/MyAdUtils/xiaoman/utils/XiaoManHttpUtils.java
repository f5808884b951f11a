/*
 * Talks to the ad material service over OkHttp. getPlaceMaterials posts a form request for a
 * place's materials. On a successful, non-empty reply it hands the list to the caller's listener
 * on the UI thread and then calls getbatchShow to report the same list. getPlaceLogReport sends a
 * separate single-material event report. All three calls are asynchronous and only print or log
 * failures.
 */
package com.belroVio.libs.net.MyAdUtils.xiaoman.utils;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.Hosts;
import com.belroVio.libs.net.MyAdUtils.tencent.UIHandlerUtil;
import com.belroVio.libs.net.MyAdUtils.xiaoman.bean.PlaceMaterialsBean;
import com.belroVio.libs.net.MyAdUtils.xiaoman.bean.PlaceMaterialsDataBean;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.DrawUtilss;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class XiaoManHttpUtils {

    /**
     * Uses the default place id from Constants.
     */
    public static void getPlaceMaterials(IGetXiaoManPlaceEnterView IGetXiaoManPlaceEnterView){
        getPlaceMaterials(IGetXiaoManPlaceEnterView,Constants.placeId);
    }
    public static void getPlaceMaterials(IGetXiaoManPlaceEnterView IGetXiaoManPlaceEnterView,String placeid){
        try {
            // Proceeds only when both the ad and game switches equal their expected constants.
            // Otherwise it returns silently, and neither the listener nor the show report runs.
            if (Constants.IS_OPENAD.equals(PublicSp.getIsOpenAd()) && Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenGame())){
            }else {
                return;
            }
            OkHttpClient client = new OkHttpClient();
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            Map<String, String> map = new HashMap<>();
            map.put("appKey", Constants.XIAOMAN_APP_KEY);
            map.put("placeIds",placeid);
            // consumerId is whatever DrawUtilss.getPhoneState returns for the application context.
            map.put("consumerId", DrawUtilss.getPhoneState(RxApp.application)); // 派生标识
            map.put("requestType","0"); // 请求类型
            // The map always holds four entries here. Because it is a HashMap, the order of the
            // form parts is unspecified.
            if (map.size() > 0) {
                for (Map.Entry<String, String> entity : map.entrySet()) {
                    builder.addFormDataPart(entity.getKey(), entity.getValue());
                }
            }
            MultipartBody body = builder.build();
            Request request = new Request.Builder()
                    .url(Hosts.xiaoman + "getPlaceMaterials")
                    .post(body)
                    .build();

            // A network failure is only printed, and the listener is never told.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // The body is read on OkHttp's worker thread; parsing and the callbacks
                        // are moved to the UI thread.
                        String sresult = response.body().source().readUtf8(); //返回的JSON数据
                        UIHandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    PlaceMaterialsBean placeMaterialsBean = JSON.parseObject(sresult, PlaceMaterialsBean.class);
                                    // Each guard returns early. The listener and the show report
                                    // run only for a parsed reply whose code is "0" with a
                                    // non-empty data list.
                                    if (placeMaterialsBean == null)return;
                                    if (!"0".equals(placeMaterialsBean.getCode()))return;
                                    if (placeMaterialsBean.getData() == null)return;
                                    if (placeMaterialsBean.getData().size()==0)return;
                                    if (null != IGetXiaoManPlaceEnterView){
                                        IGetXiaoManPlaceEnterView.OnXiaoManPlaceEnterView(placeMaterialsBean.getData());
                                    }
                                    // Runs after the listener, reporting the same list it
                                    // received. Here it runs on the UI thread.
                                    getbatchShow(placeMaterialsBean.getData());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Reports a batch of shown materials as JSON with an empty ua. getDeviceId may read and write
     * preferences on the calling thread.
     */
    public static void getbatchShow(List<PlaceMaterialsDataBean> placeMaterialsDataBeans){
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("appKey",Constants.XIAOMAN_APP_KEY);
            map.put("ua","");
            map.put("deviceId",DeviceUtils.getDeviceId(RxApp.application));
            map.put("consumerId",DrawUtilss.getPhoneState(RxApp.application));
            map.put("placeMaterials",placeMaterialsDataBeans);
            map.put("osType","android");
            // fastjson serializes the material beans as a nested array under placeMaterials.
            String toJSONString = JSON.toJSONString(map);
            OkHttpClient client = new OkHttpClient();
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), toJSONString);
            Request request = new Request.Builder()
                    .post(body)
                    .addHeader("Content-Type", "application/json")
                    .url(Hosts.xiaoman + "userLog/placeLogReport/batchShow")
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The response body is only logged. Nothing parses it or checks the status.
                    Log.e("onResponse: ", response.body().source().readUtf8());
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Reports a single material event with logType "2", using a ua supplied by the caller. It uses
     * the same device and consumer identifiers as the batch report.
     */
    public static void getPlaceLogReport(String placeid,String placeMaterialid,String adid,String ua){
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("appKey",Constants.XIAOMAN_APP_KEY);
            map.put("ua",ua);
            map.put("deviceId",DeviceUtils.getDeviceId(RxApp.application));
            map.put("consumerId",DrawUtilss.getPhoneState(RxApp.application));
            map.put("placeId",placeid);
            map.put("placeMaterialId",placeMaterialid);
            map.put("materialId",adid);
            map.put("osType","android");
            map.put("logType","2");
            String toJSONString = JSON.toJSONString(map);
            OkHttpClient client = new OkHttpClient();
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), toJSONString);
            Request request = new Request.Builder()
                    .post(body)
                    .addHeader("Content-Type", "application/json")
                    .url(Hosts.xiaoman + "userLog/placeLogReport")
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Log.e("onResponse: ", response.body().source().readUtf8());
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Called on the UI thread, and only with a non-empty list from a reply whose code is "0".
     */
    public interface IGetXiaoManPlaceEnterView {
        void OnXiaoManPlaceEnterView(List<PlaceMaterialsDataBean> placeMaterialsDataBean);
    }


}
