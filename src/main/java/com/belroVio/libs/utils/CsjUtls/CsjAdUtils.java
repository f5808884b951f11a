/*
 * Loads and shows ads through the openadsdk SDK: full-screen video, reward video, full-screen
 * video used as an interstitial, express banners and express draw-style ads. Most entry points
 * check switch values from PublicSp and a VersionAdSwitchBean, build an AdSlot, get a TTAdNative
 * from TTAdManagerHolder and request the ad. The SDK then calls back on load, cache, show and
 * close, and those callbacks report to the caller through IAdJlspView, IAdShowTypeView,
 * IAdShowJlspTypeView or ICsjDrawView. Static fields carry state between calls and callbacks:
 * mDialog is the one loading dialog, mttFullVideoAd and ttFullScreenVideoAd hold a loaded ad until
 * its cache callback shows it, and is_success_show_csj_jlsp carries the reward result from
 * onRewardArrived to onAdClose. Express ads must have their listeners bound before render(),
 * because the render-success callback is what puts the ad view into its container.
 */
package com.belroVio.libs.utils.CsjUtls;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.base.ui.dialog.DislikeDialog;
import com.belroVio.libs.base.ui.vip.view.IAdJlspView;
import com.belroVio.libs.base.ui.vip.view.IAdShowJlspTypeView;
import com.belroVio.libs.base.ui.vip.view.IAdShowTypeView;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.Presenter.StaticPopPresenter;
import com.belroVio.libs.net.MyAdUtils.bean.FlyVersionAdBean;
import com.belroVio.libs.net.MyAdUtils.bean.VersionAdSwitchBean;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.CsjUtls.iViews.ICsjDrawView;
import com.belroVio.libs.utils.CsjUtls.popup.PopupAdCsjDraw;
import com.belroVio.libs.utils.SharedPreferencesUtils;
import com.belroVio.libs.utils.gdtUtlis.GdtAdutils;
import com.belroVio.libs.widgets.LoadingDialog;
import com.lib.cooby.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Every member is static, so callers use the class directly and all requests share the same
 * dialog, ad fields, reward flag and counter.
 */
public class CsjAdUtils {
    private static final String CSJ_FIRST_IS = "CSJ_FIRST_IS";
    public static final int SHOW_CSJ_CP = 2;
    public static final int SHOW_CSJ_JLSP = 0;
    public static final int SHOW_CSJ_SPLASH = 1;
    private static String TAG = "CsjAdUtils";
    /**
     * Single loading dialog shared by every request that shows one. Each request dismisses the
     * current instance before creating its own, so only one spinner is on screen. Callbacks read
     * this field when they fire, so they act on whichever dialog is current at that moment, not
     * necessarily the one their own request created.
     */
    private static LoadingDialog mDialog;

    /**
     * Goes to the full-screen video request only when PublicSp.getad_cp_on() is "1" and the Csj
     * getCp() value of the switch bean is also "1". In every other case it reports showAdSuccess
     * at once, so the caller's flow continues without an ad. Example: ad_cp_on "1" and getCp "0"
     * skips the inner return and falls through to showAdSuccess.
     */
    public static void showCSJ_QPSP_ALL1(Activity mContext, String userId, IAdJlspView iAdJlspView) {
        if ("1".equals(PublicSp.getad_cp_on())) {
            // This lookup passes the real package constant and the installed version code from
            // getVersionCode. The other methods here pass an empty package and 1.
            VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(mContext, Constants.APP_PACKAGE_NAME, getVersionCode(mContext));
            if ("1".equals(versionAdSwitchBean.getCsj().getCp())) {
                showCSJ_qpsp(mContext, userId, iAdJlspView);
                return;
            }
        }
        // The null check lets callers pass no view when they only want the ad and no result.
        if (iAdJlspView != null) {
            iAdJlspView.showAdSuccess();
        }
    }


    //csj全屏视频
    public static TTFullScreenVideoAd mttFullVideoAd;

