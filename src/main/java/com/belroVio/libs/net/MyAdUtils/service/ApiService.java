/*
 * Declares the ad, version, config, agreement, member, payment, feedback and content endpoints as
 * a Retrofit interface, so each call comes back as an RxJava Flowable. Nearly every method takes
 * one untyped map. POST methods send it as a url-encoded form body through @FieldMap, and the two
 * GET methods send it as query parameters through @QueryMap. Paths are relative, so the base URL
 * of the Retrofit instance that builds this interface decides the host. Most replies are unwrapped
 * into BaseResultBean with a typed data payload.
 */
package com.belroVio.libs.net.MyAdUtils.service;

import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;
import com.belroVio.libs.net.MyAdUtils.bean.ConfigBean;
import com.belroVio.libs.net.MyAdUtils.bean.ContactBean;
import com.belroVio.libs.net.MyAdUtils.bean.GetLinkBean;
import com.belroVio.libs.net.MyAdUtils.bean.MenberGetInfoBean;
import com.belroVio.libs.net.MyAdUtils.bean.PayVipAgreementBean;
import com.belroVio.libs.net.MyAdUtils.bean.VersionDataBean;
import com.belroVio.libs.net.MyAdUtils.bean.VipPayOrder;
import com.belroVio.libs.net.basehttp.BaseResultBean;
import com.belroVio.libs.net.bean.BeainTeasersBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ApiService {
    
    /**
     * The ad counters and staticPop return only a String payload, so callers get no structured
     * data back.
     */
    @FormUrlEncoded
    @POST("Ad/incPopNum")
    Flowable<BaseResultBean<String>> Ad_incPopNum(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Ad/incClickNum")
    Flowable<BaseResultBean<String>> Ad_incClickNum(@FieldMap Map<String, Object> params);
//统计开屏广告
    @FormUrlEncoded
    @POST("Ad/staticPop")
    Flowable<BaseResultBean<String>> Ad_staticPop(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Version/getCurrent")
    Flowable<BaseResultBean<VersionDataBean>> getVersionCurrent(@FieldMap Map<String, Object> params);

    //------------营销------//
    @FormUrlEncoded
    @POST("Config/getNetworkSpeedtest")
    Flowable<BaseResultBean<ConfigBean>> Config_getNetworkSpeedtest(@FieldMap Map<String, Object> params);


    /**
     * The data payload is a list, so a reply that carries several agreement links deserializes
     * into List<GetLinkBean.DataBean>.
     */
    @FormUrlEncoded
    @POST("Agreement/getlink")
    Flowable<BaseResultBean<List<GetLinkBean.DataBean>>> Agreement_getlink(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Member/logoff")
    Flowable<BaseResultBean<String>> MemberLogoff(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Member/getInfo")
    Flowable<BaseResultBean<MenberGetInfoBean>> MemberGetInfo(@FieldMap Map<String, Object> params);
    //支付
    @FormUrlEncoded
    @POST("Member/payVip")
    Flowable<BaseResultBean<VipPayOrder>> MemberPayVip(@FieldMap Map<String, Object> params);


    //支付
    @FormUrlEncoded
    @POST("Member/payVipAgreement1")
    Flowable<BaseResultBean<VipPayOrder>> MemberPayVipAgreement(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Feedback/setUserFeedback")
    Flowable<BaseResultBean<String>> Feedback_setUserFeedback(@FieldMap Map<String, Object> params);


    /**
     * The paths here are numeric and are used as they stand. The reply is still read as
     * BaseResultBean with String data.
     */
    @FormUrlEncoded
    @POST("1164-1")
    Flowable<BaseResultBean<String>> getCookList(@FieldMap Map<String, Object> params);

    /**
     * Unlike the other methods, the body is mapped straight into BeainTeasersBean with no
     * BaseResultBean wrapper, so that bean must match the whole reply.
     */
    @FormUrlEncoded
    @POST("1618-2")
    Flowable<BeainTeasersBean> getJok(@FieldMap Map<String, Object> params);

    /**
     * Object as the data type leaves the payload shape untyped, so callers must inspect or cast
     * it.
     */
    @FormUrlEncoded
    @POST("countDetail")
    Flowable<BaseResultBean<Object>> countDetail(@FieldMap Map<String, Object> params);

    @GET("category/query")
    Flowable<BaseResultBean<String>> query(@QueryMap Map<String, Object> params);

    @GET("menu/search")
    Flowable<BaseResultBean<String>> searchCookMenuByName(@QueryMap Map<String, Object> params);

    //------------营销------//
    @FormUrlEncoded
    @POST("Ad/getRandomInfo")
    Flowable<BaseResultBean<AdRandomInfoBean>> getRandomInfo(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("Contact/getRandomInfo")
    Flowable<BaseResultBean<ContactBean>> getContact(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Version/versionAdSwitch")
    Flowable<BaseResultBean<String>> versionAdSwitch(@FieldMap Map<String, Object> params);

    /**
     * This is not MemberPayVipAgreement. This one posts to Member/payVipAgreement and returns
     * PayVipAgreementBean, while that one posts to payVipAgreement1 and returns VipPayOrder.
     */
    @FormUrlEncoded
    @POST("Member/payVipAgreement")
    Flowable<BaseResultBean<PayVipAgreementBean>> payVipAgreement(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Member/payVipAgreementBreak")
    Flowable<BaseResultBean<String>> payVipAgreementBreak(@FieldMap Map<String, Object> params);
}
