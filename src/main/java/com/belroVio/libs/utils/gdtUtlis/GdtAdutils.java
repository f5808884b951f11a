/*
 * Loads ads from the com.qq.e ad SDK into the app: native express ads placed in a caller's
 * FrameLayout with a close button, and interstitial ads shown as soon as they render. Native
 * loading runs through a chain of overloads. The public entry points check the activity, the
 * container and the ID list. They pick one ID by a round-robin counter kept in SharedPreferences,
 * may schedule repeats, and then hand off to the loader, which builds a NativeExpressAD and wires
 * its callbacks. The first pick and the failure fallback share one counter key, so both advance
 * the same rotation.
 */
package com.belroVio.libs.utils.gdtUtlis;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.belroVio.libs.data.Constants;
import com.belroVio.libs.net.MyAdUtils.bean.FlyVersionAdBean;
import com.belroVio.libs.utils.CsjUtls.AdUtil;
import com.belroVio.libs.utils.CsjUtls.iViews.IGdtDrawView;
import com.belroVio.libs.utils.SharedPreferencesUtils;
import com.lib.cooby.R;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.listeners.ADRewardListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class GdtAdutils {
    /**
     * Holds the most recently created interstitial; the interstitial listener reaches the ad
     * through this field to attach the reward listener and call show().
     */
    private static UnifiedInterstitialAD iad;
    /**
     * One listener instance shared by every video native ad; it only logs each playback stage with
     * the state, duration and position that getVideoInfo formats.
     */
    private static NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView adView) {
            Log.i(TAG, "onVideoInit: " + getVideoInfo(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoLoading(NativeExpressADView adView) {
            Log.i(TAG, "onVideoLoading: " + getVideoInfo(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoCached(NativeExpressADView adView) {
            Log.i(TAG, "onVideoCached: " + getVideoInfo(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoReady(NativeExpressADView adView, long videoDuration) {
            Log.i(TAG, "onVideoReady: " + getVideoInfo(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoStart(NativeExpressADView adView) {
            Log.i(TAG, "onVideoStart: " + getVideoInfo(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoPause(NativeExpressADView adView) {
            Log.i(TAG, "onVideoPause: " + getVideoInfo(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoComplete(NativeExpressADView adView) {
            Log.i(TAG, "onVideoComplete: " + getVideoInfo(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        // Error, page open and page close events are logged without video details.
        @Override
        public void onVideoError(NativeExpressADView adView, AdError error) {
            Log.i(TAG, "onVideoError");
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView adView) {
            Log.i(TAG, "onVideoPageOpen");
        }

        @Override
        public void onVideoPageClose(NativeExpressADView adView) {
            Log.i(TAG, "onVideoPageClose");
        }

    };

    /**
     * 加载广点通原生模板广告
     */
    public static void getNativeExpressAD(final Activity activity, final FrameLayout nativeExpressAd3) {
        // Simplest entry: no repeat chain, no reload after close (time -1), the default ID list
        // from Constants, and a fallback on failure.
        getNativeExpressAD(false, -1, -1, activity, nativeExpressAd3, Constants.NativeExpressAD1);
    }

    public static void getNativeExpressAD(final boolean isGdtDrawAd, final int repeatTime, final int time, final Activity activity,
                                          final FrameLayout nativeExpressAd3, String nativeExpressID) {
        // Adds isFailReplace true, so a failed load gets one retry from the default list.
        getNativeExpressAD(isGdtDrawAd, repeatTime, time, activity, nativeExpressAd3, nativeExpressID, true);
    }

    public static void getNativeExpressAD(final boolean isGdtDrawAd, final int repeatTime, final int time, final Activity activity,
                                          final FrameLayout nativeExpressAd3, String nativeExpressID,
                                          final boolean isFailReplace) {
        // These guards end the work quietly; every repeat and reload comes back through here, so a
        // finishing activity also ends those chains.
        if (activity == null || activity.isFinishing()) return;
        if (nativeExpressAd3 == null) return;
        if (TextUtils.isEmpty(nativeExpressID)) return;
        try {
            int index = SharedPreferencesUtils.getInt("getNativeExpressADNum", 0);
            String[] nativeExpressIDArr = nativeExpressID.split(",");
            if (nativeExpressIDArr == null || nativeExpressIDArr.length == 0) return;
            int rand = new Random().nextInt(nativeExpressIDArr.length);
            // 轮流使用各个广告位
            rand = index % nativeExpressIDArr.length;
            String adId = nativeExpressIDArr[rand];
            // Stores the picked position plus one rather than the old counter plus one. Example:
            // IDs "a,b,c" with a stored 4 give 4 % 3 = 1, so "b" is used and 2 is stored.
            SharedPreferencesUtils.setInt("getNativeExpressADNum", rand + 1);
            // An empty entry still advances the counter before returning: "a,,b" with counter 1
            // picks "" and stores 2, so the next call gets "b".
            if (TextUtils.isEmpty(adId)) return;
            // Callback handed to the loader; it runs when the user taps the close button or the
            // SDK reports the ad closed, and it clears the container.
            IGdtDrawView iGdtDrawView = new IGdtDrawView() {
                @Override
                public void removeAllViews() {
                    if (activity.isFinishing()) return;
                    if (nativeExpressAd3 != null) {
                        nativeExpressAd3.removeAllViews();
                        // A time below 2, including the -1 default, means no reload after close.
                        // Otherwise the delay is time seconds. The reload starts no repeat chain
                        // of its own: the first call's chain keeps running.
                        if (time >= 2) {
                            nativeExpressAd3.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getNativeExpressAD(false, repeatTime, time, activity,
                                            nativeExpressAd3, nativeExpressID, isFailReplace);
                                }
                            }, time * 1000);
                        }
                    }
                }
            };

            // Repeat chain: each run of this method posts itself again after repeatTime seconds,
            // so it keeps loading a new ad until a guard above stops it. The repost uses the
            // six-argument overload, so later rounds allow the failure fallback. Example:
            // repeatTime 30 loads at 0 s, 30 s, 60 s and so on.
            if (isGdtDrawAd && repeatTime > 0) {
                nativeExpressAd3.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getNativeExpressAD(isGdtDrawAd, repeatTime, time, activity,
                                nativeExpressAd3, nativeExpressID);
                    }
                }, repeatTime * 1000);
            }
            // The first load happens now; the repeat is only scheduled.
            getNativeExpressAD(activity, nativeExpressAd3, adId, iGdtDrawView, isFailReplace);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载广点通原生模板广告
     */
    public static void getNativeExpressAD(final Activity activity, final FrameLayout nativeExpressAd3, String nativeExpressID
            , IGdtDrawView iGdtDrawView) {
        // Passes isFailReplace true.
        getNativeExpressAD(activity, nativeExpressAd3, nativeExpressID, iGdtDrawView, true);
    }

    /**
     * 加载广点通原生模板广告，失败时可换用默认广告位重试一次
     */
    public static void getNativeExpressAD(final Activity activity, final FrameLayout nativeExpressAd3, String nativeExpressID
            , final IGdtDrawView iGdtDrawView, final boolean isFailReplace) {
        // Builds a request for one ad, 340 wide with automatic height, and wires its results into
        // the container: a failure may retry once with another ID, a load replaces the container's
        // contents, and a close runs iGdtDrawView. Exceptions from building or loading are caught
        // and only printed.
        try {
            NativeExpressAD mADManager = new NativeExpressAD(activity, new ADSize(
                    340, ADSize.AUTO_HEIGHT), nativeExpressID,
                    new NativeExpressAD.NativeExpressADListener() {

                        @Override
                        public void onNoAD(AdError error) {
                            Log.i(
                                    "AD_DEMO",
                                    String.format(
                                            "广告加载或展示过程中出错，AdError中包含了错误码和错误描述，具体错误码内容可参考错误码部分 - onADError, error code: %d, error msg: %s",
                                            error.getErrorCode(), error.getErrorMsg()));
                            // The activity and container come from the original call, so no retry
                            // is made once the activity is finishing.
                            if (activity == null || nativeExpressAd3 == null) return;
                            if (activity.isFinishing()) return;
                            // The retry takes the next ID from the default list
                            // Constants.NativeExpressAD1, not from the list that failed, and
                            // advances the same shared counter. It passes false, so a retry that
                            // also fails stops there instead of looping.
                            if (isFailReplace) {
                                int index = SharedPreferencesUtils.getInt("getNativeExpressADNum", 0);
                                String[] nativeExpressIDArr = Constants.NativeExpressAD1.split(",");
                                if (nativeExpressIDArr == null || nativeExpressIDArr.length == 0) return;
                                int rand = new Random().nextInt(nativeExpressIDArr.length);
                                rand = index % nativeExpressIDArr.length;
                                String nativeExpressID = nativeExpressIDArr[rand];
                                SharedPreferencesUtils.setInt("getNativeExpressADNum", rand + 1);
                                getNativeExpressAD(activity, nativeExpressAd3, nativeExpressID, iGdtDrawView, false);
                            }
                        }

                        @Override
                        public void onADLoaded(List<NativeExpressADView> adList) {
                            Log.i("TAG", "onADLoaded: " + adList.size());
                            // loadAD(1) asks for one ad, so only the first view is used.
                            NativeExpressADView adView = adList.get(0);
                            // Only video-pattern ads get the logging media listener.
                            if (adView.getBoundData().getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
                                adView.setMediaListener(mediaListener);
                            }
                            adView.render();
                            // Clearing first keeps one ad and one close button in the container
                            // when a repeat or reload lands on it.
                            nativeExpressAd3.removeAllViews();
                            View inflate = activity.getLayoutInflater().inflate(R.layout.item_ad_close_view, null);
                            // Closing hides and empties the container before iGdtDrawView runs, so
                            // a scheduled reload starts from an empty, hidden container; the next
                            // successful load makes it visible again.
                            inflate.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (activity == null || activity.isFinishing()) return;
                                    nativeExpressAd3.setVisibility(View.GONE);
                                    nativeExpressAd3.removeAllViews();
                                    if (iGdtDrawView != null)
                                        iGdtDrawView.removeAllViews();
                                }
                            });
                            // The close button is added after the ad with right gravity, so it is
                            // drawn on top of the ad at its right side.
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.gravity = Gravity.RIGHT;
                            nativeExpressAd3.setVisibility(View.VISIBLE);
                            nativeExpressAd3.addView(adView);
                            nativeExpressAd3.addView(inflate, layoutParams);
                        }

                        @Override
                        public void onRenderFail(NativeExpressADView adView) {
                            Log.i("TAG", "NativeExpressADView 渲染广告失败 - - onRenderFail: " + adView.toString());
                        }

                        @Override
                        public void onRenderSuccess(NativeExpressADView adView) {
                            Log.i("TAG", "NativeExpressADView 渲染广告成功 - - onRenderSuccess: " + adView.toString()
                                    + ", adInfo: " + getAdInfo(adView));
                        }

                        @Override
                        public void onADExposure(NativeExpressADView adView) {
                            Log.i("TAG", "广告曝光 - - onADExposure: " + adView.toString());
                        }

                        @Override
                        public void onADClicked(NativeExpressADView adView) {
                            Log.i("TAG", "广告点击 - - onADClicked: " + adView.toString());
                        }

                        @Override
                        public void onADClosed(NativeExpressADView adView) {
                            Log.i("TAG", "广告被关闭，将不再显示广告，此时广告对象已经释放资源，不可以再次用来展示了 -  - 关闭广告: " + adView.toString());
                            // The SDK-side close also runs iGdtDrawView, so the reload rule
                            // applies whichever close path fires.
                            if (iGdtDrawView != null)
                                iGdtDrawView.removeAllViews();
                        }

                        @Override
                        public void onADLeftApplication(NativeExpressADView adView) {
                            Log.i("TAG", "因为广告点击等原因离开当前 app 时调用 - - onADLeftApplication: " + adView.toString());
                        }
                    });
            mADManager.setVideoOption(new VideoOption.Builder()
                    .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI 环境下可以自动播放视频
                    .setAutoPlayMuted(true) // 自动播放时为静音
                    .build());
            mADManager.loadAD(1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a log string of title, description and pattern type, adding video details for video
     * ads; returns null when the view has no bound data.
     */
    private static String getAdInfo(NativeExpressADView nativeExpressADView) {
        AdData adData = nativeExpressADView.getBoundData();
        if (adData != null) {
            StringBuilder infos = new StringBuilder();
            infos.append("title:").append(adData.getTitle()).append(",");
            infos.append("desc:").append(adData.getDesc()).append(",");
            infos.append("patternType:").append(adData.getAdPatternType());
            if (adData.getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
                infos.append(", video info: ");
                infos.append(getVideoInfo(adData.getProperty(AdData.VideoPlayer.class)));
            }
            return infos.toString();
        }
        return null;
    }

    /**
     * Returns null for a null player, which the log lines then print as "null".
     */
    private static String getVideoInfo(AdData.VideoPlayer videoPlayer) {
        if (videoPlayer != null) {
            StringBuilder infos = new StringBuilder();
            infos.append("state:").append(videoPlayer.getVideoState()).append(",");
            infos.append("duration:").append(videoPlayer.getDuration()).append(",");
            infos.append("position:").append(videoPlayer.getCurrentPosition());
            return infos.toString();
        }
        return null;
    }

    public static final String TAG = "GdtAdutils-TAG";

    /**
     * 加载插屏广告
     */
    public static void getUnifiedInterstitialExpressAD(Activity activity, String interstitialPosID) {

        // Does nothing unless FlyVersionAdBean's flag allows interstitials.
        if (!FlyVersionAdBean.get_GDT_IS_OPEN_INTERSTITIAL_ID()) return;
        try {
            // An empty argument falls back to Constants.InterteristalPosID; if that is empty too,
            // nothing loads.
            if (TextUtils.isEmpty(interstitialPosID)) {
                if (!TextUtils.isEmpty(Constants.InterteristalPosID))
                    interstitialPosID = Constants.InterteristalPosID;
                if (!TextUtils.isEmpty(Constants.InterteristalPosID))
                    interstitialPosID = Constants.InterteristalPosID;
                if (TextUtils.isEmpty(interstitialPosID)) {
                    return;
                }
            }
            // A value of "," splits into no elements and returns here.
            String[] split = interstitialPosID.split(",");
            if (split.length == 0) return;
            ArrayList<String> idList = new ArrayList<>(Arrays.asList(split));
            if (idList.size() == 0) return;
            // Unlike the native rotation, the interstitial ID is chosen at random each time with
            // no stored counter; "x,y" gives either with equal chance.
            int i = new Random().nextInt(idList.size());//随机数
            interstitialPosID = idList.get(i);
            iad = new UnifiedInterstitialAD(activity,
                    interstitialPosID, new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {
                    // Marks the load as successful in AdUtil's shared flags; nowShowTcType decides
                    // which of the two per-context flags is also set.
                    AdUtil.isOpenTcAdGdtSuccess = true;
                    AdUtil.isOpenTcAdSuccess = true;
                    if (AdUtil.nowShowTcType) AdUtil.isOpenMainTcAdSuccess = true;
                    else AdUtil.isOpenFunctionTcAdSuccess = true;
                    Log.e(TAG, "广告加载成功 ！建议在 onRenderSuccess 回调之后再调用 show() 展示！");
                    iad.setRewardListener(new ADRewardListener() {
                        @Override
                        public void onReward(Map<String, Object> map) {
                            Log.e(TAG, " 如果支持奖励，设置ADRewardListener接收onReward回调");
                            Log.e(TAG, "onReward " + map.get("transId"));
                        }
                    });
                    Log.d(TAG, "eCPMLevel = " + iad.getECPMLevel() +
                            ", ECPM: " + iad.getECPM() + ", videoduration=" +
                            iad.getVideoDuration());
                    // With DownloadConfirmHelper.USE_CUSTOM_DIALOG set, download confirmations go
                    // through that helper's listener.
                    if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                        iad.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                    }

                }

                @Override
                public void onVideoCached() {
                    Log.i(TAG, "视频素材加载完成，在此时调用iad.show()或iad.showAsPopupWindow()视频广告不会有进度条。");
                }

                @Override
                public void onNoAD(AdError adError) {
                    Log.i(
                            TAG,
                            String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
                                    adError.getErrorCode(), adError.getErrorMsg()));

                }

                @Override
                public void onADOpened() {
                    // 插屏半屏广告展开时回调
                    Log.i(TAG, "插屏半屏广告展开时回调");
                }


                @Override
                public void onADExposure() {
                    Log.i(TAG, "插屏半屏广告曝光时回调");
                }

                @Override
                public void onADClicked() {
                    Log.i(TAG, "插屏半屏广告点击时回调");
                }


                @Override
                public void onADLeftApplication() {
                    Log.i(TAG, "插屏半屏广告点击离开应用时回调");
                }

                @Override
                public void onADClosed() {
                    Log.i(TAG, "插屏半屏广告关闭时回调");

                }


                @Override
                public void onRenderSuccess() {
                    // 广告物料渲染成功时回调，渲染成功后再调用show()
                    Log.i(TAG, "onRenderSuccess，建议在此回调后再调用展示方法");
                    // The ad is shown here once rendering succeeds, so a load whose render fails
                    // is never displayed.
                    if (iad != null) {
                        iad.show();
                    }
                }

                @Override
                public void onRenderFail() {
                    // 插屏半屏广告渲染失败时回调
                    Log.i(TAG, "onRenderFail，插屏半屏广告渲染失败时回调");

                }

            });
            // Default video options, unlike the native ads' muted autoplay on Wi-Fi.
            iad.setVideoOption(new VideoOption.Builder()
                    .build());
            // loadAD only starts the request; results arrive through the listener above.
            iad.loadAD();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
