/*
 * Shows a launch splash screen that tries a CSJ splash ad, then a GDT splash ad, before opening
 * the main activity named by Constants.MAIN_PATH. afterCreate checks the required Constants and
 * then requests the remote ad settings. The settings callback starts isAgainOpenAD, which advances
 * the shared SHOW_AD_NUM counter by one step per call. Each failure, closed switch or ad close
 * calls it again. A 10-second timer started in parallel opens the main page unless an ad has
 * already been shown. The timer, the skip view and the end of the chain all use jumpWhenCanClick,
 * whose isFinish guard keeps navigation to a single run.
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
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.belroVio.libs.base.ui.popup.IProtocolPopupView;
import com.belroVio.libs.base.ui.popup.PopupProtocol;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.UI.WebActivity;
import com.belroVio.libs.net.MyAdUtils.bean.FlyVersionAdBean;
import com.belroVio.libs.utils.CsjUtls.AdUtil;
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
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class SplashCsjGdtActivity extends BaseActivity {
    /**
     * Delay in milliseconds before timeOut gives up on ads; 10 * 1000 is 10 seconds.
     */
    private long countdownDuration = 10 * 1000;//超时时长，默认10s

    /**
     * Static, so the GDT SDK is initialized at most once per process rather than once per activity
     * instance.
     */
    private static boolean isInitGdtAdSdk;//广点通SDK初始化开关
    /**
     * Set when either network reports its ad on screen; after that the timer no longer jumps and
     * the ad's close callback moves the page on.
     */
    private boolean isSuccessAd = false;

    TextView tv_show_ad;
    private RelativeLayout rlSkipButton;
    private RelativeLayout rlSkipButton1;
    private SplashAD splashAD;
    private FrameLayout container;


    //穿山甲广告
    private static boolean isInitCsjAdSdk;//穿山甲广告SDK初始化开关
    private CSJSplashAd mSplashAd;
    private CSJSplashAd.SplashClickEyeListener mSplashClickEyeListener;
    private SplashClickEyeManager mSplashClickEyeManager;
    /**
     * Passed into SplashClickEyeListener by initSplashClickEyeData.
     */
    private boolean mIsSplashClickEye = false;

    /**
     * Set after finish() in jumpWhenCanClick so later calls from the timer, skip view or ad chain
     * do nothing.
     */
    private boolean isFinish = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash_full;
    }

    @Override
    protected void afterCreate() {
        Log.e("测试开屏所用时间: afterCreate", System.currentTimeMillis() + "");

        // If any required Constants value is missing, the splash closes without opening any page.
        // jumpWhenCanClick needs MAIN_PATH, and the ad steps need the IDs.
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

        // With the first-open preference empty, only the UI is built: no settings request, no
        // timer and no ads. The runApp callback in onWindowFocusChanged runs this method again
        // later.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getSting(Constants.IS_FIRST_OPEN, ""))) {
            return;
        }

        //初始化广告配置
        FlyVersionAdBean.initFlyVersionAd(new FlyVersionAdBean.RequestFlyVersionAdBeanBack() {
            @Override
            public void OnRequestFlyVersionAdBeanBack(boolean requestSuccess) {
                //请求完无论成功失败都会回调
                Log.e("---------------: ", "接口请求回调" + System.currentTimeMillis());
                // Per the callback's own comment, this runs whether or not the request succeeded,
                // and it starts the chain with SHOW_AD_NUM at 0, the CSJ step.
                isAgainOpenAD();
            }
        });


        // The timer starts now, alongside the settings and ad requests. A step that stops early,
        // such as a return in showCsjSplashAd1, still ends on the main page after 10 s.
        timeOut();

        // 停止充电页面广告认证
        PublicSp.setIsOpenCharging(false);
        KeySignUtils.logSignDataDebug(this);

        AdUtil.isOpenMainTcAdSuccess = false;
    }


    /**
     * 倒计时结束后，如果已经收到了广告，就不处理。如果还未收到，就自动跳转到主页。
     */
    private void timeOut() {
        // container is assigned in initUI; if it is null, no timer is posted.
        if (container == null) {
            return;
        }
        Log.e("---------------: ", "请求超时-跳过广告  timeOut 1111" + System.currentTimeMillis());
        container.postDelayed(new Runnable() {
            @Override
            public void run() {
                // An ad that reached the screen owns navigation from here, through its close
                // callback or the skip view.
                if (isSuccessAd) {
                    return;
                }
                if (isFinishing()) {
                    return;
                }
                Log.e("---------------: ", "请求超时-跳过广告 timeOut 2222" + System.currentTimeMillis());
                jumpWhenCanClick();

            }
        }, countdownDuration);
    }

    private void initUI() {
        container = findViewById(R.id.splash_container);
        tv_show_ad = findViewById(R.id.tv_show_ad);

        rlSkipButton = findViewById(R.id.rl_skip_button);
        rlSkipButton1 = findViewById(R.id.rl_skip_button1);

        // Shows the app's own launcher icon in ad_logo; a NameNotFoundException is only logged.
        setAdLogo();

        // The skip view leaves at once, whatever state the ad chain is in.
        findViewById(R.id.skip_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpWhenCanClick();
            }
        });
    }


    private void setAdLogo() {
        try {
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);

            ((ImageView) (findViewById(R.id.ad_logo))).setImageResource(appInfo.icon);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, whether focus is gained or lost.
        PopupProtocol.showPopupProtocol(this, findViewById(R.id.skip_view), new IProtocolPopupView() {
            @Override
            public void showWeb(int type, String url, String title) {
                WebActivity.newIntent(mContext, url);
            }

            @Override
            public void runApp() {
                // Reruns afterCreate 500 ms later on tv_show_ad's handler. The rerun calls initUI
                // again and, once the first-open preference is non-empty, starts the settings
                // request and the timer.
                tv_show_ad.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        afterCreate();
                    }
                }, 500);

            }
        }, Constants.PERMISSIONS_POPUP);

    }


    /**
     * 展示穿山甲开屏广告1
     */
    private void showCsjSplashAd1() {
        // The static flag limits TTAdManagerHolder.init to one call per process.
        if (!isInitCsjAdSdk) {
            TTAdManagerHolder.init(this);//广告初始化
            isInitCsjAdSdk = true;
        }
        //如果在后台获取到的是未开启穿山甲广告，则直接显示下一个广告
        if (!FlyVersionAdBean.get_CSJ_IS_OPEN_SPLASH_POS_ID()) {
            Log.e("---------------: ", "穿山甲广告开关关闭" + System.currentTimeMillis());
            // With the CSJ switch off, the chain moves straight to the GDT step.
            isAgainOpenAD();
            return;
        }
        Log.e("---------------: ", "开始请求穿山甲开屏广告" + System.currentTimeMillis());

        // The IDs are comma-separated and one is picked at random per request; "a,b" gives each a
        // 1 in 2 chance. The returns below leave the chain waiting, so only the timer or the skip
        // view then leaves. For example, "," splits into zero parts.
        String[] split = Constants.CSJ_SPLASH_POS_ID.split(",");
        if (split.length == 0) {
            return;
        }
        List<String> list = new ArrayList<>(Arrays.asList(split));
        if (list != null) {
            if (list.size() == 0) {
                return;
            }
            String codeId = list.get(new Random().nextInt(list.size()));
            // Image size is given in pixels and express size in dp, both for the full screen.
            int width = UIUtils.getScreenWidthInPx(this);
            int height = UIUtils.getScreenHeight(this);
            float expressViewWidth = UIUtils.getScreenWidthDp(this);
            float expressViewHeight = UIUtils.px2dip(this, height);

            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                    .setImageAcceptedSize(width, height)
                    .build();

            TTAdManagerHolder.get();
            // 3500 is the SDK's load wait in milliseconds, shorter than the 10 s page timer.
            TTAdSdk.getAdManager().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
                // Loading alone shows nothing; the ad is placed once rendering succeeds.
                @Override
                public void onSplashLoadSuccess(CSJSplashAd ad) {
                }

                @Override
                public void onSplashLoadFail(CSJAdError error) {
                    Log.e("---------------: ", "穿山甲广告请求失败回调  - 失败原因" + error.getMsg());
                    Log.e("onSplashLoadFail: ", error.getMsg());
                    isAgainOpenAD();
                }

                @Override
                public void onSplashRenderSuccess(CSJSplashAd ad) {
                    Log.e("---------------: ", "穿山甲广告请求成功回调" + System.currentTimeMillis());
                    showSplashAd(ad);
                }

                @Override
                public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                    isAgainOpenAD();
                }
            }, 3500);//请求等待的最大时长
        }

    }


    /**
     * 穿山甲
     */
    public void showSplashAd(CSJSplashAd ad) {
        ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                // Stops timeOut from jumping to the main page.
                isSuccessAd = true;

            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                // SHOW_AD_NUM is 1 here, so closing the CSJ ad requests the GDT ad next rather
                // than opening the main page.
                isAgainOpenAD();
            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {

            }
        });
        View splashView = ad.getSplashView();
        // The view is detached first because addView throws for a child that still has a parent.
        // The container is cleared so this ad is its only child.
        UIUtils.removeFromParent(splashView);
        container.removeAllViews();

        //把图片广告放在ViewGroup中
        container.addView(splashView);
    }

    /**
     * 穿山甲转场动画监听设置-轻松一刻
     */
    private void initSplashClickEyeData(CSJSplashAd ad, View splashView) {
        // Both ad and view must be non-null; otherwise nothing is registered.
        if (ad == null) {
            return;
        }
        if (splashView == null) {
            return;
        }
        mSplashClickEyeListener = new CSJSplashActivity.SplashClickEyeListener(this, ad, container, splashView, mIsSplashClickEye);
        ad.setSplashClickEyeListener(mSplashClickEyeListener);
        // The singleton manager receives the ad, its view and the window's decor view.
        mSplashClickEyeManager = SplashClickEyeManager.getInstance();
        mSplashClickEyeManager.setCSJSplashInfo(ad, splashView, getWindow().getDecorView());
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
    }


    /**
     * Runs from the skip view, the timeout and the end of the ad chain. The isFinish and
     * isFinishing checks make sure the main page is started once.
     */
    private void jumpWhenCanClick() {
        try {
            Log.e("---------------: ", "jumpWhenCanClick ------" + System.currentTimeMillis());
            if (isFinishing()) {
                return;
            }
            if (isFinish) {
                return;
            }
            // MAIN_PATH is a fully qualified class name loaded by reflection. If the class is not
            // found, the error is logged and the activity still finishes without opening anything.
            Class<?> _class = Class.forName(Constants.MAIN_PATH);
            startActivity(new Intent(this, _class));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        try {
            // Reached only when neither guard returned; isFinish is set right after so repeat
            // calls stop at the guard.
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

        // Constants.isFirst is a Boolean and is unboxed here.
        if (Constants.isFirst) {
            //是第一次启动
            BaseActivity.isSplash2 = true;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isConsume = true;
        switch (keyCode) {
            // Back is consumed by returning true without closing, so the splash can't be left with
            // it. Home also returns true, and other keys get the default handling.
            case KeyEvent.KEYCODE_BACK:
                break;
            case KeyEvent.KEYCODE_HOME:
                return isConsume;
            default:
                isConsume = super.onKeyDown(keyCode, event);
        }
        return isConsume;
    }


    /**
     * Step counter for isAgainOpenAD: 0 means CSJ, 1 means GDT, 2 or more means main page. It only
     * ever grows.
     */
    private int SHOW_AD_NUM = 0;

    final boolean isAgainOpenAD() {
        Log.e("SplashFullVideoActivity", "isAgainOpenAD: ");
        // The skip buttons and label are hidden on every step.
        rlSkipButton.setVisibility(View.GONE);
        rlSkipButton1.setVisibility(View.GONE);
        tv_show_ad.setVisibility(View.GONE);
        isFirstError = false;
        // For example, the settings callback sees 0, so CSJ is requested and the counter becomes
        // 1. CSJ fails, so GDT is requested and it becomes 2. GDT has no ad, so jumpWhenCanClick
        // runs and it becomes 3. Later calls land in default again and stop at jumpWhenCanClick's
        // guards. The method returns false in every case.
        switch (SHOW_AD_NUM) {
            case 0:
                //第一次进入
                SHOW_AD_NUM++;
                showCsjSplashAd1();
                break;
            case 1:
                //第二次进入
                SHOW_AD_NUM++;
                showGdtAd();
                break;
            default:
                jumpWhenCanClick();
                SHOW_AD_NUM++;
                return false;
        }
        return false;
    }

    /**
     * 广点通广告
     */
    private void showGdtAd() {
        // GDT is initialized once per process with Constants.GDT_APP_ID, before the finishing
        // check.
        if (!isInitGdtAdSdk) {
            GDTAdSdk.init(this, Constants.GDT_APP_ID);
            isInitGdtAdSdk = true;
        }
        if (isFinishing()) {
            //如果页面被关闭，则不再继续执行
            return;
        }
        if (!FlyVersionAdBean.get_GDT_IS_OPEN_SPLASH_POS_ID()) {
            Log.e("---------------: ", "广点通广告开关关闭" + System.currentTimeMillis());
            isAgainOpenAD();
            return;
        }
        Log.e("---------------: ", "开始请求广点通开屏广告" + System.currentTimeMillis());

        // The GDT ad is shown in the same container the CSJ ad used.
        container.setVisibility(View.VISIBLE);
        fetchSplashAD(this, container, Constants.SplashPosID, new SplashADListener() {
            @Override
            public void onADDismissed() {
                Log.i("AD_DEMO", "SplashADDismissed");
                // SHOW_AD_NUM is 2 here, so this opens the main page; the container is cleared
                // afterwards.
                isAgainOpenAD();
                if (container != null) {
                    container.removeAllViews();
                }
            }

            @Override
            public void onNoAD(AdError error) {
                Log.e("---------------: ", "广点通 - 广告请求失败回调" + System.currentTimeMillis());
                Log.e("AD_DEMO", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", error.getErrorCode(),
                        error.getErrorMsg()));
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
            public void onADTick(long millisUntilFinished) {
                Log.e("AD_DEMO", "SplashADTick " + millisUntilFinished + "ms");
            }

            @Override
            public void onADExposure() {
                Log.e("AD_DEMO", "SplashADExposure");
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                // 广告成功加载,可在此回调后进行广告展示
                Log.e("---------------: ", "广点通 - 广告请求成功回调" + System.currentTimeMillis());
                // splashAD is the field assigned in fetchSplashAD before fetchAdOnly, so it is set
                // when this callback reads it.
                Log.e("AD_DEMO", "SplashADFetch expireTimestamp: "
                        + expireTimestamp
                        + ", eCPMLevel = " + splashAD.getECPMLevel()
                        + ", ECPM: " + splashAD.getECPM()
                        + ", testExtraInfo:" + splashAD.getExtraInfo().get("mp")
                        + ", request_id:" + splashAD.getExtraInfo().get("request_id")
                );
                if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                    splashAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                }
                // The bidding result is reported before the ad is shown.
                reportBiddingResult(splashAD);
                // fetchAdOnly only fetches, so the ad appears in the container only through this
                // call after loading.
                splashAD.showAd(container);
            }
        }, 0);

    }

    /**
     * 上报Bidding回调结果
     */
    private void reportBiddingResult(SplashAD ad) {
        // Direct Bidding模式
        DemoBiddingC2SUtils.reportBiddingWinLoss(ad);
        // 仅测试时使用，设置竞价价格
        if (DemoUtil.isNeedSetBidECPM()) {
            // Per the comment above, a test-only bid price of 300 is set after the win/loss
            // report, when DemoUtil asks for it.
            ad.setBidECPM(300);
        }
    }


    /**
     * 拉取开屏广告，广告位ID按轮询方式选取。
     *
     * @param activity    展示广告的activity
     * @param adContainer 展示广告的大容器
     * @param posId       广告位ID，多个以逗号分隔
     * @param adListener  广告状态监听器
     * @param fetchDelay  拉取广告的超时时长，设为0表示使用广点通SDK默认的超时时长。
     */
    private void fetchSplashAD(Activity activity, ViewGroup adContainer, String posId, SplashADListener adListener, int fetchDelay) {

        // A persisted rotation counter, so successive launches take the IDs in turn.
        int GET_FETCH_SPLASH_NUM = SharedPreferencesUtils.getInt(GET_FETCH_SPLASH_NUM_KEY, 0);

        String[] split = posId.split(",");
        if (split == null) {
            return;
        }
        if (split.length == 0) {
            return;
        }
        // The random index is overwritten at once; the modulo of the stored counter decides. With
        // "a,b,c" and a stored 5, 5 % 3 = 2 picks "c" and stores 3; the next launch gets 3 % 3 =
        // 0, which picks "a".
        int i = new Random().nextInt(split.length);
        i = GET_FETCH_SPLASH_NUM % split.length;
        posId = split[i];

        // It stores i + 1 rather than the old counter plus one, so the value stays between 1 and
        // the ID count. The modulo still bounds it if the list shrinks.
        SharedPreferencesUtils.setInt(GET_FETCH_SPLASH_NUM_KEY, i + 1);


        // A fetchDelay of 0 means the SDK's own default timeout, as the doc comment says.
        splashAD = new SplashAD(activity, posId, adListener, fetchDelay);
        splashAD.fetchAdOnly();

    }

    /**
     * The preference key under which the GDT position rotation counter is kept.
     */
    public final static String GET_FETCH_SPLASH_NUM_KEY = "GET_FETCH_SPLASH_NUM_KEY";
}
