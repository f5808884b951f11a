/*
 * Decides which of two ad networks, stored as typeCsj and typeGdt, serves each ad slot, and runs
 * the load-and-show flows for interstitial, native, reward-video, full-screen and splash ads.
 * showAdType combines the remote switches in PublicSp with the per-version VersionAdSwitchBean. It
 * then rotates between the networks by writing the opposite network under the slot key through
 * setad_type and reading it back through getad_type, which expires a stored typeCsj when the day
 * changes. The show methods check getIsvipStart and the switches first, and report their outcome
 * through callback views such as IAdJlspView, IAdShowTypeView or IAliPayView, so callers chain the
 * next step inside those callbacks. Static state shared across calls includes the loading dialog,
 * the last loaded reward ad, a per-process history for isShowJlsp, and a per-day map of reward
 * positions persisted in SharedPreferences.
 */
package com.belroVio.libs.utils.CsjUtls;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.base.ui.SplashFunctionActivity;
import com.belroVio.libs.base.ui.dialog.desktopdialog.DialogAdAcceleator;
import com.belroVio.libs.base.ui.vip.popup.PopupPayVip;
import com.belroVio.libs.base.ui.vip.popup.PopupVip;
import com.belroVio.libs.base.ui.vip.view.IAdJlspView;
import com.belroVio.libs.base.ui.vip.view.IAdShowJlspTypeView;
import com.belroVio.libs.base.ui.vip.view.IAdShowTypeView;
import com.belroVio.libs.base.ui.vip.view.IAliPayView;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.Presenter.StaticPopPresenter;
import com.belroVio.libs.net.MyAdUtils.bean.FlyAdBean;
import com.belroVio.libs.net.MyAdUtils.bean.FlyVersionAdBean;
import com.belroVio.libs.net.MyAdUtils.bean.MenberGetInfoBean;
import com.belroVio.libs.net.MyAdUtils.bean.VersionAdSwitchBean;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.CsjUtls.iViews.ICsjDrawView;
import com.belroVio.libs.utils.DrawUtilss;
import com.belroVio.libs.utils.PreferenceHelper;
import com.belroVio.libs.utils.SharedPreferencesUtils;
import com.belroVio.libs.utils.gdtUtlis.GdtAdutils;
import com.belroVio.libs.widgets.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 穿山甲/广点通广告工具类
 */
public class AdUtil {
    /**
     * Read by showCSQPSP_CSJSLSP_GDTSPLASH, together with IS_SUCCESS_SHOW_CSQPSP_CSJSLSP, to
     * decide whether a call may end without any callback.
     */
    private static boolean IS_SUCCESS_SHOW_GDTSPLASH;
    private static boolean IS_SUCCESS_SHOW_CSQPSP_CSJSLSP;
    /**
     * Read by showQPSP_GDT_CSJ; when set, about one call in nine returns without calling the view.
     */
    private static boolean IS_SUCCESS_SHOW_QPSP;

    private static PopupVip popupVip;
    /**
     * Most recently loaded reward ad, shared by showCSJ_Jlsp, showCSJ_GNJlsp and loadBytedanceAd.
     * The first two show it from onRewardVideoCached and then null it, so an overlapping load from
     * another caller can replace the instance that gets shown.
     */
    public static TTRewardVideoAd mttRewardVideoAd;
    /**
     * Single loading dialog shared by showJlsp, showCSJ_Jlsp and showCSJ_GNJlsp. Each call
     * dismisses the previous dialog before creating its own, so the ad callbacks dismiss whichever
     * dialog was created last.
     */
    private static LoadingDialog mDialog;
    /**
     * Values stored under each slot key by setad_type; getad_type falls back to typeGdt for
     * anything else read back.
     */
    public static final String typeCsj = "穿山甲";
    public static final String typeGdt = "广点通";
    /**
     * The AD_* codes select a branch in showAdType and also serve as the preference keys under
     * which that slot's rotation is stored; the same key with a trailing "1" holds the day stamp.
     */
    public static final String AD_KP_TYPE = "AD_KP_TYPE";
    public static final String AD_KP_TYPE_SKP = "AD_KP_TYPE_SKP";
    public static final String AD_ECKP_TYPE_SKP = "AD_ECKP_TYPE_SKP";
    public static final String AD_HP_TYPE = "AD_HP_TYPE";
    public static final String AD_CP_TYPE = "AD_CP_TYPE";
    public static final String AD_ECCP_TYPE = "AD_ECCP_TYPE";
    public static final String AD_JLSP_TYPE = "AD_JLSP_TYPE";
    public static final String AD_GNJLSP_TYPE = "AD_GNJLSP_TYPE";
    public static final String AD_Resout_TYPE = "AD_Resout_TYPE";
    public static final String AD_QPSP_ALL_TYPE = "AD_QPSP_ALL_TYPE";
    public static final String AD_QPSP_FIRST_TYPE = "AD_QPSP_FIRST_TYPE";
    public static final String AD_ECKP_TYPE = "AD_ECKP_TYPE";
    public static final String AD_5S = "AD_5S";
    /**
     * Preference key of the counter behind openTcAdOne's interstitial rotation, read with a
     * default of 1; its parity picks the network.
     */
    public static final String KEY_TC_AD_TYPE = "KEY_TC_AD_TYPE";
    public static final String NATIVE_TYPR_CSJ = "NATIVE_TYPR_CSJ";
    public static final String NATIVE_TYPR_GDT = "NATIVE_TYPR_GDT";

    /**
     * 是否是首页
     */
    public static boolean nowShowTcType;
    /**
     * 是否主页关闭弹窗的
     */
    public static boolean isOpenMainTcAdSuccess;
    public static boolean isOpenTcAdSuccess;
    public static boolean isOpenTcAdCsjSuccess;
    public static boolean isOpenTcAdGdtSuccess;


    public static boolean isOpenFunctionTcAdSuccess;
    /**
     * Set once a loadBytedanceAd reward video shows; after that, showJLSP_CSJ_GDT always fails.
     */
    private static boolean IS_SUCCESS_SHOW_GDTSPLASH_JLSP;

    /**
     * Cache mapping a position code to the day stamp on which it was last shown, loaded lazily
     * from the SharedPreferences entry named after today's stamp.
     */
    private static Map<String, Long> todayRewardAdShown;
    private static boolean isPreloadVideo;
    /**
     * Per-process history of isShowJlsp results; each call that passes the VIP and switch checks
     * appends one entry, and earlier entries decide later results.
     */
    private static List<Boolean> showJLSP = new ArrayList<>();
    public static final int AD_COUNT = 3;
    private static int showVideoAdNum;
    /**
     * Shows one interstitial-style ad per call, picking the network from the remote switches and
     * alternating when both networks are allowed. A null or finishing activity does nothing, and
     * the page kind gates the call on isOpenMainTcAdSuccess or isOpenFunctionTcAdSuccess.
     */
    public static void openTcAdOne(Activity activity, TextView tvCloseBanner) {
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        // Matching uses the simple class name, so two activities with the same simple name in
        // different packages are treated alike.
        String className = activity.getClass().getSimpleName();
        Log.d("ActivityName", "当前Activity的类名是: " + className);
        if (Constants.MAIN_PATH.contains(className)) {
            // nowShowTcType records which kind of page asked last; it is set before any switch
            // check, so it changes even when no ad follows.
            nowShowTcType = true;
            if (isOpenMainTcAdSuccess) {
                return;
            }
        } else {
            nowShowTcType = false;
            if (isOpenFunctionTcAdSuccess) {
                return;
            }
        }
        // The global ad switch and the interstitial switch must both be on. ad_cp_on is tested
        // again below only together with the tvCloseBanner check.
        if (!Constants.IS_OPENAD.equals(PublicSp.getIsOpenAd())) {
            return;
        }
        if (!"1".equals(PublicSp.getad_cp_on())) {
            return;
        }

        //插屏轮流
        boolean isCsj = false;
        boolean isGdt = false;
        // A null tvCloseBanner leaves both networks off, so the method returns at the next check.
        if ("1".equals(PublicSp.getad_cp_on()) && tvCloseBanner != null) {
            //动态广告开关
            VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(activity, activity.getPackageName(), BaseActivity.getVersionCode(activity));
            if ("1".equals(versionAdSwitchBean.getCsj().getCp()) && "1".equals(PublicSp.getad_is_open_csj_on())) {
                isCsj = true;
            }
            if ("1".equals(versionAdSwitchBean.getGdt().getCp()) && "1".equals(PublicSp.getad_is_open_gdt_on())) {
                isGdt = true;
            }
        }
        if (!isCsj && !isGdt) {
            return;
        }
        if (isCsj && !isGdt) {
            if (tvCloseBanner == null) {
                return;
            }
            // The VIP check guards only the CSJ full-screen path; the GDT interstitial below runs
            // without it.
            if (getIsvipStart()) {
                return;
            }
            CsjAdUtils.showcsjLoadFullScreenVideoAd(activity);
            return;
        }


        if (!isCsj && isGdt) {
            //广点通
            GdtAdutils.getUnifiedInterstitialExpressAD(activity, Constants.InterteristalPosID);
            return;
        }
        if (isCsj && isGdt) {
            int s = new Random().nextInt();
            // Parity rotation: a stored count of 1 gives index 1, so GDT runs and 2 is stored. The
            // next call reads 2, gets index 0, shows CSJ and stores 1. A fresh install therefore
            // starts with GDT.
            int insertGdtCount = SharedPreferencesUtils.getInt(KEY_TC_AD_TYPE, 1);
            int index = insertGdtCount % 2;
            if (index == 0) {
                // Written before the null and VIP returns, so a skipped CSJ turn still hands the
                // next call to GDT.
                SharedPreferencesUtils.setInt(KEY_TC_AD_TYPE, 1 + index);
                if (tvCloseBanner == null) {
                    return;
                }
                if (getIsvipStart()) {
                    return;
                }
                CsjAdUtils.showcsjLoadFullScreenVideoAd(activity);
            } else {
                //切换广点通
                SharedPreferencesUtils.setInt(KEY_TC_AD_TYPE, 1 + index);
                //广点通
                GdtAdutils.getUnifiedInterstitialExpressAD(activity, Constants.InterteristalPosID);
            }
        }
    }