    /**
     * When AdUtil.getIsvipStart() is true no ad is requested and success is reported at once.
     * Otherwise a loading dialog is shown and a vertical full-screen video is requested for
     * Constants.CSJ_QPSP_ID, with userId sent both as user id and as media extra. Showing waits
     * for onFullScreenVideoCached, which relies on onFullScreenVideoAdLoad having stored the ad
     * first. The caller hears success when the ad closes; a load error is handed to
     * AdUtil.showQpspError.
     */
    public static void showCSJ_qpsp(Activity mContext, String userId, IAdJlspView iAdJlspView) {
        if (AdUtil.getIsvipStart()) {
            if (iAdJlspView != null) {
                iAdJlspView.showAdSuccess();
            }
        } else {
            // The old dialog is dismissed before the field is replaced; once replaced, nothing
            // else holds a reference that could close it.
            if (mDialog != null) {
                mDialog.dismissDialog();
            }
            mDialog = LoadingDialog.newInstance();
            mDialog.init(mContext);
            mDialog.showDialog();
            //创建TTAdNative对象
            TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
            //创建广告请求参数AdSlot
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(Constants.CSJ_QPSP_ID)
                    .setSupportDeepLink(true)
                    //模板广告需要设置期望个性化模板广告的大小,单位dp,全屏视频场景，只要设置的值大于0即可
                    .setAdCount(2).setExpressViewAcceptedSize(500, 500)
                    .setRewardName("抽奖次数") //奖励的名称
                    .setRewardAmount(3)  //奖励的数量
                    .setUserID(userId)//用户id
                    .setOrientation(TTAdConstant.VERTICAL)//设置横竖屏
                    .setMediaExtra(userId)
                    .build();
            //请求全屏视频广告
            mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                // A load failure closes the dialog and passes the activity, false and the caller's
                // view to AdUtil.showQpspError, which decides what the caller sees next.
                @Override
                public void onError(int code, String message) {
                    Log.e(TAG, "Callback --> onError: " + code + ", " + message);
                    if (mDialog != null) {
                        mDialog.dismissDialog();
                    }
                    AdUtil.showQpspError(mContext, false, iAdJlspView);
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    Log.e(TAG, "Callback --> onFullScreenVideoAdLoad");
                    // Stored in the static field because the cache callback that shows the ad
                    // receives no ad argument.
                    mttFullVideoAd = ad;
                    mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        // The dialog stays up through loading and caching and is closed here once
                        // the video is on screen. The cache callback also closes it just before
                        // showing, so either path removes it.
                        @Override
                        public void onAdShow() {
                            if (mDialog != null) {
                                mDialog.dismissDialog();
                            }
                            Log.d(TAG, "Callback --> FullVideoAd show");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Log.d(TAG, "Callback --> FullVideoAd bar click");
                        }

                        // Success is reported on close whether the video was watched to the end or
                        // skipped, since onVideoComplete and onSkippedVideo only log.
                        @Override
                        public void onAdClose() {
                            Log.d(TAG, "Callback --> FullVideoAd close");
                            if (iAdJlspView != null) {
                                iAdJlspView.showAdSuccess();
                            }
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d(TAG, "Callback --> FullVideoAd complete");
                        }

                        @Override
                        public void onSkippedVideo() {
                            Log.d(TAG, "Callback --> FullVideoAd skipped");
                        }
                    });
                    // Logs each download stage under the tag DML. It is registered for every ad
                    // here, unlike bindAdListener, which adds a download listener only for
                    // download-type ads.
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                        }
                    });
                }

                // The no-argument cache callback is the one that shows the ad in this overload.
                // The overload that takes an ad is left empty, so the ad appears only if the SDK
                // calls this one.
                @Override
                public void onFullScreenVideoCached() {
                    //视频素材缓存完成后展示广告
                    if (mDialog != null) {
                        mDialog.dismissDialog();
                    }
                    Log.e(TAG, "Callback --> onFullScreenVideoCached");
                    if (mttFullVideoAd != null) {
                        // Any exception from showing is printed and swallowed. The caller then
                        // gets neither success nor failure from this path, and the dialog has
                        // already been closed above.
                        try {
                            mttFullVideoAd.showFullScreenVideoAd(mContext);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd fullScreenVideoAd) {
                }
            });
        }
    }

    /**
     * Unlike the other two overloads, this one checks no switch and no VIP state before
     * requesting. Each time the ad appears it increments GN_AD_TYPE. On close it reports
     * showSplashAdSuccess and then marks view_id as shown today through
     * AdUtil.setTodayIsShowRewardVideoAd.
     */
    public static void showCSJ_qpsp(Activity mContext, String userId, String view_id, IAdShowJlspTypeView iAdJlspView) {
        if (mDialog != null) {
            mDialog.dismissDialog();
        }
        mDialog = LoadingDialog.newInstance();
        mDialog.init(mContext);
        mDialog.showDialog();
        //创建TTAdNative对象
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constants.CSJ_QPSP_ID)
                .setSupportDeepLink(true)
                //模板广告需要设置期望个性化模板广告的大小,单位dp,全屏视频场景，只要设置的值大于0即可
                .setAdCount(2).setExpressViewAcceptedSize(500, 500)
                .setRewardName("抽奖次数") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID(userId)//用户id
                .setOrientation(TTAdConstant.VERTICAL)//设置横竖屏
                .setMediaExtra(userId)
                .build();
        //请求全屏视频广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "Callback --> onError: " + code + ", " + message);
                if (mDialog != null) {
                    mDialog.dismissDialog();
                }
                // The view is called here without a null check, so callers of this overload must
                // pass a non-null view.
                iAdJlspView.showSplashAdFail();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.e(TAG, "Callback --> onFullScreenVideoAdLoad");
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        if (mDialog != null) {
                            mDialog.dismissDialog();
                        }
                        // Each display advances the counter that get_GN_AD_TYPE reads modulo 3.
                        CsjAdUtils.add_GN_AD_TYPE();
                        Log.d(TAG, "Callback --> FullVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> FullVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> FullVideoAd close");
                        if (iAdJlspView != null) {
                            iAdJlspView.showSplashAdSuccess();
                        }
                        // The per-day marker is written on close, after the caller's success
                        // callback. It is written whether the video finished or was skipped.
                        AdUtil.setTodayIsShowRewardVideoAd(view_id);
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> FullVideoAd complete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(TAG, "Callback --> FullVideoAd skipped");
                    }
                });
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                //视频素材缓存完成后展示广告
                if (mDialog != null) {
                    mDialog.dismissDialog();
                }
                Log.e(TAG, "Callback --> onFullScreenVideoCached");
                if (mttFullVideoAd != null) {
                    try {
                        mttFullVideoAd.showFullScreenVideoAd(mContext);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd fullScreenVideoAd) {
            }
        });
    }

    /**
     * Requests only when the global value PublicSp.getIsOpenAd() equals Constants.IS_OPENAD, the
     * Csj getEccp() value is "1", ad_is_open_csj_on is "1" and the user is not in the VIP state. A
     * refused gate, a load error and the VIP case all end in showSplashAdFail. Closing a shown ad
     * ends in showSplashAdSuccess.
     */
    public static void showCSJ_qpsp(Activity mContext, String userId, IAdShowTypeView iAdJlspView) {
        // The switch bean is looked up with an empty package name and version 1, the same lookup
        // the reward and interstitial methods use.
        VersionAdSwitchBean mVersionSwitch = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
        //总开关、穿山甲开关和对应的插屏开关都打开才显示广告
        if (!Constants.IS_OPENAD.equals(PublicSp.getIsOpenAd())
                || !"1".equals(mVersionSwitch.getCsj().getEccp())
                || !"1".equals(PublicSp.getad_is_open_csj_on())) {
            // This early refusal calls the view without a null check, while the later callbacks do
            // check. The view must therefore be non-null whenever the gate can refuse.
            iAdJlspView.showSplashAdFail();

            return;
        }
        // The VIP test comes after the switch gate, so switched-off ads and VIP users both end in
        // showSplashAdFail.
        if (!AdUtil.getIsvipStart()) {
            if (mDialog != null) {
                mDialog.dismissDialog();
            }
            mDialog = LoadingDialog.newInstance();
            mDialog.init(mContext);
            mDialog.showDialog();
            //创建TTAdNative对象
            TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
            //创建广告请求参数AdSlot
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(Constants.CSJ_QPSP_ID)
                    .setSupportDeepLink(true)
                    //模板广告需要设置期望个性化模板广告的大小,单位dp,全屏视频场景，只要设置的值大于0即可
                    .setAdCount(2).setExpressViewAcceptedSize(500, 500)
                    .setRewardName("抽奖次数") //奖励的名称
                    .setRewardAmount(3)  //奖励的数量
                    .setUserID(userId)//用户id
                    .setOrientation(TTAdConstant.VERTICAL)//设置横竖屏
                    .setMediaExtra(userId)
                    .build();
            //请求全屏视频广告
            mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    Log.e(TAG, "Callback --> onError: " + code + ", " + message);
                    if (mDialog != null) {
                        mDialog.dismissDialog();
                    }
                    if(iAdJlspView!=null){
                        iAdJlspView.showSplashAdFail();
                    }
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    Log.e(TAG, "Callback --> onFullScreenVideoAdLoad");
                    mttFullVideoAd = ad;
                    mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            if (mDialog != null) {
                                mDialog.dismissDialog();
                            }
                            Log.d(TAG, "Callback --> FullVideoAd show");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Log.d(TAG, "Callback --> FullVideoAd bar click");
                        }

                        @Override
                        public void onAdClose() {
                            Log.d(TAG, "Callback --> FullVideoAd close");
                            if (iAdJlspView != null) {
                                iAdJlspView.showSplashAdSuccess();
                            }
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d(TAG, "Callback --> FullVideoAd complete");
                        }

                        @Override
                        public void onSkippedVideo() {
                            Log.d(TAG, "Callback --> FullVideoAd skipped");
                        }
                    });
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                        }
                    });
                }

                @Override
                public void onFullScreenVideoCached() {
                    //视频素材缓存完成后展示广告
                    if (mDialog != null) {
                        mDialog.dismissDialog();
                    }
                    Log.e(TAG, "Callback --> onFullScreenVideoCached");
                    if (mttFullVideoAd != null) {
                        try {
                            mttFullVideoAd.showFullScreenVideoAd(mContext);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd fullScreenVideoAd) {
                }
            });
        } else {
            // The VIP path reports failure here, while the IAdJlspView overload reports success.
            // Callers of this overload get the same signal for VIP users as for ads that are
            // switched off.
            if (iAdJlspView != null) {
                iAdJlspView.showSplashAdFail();
            }
        }

    }

    /**
     * Reward video request. PublicSp.getIsOpenAd() must equal Constants.IS_OPEN_GAME, and
     * ad_is_open_csj_on, ad_gn3_on and the Csj getGnjlsp() value must all be "1". One id from the
     * comma-separated Constants.CSJ_JLSP_ID is chosen at random. The ad is shown as soon as it is
     * cached, with no loading dialog. The view hears success on close and failure on a load or
     * playback error; the reward result is not checked.
     */
    public static void showCSJ_Jlsp(Activity mContext, final IAdShowTypeView iAdShowTypeView) {
        VersionAdSwitchBean mVersionSwitch = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
        if (Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) && "1".equals(PublicSp.getad_is_open_csj_on()) && "1".equals(PublicSp.getad_gn3_on()) && "1".equals(mVersionSwitch.getCsj().getGnjlsp())) {
            TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
            // split drops trailing empty strings. "a,b" gives two ids and "" gives one empty id,
            // but "," or ",," gives an empty array. In that case the method returns here without
            // any callback to the view.
            String[] mIdArr = Constants.CSJ_JLSP_ID.split(",");
            if (mIdArr.length == 0) {
                return;
            }

            List<String> idList = new ArrayList<>(Arrays.asList(mIdArr));
            if (idList == null) {
                return;
            }
            if (idList.size() == 0) {
                return;
            }
            //随机选取一个广告位
            Random random = new Random();
            // nextInt(size) returns 0 to size-1. With ids "a,b,c" each id is requested about one
            // time in three, and a single id always gives index 0.
            int typeIndex = random.nextInt(idList.size());
            mTTAdNative.loadRewardVideoAd(new AdSlot.Builder()
                            // 广告位ID
                            .setCodeId(idList.get(typeIndex))
                            .setAdLoadType(TTAdLoadType.LOAD)
                            .setRewardAmount(123)
                            .setRewardName("使用功能")
                            .build(),
                    new TTAdNative.RewardVideoAdListener() {

                        @Override
                        public void onError(int i, String s) {
                            Log.e("onError-穿山甲激励视频", s);
                            // The view is called without a null check here and in the later
                            // callbacks, so it must be non-null.
                            iAdShowTypeView.showSplashAdFail();
                        }

                        @Override
                        public void onRewardVideoCached(TTRewardVideoAd rewardVideoAd) {
                            Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd video cached");
                            // The cached callback that receives the ad is the one that shows it
                            // here, using the activity passed to the method. The no-argument
                            // cached callback below does nothing.
                            rewardVideoAd.showRewardVideoAd(mContext);
                        }

                        @Override
                        public void onRewardVideoAdLoad(final TTRewardVideoAd rewardVideoAd) {
                            rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                                @Override
                                public void onAdShow() {
                                    Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd show");
                                }

                                @Override
                                public void onAdVideoBarClick() {
                                    Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd bar click");
                                }

                                // Success is reported on close regardless of onRewardVerify or
                                // onRewardArrived, which only log or do nothing in this overload.
                                @Override
                                public void onAdClose() {
                                    Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd close");
                                    iAdShowTypeView.showSplashAdSuccess();
                                }

                                @Override
                                public void onVideoComplete() {
                                    Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd complete");
                                }

                                @Override
                                public void onVideoError() {
                                    Log.e("AwardMain-穿山甲激励视频", "onVideoError");
                                    // A playback error reports showSplashAdFail. It is the only
                                    // failure signal after a successful load.
                                    iAdShowTypeView.showSplashAdFail();
                                }

                                @Override
                                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                                    Log.e("AwardMain-穿山甲激励视频", "onRewardVerify");
                                }

                                @Override
                                public void onSkippedVideo() {
                                    Log.e("AwardMain-穿山甲激励视频", "onSkippedVideo");
                                }

                                @Override
                                public void onRewardArrived(boolean b, int i, Bundle bundle) {
                                }
                            });
                            // Every download callback is empty. The listener has no effect beyond
                            // being registered on the ad.
                            rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                                @Override
                                public void onIdle() {

                                }

                                @Override
                                public void onDownloadActive(long l, long l1, String s, String s1) {

                                }

                                @Override
                                public void onDownloadPaused(long l, long l1, String s, String s1) {

                                }

                                @Override
                                public void onDownloadFailed(long l, long l1, String s, String s1) {

                                }

                                @Override
                                public void onDownloadFinished(long l, String s, String s1) {

                                }

                                @Override
                                public void onInstalled(String s, String s1) {

                                }
                            });
                        }

                        @Override
                        public void onRewardVideoCached() {
                        }

                    });
        } else {
            iAdShowTypeView.showSplashAdFail();
        }
    }


    /**
     * Counter shared by the view_id request paths. It is incremented each time one of those
     * full-screen or reward videos appears, and forced to 2 when a reward arrives. Readers see it
     * modulo 3 through get_GN_AD_TYPE, so the value cycles through 0, 1 and 2.
     */
    private static int GN_AD_TYPE = 0;

    /**
     * Reward result of the current reward request. It is reset to false when a request starts, set
     * from onRewardArrived, and read in onAdClose to choose success or failure.
     * showCSJ_Jlsp(view_id) and show_csj_jlsp_ad share it, so starting either one clears a result
     * the other has recorded.
     */
    private static boolean is_success_show_csj_jlsp = false;

    /**
     * Lets other code read the last reward result after onAdClose has already reported it.
     */
    public static boolean getIs_success_show_csj_jlsp() {
        return is_success_show_csj_jlsp;
    }

    public static void setIs_success_show_csj_jlsp(boolean is_success_show_csj_jlsp) {
        CsjAdUtils.is_success_show_csj_jlsp = is_success_show_csj_jlsp;
    }

    public static int get_GN_AD_TYPE() {
        // Example: after four displays the counter is 4 and this returns 1. After
        // set_GN_AD_TYPE(2) it returns 2 until the next display makes it 3, which reads as 0.
        return GN_AD_TYPE % 3;
    }

    /**
     * Overwrites the counter with any value. The modulo in the getter keeps non-negative values in
     * 0 to 2.
     */
    public static void set_GN_AD_TYPE(int value) {
        GN_AD_TYPE = value;
    }

    public static void add_GN_AD_TYPE() {

        GN_AD_TYPE++;
    }

    /**
     * Same four-value gate as the other showCSJ_Jlsp overload, plus a once-per-day check on
     * view_id through AdUtil.getTodayIsShowRewardVideoAd; a refusal calls loadAdFail. When
     * allowed, a loading dialog covers the load and the day marker is set when the video
     * completes. On close the view gets showSplashAdSuccess only if onRewardArrived delivered a
     * valid reward, and showSplashAdFail otherwise.
     */
    public static void showCSJ_Jlsp(Activity mContext, String view_id, final IAdShowJlspTypeView iAdShowTypeView) {
        // Cleared before anything else, so a valid reward from an earlier request cannot make this
        // one report success.
        is_success_show_csj_jlsp = false;
        VersionAdSwitchBean mVersionSwitch = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
        if (Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) && "1".equals(PublicSp.getad_is_open_csj_on()) && "1".equals(PublicSp.getad_gn3_on()) && "1".equals(mVersionSwitch.getCsj().getGnjlsp())) {
            // This runs before any dialog is shown, so a view_id already used today returns with
            // loadAdFail and makes no network request.
            if (AdUtil.getTodayIsShowRewardVideoAd(view_id)) {
                //今天已经展示了视频广告了。
                iAdShowTypeView.loadAdFail();
                return;
            }
            if (mDialog != null) {
                mDialog.dismissDialog();
            }
            mDialog = LoadingDialog.newInstance();
            mDialog.init(mContext);
            mDialog.showDialog();
            TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
            // CSJ_JLSP_ID may hold several comma-separated ids; one is picked at random.
            String[] mIdArr = Constants.CSJ_JLSP_ID.split(",");
            // The random index picks one id for a single request. Unlike the IAdShowTypeView
            // overload, there is no retry with other ids here.
            mTTAdNative.loadRewardVideoAd(new AdSlot.Builder()
                            // 广告位ID
                            .setCodeId(mIdArr[new Random().nextInt(mIdArr.length)])
                            .setAdLoadType(TTAdLoadType.LOAD)
                            .setRewardAmount(123)
                            .setRewardName("使用功能")
                            .build(),
                    new TTAdNative.RewardVideoAdListener() {

                        @Override
                        public void onError(int i, String s) {
                            Log.e("onError-穿山甲激励视频", s);
                            // A load failure reports loadAdFail, the same signal as a refused gate
                            // or a view_id already used today.
                            iAdShowTypeView.loadAdFail();
                            mDialog.dismissDialog();
                        }

                        @Override
                        public void onRewardVideoCached(TTRewardVideoAd rewardVideoAd) {
                            Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd video cached");
                            // Shown straight from the cached callback. The dialog stays up until
                            // onAdShow closes it.
                            rewardVideoAd.showRewardVideoAd(mContext);
                        }

                        @Override
                        public void onRewardVideoAdLoad(final TTRewardVideoAd rewardVideoAd) {
                            rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                                @Override
                                public void onAdShow() {
                                    // Closing the dialog here rather than on cache keeps the
                                    // spinner up until the video is actually visible.
                                    mDialog.dismissDialog();
                                    CsjAdUtils.add_GN_AD_TYPE();
                                    Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd show");
                                }

                                @Override
                                public void onAdVideoBarClick() {
                                    Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd bar click");
                                }

                                @Override
                                public void onAdClose() {
                                    Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd close");
                                    // The close result depends only on the reward flag. A close
                                    // without onRewardArrived, or with an invalid reward, gives
                                    // showSplashAdFail.
                                    if (is_success_show_csj_jlsp) {
                                        //成功了
                                        iAdShowTypeView.showSplashAdSuccess();
                                    } else {
                                        //未能给予奖励
                                        iAdShowTypeView.showSplashAdFail();
                                    }
                                }

                                @Override
                                public void onVideoComplete() {
                                    Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd complete");
                                    // The per-day marker is written only on completion;
                                    // onSkippedVideo writes nothing. Whether a skipped video uses
                                    // up the day's showing therefore depends on which of these
                                    // callbacks the SDK fires.
                                    AdUtil.setTodayIsShowRewardVideoAd(view_id);
                                }

                                @Override
                                public void onVideoError() {
                                    Log.e("AwardMain-穿山甲激励视频", "onVideoError");
                                    // Playback errors use loadAdFail rather than showSplashAdFail,
                                    // so the view receives the same signal as when no ad could be
                                    // loaded.
                                    iAdShowTypeView.loadAdFail();
                                }

                                @Override
                                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                                    Log.e("AwardMain-穿山甲激励视频", "onRewardVerify");
                                }

                                @Override
                                public void onSkippedVideo() {
                                    Log.e("AwardMain-穿山甲激励视频", "onSkippedVideo");
                                }

                                @Override
                                public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                                    Log.e("AwardMain-穿山甲激励视频", "onRewardArrived");
                                    // The close result is decided by isRewardValid alone;
                                    // rewardType and extraInfo are only logged.
                                    is_success_show_csj_jlsp = isRewardValid;
                                    // Forces the counter to 2 after a reward, replacing the
                                    // increment made in onAdShow, so get_GN_AD_TYPE returns 2
                                    // until the next display.
                                    CsjAdUtils.set_GN_AD_TYPE(2);
                                    Log.e(TAG, "Callback --> " + "rewardVideoAd has onRewardArrived " + "\n奖励是否有效：" + isRewardValid + "\n奖励类型：" + rewardType + "");
                                }
                            });
                            rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                                @Override
                                public void onIdle() {

                                }

                                @Override
                                public void onDownloadActive(long l, long l1, String s, String s1) {

                                }

                                @Override
                                public void onDownloadPaused(long l, long l1, String s, String s1) {

                                }

                                @Override
                                public void onDownloadFailed(long l, long l1, String s, String s1) {

                                }

                                @Override
                                public void onDownloadFinished(long l, String s, String s1) {

                                }

                                @Override
                                public void onInstalled(String s, String s1) {

                                }
                            });
                        }

                        @Override
                        public void onRewardVideoCached() {
                        }

                    });
        } else {
            iAdShowTypeView.loadAdFail();
        }


    }

    /**
     * Chooses one reward video id by the day's value stored under "RED_PACKET" plus the date as
     * yyyyMMdd, then passes that single id to show_csj_jlsp_ad. The key changes with the date, so
     * a new day reads the default 0. With ids "a,b,c", a stored 0 picks a and 2 picks c, while 3
     * or more keeps the first id, a.
     */
    public static void show_csj_cj_jlsp_ad(final Activity mContext, final IAdShowJlspTypeView iAdShowTypeView) {
        // When no dedicated id is configured, the shared CSJ_JLSP_ID is copied into the static
        // field, so later calls skip this step.
        if (TextUtils.isEmpty(Constants.CSJ_CJ_JLSP_ID)) {
            Constants.CSJ_CJ_JLSP_ID = Constants.CSJ_JLSP_ID;
        }
        // If both are empty nothing is requested and the view gets no callback.
        if (TextUtils.isEmpty(Constants.CSJ_CJ_JLSP_ID)) {
            return;
        }
        String[] mIdArr = Constants.CSJ_CJ_JLSP_ID.split(",");
        if (mIdArr.length == 0) {
            return;
        }
        final Date date = new Date();
        SimpleDateFormat mymd = new SimpleDateFormat("yyyyMMdd");
        long RED_PACKET_COUNT = SharedPreferencesUtils.getLong("RED_PACKET" + mymd.format(date), 0);
        String codeId = mIdArr[0];
        // The index is guarded by the length test above. The try only prints an exception and
        // leaves codeId at the first id.
        try {
            if (mIdArr.length > RED_PACKET_COUNT) {
                //按当天记录的次数选取对应的广告位
                codeId = mIdArr[(int) RED_PACKET_COUNT];
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
        show_csj_jlsp_ad(mContext, codeId, iAdShowTypeView);
    }

    /**
     * Requests a reward video using only the first id of CSJ_JLSP_IDs. PublicSp.getIsOpenAd() must
     * equal Constants.IS_OPEN_GAME, and ad_is_open_csj_on and the Csj getCjjlsp() value must be
     * "1". A refused gate gives loadAdFail, while an empty id string returns with no callback. The
     * dialog closes once the ad is cached and shown, and onAdClose chooses success or failure from
     * the reward flag set in onRewardArrived.
     */
    public static void show_csj_jlsp_ad(final Activity mContext, String CSJ_JLSP_IDs, final IAdShowJlspTypeView iAdShowTypeView) {
        if (TextUtils.isEmpty(CSJ_JLSP_IDs)) {
            return;
        }
        // Only mIdArr[0] is used below, and extra ids are ignored. show_csj_cj_jlsp_ad already
        // narrows the list to a single id before calling.
        final String[] mIdArr = CSJ_JLSP_IDs.split(",");
        if (mIdArr == null) {
            return;
        }
        if (mIdArr.length == 0) {
            return;
        }
        // The flag is reset after the id checks but before the switch check, so an empty id string
        // leaves the previous reward result in place.
        is_success_show_csj_jlsp = false;
        VersionAdSwitchBean mVersionSwitch = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
        if (Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) && "1".equals(PublicSp.getad_is_open_csj_on())
                && "1".equals(mVersionSwitch.getCsj().getCjjlsp())) {
            // Dialog creation is wrapped so that a failure there is printed and the ad request
            // below still goes ahead.
            try {
                if (mDialog != null) {
                    mDialog.dismissDialog();
                }
                mDialog = LoadingDialog.newInstance();
                mDialog.init(mContext);
                mDialog.showDialog();
            } catch (Exception err) {
                err.printStackTrace();
            }
        } else {
            iAdShowTypeView.loadAdFail();
            return;
        }
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        mTTAdNative.loadRewardVideoAd(new AdSlot.Builder()
                        // 广告位ID
                        .setCodeId(mIdArr[0])
                        .setAdLoadType(TTAdLoadType.LOAD)
                        .setRewardAmount(123)
                        .setRewardName("使用功能")
                        .build(),
                new TTAdNative.RewardVideoAdListener() {

                    @Override
                    public void onError(int i, String s) {
                        Log.e("onError-穿山甲激励视频", s);
                        iAdShowTypeView.loadAdFail();
                        try {
                            if (mDialog != null) {
                                mDialog.dismissDialog();
                            }
                        } catch (Exception err) {
                            err.printStackTrace();
                        }
                    }

                    @Override
                    public void onRewardVideoCached(TTRewardVideoAd rewardVideoAd) {
                        Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd video cached");
                        // The ad is shown before the dialog is dismissed. The dismissal has its
                        // own try, so an error closing the dialog does not affect the shown ad.
                        rewardVideoAd.showRewardVideoAd(mContext);
                        try {
                            if (mDialog != null) {
                                mDialog.dismissDialog();
                            }
                        } catch (Exception err) {
                            err.printStackTrace();
                        }
                    }

                    @Override
                    public void onRewardVideoAdLoad(final TTRewardVideoAd rewardVideoAd) {
                        rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd show");
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd bar click");
                            }

                            @Override
                            public void onAdClose() {
                                Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd close");
                                // With no valid reward from onRewardArrived, closing the ad
                                // reports showSplashAdFail.
                                if (is_success_show_csj_jlsp) {
                                    //成功了
                                    iAdShowTypeView.showSplashAdSuccess();
                                } else {
                                    //未能给予奖励
                                    iAdShowTypeView.showSplashAdFail();
                                }
                            }

                            @Override
                            public void onVideoComplete() {
                                Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd complete");
                            }

                            @Override
                            public void onVideoError() {
                                Log.e("AwardMain-穿山甲激励视频", "onVideoError");
                                // Playback errors report loadAdFail, the same signal as a failed
                                // load.
                                iAdShowTypeView.loadAdFail();
                            }

                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                                Log.e("AwardMain-穿山甲激励视频", "onRewardVerify");
                            }

                            @Override
                            public void onSkippedVideo() {
                                Log.e("AwardMain-穿山甲激励视频", "onSkippedVideo");
                            }

                            @Override
                            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                                Log.e("AwardMain-穿山甲激励视频", "onRewardArrived");
                                // Records whether the SDK judged the reward valid. Unlike the
                                // view_id method, this path does not touch the GN_AD_TYPE counter.
                                is_success_show_csj_jlsp = isRewardValid;
                                Log.e(TAG, "Callback --> " + "rewardVideoAd has onRewardArrived " + "\n奖励是否有效：" + isRewardValid + "\n奖励类型：" + rewardType + "");
                            }
                        });
                        rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                            @Override
                            public void onIdle() {

                            }

                            @Override
                            public void onDownloadActive(long l, long l1, String s, String s1) {

                            }

                            @Override
                            public void onDownloadPaused(long l, long l1, String s, String s1) {

                            }

                            @Override
                            public void onDownloadFailed(long l, long l1, String s, String s1) {

                            }

                            @Override
                            public void onDownloadFinished(long l, String s, String s1) {

                            }

                            @Override
                            public void onInstalled(String s, String s1) {

                            }
                        });
                    }

                    @Override
                    public void onRewardVideoCached() {
                    }

                });
    }

    /**
     * Name of the private preference file used by the setLong and getLong helpers below.
     */
    private static final String QQCREDIT_SP = "QQCredit_SP";

    /**
     * commit() writes synchronously and returns whether the write succeeded; that result is
     * ignored here.
     */
    private static void setLong(Context mContext, String key, long value) {
        SharedPreferences sp = mContext.getSharedPreferences(QQCREDIT_SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * Returns defaultValue when the key has never been written to the QQCredit_SP file.
     */
    private static long getLong(Context mContext, String key, long defaultValue) {
        SharedPreferences sp = mContext.getSharedPreferences(QQCREDIT_SP, Context.MODE_PRIVATE);
        return sp.getLong(key, defaultValue);
    }


    /**
     * Returns the installed versionCode of this package, or 0 when the package manager cannot find
     * it. showCSJ_QPSP_ALL1 uses the result for its switch lookup.
     */
    private static int getVersionCode(Context mContext) {
        int versionCode = 0;
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = mContext.getPackageManager().
                    getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    /**
     * Uses Constants.CSJ_NEW_INTERTERSTAL as the comma-separated id list.
     */
    public static void showcsjLoadFullScreenVideoAd(Activity activity) {
        showcsjLoadFullScreenVideoAd(activity, Constants.CSJ_NEW_INTERTERSTAL);
    }

    /**
     * Holds the loaded ad between onFullScreenVideoAdLoad and the cache callback of both
     * interstitial-style methods. It is nulled after showing so that a repeated cache callback
     * cannot show the same ad twice.
     */
    private static TTFullScreenVideoAd ttFullScreenVideoAd;

    /**
     * Full-screen video used as an interstitial. PublicSp.getIsOpenAd() must equal
     * Constants.IS_OPEN_GAME, and ad_is_open_csj_on, ad_cp_on and the Csj getCp() value must all
     * be "1". A random id is picked from the comma list, and the ad is shown from the cache
     * callback that receives an ad unless the activity is finishing. A load error passes the
     * activity and Constants.InterteristalPosID to GdtAdutils.getUnifiedInterstitialExpressAD.
     */
    public static void showcsjLoadFullScreenVideoAd(final Activity activity, String CSJ_NEW_INTERSTITIAL_POS_ID) {
        VersionAdSwitchBean mVersionSwitch = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
        if (!Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) || !"1".equals(PublicSp.getad_is_open_csj_on()) || !"1".equals(PublicSp.getad_cp_on()) || !"1".equals(mVersionSwitch.getCsj().getCp())) {
            return;
        }
        // BaseActivity.initPresenterData2(false) runs as soon as the switches pass, before the
        // activity and id checks, so it runs even when no request follows.
        BaseActivity.initPresenterData2(false);
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        // The loader is built from the application context, while showing later uses the activity
        // itself.
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(activity.getApplicationContext());
        if (TextUtils.isEmpty(CSJ_NEW_INTERSTITIAL_POS_ID)) {
            return;
        }
        if (CSJ_NEW_INTERSTITIAL_POS_ID.equals("")) {
            return;
        }
        String[] mIdArr = CSJ_NEW_INTERSTITIAL_POS_ID.split(",");
        if (mIdArr.length == 0) {
            return;
        }

        List<String> idList = new ArrayList<>(Arrays.asList(mIdArr));
        if (idList == null) {
            return;
        }
        if (idList.size() == 0) {
            return;
        }
        //随机选取一个广告位
        Random random = new Random();
        // Same random choice as elsewhere: with ids "x,y" each is requested about half the time.
        int typeIndex = random.nextInt(idList.size());
        mTTAdNative.loadFullScreenVideoAd(new AdSlot.Builder()
                .setCodeId(idList.get(typeIndex))
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, 0)
                .setImageAcceptedSize(640, 320)
                .build(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("请求广告失败", "onError: " + " message = " + message + " code = " + " " + code);
                //穿山甲请求失败时改用优量汇插屏广告
                GdtAdutils.getUnifiedInterstitialExpressAD(activity, Constants.InterteristalPosID);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // A null ad ends this request silently: nothing is stored, nothing is shown and no
                // other network is tried.
                if (ad == null) {
                    return;
                }
                ttFullScreenVideoAd = ad;
                ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // These static AdUtil flags are set only when the ad actually appears, not
                        // on load.
                        AdUtil.isOpenTcAdSuccess = true;
                        AdUtil.isOpenTcAdCsjSuccess = true;
                        // nowShowTcType true sets the main flag and false sets the function flag,
                        // so each display sets exactly one of the two.
                        if (AdUtil.nowShowTcType) {
                            AdUtil.isOpenMainTcAdSuccess = true;
                        } else {
                            AdUtil.isOpenFunctionTcAdSuccess = true;
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
                ttFullScreenVideoAd.setDownloadListener(new TTAppDownloadListener() {

                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long l, long l1, String s, String s1) {

                    }

                    @Override
                    public void onDownloadPaused(long l, long l1, String s, String s1) {

                    }

                    @Override
                    public void onDownloadFailed(long l, long l1, String s, String s1) {

                    }

                    @Override
                    public void onDownloadFinished(long l, String s, String s1) {

                    }

                    @Override
                    public void onInstalled(String s, String s1) {

                    }
                });
            }

            // The no-argument cache callback is empty. Both interstitial-style methods show from
            // the overload that receives the ad.
            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd fullScreenVideoAd) {
                // The activity may have finished while the video was caching. Showing is then
                // skipped, and the ad stays in the field until a later load replaces it.
                if (activity.isFinishing()) {
                    return;
                }
                if (ttFullScreenVideoAd != null) {
                    // Shown with the GAME_GIFT_BONUS scene and a null extra. The field is then
                    // cleared so a second cache callback does nothing.
                    ttFullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    ttFullScreenVideoAd = null;
                }
            }
        });
    }

    /**
     * Same flow as showcsjLoadFullScreenVideoAd, but gated only by
     * FlyVersionAdBean.get_CSJ_IS_OPEN_INTERSTITIAL_ID(), and a load error is only logged. Both
     * methods write the shared ttFullScreenVideoAd, so if both run at once the later load replaces
     * the earlier ad before it is shown.
     */
    public static void showCsjLoadFullScreenVideoAd(final Activity activity, String CSJ_NEW_INTERSTITIAL_POS_ID) {
        if (!FlyVersionAdBean.get_CSJ_IS_OPEN_INTERSTITIAL_ID()) {
            //插屏广告开关未打开
            return;
        }
        BaseActivity.initPresenterData2(false);
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(activity.getApplicationContext());
        if (TextUtils.isEmpty(CSJ_NEW_INTERSTITIAL_POS_ID)) {
            return;
        }
        if (CSJ_NEW_INTERSTITIAL_POS_ID.equals("")) {
            return;
        }
        String[] mIdArr = CSJ_NEW_INTERSTITIAL_POS_ID.split(",");
        if (mIdArr.length == 0) {
            return;
        }

        // Copying into an ArrayList gives a list that can be indexed. Only one random element is
        // read from it.
        List<String> idList = new ArrayList<>(Arrays.asList(mIdArr));
        if (idList == null) {
            return;
        }
        if (idList.size() == 0) {
            return;
        }
        //随机选取一个广告位
        Random random = new Random();
        int typeIndex = random.nextInt(idList.size());
        mTTAdNative.loadFullScreenVideoAd(new AdSlot.Builder()
                .setCodeId(idList.get(typeIndex))
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, 0)
                .setImageAcceptedSize(640, 320)
                .build(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("请求广告失败", "onError: " + " message = " + message + " code = " + " " + code);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // A null ad ends the request with no display and no callback to anyone.
                if (ad == null) {
                    return;
                }
                ttFullScreenVideoAd = ad;
                ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // Sets the same AdUtil flags as the other interstitial method, so readers
                        // of those flags cannot tell which of the two methods showed the ad.
                        AdUtil.isOpenTcAdSuccess = true;
                        AdUtil.isOpenTcAdCsjSuccess = true;
                        if (AdUtil.nowShowTcType) {
                            AdUtil.isOpenMainTcAdSuccess = true;
                        } else {
                            AdUtil.isOpenFunctionTcAdSuccess = true;
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {

                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
                ttFullScreenVideoAd.setDownloadListener(new TTAppDownloadListener() {

                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long l, long l1, String s, String s1) {

                    }

                    @Override
                    public void onDownloadPaused(long l, long l1, String s, String s1) {

                    }

                    @Override
                    public void onDownloadFailed(long l, long l1, String s, String s1) {

                    }

                    @Override
                    public void onDownloadFinished(long l, String s, String s1) {

                    }

                    @Override
                    public void onInstalled(String s, String s1) {

                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd fullScreenVideoAd) {
                // Skipped when the activity is finishing; the ad then stays stored until the next
                // load overwrites it.
                if (activity.isFinishing()) {
                    return;
                }
                if (ttFullScreenVideoAd != null) {
                    ttFullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    ttFullScreenVideoAd = null;
                }
            }
        });
    }

    /**
     * Loads one express banner for Constants.CSJ_BANNER_POS_ID, 350 dp wide with height 0. The
     * first ad gets a 30-second slide interval and its listeners from bindAdBannerListener before
     * render(), because the view reaches the container only in onRenderSuccess.
     */
    public static void showCsjAdBanner(final Activity mContext, final FrameLayout bannerContainer) {
        if (bannerContainer == null) {
            return;
        }
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        mTTAdNative.loadBannerExpressAd(new AdSlot.Builder()
                        // 广告位ID
                        .setCodeId(Constants.CSJ_BANNER_POS_ID)
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(350, 0)
                        .build(),
                new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        // An error empties the container, so an earlier banner disappears when a
                        // later load fails.
                        bannerContainer.removeAllViews();
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        if (ads == null) {
                            return;
                        }
                        if (ads.size() == 0) {
                            return;
                        }
                        //轮播间隔30秒
                        ads.get(0).setSlideIntervalTime(30000);
                        // Listeners are bound before render() so the render-success callback that
                        // inserts the view is already in place.
                        bindAdBannerListener(mContext, bannerContainer, ads.get(0));
                        //注意 一定要调用render函数
                        ads.get(0).render();
                    }
                });
    }

    /**
     * On render success it reports an event of type "3" through StaticPopPresenter, then replaces
     * the container's contents with the ad view; clicks, shows and render failures only log.
     * Dislike uses the SDK's default style through bindBannerDislike with customStyle false. A
     * logging download listener is added only for download-type ads.
     */
    private static void bindAdBannerListener(final Activity mContext, final FrameLayout bannerContainer, TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.e("穿山甲 广告 ", "Bannner广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.e("穿山甲 广告 ", "Bannner广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("穿山甲 广告 ", msg + "Bannner  " + "code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                try {
                    // The report shares the try with the view insertion, so an exception from it
                    // skips adding the banner as well.
                    new StaticPopPresenter(this).addstaticPop(mContext.getPackageName(), "3");

                    Log.e("穿山甲 广告 ", " Bannner  渲染成功");
                    // The container is cleared first so each successful render leaves a single ad
                    // view in it.
                    bannerContainer.removeAllViews();
                    bannerContainer.addView(view);
                } catch (Exception err) {
                    err.printStackTrace();
                }
            }
        });
        bindBannerDislike(mContext, bannerContainer, ad, false);
        //只有下载类广告才设置下载监听
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            // Per-listener flag so the active-download message is logged once, not on every
            // progress callback.
            private boolean mHasShowDownloadActive = false;

            @Override
            public void onIdle() {
                Log.e("穿山甲 广告 ", "Bannner 点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    Log.e("穿山甲 广告 ", "Bannner 下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.e("穿山甲 广告 ", "Bannner  下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.e("穿山甲 广告 ", "Bannner  下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.e("穿山甲 广告 ", "Bannner 安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.e("穿山甲 广告 ", "Bannner 点击安装");
            }
        });
    }

    /**
     * 设置广告的不喜欢回调：customStyle为true时使用自定义的DislikeDialog，否则使用默认样式
     */
    private static void bindBannerDislike(Activity activity, FrameLayout bannerContainer, TTNativeExpressAd ad, boolean customStyle) {
        // The custom style needs filter words from the ad; with none, no dislike handler is set at
        // all. With either style, picking a reason removes all views from the banner container.
        if (customStyle) {
            DislikeInfo mDislikeInfo = ad.getDislikeInfo();
            if (mDislikeInfo == null || mDislikeInfo.getFilterWords() == null || mDislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            DislikeDialog mDislikeDialog = new DislikeDialog(activity, mDislikeInfo);
            mDislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterword) {
                    Log.e("", "点击: " + filterword.getName());
                    bannerContainer.removeAllViews();
                }
            });
            mDislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {
                    Log.e("", "点击: " + "点击了为什么看到此广告");
                }
            });
            ad.setDislikeDialog(mDislikeDialog);
            return;
        }
        // The default style needs a live activity. A null or finishing activity leaves the ad
        // without a dislike callback.
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                Log.e("穿山甲 广告 ", "点击 " + value);
                bannerContainer.removeAllViews();
            }

            @Override
            public void onCancel() {
                Log.e("穿山甲 广告 ", "点击取消 ");
            }
        });
    }

    /**
     * Loads one express ad for the given id and passes the first one to bindAdListener, which adds
     * it with a close button on render success. An error empties the container.
     */
    public static void showCsjDraw(final Activity activity, final FrameLayout bannerContainer, String codeId) {
        if (bannerContainer == null) {
            return;
        }
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
        mTTAdNative.loadNativeExpressAd(new AdSlot.Builder()
                        // 广告位ID
                        .setCodeId(codeId)
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(350, 0)
                        .build(),
                new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        // On failure the container is emptied and no other id is tried, unlike
                        // showCsjDraw_un_3.
                        bannerContainer.removeAllViews();
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        if (ads == null) {
                            return;
                        }
                        if (ads.size() == 0) {
                            return;
                        }
                        bindAdListener(activity, ads.get(0), bannerContainer);
                        //注意 一定要调用render函数
                        ads.get(0).render();

                    }
                });
    }

    public static void showCsjDraw_un_3(final Activity activity, final FrameLayout bannerContainer, String CSJ_FLY_MH_MO_POS_IDS) {
        // Passes a null ICsjDrawView, so close and dislike actions clear only the container.
        showCsjDraw_un_3(activity, bannerContainer, CSJ_FLY_MH_MO_POS_IDS, null);
    }

    /**
     * Tries the comma-separated ids one after another in random order. A random id is removed from
     * the list and requested; on error the method calls itself with the ids that remain. Example:
     * "a,b,c" may request b with "a,c" left; if b fails it picks from "a,c", then tries the last
     * id, and once the string is empty the isEmpty check ends the chain. There are therefore at
     * most as many requests as ids.
     */
    public static void showCsjDraw_un_3(final Activity activity, final FrameLayout bannerContainer, String CSJ_FLY_MH_MO_POS_IDS, final ICsjDrawView iCsjDrawView) {
        // The activity is read before any null check, so callers must pass a non-null activity.
        if (activity.isFinishing()) {
            return;
        }
        if (bannerContainer == null) {
            return;
        }
        if (TextUtils.isEmpty(CSJ_FLY_MH_MO_POS_IDS)) {
            return;
        }
        String[] mIdArr = CSJ_FLY_MH_MO_POS_IDS.split(",");
        if (mIdArr.length == 0) {
            return;
        }
        List<String> idList = new ArrayList<>(Arrays.asList(mIdArr));
        if (idList == null) {
            return;
        }
        if (idList.size() == 0) {
            return;
        }
        //随机取出一个广告位，剩下的留作加载失败时重试
        Random random = new Random();
        int typeIndex = random.nextInt(idList.size());
        String codeId = idList.get(typeIndex);
        idList.remove(typeIndex);
        String idListStr = "";
        // Rebuilds the remaining ids as a comma string without a leading comma. For example [a, c]
        // becomes "a,c", and an empty list leaves "".
        for (int i = 0; i < idList.size(); i++) {
            if (i == 0) {
                idListStr = idList.get(i);
            } else {
                idListStr = idListStr + "," + idList.get(i);
            }
        }
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
        // Copied to a final local so the anonymous listener can pass the remaining ids to the
        // retry.
        final String finalCSJ_FLY_MH_MO_POS_IDS = idListStr;
        mTTAdNative.loadNativeExpressAd(new AdSlot.Builder()
                        // 广告位ID
                        .setCodeId(codeId)
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(350, 0)
                        .setAdLoadType(TTAdLoadType.LOAD)
                        .build(),
                new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        bannerContainer.removeAllViews();
                        // Retries with the remaining ids, keeping the same container and callback
                        // view.
                        showCsjDraw_un_3(activity, bannerContainer, finalCSJ_FLY_MH_MO_POS_IDS, iCsjDrawView);

                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        if (ads == null) {
                            return;
                        }
                        if (ads.size() == 0) {
                            return;
                        }

                        // The finishing state is read again because the load is asynchronous and
                        // the activity may have closed in the meantime.
                        if (activity != null) {
                            if (activity.isFinishing()) {
                                return;
                            }
                        } else {
                            return;
                        }
                        // The container is cleared before binding, so after rendering it holds
                        // only this ad and its close button.
                        bannerContainer.removeAllViews();
                        bindAdListener(activity, ads.get(0), bannerContainer, iCsjDrawView);
                        //注意 一定要调用render函数
                        ads.get(0).render();

                    }
                });
    }

    /**
     * Shows an ad in a PopupAdCsjDraw centred over the activity's decor view, lets the back key
     * dismiss it, and binds the ad so that it renders into the popup's container from
     * getNativeExpressAd1().
     */
    public static void showPopupNativeExpressAd(final Activity activity, TTNativeExpressAd nativeExpressAd) {
        if (activity.isFinishing()) {
            return;
        }
        PopupAdCsjDraw popupDialog = new PopupAdCsjDraw(activity, nativeExpressAd);
        // The popup is made focusable so its content view can receive the back key handled below.
        popupDialog.setFocusable(true);
        //居中显示弹窗
        popupDialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        //按返回键关闭弹窗
        popupDialog.getContentView().setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Returning true consumes the back key so it does not also reach the activity;
                // other keys pass on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupDialog.dismiss();
                    return true;
                }
                return false;
            }
        });
        // The popup is shown before binding. In showPopupCsjDraw, render() is called after this
        // returns, and its success adds the ad view into the popup.
        bindAdListener(activity, nativeExpressAd, popupDialog.getNativeExpressAd1());
    }

    /**
     * Loads one express ad for codeId and shows it in a popup. Errors are only logged, so nothing
     * appears on failure.
     */
    public static void showPopupCsjDraw(final Activity activity, String codeId) {
        if (activity.isFinishing()) {
            return;
        }
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
        mTTAdNative.loadNativeExpressAd(new AdSlot.Builder()
                        // 广告位ID
                        .setCodeId(codeId)
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(350, 0)
                        .build(),
                new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        Log.v("onError: ", message);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        if (ads == null) {
                            return;
                        }
                        if (ads.size() == 0) {
                            return;
                        }

                        // The popup and listeners are set up before render(), so onRenderSuccess
                        // already has a container to add the view to.
                        showPopupNativeExpressAd(activity, ads.get(0));
                        //注意 一定要调用render函数
                        ads.get(0).render();

                    }
                });
    }


    /**
     * Passes a null ICsjDrawView, so closing the ad clears only the container.
     */
    public static void bindAdListener(final Activity activity, TTNativeExpressAd ad, final FrameLayout bannerContainer) {
        bindAdListener(activity, ad, bannerContainer, null);
    }

    /**
     * Returns without binding when the activity is finishing or the container or ad is null. On
     * render success it reports an event of type "11", appends the ad view and then a
     * right-aligned close button from R.layout.item_ad_close_view, and makes the container
     * visible. The close button hides and empties the container and also tells iCsjDrawView when
     * one is given.
     */
    public static void bindAdListener(final Activity activity, TTNativeExpressAd ad, final FrameLayout bannerContainer, final ICsjDrawView iCsjDrawView) {
        if (activity.isFinishing()) {
            return;
        }
        if (bannerContainer == null) {
            return;
        }
        if (ad == null) {
            return;
        }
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
                // This report runs outside any try, so an exception here stops the ad view from
                // being added.
                new StaticPopPresenter(this)
                        .addstaticPop(activity.getPackageName(), "11");

                // The container is not cleared here. showCsjDraw_un_3 clears it before binding;
                // showCsjDraw and the popup path do not.
                bannerContainer.addView(view);
                //添加广告关闭按钮
                View closeView = activity.getLayoutInflater().inflate(R.layout.item_ad_close_view, null);
                // The click is ignored once the activity is finishing or gone.
                closeView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (activity != null) {
                            if (activity.isFinishing()) {
                                return;
                            }
                        } else {
                            return;
                        }
                        // Hiding the container as well as emptying it keeps it from taking up
                        // layout space after the ad is closed.
                        bannerContainer.setVisibility(View.GONE);
                        bannerContainer.removeAllViews();
                        if (iCsjDrawView!=null){
                            iCsjDrawView.removeAllViews();
                        }
                    }
                });
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Gravity RIGHT in a FrameLayout places the button at the top right, over the ad
                // view added before it, because later children draw on top.
                layoutParams.gravity = Gravity.RIGHT;
                bannerContainer.setVisibility(View.VISIBLE);
                bannerContainer.addView(closeView, layoutParams);
            }
        });
        // The default dislike style is used, so picking a reason clears the container but does not
        // notify iCsjDrawView.
        bindDislike(activity, ad, false, bannerContainer, iCsjDrawView);
        //只有下载类广告才设置下载监听
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }
        });
    }

    /**
     * 设置广告的不喜欢回调：customStyle为true时使用自定义的DislikeDialog，否则使用默认样式
     */
    public static void bindDislike(Activity activity, TTNativeExpressAd ad, boolean customStyle, final FrameLayout bannerContainer) {
        // Passes a null ICsjDrawView, so a chosen reason clears only the container.
        bindDislike(activity, ad, customStyle, bannerContainer, null);
    }

    /**
     * The custom style builds a DislikeDialog from the ad's filter words and returns with no
     * handler when there are none; choosing a word clears the container and notifies iCsjDrawView.
     * The default style clears the container for any chosen reason but does not notify
     * iCsjDrawView. Cancel and show do nothing.
     */
    public static void bindDislike(Activity activity, TTNativeExpressAd ad, boolean customStyle, final FrameLayout bannerContainer, final ICsjDrawView iCsjDrawView) {
        if (customStyle) {
            DislikeInfo mDislikeInfo = ad.getDislikeInfo();
            if (mDislikeInfo == null || mDislikeInfo.getFilterWords() == null || mDislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            DislikeDialog mDislikeDialog = new DislikeDialog(activity, mDislikeInfo);
            mDislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterword) {
                    Log.e("", "点击: " + filterword.getName());
                    bannerContainer.removeAllViews();
                    if (iCsjDrawView!=null){
                        iCsjDrawView.removeAllViews();
                    }
                }
            });
            mDislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {
                    Log.e("", "点击: " + "点击了为什么看到此广告");
                }
            });
            // The dialog is attached to the ad itself, and the early return keeps the default
            // callback below from being set as well.
            ad.setDislikeDialog(mDislikeDialog);
            return;
        }
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                bannerContainer.removeAllViews();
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
