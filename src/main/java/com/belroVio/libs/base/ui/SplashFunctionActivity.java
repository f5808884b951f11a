/*
 * Shows a full-screen splash ad from one of two ad networks, chosen per attempt, and then closes
 * itself, reporting the outcome to the static iAdShowTypeView callback. afterCreate posts a
 * 5-second timeout and starts the first attempt through isAgainOpenAD, which allows at most two
 * openSplashAd calls. Load, render and no-ad failures, and closed ad switches, route back to
 * isAgainOpenAD to try again or give up. A displayed ad sets isSuccessAd and the static
 * isSuccessShowSplashFunction, which disarms the timeout and makes the next isAgainOpenAD call
 * close the screen through jumpWhenCanClick. The timeout is the only path that reports failure;
 * the other closing paths report success.
 */
package com.belroVio.libs.base.ui;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.belroVio.libs.base.ui.vip.view.IAdShowJlspTypeView;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.bean.VersionAdSwitchBean;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.CsjUtls.SplashClickEyeManager;
import com.belroVio.libs.utils.CsjUtls.TTAdManagerHolder;
import com.belroVio.libs.utils.CsjUtls.UIUtils;
import com.belroVio.libs.utils.CsjUtls.activity.CSJSplashActivity;
import com.belroVio.libs.utils.SharedPreferencesUtils;
import com.belroVio.libs.utils.gdtUtlis.DemoBiddingC2SUtils;
import com.belroVio.libs.utils.gdtUtlis.DemoUtil;
import com.belroVio.libs.utils.gdtUtlis.DownloadConfirmHelper;
import com.belroVio.libs.widgets.LoadingDialog;
import com.lib.cooby.R;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class SplashFunctionActivity extends BaseActivity {


    private static final String TAG = "SplashFunctionActivity";
    /**
     * Hosts whichever network's splash view is shown, and the 5-second timeout is posted on it, so
     * timeOut does nothing if the view lookup returned null.
     */
    private FrameLayout container;
    /**
     * Static receiver of the outcome: showSplashAdFail from the timeout, showSplashAdSuccess from
     * the other closing paths; it is null-checked before each use.
     */
    public static IAdShowJlspTypeView iAdShowTypeView;
    TextView tv_show_ad;
    private RelativeLayout rlSkipButton;
    private RelativeLayout rlSkipButton1;
    private static LoadingDialog mDialog;
    /**
     * Set only when an ad actually appears; once true, the timeout returns early and isAgainOpenAD
     * closes the screen instead of retrying.
     */
    private boolean isSuccessAd = false;
    /**
     * Static, so an ad shown by any instance also makes later instances' timeouts return early;
     * this class only ever sets it to true.
     */
    public static boolean isSuccessShowSplashFunction = false;
    /**
     * Counts isAgainOpenAD calls: values 0 and 1 start another attempt, anything higher closes the
     * screen, so at most two ad requests are made per instance.
     */
    private int SHOW_AD_NUM = 0;

    @Override
    protected void afterCreate() {
        initUI();
        // On the first-open path (preference empty) the views are looked up but no timeout is
        // posted and no ad is requested, so nothing in this class closes the screen.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getSting(Constants.IS_FIRST_OPEN, ""))) {
            return;
        }
        // The timer is started before the first attempt, so its single 5000 ms bound covers both
        // attempts, including the 3500 ms load timeout of a CSJ request.
        timeOut();
        isAgainOpenAD();
    }

    private void timeOut() {
        if (container == null) {
            return;
        }
        container.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Either flag means an ad appeared; that ad's own close callback finishes the
                // screen, so the timeout must not also report a failure.
                if (isSuccessAd) {
                    return;
                }
                if (isSuccessShowSplashFunction) {
                    return;
                }
                // Skips a second finish and a stray failure report when the screen already closed
                // through jumpWhenCanClick or an ad close.
                if (isFinishing()) {
                    return;
                }
                if (iAdShowTypeView != null) {
                    iAdShowTypeView.showSplashAdFail();
                }
                finish();
            }
        }, 5000);
    }

    private void initUI() {
        container = (FrameLayout) this.findViewById(R.id.splash_container);
        tv_show_ad = (TextView) findViewById(R.id.tv_show_ad);
        rlSkipButton = (RelativeLayout) findViewById(R.id.rl_skip_button);
        rlSkipButton1 = (RelativeLayout) findViewById(R.id.rl_skip_button1);
        setAdLogo();
    }


    /**
     * 设置logo
     */
    private void setAdLogo() {
        try {
            // The icon resource id of this application is read from its own ApplicationInfo and
            // shown in the ad_logo view; a lookup failure only logs, leaving the view unchanged.
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            ImageView adLogoIv = findViewById(R.id.ad_logo);
            adLogoIv.setImageResource(appInfo.icon);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    //打开第三方广告的类型
    private void openSplashAd() {
        // 0 selects the GDT path and 1 the CSJ path; -1 spends one attempt without a request, so
        // two -1 results in a row close the screen. Any other value starts nothing, leaving the
        // 5-second timeout to close it.
        switch (SplashAdActivity.getSplashAdType()) {
            case 0://广点通
                openGdtAd();
                break;
            case 1://穿山甲
                showCsjSplashAd();
                break;
            case -1:
                isAgainOpenAD();
                break;
        }
    }

    private void showCsjSplashAd() {
        VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
        boolean isOpenAd = false;
        // The request runs only when the global ad switch equals Constants.IS_OPEN_GAME and both
        // the CSJ switch and the version's kp value are "1"; otherwise the attempt is spent and
        // isAgainOpenAD moves on.
        if (Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd())) {
            if ("1".equals(PublicSp.getad_is_open_csj_on()) && "1".equals(versionAdSwitchBean.getCsj().getKp())) {//上一层开关是开的才会执行这里的
                isOpenAd = true;
            }
        }
        if (isOpenAd) {
            showCsjSplashAd1();
        } else {
            isAgainOpenAD();
        }
    }

    private void showCsjSplashAd1() {
        // Several CSJ slot ids may be listed comma-separated; one is picked uniformly at random
        // per request, e.g. "a,b,c" gives index 0, 1 or 2. The early returns make no request and
        // leave closing to the timeout.
        String[] idStrings = Constants.CSJ_SPLASH_POS_ID.split(",");
        if (idStrings.length == 0) {
            return;
        }
        List<String> mCodeIds = new ArrayList<String>(Arrays.asList(idStrings));
        if (mCodeIds == null) return;
        if (mCodeIds.size() == 0) return;
        int index = new Random().nextInt(mCodeIds.size());
        String code = mCodeIds.get(index);//随机选取广告位id
        // The image size is passed in pixels while the express view size is passed in dp, so the
        // screen height is converted from pixels with px2dip before use.
        int screenWidthPx = UIUtils.getScreenWidthInPx(this);
        int screenHeightPx = UIUtils.getScreenHeight(this);
        float expressViewWidth = UIUtils.getScreenWidthDp(this);
        float expressViewHeight = UIUtils.px2dip(this, screenHeightPx);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(code)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(screenWidthPx, screenHeightPx)
                .build();
        TTAdManagerHolder.get();
        TTAdNative mAdNative = TTAdSdk.getAdManager().createAdNative(this);
        mAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            // Display waits for onSplashRenderSuccess, so a successful load alone changes nothing
            // here.
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                // Load and render failures both spend the attempt through isAgainOpenAD, which
                // retries or closes the screen.
                Log.e("onSplashLoadFail: ", csjAdError.getMsg());
                isAgainOpenAD();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                showSplashAd(csjSplashAd);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                isAgainOpenAD();
            }

        }, 3500); //开屏广告请求超时时间，单位毫秒
    }

    private CSJSplashAd mSplashAd;
    //是否存在点睛
    private boolean mIsSplashClickEye = false;
    //点睛视图
    private SplashClickEyeManager mSplashClickEyeManager;
    //点睛监听
    private CSJSplashAd.SplashClickEyeListener mSplashClickEyeListener;

    /**
     * 初始化点睛相关数据
     */
    private void initSplashClickEyeData(CSJSplashAd ad, View view) {
        if (ad == null) return;
        if (view == null) return;
        mSplashClickEyeListener = new CSJSplashActivity.SplashClickEyeListener(
                this, ad, container, view, mIsSplashClickEye);
        ad.setSplashClickEyeListener(mSplashClickEyeListener);
        mSplashClickEyeManager = SplashClickEyeManager.getInstance();
        mSplashClickEyeManager.setCSJSplashInfo(ad, view, getWindow().getDecorView());
    }

    /**
     * 穿山甲开屏广告
     */
    public void showSplashAd(final CSJSplashAd ad) {
        // onSplashAdShow sets both flags, which stops the pending timeout; onSplashAdClose reports
        // success and finishes, so after a CSJ ad this listener, not isAgainOpenAD, closes the
        // screen.
        ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                isSuccessAd = true;
                isSuccessShowSplashFunction = true;
            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                if (iAdShowTypeView != null) {
                    iAdShowTypeView.showSplashAdSuccess();
                }
                finish();
            }

        });
        //获取SplashView
        View splashView = ad.getSplashView();
        // The view is detached from any previous parent first, since an Android view can have only
        // one parent, and the container is cleared so only this ad is shown.
        UIUtils.removeFromParent(splashView);
        container.removeAllViews();
        container.addView(splashView);

    }

    @Override
    protected int getLayoutId() {
        // This layout must supply every id looked up in initUI and setAdLogo.
        return R.layout.activity_splash_full;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    private void jumpWhenCanClick() {
        // the timeout has already reported its failure and closed this screen
        if (isFinishing()) return;
        // Reached after an ad was shown or after both attempts were spent, and in both cases
        // reports success, not failure.
        if (iAdShowTypeView != null) {
            iAdShowTypeView.showSplashAdSuccess();
        }
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Constants.isFirst) {
            isSplash2 = true;
        }
    }


    // 屏蔽返回键和Home键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back falls through the empty branch to the final return true, so it is consumed like
        // Home; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    final boolean isAgainOpenAD() {
        Log.e(TAG, "isAgainOpenAD: ");
        // Each attempt starts with the skip buttons and the ad label hidden.
        rlSkipButton.setVisibility(View.GONE);
        rlSkipButton1.setVisibility(View.GONE);
        tv_show_ad.setVisibility(View.GONE);
        isFirstError = false;
        if (isSuccessAd) {
            jumpWhenCanClick();
            return false;
        }
        // Trace: the first call moves 0 to 1 and opens an ad; a failure moves 1 to 2 and opens a
        // second; another failure moves 2 to 3 and closes via jumpWhenCanClick.
        switch (SHOW_AD_NUM) {
            case 0:
            case 1:
                SHOW_AD_NUM++;
                openSplashAd();
                return false;
            default:
                SHOW_AD_NUM++;
                jumpWhenCanClick();
                return false;
        }
    }


    private void openGdtAd() {
        try {
            VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
            boolean isOpenAd = false;
            // Same gate as the CSJ path, using the GDT switches; any exception while reading them
            // or starting the request is logged and spends the attempt.
            if (Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd())) {
                if ("1".equals(PublicSp.getad_is_open_gdt_on()) && "1".equals(versionAdSwitchBean.getGdt().getKp())) {//上一层开关是开的才会执行这里的
                    isOpenAd = true;
                }
            }
            if (isOpenAd) {
                showGdtAd();
            } else {
                isAgainOpenAD();
            }
        } catch (Exception e) {
            e.printStackTrace();
            isAgainOpenAD();
        }
    }

    private SplashAD splashAD;

    private void showGdtAd() {
        if (isFinishing()) return;
        // fetchSplashAD only loads; the ad is placed into this container later, in onADLoaded.
        container.setVisibility(View.VISIBLE);
        fetchSplashAD(this, container, Constants.SplashPosID, new SplashADListener() {
            @Override
            public void onADDismissed() {
                // After onADPresent, isSuccessAd is already true, so isAgainOpenAD closes the
                // screen with a success report; a dismissal without onADPresent starts the next
                // attempt instead.
                Log.i("AD_DEMO", "SplashADDismissed");
                isAgainOpenAD();
                if (container != null) {
                    container.removeAllViews();
                }
            }

            @Override
            public void onNoAD(AdError error) {
                Log.e("AD_DEMO", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", error.getErrorCode(),
                        error.getErrorMsg()));
                // A GDT no-fill spends the attempt the same way as a CSJ failure.
                isAgainOpenAD();
            }

            /** 广告成功展示时调用 */
            @Override
            public void onADPresent() {
                Log.e("AD_DEMO", "SplashADPresent");
                isSuccessAd = true;
                isSuccessShowSplashFunction = true;
            }

            @Override
            public void onADClicked() {
                Log.e("AD_DEMO", "SplashADClicked");
            }

            /**
             * 倒计时回调，返回广告还将被关闭的剩余时间。
             *
             * @param millisUntilFinished 剩余毫秒数
             */
            @Override
            public void onADTick(long millisUntilFinished) {
                Log.e("AD_DEMO", "SplashADTick " + millisUntilFinished + "ms");
            }

            @Override
            public void onADExposure() {
                Log.e("AD_DEMO", "SplashADExposure");
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                // splashAD is read here, which relies on fetchSplashAD having assigned the field
                // before calling fetchAdOnly.
                Log.e("AD_DEMO",
                        "SplashADFetch expireTimestamp: " + expireTimestamp + ", eCPMLevel = " + splashAD.getECPMLevel() + ", ECPM: "
                                + splashAD.getECPM() + ", testExtraInfo:"
                                + splashAD.getExtraInfo().get("mp") + ", request_id:"
                                + splashAD.getExtraInfo().get("request_id"));
                if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                    splashAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                }
                // reportBiddingResult runs before showAd, so any bid eCPM is already set on
                // splashAD when it is shown.
                reportBiddingResult(splashAD);
                splashAD.showAd(container);
            }
        }, 0);
    }

    private void reportBiddingResult(SplashAD splashAD) {
        // The win/loss report is sent on every load; the fixed bid value is applied only when
        // DemoUtil.isNeedSetBidECPM returns true.
        DemoBiddingC2SUtils.reportBiddingWinLoss(splashAD);
        if (DemoUtil.isNeedSetBidECPM()) {
            splashAD.setBidECPM(300);
        }
    }

    private void fetchSplashAD(Activity activity, ViewGroup container, String posId,
                               SplashADListener adListener, int fetchDelay) {
        // The stored counter selects the slot id, so successive requests cycle through the
        // comma-separated list rather than picking at random.
        int getAdNum = SharedPreferencesUtils.getInt("GET_FETCH_SPLASH_NUM_KEY", 0);
        String[] adId = posId.split(",");
        if (adId == null) return;
        if (adId.length == 0) return;
        Random random = new Random();
        int index = random.nextInt(adId.length);
        // 按请求次数轮流选取广告位id
        index = getAdNum % adId.length;
        // Trace with three ids: a stored 0 picks index 0 and stores 1, then 1 picks 1, 2 picks 2,
        // and 3 wraps to index 0 and stores 1 again.
        posId = adId[index];
        // Stores index + 1, so the counter stays between 1 and the id count.
        SharedPreferencesUtils.setInt("GET_FETCH_SPLASH_NUM_KEY", index + 1);
        // The new SplashAD replaces the field before fetching, so the listener callbacks for this
        // request read this instance.
        splashAD = new SplashAD(activity, posId, adListener, fetchDelay);
        // 只拉取广告，在onADLoaded中展示
        splashAD.fetchAdOnly();
    }

}
