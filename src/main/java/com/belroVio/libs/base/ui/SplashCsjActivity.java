/*
 * Runs the app's launch splash screen: after checking that required Constants values are set, it
 * waits for the protocol popup on first launch, then shows one splash ad and finally opens the
 * activity named by Constants.MAIN_PATH. isAgainOpenAD is the hub: its first call picks CSJ or GDT
 * through getSplashAdType and requests an ad, and ad failures and closes end in jumpWhenCanClick,
 * most of them by way of isAgainOpenAD. The flags isSuccessAd, SHOW_AD_NUM and isFinish are shared
 * by these callbacks, the five-second timeout and the skip view, and isFinish keeps the main
 * screen from being started twice. Counters in SharedPreferences alternate the two networks and
 * rotate GDT placement ids across launches.
 */
package com.belroVio.libs.base.ui;

import android.app.Activity;
import android.content.Intent;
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
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.belroVio.libs.base.ui.popup.IProtocolPopupView;
import com.belroVio.libs.base.ui.popup.PopupProtocol;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.UI.WebActivity;
import com.belroVio.libs.net.MyAdUtils.bean.VersionAdSwitchBean;
import com.belroVio.libs.net.MyAdUtils.bean.VersionDataBean;
import com.belroVio.libs.net.MyAdUtils.view.IGetVersionView;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.CsjUtls.SplashClickEyeManager;
import com.belroVio.libs.utils.CsjUtls.TTAdManagerHolder;
import com.belroVio.libs.utils.CsjUtls.UIUtils;
import com.belroVio.libs.utils.CsjUtls.activity.CSJSplashActivity;
import com.belroVio.libs.utils.KeySignUtils;
import com.belroVio.libs.utils.SharedPreferencesUtils;
import com.belroVio.libs.utils.StringUtils;
import com.belroVio.libs.utils.gdtUtlis.DemoBiddingC2SUtils;
import com.belroVio.libs.utils.gdtUtlis.DemoUtil;
import com.belroVio.libs.utils.gdtUtlis.DownloadConfirmHelper;
import com.lib.cooby.R;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class SplashCsjActivity extends BaseActivity implements IGetVersionView {

    private static final String TAG = "SplashAdActivity";

    /**
     * Preferences key for the counter that alternates between the two networks when both are
     * switched on; getSplashAdType reads it with default 1.
     */
    public static final String KEY_SPLASH_AD_TYPE = "KEY_SPLASH_AD_TYPE";
    /**
     * Preferences key for the count used to rotate through the comma-separated GDT placement ids
     * in fetchSplashAD; read with default 0.
     */
    public static final String GET_FETCH_SPLASH_NUM_KEY = "GET_FETCH_SPLASH_NUM_KEY";
    /**
     * Holds whichever splash view is shown; set in initUI, and while it is null timeOut arms
     * nothing.
     */
    private FrameLayout container;

    /**
     * Last GDT ad built by fetchSplashAD, read back inside the onADLoaded callback to log, report
     * and show it.
     */
    private SplashAD splashAD;
    /**
     * Set once either network reports its ad on screen; it stops the five-second timeout from
     * leaving mid-ad and makes isAgainOpenAD go straight to the main screen.
     */
    private boolean isSuccessAd = false;
    /**
     * Counts passes through isAgainOpenAD and closes of the CSJ splash; only the value 0 leads to
     * an ad request, and nothing here resets it.
     */
    private int SHOW_AD_NUM = 0;

    private TextView tv_show_ad;
    private RelativeLayout rlSkipButton;
    private RelativeLayout rlSkipButton1;

    /**
     * Passed unchanged to the click-eye listener built in initSplashClickEyeData; nothing in this
     * class sets it to true.
     */
    private boolean mIsSplashClickEye = false;

    private SplashClickEyeManager mSplashClickEyeManager;
    private CSJSplashAd.SplashClickEyeListener mSplashClickEyeListener;
    private CSJSplashAd mSplashAd;
    /**
     * Set after the first finish in jumpWhenCanClick so that the timeout, the skip view and the ad
     * callbacks together start the main screen only once.
     */
    private boolean isFinish = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash_full;
    }

    /**
     * Runs the startup checks, then either waits for the protocol popup or starts the ad flow. It
     * is also re-entered from the popup's runApp callback, so a first pass may stop right after
     * initUI and a later pass continues.
     */
    @Override
    protected void afterCreate() {
        // RxApp is initialised when its application is missing, since the ad switch lookups below
        // read RxApp.application.
        if(RxApp.application == null){
            RxApp.getInstance().init(getApplication());
        }
        Log.e("测试开屏所用时间: afterCreate", System.currentTimeMillis() + "");
        // Each required Constants value is checked in turn; if any is missing the activity
        // finishes without opening the main screen.
        if (Constants.MAIN_PATH == null) {
            Log.e("afterCreate: ", "Constants.MAIN_PATH 路径还未初始化。");
            finish();
            return;
        }
        if (Constants.isFirst == null) {
            Log.e("afterCreate: ", "Constants.isFirst 还未初始化，在 MainActivity 初始化，Constants.isFirst = MainActivity.isFirst");
            finish();
            return;
        }
        if (Constants.GDT_APP_ID == null) {
            Log.e("afterCreate: ", "Constants.GDT_APP_ID还未初始化，在 MainAppcition 初始化，Constants.GDT_APP_ID = MainActivity.APPID");
            finish();
            return;
        }
        if (Constants.IS_FIRST_OPEN == null) {
            Log.e("afterCreate: ", "Constants.IS_FIRST_OPEN还未初始化");
            finish();
            return;
        }
        if (StringUtils.isEmpty(Constants.APP_PACKAGE_NAME)) {
            Log.e("afterCreate: ", "Constants.APP_PACKAGE_NAME 还未初始化");
            finish();
            return;
        }
        initUI();

        // An empty stored value leaves the screen idle here, with no ad request and no timeout,
        // until a later afterCreate call finds it set.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getSting(Constants.IS_FIRST_OPEN, ""))) {//第一次加载开屏要显示协议
            return;
        }
        PublicSp.setIsOpenCharging(false);
        // The ad request goes first, then the five-second timeout, which needs the container that
        // initUI has just looked up.
        isAgainOpenAD();

        KeySignUtils.logSignDataDebug(this);
        timeOut();
    }

    /**
     * Posts one check 5000 ms ahead on the container's queue: if no ad has appeared by then and
     * the activity is still open, it jumps to the main screen. The CSJ request's own 3500 ms
     * timeout falls inside this window.
     */
    private void timeOut() {
        if (container == null) {
            return;
        }
        container.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isSuccessAd) {
                    return;
                }
                if (isFinishing()) {
                    return;
                }
                jumpWhenCanClick();
            }
        }, 5000);//最多5秒跳过开屏页
    }

    /**
     * 广告加载出错时再次加载广告时
     */
    final boolean isAgainOpenAD() {
        Log.e(TAG, "isAgainOpenAD: ");
        // Skip controls and the ad label are hidden on every pass, including the final ones that
        // leave the screen.
        rlSkipButton.setVisibility(View.GONE);
        rlSkipButton1.setVisibility(View.GONE);
        tv_show_ad.setVisibility(View.GONE);
        isFirstError = false;
        // Once an ad has been shown, any later call only leaves for the main screen.
        if (isSuccessAd) {
            jumpWhenCanClick();
            return false;
        }
        // SHOW_AD_NUM counts attempts, so only the very first call requests an ad, from the
        // network the ad switches pick. Every later call, such as a load failure, a render failure
        // or an ad close, goes straight to the main screen, and a failed ad is not retried.
        if (SHOW_AD_NUM != 0) {
            SHOW_AD_NUM++;
            jumpWhenCanClick();
            return false;
        }
        SHOW_AD_NUM++;
        openSplashAd();
        return false;
    }

    /**
     * Looks up the views used later and wires the skip view straight to jumpWhenCanClick, so a tap
     * leaves the splash at any point.
     */
    private void initUI() {
        container = (FrameLayout) this.findViewById(R.id.splash_container);
        tv_show_ad = findViewById(R.id.tv_show_ad);
        rlSkipButton = findViewById(R.id.rl_skip_button);
        rlSkipButton1 = findViewById(R.id.rl_skip_button1);

        //添加应用icon
        setAdLogo();
        findViewById(R.id.skip_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpWhenCanClick();
            }
        });
    }

    /**
     * Shows this app's own launcher icon, read from its ApplicationInfo; a failed lookup is only
     * printed and the logo view keeps its layout image.
     */
    private void setAdLogo() {
        try {
            PackageManager packageManager = getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            ImageView view = findViewById(R.id.ad_logo);
            view.setImageResource(applicationInfo.icon);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls PopupProtocol on every focus change with the skip view and
     * Constants.PERMISSIONS_POPUP; its runApp callback re-enters afterCreate, and showWeb opens
     * the given link in WebActivity.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        PopupProtocol.showPopupProtocol(this, findViewById(R.id.skip_view), new IProtocolPopupView() {
            @Override
            public void showWeb(int type, String url, String title) {
                WebActivity.newIntent(mContext, url);
            }

            @Override
            public void runApp() {
                afterCreate();
            }
        }, Constants.PERMISSIONS_POPUP);
    }

    /**
     * Picks the splash network: 1 for CSJ, 0 for GDT, -1 when neither is on. A network counts as
     * on only when the global ad flag equals Constants.IS_OPEN_GAME, its stored switch is "1" and
     * its kp entry in VersionAdSwitchBean is "1".
     */
    public static int getSplashAdType() {
        boolean isCsjOn = false;
        boolean isGdtOn = false;
        VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
        if (Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) && "1".equals(PublicSp.getad_is_open_csj_on()) && "1".equals(versionAdSwitchBean.getCsj().getKp())) {
            isCsjOn = true;
        }

        if (Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) && "1".equals(PublicSp.getad_is_open_gdt_on()) && "1".equals(versionAdSwitchBean.getGdt().getKp())) {
            isGdtOn = true;
        }
        if (isCsjOn || isGdtOn) {//至少开启了一个广告的情况
            if (isCsjOn && !isGdtOn) {
                return 1;
            }
            if (!isCsjOn && isGdtOn) {
                return 0;
            }
            if (isCsjOn && isGdtOn) {
                Random random = new Random();
                int i1 = random.nextInt();
                // With both on, the stored value makes the networks take turns: the first run
                // reads the default 1, returns 1 and stores 2; the next reads 2, returns 0 and
                // stores 1; the one after returns 1 again.
                int splashAdType = SharedPreferencesUtils.getInt(KEY_SPLASH_AD_TYPE, 1);
                splashAdType = splashAdType % 2;
                SharedPreferencesUtils.setInt(KEY_SPLASH_AD_TYPE, splashAdType + 1);
                splashAdType = splashAdType % 2;
                return splashAdType;
            }
        }
        return -1;
    }


    /**
     * With -1 it calls isAgainOpenAD, which by now sees SHOW_AD_NUM at 1 and goes to the main
     * screen.
     */
    private void openSplashAd() {
        switch (getSplashAdType()) {
            case -1:
                isAgainOpenAD();
                break;
            case 0:
                openGdtAd();
                break;
            case 1:
                showCsjSplashAd();
                break;
            default:
                break;
        }
    }

    /**
     * Re-checks the CSJ switches at request time and falls back to isAgainOpenAD, and so to the
     * main screen, when they are off.
     */
    private void showCsjSplashAd() {
        boolean isCsjOn = false;
        VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
        if (Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) && "1".equals(PublicSp.getad_is_open_csj_on()) && "1".equals(versionAdSwitchBean.getCsj().getKp())) {
            isCsjOn = true;
        }
        if (isCsjOn) {
            showCsjSplashAd1();
        } else {
            isAgainOpenAD();
        }
    }

    /**
     * 拉取穿山甲开屏广告，CSJ_SPLASH_POS_ID，多个用","隔开，随机选取一个
     */
    private void showCsjSplashAd1() {
        String[] s = Constants.CSJ_SPLASH_POS_ID.split(",");
        if (s.length == 0) {
            return;
        }
        List<String> strings = new ArrayList<>();
        strings = new ArrayList<>(Arrays.asList(s));
        if (strings == null) {
            return;
        }
        if (strings.size() == 0) {
            return;
        }
        Random random = new Random();
        String codeId = strings.get(random.nextInt(strings.size()));
        // Screen size goes in pixels as the image size and in dp as the express view size, so both
        // kinds of creative are sized to the full screen.
        int width = UIUtils.getScreenWidthInPx(this);
        int height = UIUtils.getScreenHeight(this);
        float realWidth = UIUtils.getScreenWidthDp(this);
        float realHeight = (float) UIUtils.px2dip(this, height);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(realWidth, realHeight)
                .setImageAcceptedSize(width, height)
                .build();
        TTAdManagerHolder.get();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        // Loads with a 3500 ms timeout; any load or render failure goes to isAgainOpenAD, which
        // then leaves for the main screen. The ad is shown only once rendering succeeds, not on
        // load success.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                Log.e("onSplashLoadFail: ", error.getMsg());
                isAgainOpenAD();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                showSplashAd(csjSplashAd);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError error) {
                isAgainOpenAD();
            }
        }, 3500);
    }

    /**
     * Registers the show and close callbacks before inserting the ad's view, then detaches that
     * view from any former parent and makes it the container's only child.
     */
    public void showSplashAd(CSJSplashAd mSplashAd) {

        mSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {

            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                // Marks success so the pending timeout no longer cuts the ad short.
                isSuccessAd = true;
            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                // A close of any type leaves for the main screen; isFinish keeps any second jump
                // from starting the main screen again.
                jumpWhenCanClick();
                SHOW_AD_NUM++;
            }

        });
        View splashView = mSplashAd.getSplashView();
        UIUtils.removeFromParent(splashView);
        container.removeAllViews();
        container.addView(splashView);
    }

    /**
     * 初始化开屏点睛功能所需要的数据
     */
    private void initSplashClickEyeData(CSJSplashAd splashAd, View splashView) {
        if (splashAd == null) {
            return;
        }
        if (splashView == null) {
            return;
        }
        mSplashClickEyeListener = new CSJSplashActivity.SplashClickEyeListener(this, splashAd, container, splashView, mIsSplashClickEye);
        splashAd.setSplashClickEyeListener(mSplashClickEyeListener);
        //初始化单例
        mSplashClickEyeManager = SplashClickEyeManager.getInstance();
        //将数据设置进去
        mSplashClickEyeManager.setCSJSplashInfo(splashAd, splashView, getWindow().getDecorView());
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isSuccessAd = false;
    }

    /**
     * Starts the activity whose class name is Constants.MAIN_PATH, then finishes this one and sets
     * isFinish. A finishing activity or a set isFinish returns at once, so repeated calls start
     * the main screen at most once; an unknown class name is only printed and the splash still
     * finishes.
     */
    private void jumpWhenCanClick() {
        try {
            if (isFinishing()) {
                return;
            }
            if(isFinish){
                return;
            }
            Class<?> classes = Class.forName(Constants.MAIN_PATH);
            Intent intent = new Intent(this, classes);
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        try {
            finish();
            isFinish = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume copies a true Constants.isFirst into the inherited isSplash2 flag.
        if (Constants.isFirst) {
            isSplash2 = true;
        }
    }


    /**
     * Version lookup results: success runs the ad flow through isAgainOpenAD, failure goes
     * straight to the main screen.
     */
    @Override
    public void getVersionSuccess(VersionDataBean model) {
        isAgainOpenAD();
    }

    @Override
    public void getVersionFailure() {
        jumpWhenCanClick();
    }

    /**
     * Returns true for home and back key events so they are not handled further here; every other
     * key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
                return true;
            case KeyEvent.KEYCODE_BACK:
                return true;
            default:
                result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Re-checks the GDT switches; when they are off, or when the check throws, it falls back to
     * isAgainOpenAD so the flow still ends at the main screen.
     */
    private void openGdtAd() {
        try {
            boolean isGdtOn = false;
            VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
            if (Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) && "1".equals(PublicSp.getad_is_open_gdt_on()) && "1".equals(versionAdSwitchBean.getGdt().getKp())) {
                isGdtOn = true;
            }
            if (isGdtOn) {
                showGdtAd();
            } else {
                isAgainOpenAD();
            }
        } catch (Exception e) {
            e.printStackTrace();
            isAgainOpenAD();
        }
    }

    /**
     * Fetches the ad without showing it; it is shown in the container only from onADLoaded, after
     * bidding is reported. A dismissal or no fill both go through isAgainOpenAD to the main
     * screen.
     */
    private void showGdtAd() {
        if (isFinishing()) {
            return;
        }
        container.setVisibility(View.VISIBLE);
        fetchSplashAD(this, container,
                Constants.SplashPosID, new SplashADListener() {
                    @Override
                    public void onADDismissed() {
                        Log.i("AD_DEMO", "SplashADDismissed");
                        isAgainOpenAD();
                        if (container != null) {
                            container.removeAllViews();
                        }
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        Log.e(
                                "AD_DEMO",
                                String.format("LoadSplashADFail, eCode=%d, errorMsg=%s",
                                        adError.getErrorCode(),
                                        adError.getErrorMsg()));
                        isAgainOpenAD();
                    }

                    @Override
                    public void onADPresent() {
                        Log.e("AD_DEMO", "SplashADPresent");
                        isSuccessAd = true;
                    }

                    @Override
                    public void onADClicked() {
                        Log.e("AD_DEMO", "SplashADClicked");
                    }

                    @Override
                    public void onADTick(long l) {
                        Log.e("AD_DEMO", "SplashADTick " + l + "ms");
                    }

                    @Override
                    public void onADExposure() {
                        Log.e("AD_DEMO", "SplashADExposure");
                    }

                    @Override
                    public void onADLoaded(long l) {
                        Log.e("AD_DEMO", "SplashADFetch expireTimestamp: " + l + ", eCPMLevel = " + splashAD.getECPMLevel() + ", ECPM: "
                                + splashAD.getECPM() + ", testExtraInfo:" + splashAD.getExtraInfo().get("mp") + ", request_id:" +
                                splashAD.getExtraInfo().get("request_id"));
                        // A custom download confirmation listener is attached only when
                        // DownloadConfirmHelper enables it.
                        if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                            splashAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                        }
                        reportBiddingResult(splashAD);
                        splashAD.showAd(container);
                    }
                }, 0);
    }

    /**
     * Reports the win or loss through DemoBiddingC2SUtils and, when DemoUtil asks for it, sets a
     * bid eCPM of 300 before the ad is shown.
     */
    private void reportBiddingResult(SplashAD splashAD) {
        DemoBiddingC2SUtils.reportBiddingWinLoss(splashAD);
        if (DemoUtil.isNeedSetBidECPM()) {
            splashAD.setBidECPM(300);
        }
    }

    /**
     * Rotates through the comma-separated placement ids by a stored count: with three ids, counts
     * 0, 1 and 2 pick ids 0, 1 and 2 and store 1, 2 and 3, and count 3 wraps to id 0 and stores 1.
     */
    private void fetchSplashAD(Activity activity, ViewGroup adContainer,
                               String posId, SplashADListener listener, int fetchDelay) {

        int fetchSplashNum = SharedPreferencesUtils.getInt(GET_FETCH_SPLASH_NUM_KEY, 0);
        String[] fetchSplashGdtPosIds = posId.split(",");
        if (fetchSplashGdtPosIds == null) {
            return;
        }
        if (fetchSplashGdtPosIds.length == 0) {
            return;
        }
        Random random = new Random();
        int index = random.nextInt(fetchSplashGdtPosIds.length);
        // 按保存的次数轮流选取广告位
        index = fetchSplashNum % fetchSplashGdtPosIds.length;
        posId = fetchSplashGdtPosIds[index];
        SharedPreferencesUtils.setInt(GET_FETCH_SPLASH_NUM_KEY, ++index);
        // The new ad is stored in the field before fetchAdOnly runs, which is what lets the
        // onADLoaded callback read it.
        splashAD = new SplashAD(activity, posId, listener, fetchDelay);
        splashAD.fetchAdOnly();
    }


    /**
     * 加载全屏视频广告
     */
    private void showcsjLoadFullScreenVideoAd1(Activity activity) {
        VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
        if (!(Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) && "1".equals(PublicSp.getad_is_open_csj_on()) && "1".equals(PublicSp.getad_cp_on()) && "1".equals(versionAdSwitchBean.getCsj().getCp()))) {
            return;
        }
        initPresenterData2(false);
        // Without a live activity there is nothing to build the ad loader from or show the video
        // on.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        //创建TTAdNative对象
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(activity.getApplicationContext());

        String[] s = Constants.CSJ_NEW_INTERTERSTAL.split(",");
        if (s.length == 0) {
            return;
        }
        List<String> strings = new ArrayList<>();
        strings = new ArrayList<>(Arrays.asList(s));
        if (strings == null) {
            return;
        }
        if (strings.size() == 0) {
            return;
        }
        Random random = new Random();
        String versionsCsjNewInterterstal = strings.get(random.nextInt(strings.size()));
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(versionsCsjNewInterterstal)
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, 0)
                .setImageAcceptedSize(640, 320)
                .build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.e("请求广告失败", "onError:  message = " + message + " code =  " + code);
                isAgainOpenAD();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if (ad == null) {
                    return;
                }
                //设置广告互动监听回调
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        // Counts as a shown ad, so the splash timeout will not cut the video
                        // short.
                        isSuccessAd = true;
                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        isAgainOpenAD();
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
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
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }
                });
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                // The cached video is shown only on an activity that is still open, under the
                // GAME_GIFT_BONUS scene.
                if (activity.isFinishing()) {
                    return;
                }
                if (ad != null) {
                    ad.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                }
            }

            @Override
            public void onFullScreenVideoCached() {

            }
        });
    }


}