    /**
     * Loads one native express ad for the code id and places the rendered view in bannerContainer.
     * A load error empties the container, and a null container makes the call do nothing.
     */
    public static void showCsjDraw(Activity activity, FrameLayout bannerContainer, String id) {
        if (bannerContainer == null) {
            return;
        }
        //创建TTAdNative对象,用于调用广告请求接口
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
        // Width 350 dp is requested with height 0; the rendered width and height are reported back
        // in onRenderSuccess.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(id)
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1条
                .setExpressViewAcceptedSize(350, 0)//期望模板广告view的size,单位dp
                .build();
        //获取广告信息
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                bannerContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list leaves the container as it was.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                final TTNativeExpressAd mTTAd = ads.get(0);
                // Listeners are bound before render() so the render callbacks are received.
                bindAdListener(activity, mTTAd, bannerContainer);
                //调用render开始渲染广告
                mTTAd.render();
            }
        });
    }

    /**
     * Attaches render, dislike and download callbacks to a loaded express ad. Only a successful
     * render changes bannerContainer.
     */
    private static void bindAdListener(Activity activity, TTNativeExpressAd ad, FrameLayout bannerContainer) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                //返回view的宽高 单位 dp
                //渲染成功
                bannerContainer.removeAllViews();
                bannerContainer.addView(view);
                // Records the shown ad under code "18" with StaticPopPresenter, keyed by this
                // app's package name.
                new StaticPopPresenter(this).addstaticPop(activity.getPackageName(), "18");
            }
        });

        //设置dislike弹窗
        bindDislike(activity, ad, false, bannerContainer);
        //判断是否是下载类广告
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            // Ads that are not download-type return here, so only download-type ads get the
            // download listener.
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName,
                                         String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
                                         String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName,
                                         String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }

    /**
     * With customStyle false, installs the SDK's default dislike dialog with empty callbacks, so a
     * dislike leaves the container untouched. The custom branch only checks whether filter words
     * exist.
     */
    private static void bindDislike(Activity activity, TTNativeExpressAd ad, boolean customStyle, FrameLayout bannerContainer) {
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
        } else {
            //使用默认模板中默认dislike弹窗样式
            ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {

                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onShow() {

                }
            });
        }
    }


    /**
     * Reads the int extra "minVideoDuration" from the launching intent; it is 0 when absent.
     */
    public static int getMinVideoDuration(Activity activity) {
        return activity.getIntent().getIntExtra("minVideoDuration", 0);
    }

    /**
     * Reads the int extra "maxVideoDuration" from the launching intent; it is 0 when absent.
     */
    public static int getMaxVideoDuration(Activity activity) {
        return activity.getIntent().getIntExtra("maxVideoDuration", 0);
    }

    /**
     * Delegates with the default Constants.APPID and Constants.jlzpPosID.
     */
    public static void showJlsp(Activity mContent, IAdJlspView iAdJlspView) {
        showJlsp(mContent, iAdJlspView, Constants.APPID, Constants.jlzpPosID);
    }

    /**
     * 显示激励视频逻辑
     */
    public static void showJlsp(Activity mContent, IAdJlspView iAdJlspView, String appId, String codeId) {
        // A null view makes the call do nothing. VIP users and a disabled ad_zgn_on switch both
        // get showAdSuccess at once, so the caller grants the feature without an ad. Otherwise the
        // shared loading dialog is replaced and shown.
        if (iAdJlspView == null) {
            return;
        }

        if (getIsvipStart()) {
            iAdJlspView.showAdSuccess();
            return;
        }
        if (!"1".equals(PublicSp.getad_zgn_on())) {
            if (iAdJlspView == null) {
                return;
            }
            iAdJlspView.showAdSuccess();
            return;
        }
        // Dismisses the dialog from an earlier call before the static reference is overwritten, so
        // the old dialog is not left on screen with nothing pointing to it.
        if (mDialog != null) {
            mDialog.dismissDialog();
        }
        mDialog = LoadingDialog.newInstance();
        mDialog.init(mContent);
        mDialog.showDialog();
    }

    /**
     * 在此处判断广点通和穿山甲
     *
     * @return true  广点通 false  穿山甲
     */
    public static Boolean showAdType(String typeCode) {
        // Returns null when no network is allowed for the slot, true for GDT and false for CSJ. As
        // a side effect it stores the other network under typeCode, so the next call turns to that
        // one; typeCode must be non-null. The FLY_AD_KEY override returns true without storing
        // anything when its applicationId equals Constants.APP_PACKAGE_NAME, fly is true and
        // GDT_APP_ID differs from APPID. A parse error is printed and skips the override.
        try {
            FlyAdBean flyAdBean = JSON.parseObject(PreferenceHelper.getString(RxApp.application, "FLY_AD_KEY", "{}"), FlyAdBean.class);
            if (!"".equals(flyAdBean.getApplicationId())) {
                if (Constants.APP_PACKAGE_NAME.equals(flyAdBean.getApplicationId())) {
                    if (!Constants.GDT_APP_ID.equals(Constants.APPID)) {
                        if (flyAdBean.getFly() != null && flyAdBean.getFly()) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        List<String> typeList = new ArrayList<>();
        // Passes package name "" and version 1, unlike openTcAdOne, which passes the activity's
        // own package and version code.
        VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);

        /**
         * 开屏
         */
        if (typeCode.equals(AD_KP_TYPE)) {
            // Splash slots bypass rotation: GDT wins whenever its splash switches are on,
            // otherwise CSJ does. With neither on, the list stays empty and the method returns
            // null below.
            if ("1".equals(PublicSp.getad_tc_on()) && "1".equals(versionAdSwitchBean.getGdt().getKp())
                    && "1".equals(PublicSp.getad_is_open_gdt_on())) {
                typeList.add(typeGdt);

                setad_type(typeCode, typeCsj);
                return true;
            }
            if ("1".equals(PublicSp.getad_tc_on()) && "1".equals(versionAdSwitchBean.getCsj().getKp())
                    && "1".equals(PublicSp.getad_is_open_csj_on())
            ) {
                typeList.add(typeCsj);
                setad_type(typeCode, typeGdt);
                return false;
            }
        }


        /**
         * 开屏
         */
        if (typeCode.equals(AD_ECKP_TYPE)) {
            if ("1".equals(PublicSp.getad_tc_on()) && "1".equals(versionAdSwitchBean.getGdt().getKp())
                    && "1".equals(PublicSp.getad_is_open_gdt_on())) {
                typeList.add(typeGdt);
                setad_type(typeCode, typeCsj);
                return true;
            }
            if ("1".equals(PublicSp.getad_tc_on()) && "1".equals(versionAdSwitchBean.getCsj().getKp())
                    && "1".equals(PublicSp.getad_is_open_csj_on())
            ) {
                typeList.add(typeCsj);
                setad_type(typeCode, typeGdt);
                return false;
            }
        }


        // Uses the same switches as AD_KP_TYPE, but collects both eligible networks and lets
        // random_skp rotate between them.
        if (typeCode.equals(AD_KP_TYPE_SKP)) {
            if ("1".equals(PublicSp.getad_tc_on()) && "1".equals(versionAdSwitchBean.getGdt().getKp())
                    && "1".equals(PublicSp.getad_is_open_gdt_on())) {
                typeList.add(typeGdt);
            }
            if ("1".equals(PublicSp.getad_tc_on()) && "1".equals(versionAdSwitchBean.getCsj().getKp())
                    && "1".equals(PublicSp.getad_is_open_csj_on())) {
                typeList.add(typeCsj);
            }
            return random_skp(typeCode, typeList);
        }

        // Builds the same list as AD_KP_TYPE_SKP but falls through to the shared selection below,
        // which also applies the GDT_APP_ID check.
        if (typeCode.equals(AD_ECKP_TYPE_SKP)) {
            if ("1".equals(PublicSp.getad_tc_on()) && "1".equals(versionAdSwitchBean.getGdt().getKp())
                    && "1".equals(PublicSp.getad_is_open_gdt_on())) {
                typeList.add(typeGdt);
            }
            if ("1".equals(PublicSp.getad_tc_on()) && "1".equals(versionAdSwitchBean.getCsj().getKp())
                    && "1".equals(PublicSp.getad_is_open_csj_on())) {
                typeList.add(typeCsj);
            }
        }

        /**
         * 回屏
         */
        if (typeCode.equals(AD_HP_TYPE)) {
            if ("1".equals(PublicSp.getad_hp_on())
                    && "1".equals(versionAdSwitchBean.getCsj().getHp())
                    && "1".equals(PublicSp.getad_is_open_csj_on())) {
                typeList.add(typeCsj);
            }
            if ("1".equals(PublicSp.getad_hp_on())
                    && "1".equals(versionAdSwitchBean.getGdt().getHp())
                    && "1".equals(PublicSp.getad_is_open_gdt_on())) {
                typeList.add(typeGdt);
            }
        }

        /**
         * 穿屏
         */
        if (typeCode.equals(AD_CP_TYPE)) {
            if ("1".equals(PublicSp.getad_cp_on())
                         && "1".equals(versionAdSwitchBean.getCsj().getCp())
                    && "1".equals(PublicSp.getad_is_open_csj_on())
            ) {
                typeList.add(typeCsj);
            }
            if ("1".equals(PublicSp.getad_cp_on())
                    && "1".equals(versionAdSwitchBean.getGdt().getCp())
                    && "1".equals(PublicSp.getad_is_open_gdt_on())) {
                typeList.add(typeGdt);
            }
        }

        /**
         * 穿屏
         */
        if (typeCode.equals(AD_ECCP_TYPE)) {
            if ("1".equals(PublicSp.getad_cp_on())
                    && "1".equals(versionAdSwitchBean.getCsj().getEccp())
                    && "1".equals(PublicSp.getad_is_open_csj_on())) {
                typeList.add(typeCsj);
            }
            if ("1".equals(PublicSp.getad_cp_on())
                    && "1".equals(versionAdSwitchBean.getGdt().getEccp())
                    && "1".equals(PublicSp.getad_is_open_gdt_on())) {
                typeList.add(typeGdt);
            }
        }

        /**
         * 激励视频
         */
        if (typeCode.equals(AD_JLSP_TYPE)) {
            // This slot and AD_5S check only the per-version flag and the network switch, without
            // ad_tc_on or the global IsOpenAd switch.
            if (
                    "1".equals(versionAdSwitchBean.getCsj().getCjjlsp())
                    && "1".equals(PublicSp.getad_is_open_csj_on())
            ) {
                typeList.add(typeCsj);
            }
            if ("1".equals(versionAdSwitchBean.getGdt().getCjjlsp()) && "1".equals(PublicSp.getad_is_open_gdt_on())) {
                typeList.add(typeGdt);
            }
        }

        /**
         * 5秒钟激励视频
         */
        if (typeCode.equals(AD_5S)) {
            if ("1".equals(versionAdSwitchBean.getCsj().getGnjlsp())
                    && "1".equals(PublicSp.getad_is_open_csj_on())) {
                typeList.add(typeCsj);
            }
            if ("1".equals(versionAdSwitchBean.getGdt().getGnjlsp()) && "1".equals(PublicSp.getad_is_open_gdt_on())) {
                typeList.add(typeGdt);
            }
        }

        /**
         * 功能激励视频
         */
        if (typeCode.equals(AD_GNJLSP_TYPE)) {
            // Function reward videos additionally need the global IsOpenAd switch; the exit popup
            // below adds ad_hp_on on top of that.
            if (Constants.IS_OPENAD.equals(PublicSp.getIsOpenAd())
                    && "1".equals(versionAdSwitchBean.getCsj().getGnjlsp())
                    && "1".equals(PublicSp.getad_is_open_csj_on())) {
                typeList.add(typeCsj);
            }
            if (Constants.IS_OPENAD.equals(PublicSp.getIsOpenAd())
                    && "1".equals(versionAdSwitchBean.getGdt().getGnjlsp()) && "1".equals(PublicSp.getad_is_open_gdt_on())) {
                typeList.add(typeGdt);
            }
        }

        /**
         * 退出弹窗
         */
        if (typeCode.equals(AD_Resout_TYPE)) {
            if (Constants.IS_OPENAD.equals(PublicSp.getIsOpenAd())
                    && "1".equals(PublicSp.getad_hp_on())
                    && "1".equals(versionAdSwitchBean.getCsj().getHp())
                    && "1".equals(PublicSp.getad_is_open_csj_on())) {
                typeList.add(typeCsj);
            }
            if (Constants.IS_OPENAD.equals(PublicSp.getIsOpenAd())
                    && "1".equals(PublicSp.getad_hp_on())
                    && "1".equals(versionAdSwitchBean.getGdt().getHp())
                    && "1".equals(PublicSp.getad_is_open_gdt_on())) {
                typeList.add(typeGdt);
            }
        }
        // The full-screen slots use the cp flag (ALL) or the eccp flag (FIRST) together with
        // ad_tc_on, and do not consult ad_is_open_csj_on or ad_is_open_gdt_on.
        if (typeCode.equals(AD_QPSP_ALL_TYPE)) {
            if (Constants.IS_OPENAD.equals(PublicSp.getIsOpenAd())
                    && "1".equals(PublicSp.getad_tc_on())
                    && "1".equals(versionAdSwitchBean.getCsj().getCp())) {
                typeList.add(typeCsj);
            }
            if (Constants.IS_OPENAD.equals(PublicSp.getIsOpenAd())
                    && "1".equals(PublicSp.getad_tc_on())
                    && "1".equals(versionAdSwitchBean.getGdt().getCp())) {
                typeList.add(typeGdt);
            }
        }

        if (typeCode.equals(AD_QPSP_FIRST_TYPE)) {
            if (Constants.IS_OPENAD.equals(PublicSp.getIsOpenAd())
                    && "1".equals(PublicSp.getad_tc_on())
                    && "1".equals(versionAdSwitchBean.getCsj().getEccp())) {
                typeList.add(typeCsj);
            }
            if (Constants.IS_OPENAD.equals(PublicSp.getIsOpenAd())
                    && "1".equals(PublicSp.getad_tc_on())
                    && "1".equals(versionAdSwitchBean.getGdt().getEccp())) {
                typeList.add(typeGdt);
            }
        }


        // At most one branch above matches, since the codes are distinct strings; an unknown code
        // also ends here with null.
        if (typeList.size() == 0) {
            return null;
        }
        // A single candidate is returned directly, and the other network is stored so a later call
        // with two networks starts with it.
        if (typeList.size() == 1) {
            if (typeGdt.equals(typeList.get(0))) {
                setad_type(typeCode, typeCsj);
                return true;
            } else if (typeCsj.equals(typeList.get(0))) {
                setad_type(typeCode, typeGdt);
                return false;
            }

        }


        boolean canRandom = true;
        if ("".equals(getad_type(typeCode))) {
            canRandom = false;
        }
        //无法使用广点通
        if (!Constants.GDT_APP_ID.equals(Constants.APPID)) {
            canRandom = false;
            setad_type(typeCode, typeCsj);
            return true;
        }

        if (canRandom) {
            if ("".equals(getad_type(typeCode))) {
                int index = new Random().nextInt(typeList.size());
                if (typeGdt.equals(typeList.get(index))) {
                    setad_type(typeCode, typeCsj);
                    return true;
                } else {
                    setad_type(typeCode, typeGdt);
                    return false;
                }
            }
            // Rotation trace: a stored typeGdt returns true and stores typeCsj; the next call
            // reads typeCsj stamped today, returns false and stores typeGdt. After a day change,
            // getad_type turns the stale typeCsj into typeGdt, so the first call of the new day
            // returns true.
            if (typeGdt.equals(getad_type(typeCode))) {
                setad_type(typeCode, typeCsj);
                return true;
            } else if (typeCsj.equals(getad_type(typeCode))) {
                setad_type(typeCode, typeGdt);
                return false;
            } else {
                setad_type(typeCode, typeGdt);
                return false;
            }
        }
        setad_type(typeCode, typeCsj);
        return true;
    }


    /**
     * Same selection as the tail of showAdType, but without the GDT_APP_ID check: null for no
     * candidate, the sole candidate when there is one, and otherwise alternation driven by
     * getad_type.
     */
    private static Boolean random_skp(String typeCode, List<String> typeList) {
        if (typeList.size() == 0) {
            return null;
        }
        if (typeList.size() == 1) {
            if (typeGdt.equals(typeList.get(0))) {
                setad_type(typeCode, typeCsj);
                return true;
            } else if (typeCsj.equals(typeList.get(0))) {
                setad_type(typeCode, typeGdt);
                return false;
            }

        }

        boolean canRandom = true;
        if ("".equals(getad_type(typeCode))) {
            setad_type(typeCode, typeCsj);
            return true;

        }
        if (canRandom) {
            if ("".equals(getad_type(typeCode))) {
                int index = new Random().nextInt(typeList.size());
                if (typeGdt.equals(typeList.get(index))) {
                    setad_type(typeCode, typeCsj);
                    return true;
                } else {
                    setad_type(typeCode, typeGdt);
                    return false;
                }
            }
            // Example with both networks on: a stored typeGdt gives true and stores typeCsj; the
            // next call on the same day gives false and stores typeGdt.
            if (typeGdt.equals(getad_type(typeCode))) {
                setad_type(typeCode, typeCsj);
                return true;
            } else if (typeCsj.equals(getad_type(typeCode))) {
                setad_type(typeCode, typeGdt);
                return false;
            } else {
                setad_type(typeCode, typeGdt);
                return false;
            }
        }
        setad_type(typeCode, typeCsj);
        return true;
    }

    /**
     * Writes value under key. For typeCsj it also stamps key+"1" with today's value, so getad_type
     * can expire it on a later day. A typeGdt write leaves any old stamp in place; the stamp is
     * read only when typeCsj is stored.
     */
    public static void setad_type(String key, String value) {
        PreferenceHelper.write(RxApp.application, key, key, value);
        if (value.equals(typeCsj)) {
            PreferenceHelper.write(RxApp.application, key + "1", key + "1", PublicSp.getTodayTimeLogn());
        }

    }

    /**
     * Returns typeCsj only when typeCsj is stored and its stamp equals today's. Every other case,
     * including an empty or unknown value, yields typeGdt. A missing stamp defaults to today, so
     * an unstamped typeCsj counts as current.
     */
    public static String getad_type(String key) {
        String value = PreferenceHelper.readString(RxApp.application, key, key);
        if ("".equals(value)) {
            value = typeGdt;
            return value;
        }
        if (typeCsj.equals(value)) {
            Long storedDay = PreferenceHelper.readLong(RxApp.application, key + "1", key + "1", PublicSp.getTodayTimeLogn());
            //穿山甲有时间限制
            if (PublicSp.getTodayTimeLogn() == storedDay) {
                return typeCsj;
            } else {
                value = typeGdt;
                return value;
            }
        } else if (typeGdt.equals(value)) {
            return value;
        } else {
            value = typeGdt;
            return value;
        }
    }


    public static void openVipPopup(Activity activity, View view) {

        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        try {
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 4000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    
    /**
     * True when the stored member info has m_type 2, 3, 4 or 5. A null record or any other type
     * means ads apply; many show methods check this first and skip the ad for such users.
     */
    public static boolean getIsvipStart() {
        MenberGetInfoBean menberGetInfoBean = PublicSp.getVipDataStart();
        if (menberGetInfoBean != null) {
            if (2 == menberGetInfoBean.getM_type() ||
                    3 == menberGetInfoBean.getM_type() ||
                    4 == menberGetInfoBean.getM_type()
            ) {
                return true;
            }
            if (5 == menberGetInfoBean.getM_type()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overloads default the view to null and the code id to Constants.CSJ_JLSP_ID.
     */
    public static void showCSJ_Jlsp(Activity mContent, String user_code) {
        showCSJ_Jlsp(mContent, user_code, null);
    }


    public static void showCSJ_Jlsp(Activity mContent, String user_code, IAdJlspView iAdJlspView) {
        showCSJ_Jlsp(mContent, user_code, iAdJlspView, Constants.CSJ_JLSP_ID);
    }

    public static void showCSJ_Jlsp(Activity mContent, String user_code, IAdJlspView iAdJlspView, String codeId) {

        // Loads a CSJ reward video for user_code and shows it once cached. The view hears
        // showAdSuccess on VIP, on load error and on close, so the caller grants the reward in
        // each case. With a null view, a VIP call does nothing.
        if (getIsvipStart()) {
            if (iAdJlspView != null) {
                iAdJlspView.showAdSuccess();
                return;
            } else {
                return;
            }
        }


        if (mDialog != null) {
            mDialog.dismissDialog();
        }
        mDialog = LoadingDialog.newInstance();
        mDialog.init(mContent);
        mDialog.showDialog();

        //创建TTAdNative对象,用于调用广告请求接口
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(mContent);
        // Requests two ads in portrait orientation; user_code serves as both the user id and the
        // media extra.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(2) //请求广告数量为2条
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("抽奖次数") //奖励的名称
                .setRewardAmount(3)   //奖励的数量
                .setUserID(user_code)//用户id,必传参数
                .setOrientation(TTAdConstant.VERTICAL) //必填参数，期望视频的播放方向
                .setMediaExtra(user_code) //用户的id, 一些extra参数

                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, final String s) {

                // The caller proceeds before the fallback is tried. If the fallback then reports
                // success too, the view hears showAdSuccess twice.
                if (iAdJlspView != null) {
                    iAdJlspView.showAdSuccess();
                }
                if (mDialog != null) {
                    mDialog.dismissDialog();
                }
                try {
                    // When mContent is not a BaseActivity, the cast fails into the catch and the
                    // fallback is skipped.
                    BaseActivity activity = (BaseActivity) mContent;
                    if (activity == null) {
                        return;
                    }
                    // isFirstError limits the fallback to one attempt per activity until something
                    // resets the flag, as showJLSP and the QPSP methods do.
                    if (activity.isFirstError) {
                        return;
                    }
                    activity.isFirstError = true;
                    if (mContent == null || mContent.isFinishing()) {
                        return;
                    }
                    AdUtil.showJlsp(mContent, iAdJlspView);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
            }

            // The no-argument cache callback shows the ad that onRewardVideoAdLoad stored in
            // mttRewardVideoAd and then clears it. The variant that takes an ad argument does
            // nothing.
            @Override
            public void onRewardVideoCached() {
                //展示广告并且激活广告页
                mttRewardVideoAd.showRewardVideoAd(mContent);
                mttRewardVideoAd = null;
            }


            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // Stored in the shared static so the cache callback can reach it; a concurrent
                // load from another method may replace it first.
                mttRewardVideoAd = ttRewardVideoAd;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        if (mDialog != null) {
                            mDialog.dismissDialog();
                        }
                        Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd close");

                        // Closing the ad, not reward verification, is what reports success;
                        // onRewardVerify and onRewardArrived only log or do nothing.
                        if (iAdJlspView != null) {
                            iAdJlspView.showAdSuccess();
                        }
                        if (mDialog != null) {
                            mDialog.dismissDialog();
                        }

                    }

                    @Override
                    public void onVideoComplete() {
                        if (mDialog != null) {
                            mDialog.dismissDialog();
                        }
                        Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd complete");
                        // Reports the completed video under code "11" with StaticPopPresenter.
                        new StaticPopPresenter(this).addstaticPop(mContent.getPackageName(), "11");
                    }

                    @Override
                    public void onVideoError() {
                        Log.e("AwardMain-穿山甲激励视频", "onVideoError");
                    }

                    @Override
                    public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
                        Log.e("AwardMain-穿山甲激励视频", "onRewardVerify");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e("AwardMain-穿山甲激励视频", "onSkippedVideo");
                    }

                    @Override
                    public void onRewardArrived(boolean rewardVerify, int rewardType, Bundle rewardBundle) {

                    }
                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName,
                                                 String appName) {

                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
                                                 String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName,
                                                 String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }
                });
            }
        });
    }

    /**
     * 显示功能激励视频逻辑
     */
    public static void showCSJ_GNJlsp(Activity mContent, String user_code, IAdJlspView iAdJlspView, String codeId) {

        // Same flow as the four-argument showCSJ_Jlsp, including the one-time showJlsp fallback on
        // error and the "11" report on completion; here the caller chooses codeId.
        if (getIsvipStart()) {
            if (iAdJlspView != null) {
                iAdJlspView.showAdSuccess();
                return;
            } else {
                return;
            }
        }


        if (mDialog != null) {
            mDialog.dismissDialog();
        }
        mDialog = LoadingDialog.newInstance();
        mDialog.init(mContent);
        mDialog.showDialog();

        //创建TTAdNative对象,用于调用广告请求接口
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(mContent);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(2) //请求广告数量为2条
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("抽奖次数") //奖励的名称
                .setRewardAmount(3)   //奖励的数量
                .setUserID(user_code)//用户id,必传参数
                .setOrientation(TTAdConstant.VERTICAL) //必填参数，期望视频的播放方向
                .setMediaExtra(user_code) //用户的id, 一些extra参数

                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, final String s) {

                if (iAdJlspView != null) {
                    iAdJlspView.showAdSuccess();
                }
                if (mDialog != null) {
                    mDialog.dismissDialog();
                }
                try {
                    BaseActivity activity = (BaseActivity) mContent;
                    if (activity == null) {
                        return;
                    }
                    if (activity.isFirstError) {
                        return;
                    }
                    activity.isFirstError = true;
                    if (mContent == null || mContent.isFinishing()) {
                        return;
                    }
                    AdUtil.showJlsp(mContent, iAdJlspView);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
            }

            @Override
            public void onRewardVideoCached() {
                //展示广告并且激活广告页
                mttRewardVideoAd.showRewardVideoAd(mContent);
                mttRewardVideoAd = null;
            }


            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // Shares the static with showCSJ_Jlsp, so loads started by the two methods
                // overwrite each other.
                mttRewardVideoAd = ttRewardVideoAd;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        if (mDialog != null) {
                            mDialog.dismissDialog();
                        }
                        Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd close");

                        if (iAdJlspView != null) {
                            iAdJlspView.showAdSuccess();
                        }
                        if (mDialog != null) {
                            mDialog.dismissDialog();
                        }

                    }

                    @Override
                    public void onVideoComplete() {
                        if (mDialog != null) {
                            mDialog.dismissDialog();
                        }
                        Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd complete");
                        new StaticPopPresenter(this).addstaticPop(mContent.getPackageName(), "11");
                    }

                    @Override
                    public void onVideoError() {
                        Log.e("AwardMain-穿山甲激励视频", "onVideoError");
                    }

                    @Override
                    public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
                        Log.e("AwardMain-穿山甲激励视频", "onRewardVerify");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e("AwardMain-穿山甲激励视频", "onSkippedVideo");
                    }

                    @Override
                    public void onRewardArrived(boolean rewardVerify, int rewardType, Bundle rewardBundle) {

                    }
                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName,
                                                 String appName) {

                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
                                                 String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName,
                                                 String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }
                });
            }
        });
    }


    /**
     * 根据已记录的结果决定本次是否显示激励视频，并记录本次结果
     */
    public static boolean isShowJlsp() {
        // Returns false for VIP users or when ad_gn3_on is off, without touching the history.
        // Otherwise the result is appended to showJLSP, so each answer depends on the earlier
        // ones.
        if (getIsvipStart()) {
            return false;
        }
        if (!"1".equals(PublicSp.getad_gn3_on())) {
            return false;
        }
        boolean isOpen = false;
        // First calls: call 1 is a 10% draw; call 2 is false if call 1 was true, else a draw; call
        // 3 is true when calls 1 and 2 were both false, else false. Call 4 (history size 3) is a
        // plain draw.
        if (showJLSP.size() <= 3) {
            // With two entries, every case returns inside this block, so the code after it serves
            // history sizes 0, 1 and 3.
            if (showJLSP.size() == 2) {
                if (!showJLSP.get(0) && !showJLSP.get(1)) {
                    isOpen = true;
                    showJLSP.add(isOpen);
                    return isOpen;
                }
                if (showJLSP.get(0) || showJLSP.get(1)) {
                    showJLSP.add(false);
                    return false;
                }
            }

            if (showJLSP.size() == 1) {
                if (showJLSP.get(0)) {
                    isOpen = false;
                } else {
                    isOpen = randomBoolean();
                }
            } else {
                isOpen = randomBoolean();
            }
            showJLSP.add(isOpen);
        } else if (showJLSP.size() > 3 && showJLSP.size() <= 10) {
            // Calls 5 to 11 (history size 4 to 10) scan entries from index 3 on: any true there
            // forces false, otherwise a 10% draw. For example, history [F,F,T,F] makes call 5 a
            // draw, while [F,F,T,T] makes it false.
            for (int i = 3; i < showJLSP.size(); i++) {
                if (showJLSP.get(i)) {
                    isOpen = true;
                    break;
                }
            }
            if (!isOpen) {
                isOpen = randomBoolean();
            } else {
                isOpen = false;
            }
            showJLSP.add(isOpen);
        } else {
            // From call 12 on (more than 10 entries), each answer is an independent 10% draw and
            // the list keeps growing.
            isOpen = randomBoolean();
            showJLSP.add(isOpen);
        }
        return isOpen;
    }

    public static boolean randomBoolean() {
        return Math.random() < 0.1; // 生成true的概率为10%
    }

    public static void showQPSP(Activity mContent, String user_code, IAdJlspView iAdJlspView) {

        // The VIP and activity branches call iAdJlspView without a null check, so callers must
        // pass a non-null view.
        if (getIsvipStart()) {
            iAdJlspView.showAdSuccess();
            return;
        }


        try {
            BaseActivity activity = (BaseActivity) mContent;
            // An activity already flagged by isFirstError is treated as done: the view hears
            // success and the flag stays set. Otherwise the flag is cleared, which gives
            // showQpspError a fresh first error.
            if (activity == null || activity.isFirstError) {
                iAdJlspView.showAdSuccess();
                return;
            }
            activity.isFirstError = false;
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (getIsvipStart()) {
            iAdJlspView.showAdSuccess();
            return;
        }


        // Calling showAdType advances the stored AD_QPSP_ALL_TYPE rotation. A null result means no
        // network is allowed, and the view hears success.
        Boolean isOpenTypeFlg = showAdType(AD_QPSP_ALL_TYPE);
        if (isOpenTypeFlg == null) {
            if (iAdJlspView != null) {
                iAdJlspView.showAdSuccess();
            }
            return;
        }


    }

    /**
     * Same checks and the same slot code as showQPSP.
     */
    public static void showQPSP_ALL(Activity mContent, String user_code, IAdJlspView iAdJlspView) {
        if (getIsvipStart()) {
            iAdJlspView.showAdSuccess();
            return;
        }

        try {
            BaseActivity activity = (BaseActivity) mContent;
            if (activity == null || activity.isFirstError) {
                iAdJlspView.showAdSuccess();
                return;
            }
            activity.isFirstError = false;
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (getIsvipStart()) {
            iAdJlspView.showAdSuccess();
            return;
        }


        Boolean isOpenTypeFlg = showAdType(AD_QPSP_ALL_TYPE);
        if (isOpenTypeFlg == null) {
            if (iAdJlspView != null) {
                iAdJlspView.showAdSuccess();
            }
            return;
        }

    }


    /**
     * Unlike showQPSP, a finishing activity rather than a set isFirstError ends the call early,
     * and the flag is then cleared. The slot code here is AD_QPSP_FIRST_TYPE.
     */
    public static void showQPSP_FIRST(Activity mContent, String user_code, IAdJlspView iAdJlspView) {
        if (getIsvipStart()) {
            iAdJlspView.showAdSuccess();
            return;
        }

        try {
            BaseActivity activity = (BaseActivity) mContent;
            if (activity == null || activity.isFinishing()) {
                iAdJlspView.showAdSuccess();
                return;
            }
            activity.isFirstError = false;
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (getIsvipStart()) {
            iAdJlspView.showAdSuccess();
            return;
        }


        Boolean isOpenTypeFlg = showAdType(AD_QPSP_FIRST_TYPE);
        if (isOpenTypeFlg == null) {
            if (iAdJlspView != null) {
                iAdJlspView.showAdSuccess();
            }
            return;
        }

    }


    /**
     * Same checks as showQPSP_FIRST, sharing the AD_QPSP_FIRST_TYPE rotation.
     */
    public static void showQPSP_FIRST_KP_10(Activity mContent, String user_code, IAdJlspView iAdJlspView) {
        if (getIsvipStart()) {
            iAdJlspView.showAdSuccess();
            return;
        }

        try {
            BaseActivity activity = (BaseActivity) mContent;
            if (activity == null || activity.isFinishing()) {
                iAdJlspView.showAdSuccess();
                return;
            }
            activity.isFirstError = false;
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (getIsvipStart()) {
            iAdJlspView.showAdSuccess();
            return;
        }


        Boolean isOpenTypeFlg = showAdType(AD_QPSP_FIRST_TYPE);
        if (isOpenTypeFlg == null) {
            if (iAdJlspView != null) {
                iAdJlspView.showAdSuccess();
            }
            return;
        }

    }

    /**
     * Error path for full-screen ads. The first error on an activity sets isFirstError, calls
     * VersionAdSwitchBean.getVersionAdSwitchBean and returns without a callback; a later error
     * reports success. A finishing activity or a cast failure reports success at once, so
     * iAdJlspView must be non-null on those paths.
     */
    public static void showQpspError(Activity mContent, boolean isSuccess, IAdJlspView iAdJlspView) {
        try {
            BaseActivity activity = (BaseActivity) mContent;
            if (activity == null || activity.isFinishing()) {
                iAdJlspView.showAdSuccess();
                return;
            }
            if (!activity.isFirstError) {
                activity.isFirstError = true;
                VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
                return;
            }
            if (iAdJlspView != null) {
                iAdJlspView.showAdSuccess();
            }
        } catch (Exception e) {
            e.printStackTrace();
            iAdJlspView.showAdSuccess();
        }

    }


    /**
     * 显示随机激励视频
     */
    public static void showJLSP(Activity mContent, IAdJlspView iAdJlspView) {

        // Clears isFirstError so that a CSJ load error below may fall back once to showJlsp.
        // showAdType(AD_GNJLSP_TYPE) decides the route: null reports success with no ad, true
        // takes showJlsp, and false loads a CSJ reward video keyed by DrawUtilss.getPhoneState.
        // The view must be non-null.
        try {
            BaseActivity activity = (BaseActivity) mContent;
            if (activity != null) {
                activity.isFirstError = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        Boolean isOpenJlspFlg = showAdType(AD_GNJLSP_TYPE);
        if (isOpenJlspFlg == null) {
            iAdJlspView.showAdSuccess();
            return;
        }
        if (isOpenJlspFlg) {
            if (mContent == null || mContent.isFinishing()) {
                iAdJlspView.showAdSuccess();
                return;
            }
            showJlsp(mContent, iAdJlspView);
        } else {
            if (mContent == null || mContent.isFinishing()) {
                iAdJlspView.showAdSuccess();
                return;
            }

            AdUtil.showCSJ_Jlsp(mContent, DrawUtilss.getPhoneState(mContent),
                    iAdJlspView
            );
        }
    }


    /**
     * After the VIP and activity checks, the two blocks first clear and then set isFirstError. A
     * live BaseActivity therefore ends with the flag set, and no callback reaches the view.
     */
    public static void showQPSP_CSJ_GDT(Activity mContent, String user_code, IAdJlspView iAdJlspView) {

        if (getIsvipStart()) {
            iAdJlspView.showAdSuccess();
            return;
        }

        try {
            BaseActivity activity = (BaseActivity) mContent;
            if (activity == null || activity.isFinishing()) {
                iAdJlspView.showAdSuccess();
                return;
            }
            activity.isFirstError = false;
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (getIsvipStart()) {
            iAdJlspView.showAdSuccess();
            return;
        }

        try {
            BaseActivity activity = (BaseActivity) mContent;
            if (activity == null || activity.isFinishing()) {
                iAdJlspView.showAdSuccess();
                return;
            }
            activity.isFirstError = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Overload that leaves the network flag for showAdType to decide.
     */
    public static void showJLSP_CSJ_GDT(Activity mContent, IAdShowTypeView iAdShowTypeView) {
        showJLSP_CSJ_GDT(mContent, null, iAdShowTypeView);
    }


    public static void showJLSP_CSJ_GDT(Activity mContent, Boolean isOpentCsjTypeFlg, IAdShowTypeView iAdShowTypeView) {
        if (IS_SUCCESS_SHOW_GDTSPLASH_JLSP) {
            iAdShowTypeView.showSplashAdFail();
            return;
        }
        // Called even when the caller supplies a flag, so every call that gets this far advances
        // the AD_GNJLSP_TYPE rotation.
        Boolean isOpenTypeFlg = showAdType(AD_GNJLSP_TYPE);
        if (isOpenTypeFlg == null) {
            iAdShowTypeView.showSplashAdFail();
            return;
        }

        if (isOpentCsjTypeFlg == null) {
            isOpentCsjTypeFlg = isOpenTypeFlg;
        }
        // The override below forces true when FLY_AD_KEY has fly set, GDT_APP_ID differs from
        // APPID, ads are open and either network's gnjlsp version flag is on. A missing key parses
        // "{}", which leaves fly null and the flag unchanged.
        FlyAdBean flyAdBean = JSON.parseObject(PreferenceHelper.getString(mContent, "FLY_AD_KEY", "{}"), FlyAdBean.class);
        VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
        if (!Constants.GDT_APP_ID.equals(Constants.APPID) && Constants.IS_OPENAD.equals(PublicSp.getIsOpenAd())
                && (
                "1".equals(versionAdSwitchBean.getGdt().getGnjlsp()) ||
                        "1".equals(versionAdSwitchBean.getCsj().getGnjlsp())
        ) && flyAdBean != null && flyAdBean.getFly() != null && flyAdBean.getFly()
        ) {
            isOpentCsjTypeFlg = true;
        }

        // Only false plays the reward video; a true flag has none to play and reports failure, so
        // the caller's chain goes on.
        if (isOpentCsjTypeFlg) {
            iAdShowTypeView.showSplashAdFail();
            return;
        }
        loadBytedanceAd(mContent, iAdShowTypeView);
    }


    /**
     * Defaults the code id to Constants.CSJ_JLSP_ID.
     */
    public static void loadBytedanceAd(Activity context, IAdShowTypeView iAdShowTypeView) {
        loadBytedanceAd(context, iAdShowTypeView, Constants.CSJ_JLSP_ID);
    }


    public static void loadBytedanceAd(Activity context, IAdShowTypeView iAdShowTypeView, String codeId) {
        // Loads one CSJ reward video and shows it as soon as it loads, behind a DialogAdAcceleator
        // progress dialog. The view hears showSplashAdFail on VIP, on load error or on video
        // error, and showSplashAdSuccess on close; a video that errors and then closes can
        // therefore report both.
        if (getIsvipStart()) {
            iAdShowTypeView.showSplashAdFail();
            return;
        }

        DialogAdAcceleator mViewProgress = new DialogAdAcceleator(context, null);
        mViewProgress.show();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(500, 500)
                .setImageAcceptedSize(1080, 1920)
                .setUserID("user123")
                .setMediaExtra("media_extra")
                .build();
        // Gets the ad manager from TTAdSdk.getAdManager() directly, whereas the other loaders in
        // this class go through TTAdManagerHolder.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e("onError: ", s);
                mViewProgress.dismiss();
                iAdShowTypeView.showSplashAdFail();
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // The ad is shown right after loading instead of from onRewardVideoCached, which
                // is left empty in this listener.
                mttRewardVideoAd = ttRewardVideoAd;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        mViewProgress.dismiss();
                        // Blocks later showJLSP_CSJ_GDT calls for the rest of the process.
                        IS_SUCCESS_SHOW_GDTSPLASH_JLSP = true;
                        Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        iAdShowTypeView.showSplashAdSuccess();
                        mViewProgress.dismiss();
                        Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd close");
                    }

                    @Override
                    public void onVideoComplete() {

                        Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        mViewProgress.dismiss();
                        iAdShowTypeView.showSplashAdFail();
                        Log.e("AwardMain-穿山甲激励视频", "onVideoError");
                    }

                    @Override
                    public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {

                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e("AwardMain-穿山甲激励视频", "onSkippedVideo");
                    }

                    @Override
                    public void onRewardArrived(boolean rewardVerify, int rewardType, Bundle rewardBundle) {

                    }
                });
                mttRewardVideoAd.showRewardVideoAd(context);
            }
        });
    }


    public static void showCSQPSP_CSJSLSP_GDTSPLASH(Activity context, String width, IAdShowTypeView iAdShowTypeView) {
        // Overload without a view, so the chained popup flow is not reachable from it.
        showCSQPSP_CSJSLSP_GDTSPLASH(null, context, width, iAdShowTypeView);
    }

    /**
     * Dispatches by input: a non-null view routes to the chained flow in showCSJ_GDT_QPSP_JLSP,
     * and otherwise a package listed in Constants.getPackageNameList() goes to showQPSP_GDT_CSJ.
     */
    public static void showCSQPSP_CSJSLSP_GDTSPLASH(View view, Activity context, String width, IAdShowTypeView iAdShowTypeView) {
        if (view != null) {
            showCSJ_GDT_QPSP_JLSP(view, context, width, iAdShowTypeView);
            return;
        }

        for (String s : Constants.getPackageNameList()) {
            if (s.equals(context.getPackageName())) {
                showQPSP_GDT_CSJ(context, width, iAdShowTypeView);
                return;
            }
        }


        // Without a view or a listed package, the view hears a failure. When both success flags
        // are set and GDT_APP_ID differs from APPID, a call with currentTimeMillis % 9 == 0 (about
        // one in nine) returns without any callback.
        if (IS_SUCCESS_SHOW_CSQPSP_CSJSLSP) {
            if (IS_SUCCESS_SHOW_GDTSPLASH) {
                if (!Constants.GDT_APP_ID.equals(Constants.APPID) && System.currentTimeMillis() % 9 == 0) {
                    return;
                }
            }
        }
        iAdShowTypeView.showSplashAdFail();
    }

    /**
     * 显示支付弹窗
     */
    public static void showCSJ_GDT_PAY_POPUP(View keyBoard, Activity context, String width, IAdShowTypeView iAdShowTypeView) {
        // Shows the VIP purchase popup centred over keyBoard when the version qs hp flag, the
        // global ad switch and ad_hp_on all allow it, and forwards the popup's success or failure
        // to the view. VIP users, a null keyBoard or any switch that is off report failure
        // instead.
        if (getIsvipStart()) {
            iAdShowTypeView.showSplashAdFail();
            return;
        }


        if ("1".equals(VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1).getQs().getHp())
                && Constants.IS_OPENAD.equals(PublicSp.getIsOpenAd()) && "1".equals(PublicSp.getad_hp_on())
        ) {
            if (keyBoard != null) {
                PopupPayVip popupPayVip = new PopupPayVip(context, new IAdJlspView() {
                    @Override
                    public void showAdSuccess() {
                        iAdShowTypeView.showSplashAdSuccess();
                    }

                    @Override
                    public void showAdFail() {
                        iAdShowTypeView.showSplashAdFail();
                    }
                });
                popupPayVip.showAtLocation(keyBoard, Gravity.CENTER, 0, 0);
                return;
            }
        }
        iAdShowTypeView.showSplashAdFail();

    }


    /**
     * 依次显示穿山甲激励视频和售卖弹窗
     */
    public static void showCSJ_GDT_QPSP_JLSP(View keyBoard, Activity context, String width, IAdShowTypeView iAdShowTypeView) {
        // Chain for listed packages: showQPSP_GDT_CSJ runs first, then showJLSP_CSJ_GDT whatever
        // the first result was, then showCSJ_GDT_PAY_POPUP whatever the second result was, and its
        // outcome reaches the caller. If showQPSP_GDT_CSJ returns without a callback, the chain
        // stops there. A null keyBoard or an unlisted package reports failure at once.
        if (keyBoard == null) {
            iAdShowTypeView.showSplashAdFail();
            return;
        }


        // Both outcomes of the reward step lead to the pay popup, so the popup decides the final
        // callback.
        IAdShowTypeView iAdJlspView = new IAdShowTypeView() {
            @Override
            public void showSplashAdSuccess() {
                showCSJ_GDT_PAY_POPUP(keyBoard, context, width, iAdShowTypeView);

            }

            @Override
            public void showSplashAdFail() {
                showCSJ_GDT_PAY_POPUP(keyBoard, context, width, iAdShowTypeView);

            }
        };


        for (String s : Constants.getPackageNameList()) {
            if (s.equals(context.getPackageName())) {
                showQPSP_GDT_CSJ(context, width, new IAdShowTypeView() {
                    @Override
                    public void showSplashAdSuccess() {
                        showJLSP_CSJ_GDT(context, iAdJlspView);

                    }

                    @Override
                    public void showSplashAdFail() {
                        showJLSP_CSJ_GDT(context, iAdJlspView);

                    }
                });
                return;
            }
        }
        iAdShowTypeView.showSplashAdFail();
    }


    /**
     * Reports failure to the view, so a chain goes on; when IS_SUCCESS_SHOW_QPSP is set, with the
     * same one-in-nine skip.
     */
    public static void showQPSP_GDT_CSJ(Activity context, String width, IAdShowTypeView iAdShowTypeView) {
        if (IS_SUCCESS_SHOW_QPSP) {
            if (!Constants.GDT_APP_ID.equals(Constants.APPID) && System.currentTimeMillis() % 9 == 0) {
                return;
            }
        }
        iAdShowTypeView.showSplashAdFail();

    }

    /**
     * 当天是否显示过激励视频
     *
     * @param position 位置
     */
    public static boolean getTodayIsShowRewardVideoAd(int position) {
        // Looks up the decimal string of position; for example, 5 becomes "5".
        return getTodayIsShowRewardVideoAd(String.valueOf(position));
    }


    /**
     * 当天是否显示过激励视频
     *
     * @param positionCode 位置编号
     */
    public static boolean getTodayIsShowRewardVideoAd(String positionCode) {
        // An empty code answers false. The cache is filled once per process from the preference
        // entry named after the current day stamp, and a parse failure is printed and leaves an
        // empty map. An entry counts only when its stored stamp equals today's, so entries carried
        // over from an earlier day answer false.
        if (!TextUtils.isEmpty(positionCode)) {
            if (todayRewardAdShown == null) {
                todayRewardAdShown = new HashMap<>();
                try {
                    todayRewardAdShown = (Map<String, Long>) JSON.parse(SharedPreferencesUtils.getSting("" + PublicSp.getTodayTimeLogn(), "{}"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Long date = todayRewardAdShown.get(positionCode);
            if (date != null && PublicSp.getTodayTimeLogn() == date) {
                return true;
            }
        }
        return false;
    }

    public static boolean isViewShowJlsp(int pos) {
        // With game mode and the CSJ, gn3 and gnjlsp switches all on, returns whether pos already
        // showed a reward video today. With any switch off it returns true, the same answer as
        // "already shown".
        VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);

        if (Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd())
                && "1".equals(PublicSp.getad_is_open_csj_on())
                && "1".equals(PublicSp.getad_gn3_on())
                && "1".equals(versionAdSwitchBean.getCsj().getGnjlsp())
        ) {
            return getTodayIsShowRewardVideoAd(pos);

        } else {
            return true;
        }
    }

    /**
     * 将今日时间标识，与位置编号添加到集合，之后如果又显示过了，取到集合中的值，与今日标识进行比较，
     * 如果集合中存在这个位置编号，并且值与今日标识相同，则不会重复显示这个位置的视频
     *
     * @param codeId 位置编号
     */
    public static void setTodayIsShowRewardVideoAd(String codeId) {
        // Loads the cache the same way as getTodayIsShowRewardVideoAd. For a non-empty code it
        // then records today's stamp and rewrites the whole map under today's key. A map loaded on
        // an earlier day carries its old entries into the new key, where they still fail the date
        // check.
        if (todayRewardAdShown == null) {
            todayRewardAdShown = new HashMap<>();
            try {
                todayRewardAdShown = (Map<String, Long>) JSON.parse(SharedPreferencesUtils.getSting("" + PublicSp.getTodayTimeLogn(), "{}"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(codeId)) {
            return;
        }
        todayRewardAdShown.put(codeId, PublicSp.getTodayTimeLogn());
        try {
            SharedPreferencesUtils.setSting("" + PublicSp.getTodayTimeLogn(), JSON.toJSONString(todayRewardAdShown));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void show_Jlsp(Activity activity, String position, IAdShowJlspTypeView iAdShowTypeView) {

        // Requires game mode, the CSJ, gn3 and gnjlsp switches, and a position not yet shown
        // today; otherwise the view hears loadAdFail. CsjAdUtils.get_GN_AD_TYPE() then picks the
        // format: 0 a CSJ reward video, 2 a CSJ full-screen video keyed by getPhoneState, and any
        // other value the splash activity.
        VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);

        if (Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd())
                && "1".equals(PublicSp.getad_is_open_csj_on())
                && "1".equals(PublicSp.getad_gn3_on())
                && "1".equals(versionAdSwitchBean.getCsj().getGnjlsp())
        ) {
        } else {
            iAdShowTypeView.loadAdFail();
            return;
        }

        if (getTodayIsShowRewardVideoAd(position)) {
            iAdShowTypeView.loadAdFail();
            return;
        }

        if (CsjAdUtils.get_GN_AD_TYPE() == 0) {
            CsjAdUtils.showCSJ_Jlsp(activity, position, iAdShowTypeView);
        } else if (CsjAdUtils.get_GN_AD_TYPE() == 2) {
            CsjAdUtils.showCSJ_qpsp(activity, DrawUtilss.getPhoneState(activity),
                    position,
                    iAdShowTypeView);
        } else if (CsjAdUtils.get_GN_AD_TYPE() == 1) {
            // The callback is handed over in a static field, since the activity is started with
            // only an Intent, and a later call replaces it. In this method only the value-1 branch
            // records today's display before starting the activity; both splash branches then
            // advance the type counter.
            SplashFunctionActivity.iAdShowTypeView = iAdShowTypeView;
            setTodayIsShowRewardVideoAd(position);
            activity.startActivity(new Intent(
                    activity,
                    SplashFunctionActivity.class
            ));
            CsjAdUtils.add_GN_AD_TYPE();
        } else {
            //显示功能闪屏广告
            SplashFunctionActivity.iAdShowTypeView = iAdShowTypeView;
            activity.startActivity(new Intent(
                    activity,
                    SplashFunctionActivity.class
            ));
            CsjAdUtils.add_GN_AD_TYPE();
        }

    }


    /**
     * Overload with no listener.
     */
    public static void showNativeExpressAd(Activity activity, FrameLayout layout, String type, String positionId) {
        showNativeExpressAd(activity, layout, type, positionId, null);
    }


    /**
     * positionId is only checked for being non-empty; the draw call receives type. The typeCsj
     * banner switch must also be on.
     */
    public static void showNativeExpressAd(Activity activity, FrameLayout layout, String type, String positionId, ICsjDrawView listener) {

        // Each failed guard returns silently, so the listener hears nothing in those cases.
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        if (layout == null) {
            return;
        }
        if (TextUtils.isEmpty(type)) {
            return;
        }
        if (TextUtils.isEmpty(positionId)) {
            return;
        }
        if (!FlyVersionAdBean.get_CSJ_IS_OPEN_BANNER_POS_ID()) {
            return;
        }

        CsjAdUtils.showCsjDraw_un_3(activity, layout, type, listener);


    }

    public static void showGdtNativeExpressAd(boolean isOpenFly, int index,
                                              int position, Activity activity, FrameLayout layout, String type) {
        // Defaults isDivide to true.
        showGdtNativeExpressAd(isOpenFly, index, position, activity, layout, type, true);

    }

    public static void showGdtNativeExpressAd(boolean isOpenFly, int index,
                                              int position, Activity activity, FrameLayout layout, String type, boolean isDivide) {


        // Guards only layout, type and the GDT banner switch from FlyVersionAdBean; activity and
        // positionId are passed on unchecked.
        if (layout == null) {
            return;
        }
        if (TextUtils.isEmpty(type)) {
            return;
        }

        if (!FlyVersionAdBean.get_GDT_IS_OPEN_BANNER_POS_ID()) {
            return;
        }

        GdtAdutils.getNativeExpressAD(isOpenFly, index, position, activity, layout, type, isDivide);

    }


    public static void showCsjGdtSplashAd(Activity activity, IAliPayView iAliPayView) {
        // Runs the splash path in lazy mode with no click view.
        showCsjGdtSplashAd(activity, null, true, iAliPayView);
    }


    /**
     * 显示选中是否懒加载广告
     */
    public static void showCsjGdtSplashAd(Activity activity, View clickView, IAliPayView iAliPayView) {
        showCsjGdtSplashAd(activity, clickView, true, iAliPayView);
    }


    /**
     * 显示选中是否懒加载广告
     *
     * @param activity
     * @param clickView
     * @param isSplashLazy true - 尽量是不允许加载，false-立即加载
     */
    public static void showCsjGdtSplashAd(Activity activity, View clickView, boolean isSplashLazy, IAliPayView iAliPayView) {
        // A non-null view normally ends with iAliPayView.showFun(). It runs at once for VIP users,
        // when game mode or the ad-centre switch is off, or when lazy mode finds a splash already
        // shown. Otherwise it runs after SplashFunctionActivity reports success, failure or load
        // failure, unless the activity is finishing by then.
        if (getIsvipStart()) {
            if (iAliPayView == null) {
                return;
            }
            iAliPayView.showFun();
            return;
        }

        if (Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) &&
                Constants.IS_OPEN_AD_CENTER_ON.equals(PublicSp.getad_gn2_on())) {
        } else {
            if (iAliPayView == null) {
                return;
            }
            iAliPayView.showFun();
            return;

        }


        // With isSplashLazy false, or with a null view, the splash activity starts even if a
        // splash has already been shown.
        if (isSplashLazy && SplashFunctionActivity.isSuccessShowSplashFunction && iAliPayView != null) {
            iAliPayView.showFun();
            return;
        }
        if (clickView != null) {
            clickView.getId();
        }
        // Replaces any callback left by an earlier call, since the field is static; all three
        // outcomes lead to the same showFun.
        SplashFunctionActivity.iAdShowTypeView = new IAdShowJlspTypeView() {
            @Override
            public void showSplashAdSuccess() {
                if (activity.isFinishing()) {
                    return;
                }
                if (iAliPayView != null) {
                    iAliPayView.showFun();
                }
            }

            @Override
            public void showSplashAdFail() {
                if (activity.isFinishing()) {
                    return;
                }
                if (iAliPayView != null) {
                    iAliPayView.showFun();
                }
            }

            @Override
            public void loadAdFail() {
                if (activity.isFinishing()) {
                    return;
                }
                if (iAliPayView != null) {
                    iAliPayView.showFun();
                }
            }
        };

        activity.startActivity(new Intent(
                activity,
                SplashFunctionActivity.class
        ));

    }


    public static void loadGDTRewardVideo(Activity activity, IAdShowTypeView iAdShowTypeView) {

    }
}
