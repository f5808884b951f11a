/*
 * Shows a launch screen that tries a splash ad from one of two ad SDKs, CSJ through TTAdNative or
 * GDT through SplashAD, and then opens the activity whose class name is in Constants.MAIN_PATH.
 * Startup runs from the protocol popup's runApp callback into afterCreate, which checks the global
 * Constants, builds the views, starts the ad-switch, version and member requests, and arms a
 * 5-second timeout. A successful version reply enters isAgainOpenAD, which calls openSplashAd to
 * pick a network; every load failure, render failure or "no ad" result returns to isAgainOpenAD.
 * The shared fields SHOW_AD_NUM, isSuccessAd and isFinish cap the retries and make sure the main
 * activity is started at most once.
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
import com.belroVio.libs.base.ui.popup.Utils;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.Presenter.MemberGetInfoPresenter;
import com.belroVio.libs.net.MyAdUtils.Presenter.VersionAdSwitchPresenter;
import com.belroVio.libs.net.MyAdUtils.Presenter.VersionUpdatePresenter;
import com.belroVio.libs.net.MyAdUtils.UI.WebActivity;
import com.belroVio.libs.net.MyAdUtils.bean.VersionAdSwitchBean;
import com.belroVio.libs.net.MyAdUtils.bean.VersionDataBean;
import com.belroVio.libs.net.MyAdUtils.view.IGetVersionView;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.CsjUtls.SplashClickEyeManager;
import com.belroVio.libs.utils.CsjUtls.TTAdManagerHolder;
import com.belroVio.libs.utils.CsjUtls.UIUtils;
import com.belroVio.libs.utils.CsjUtls.activity.CSJSplashActivity;
import com.belroVio.libs.utils.DrawUtilss;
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

/**
 * Implements IGetVersionView so the version presenter can report back through getVersionSuccess or
 * getVersionFailure, which decide whether ads are tried at all.
 */
public class SplashAdActivity extends BaseActivity implements IGetVersionView {
    /**
     * The SharedPreferences key for the rotating index of the next GDT position id, read and
     * advanced by fetchSplashAD.
     */
    public static final String GET_FETCH_SPLASH_NUM_KEY = "GET_FETCH_SPLASH_NUM_KEY";//设置广点通平台的计数器
    /**
     * The SharedPreferences key for the value (1 or 2) that getSplashAdType uses to alternate
     * networks when both are enabled.
     */
    public static final String KEY_SPLASH_AD_TYPE = "KEY_SPLASH_AD_TYPE";

    /**
     * Set to true only when an ad is actually shown (onSplashAdShow or onADPresent). Once it is
     * true, the timeout does nothing and isAgainOpenAD goes straight to the main activity.
     */
    private boolean isSuccessAd = false;
    private static final String TAG = "SplashAdActivity";
    private FrameLayout container;
    private CSJSplashAd mSplashAd;
    private RelativeLayout rlSkipButton;
    private RelativeLayout rlSkipButton1;
    private TextView tv_show_ad;
    /**
     * Counts the passes through isAgainOpenAD and the CSJ closes. It limits how many times
     * openSplashAd is retried.
     */
    private int SHOW_AD_NUM = 0;
    private boolean mIsSplashClickEye= false;
    private SplashClickEyeManager mSplashClickEyeManager;
    private CSJSplashAd.SplashClickEyeListener mSplashClickEyeListener;
    /**
     * Set right after finish() in jumpWhenCanClick, so a second call from the timeout, the skip
     * button or an ad callback does not start the main activity again.
     */
    private boolean isFinish = false;

    @Override
    protected void afterCreate() {
        // The presenters and VersionAdSwitchBean read RxApp.application, so it must be set before
        // any request is made.
        if(RxApp.application == null){
            RxApp.getInstance().init(getApplication());
        }
        Log.e("测试开屏所用时间: afterCreate",System.currentTimeMillis()+"");
        // Each of these globals must be set before the splash can run. If any one is missing, the
        // activity finishes without opening the main activity.
        if(Constants.MAIN_PATH==null){
            Log.e("afterCreate: ","Constants.MAIN_PATH 路径还未初始化。");
            finish();
            return;
        }
        if(Constants.isFirst==null){
            Log.e("afterCreate: ","Constants.isFirst 还未初始化，在 MainActivity 初始化，Constants.isFirst = MainActivity.isFirst");
            finish();
            return;
        }
        if(Constants.GDT_APP_ID==null){
            Log.e("afterCreate: ","Constants.GDT_APP_ID还未初始化，在 MainAppcition 初始化，Constants.GDT_APP_ID = MainActivity.APPID");
            finish();
            return;
        }
        if(Constants.IS_FIRST_OPEN ==null){
            Log.e("afterCreate: ","Constants.IS_FIRST_OPEN还未初始化");
            finish();
            return;
        }
        if(StringUtils.isEmpty(Constants.APP_PACKAGE_NAME)){
            Log.e("afterCreate: ","Constants.APP_PACKAGE_NAME 还未初始化");
            finish();
            return;
        }
        //初始化label
        initUI();
        // If nothing is stored under the key Constants.IS_FIRST_OPEN, the method stops after
        // initUI: no requests are sent and no timeout is armed, so the screen stays open.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getSting(Constants.IS_FIRST_OPEN, ""))) {
            return;

        }

        //关闭充电锁屏
        PublicSp.setIsOpenCharging(false);


        //请求广告是否开启接口
        VersionAdSwitchPresenter versionAdSwitchPresenter = new VersionAdSwitchPresenter(this);
        // The response is read back later through VersionAdSwitchBean.getVersionAdSwitchBean when
        // a network is chosen.
        versionAdSwitchPresenter.getVersionAdSwitch(Utils.getPackageName(RxApp.application), Utils.getVersionCode(RxApp.application));

        //请求版本更新
        VersionUpdatePresenter versionUpdatePresenter = new VersionUpdatePresenter(this);
        // The version result drives what happens next. Success starts the ad chain through
        // isAgainOpenAD; failure goes straight to the main activity without ads.
        versionUpdatePresenter.getVersion();
        //获取是否vip
        MemberGetInfoPresenter memberGetInfoPresenter = new MemberGetInfoPresenter(this);
        memberGetInfoPresenter.getMemberGetInfo(DrawUtilss.getPhoneState(this),getPackageName(),getPackageName());

        KeySignUtils.logSignDataDebug(this);
        // Armed last so that it only covers the path where the requests were sent.
        timeOut();
    }
    //广告加载超时,直接进入主页
    private void timeOut() {
        // container comes from initUI. If it is null, no timeout is armed and only the callbacks
        // can leave this screen.
        if (container==null){
            return;
        }
        // After 5000 ms the main activity opens unless an ad has already shown or the activity is
        // closing. An ad that is still loading at that point is abandoned.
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
        }, 5 * 1000);
    }

    /**
     * Hides the skip controls and then decides between another ad attempt and leaving. It always
     * returns false. Trace: version success with SHOW_AD_NUM 0 gives 1 and attempt one; a failure
     * gives 2 and attempt two; a further failure hits the default case, makes it 3, and jumps.
     */
    final boolean isAgainOpenAD() {
        Log.e(TAG, "isAgainOpenAD: ");
        rlSkipButton.setVisibility(View.GONE);
        rlSkipButton1.setVisibility(View.GONE);
        tv_show_ad.setVisibility(View.GONE);
        isFirstError = false;
        if (isSuccessAd) {
            jumpWhenCanClick();
            return false;
        }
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

    private void initUI() {
        container = (FrameLayout) findViewById(R.id.splash_container);
        tv_show_ad = (TextView) findViewById(R.id.tv_show_ad);
        rlSkipButton = (RelativeLayout) findViewById(R.id.rl_skip_button);
        rlSkipButton1 = (RelativeLayout) findViewById(R.id.rl_skip_button1);
        //    app的logo
        setAdLogo();
        // The skip view leaves for the main activity right away, whatever ad state there is.
        findViewById(R.id.skip_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpWhenCanClick();
            }
        });
    }

    /**
     * app 的logo 显示初始化
     */
    private void setAdLogo() {
        try {
            // Shows the app's own launcher icon as the logo. If the package lookup fails, the
            // stack trace is printed and the layout's default image stays.
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            ((ImageView) findViewById(R.id.ad_logo)).setImageResource(info.icon);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs on every window focus change. Here afterCreate is reached only through the popup's
     * runApp callback, so nothing starts until the protocol popup lets it.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //        弹出隐私协议框
        PopupProtocol.showPopupProtocol(this, findViewById(R.id.skip_view), new IProtocolPopupView() {
            @Override
            public void showWeb(int key, String url, String title) {
                WebActivity.newIntent(mContext, url);

            }

            @Override
            public void runApp() {
                //开始执行app 启动的相关代码
                afterCreate();

            }
        }, Constants.PERMISSIONS_POPUP);


    }

    /**
     * 获取要显示的开屏广告的类型，
     *
     * @return 返回-1：穿山甲和广点通都不存在。或者前面没有初始化，未开启开屏
     *         返回  0：请求广点通开屏
     *         返回  1：请求穿山甲开屏
     */
    public static int getSplashAdType() {
        // A network counts as enabled only if three things hold: the global ad switch equals
        // Constants.IS_OPEN_GAME, its local PublicSp switch is "1", and its server kp flag is "1".
        VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
        boolean has_csj_kp = Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) && "1".equals(PublicSp.getad_is_open_csj_on()) && "1".equals(versionAdSwitchBean.getCsj().getKp());

        boolean has_gdt_kp = Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) && "1".equals(PublicSp.getad_is_open_gdt_on()) && "1".equals(versionAdSwitchBean.getGdt().getKp());
        if (!has_csj_kp && !has_gdt_kp) {
            //都不存在
            return -1;

        } else if (has_csj_kp && !has_gdt_kp) {
            //只有穿山甲开屏
            return 1;
        } else if (!has_csj_kp && has_gdt_kp) {
            //只有广点通开屏
            return 0;
        } else if (has_csj_kp && has_gdt_kp) {
            //都存在，轮流选择平台
            Random random = new Random();
            int nextInt = random.nextInt();
            // When both networks are enabled, the stored value alternates them. Default 1 gives
            // target 1 (CSJ) and stores 2; next time 2 gives target 0 (GDT) and stores 1; then CSJ
            // again.
            int old = SharedPreferencesUtils.getInt(KEY_SPLASH_AD_TYPE, 1);
            int target = old % 2;
            SharedPreferencesUtils.setInt(KEY_SPLASH_AD_TYPE, 1 + target);
            return target % 2;

        }


        return -1;
    }

    /**
     * 根据获得的广告位置 来判断首先显示的是哪个平台的开屏。是广点通还是穿山甲
     */
    private void openSplashAd() {
        // Case -1 still uses up an attempt. With both networks off, the counter goes 0 to 1 to 2
        // through two empty passes, and then to 3 with a jump to the main activity.
        switch (getSplashAdType()) {
            case -1:
                //都不存在，重新判断或进入主页
                isAgainOpenAD();
                break;
            case 0:
                //广点通开屏
                openGdtAd();
                break;
            case 1:
                //穿山甲开屏
                showCsjSplashAd();
                break;
            default:
                break;
        }

    }


    private void showCsjSplashAd() {
        VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
        // Checks the CSJ conditions again, because showCsjSplashAd is reached through openSplashAd
        // after a possible earlier failure.
        boolean has_csj_kp = Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) && "1".equals(PublicSp.getad_is_open_csj_on()) && "1".equals(versionAdSwitchBean.getCsj().getKp());

        if (has_csj_kp) {
            showCsjSplashAd1();
        } else {
            isAgainOpenAD();
        }

    }

    private void showCsjSplashAd1() {
        // CSJ_SPLASH_POS_ID is a comma-separated list. If splitting leaves no element, nothing is
        // requested and only the 5-second timeout moves on.
        String[] strings = Constants.CSJ_SPLASH_POS_ID.split(",");
        if (strings.length == 0) {
            return;
        }
        final List<String> list = new ArrayList<>(Arrays.asList(strings));
        if (null != list) {
            if (list.size() == 0) {
                return;
            }
            //随机选取一个广告位
            String code_id = list.get(new Random().nextInt(list.size()));

            // Asks for a full-screen ad, with the width and height given in dp for express ads and
            // in pixels for image ads.
            int widthPx = UIUtils.getScreenWidthInPx(this);
            int heightPx = UIUtils.getScreenHeight(this);
            float widthDp = UIUtils.getScreenWidthDp(this);
            float heightDp = UIUtils.px2dip(this, heightPx);
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(code_id)
                    .setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(widthDp, heightDp)
                    .setImageAcceptedSize(widthPx, heightPx)
                    .build();

            //step2:创建TTAdNative对象
            TTAdManagerHolder.get();
            TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(SplashAdActivity.this);

            //step3:请求广告
            mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
                @Override
                public void onSplashRenderSuccess(CSJSplashAd ad) {
                    //设置SplashView的交互监听器并展示
                    showSplashAd(ad);

                }

                @Override
                public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {

                }

                @Override
                public void onSplashLoadFail(CSJAdError csjAdError) {
                    Log.e("onSplashLoadFail: ", csjAdError.getMsg());
                    isAgainOpenAD();

                }

                @Override
                public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                    isAgainOpenAD();
                }
            }, 3500);
        }

    }

    public void showSplashAd(CSJSplashAd ad) {

        //设置SplashView的交互监听器
        ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                isSuccessAd = true;


            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                jumpWhenCanClick();
                SHOW_AD_NUM++;

            }
        });

        //获取SplashView
        View view = ad.getSplashView();
        // A view may have only one parent, so it is detached from any previous parent before being
        // added. The container is cleared first so only this ad is visible.
        UIUtils.removeFromParent(view);
        container.removeAllViews();
        //把SplashView 添加到ViewGroup中
        container.addView(view);

    }


    /**
     * Returns early if the ad or the view is null. Otherwise it gives the ad a click-eye listener
     * and registers the ad, the view and the window decor view with the shared
     * SplashClickEyeManager.
     */
    private void initSplashClickEyeData(CSJSplashAd ad,View splashView) {
        if(ad == null){
            return;
        }
        if(splashView == null){
            return;
        }

        mSplashClickEyeListener = new CSJSplashActivity.SplashClickEyeListener(SplashAdActivity.this, ad, container, splashView, mIsSplashClickEye);

        ad.setSplashClickEyeListener(mSplashClickEyeListener);

        mSplashClickEyeManager = SplashClickEyeManager.getInstance();
        mSplashClickEyeManager.setCSJSplashInfo(ad, splashView, getWindow().getDecorView());
    }
    @Override
    protected int getLayoutId() {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shown flag so a later instance does not treat an old ad as already shown.
        isSuccessAd=false;
    }

    /**
     * Skips everything while the activity is finishing or after an earlier jump. If the class in
     * Constants.MAIN_PATH cannot be found, only the stack trace is printed and the splash still
     * finishes.
     */
    private void jumpWhenCanClick() {
        try {

            if (isFinishing()) {
                return;
            }
            if (isFinish) {
                return;
            }
            Class<?> aClass = Class.forName(Constants.MAIN_PATH);
            Intent intent = new Intent(this, aClass);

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
        if (Constants.isFirst) {
            isSplash2 = true;
        }

    }

    @Override
    public void getVersionSuccess(VersionDataBean versionDataBean) {
        // A successful version reply starts the first ad attempt, with SHOW_AD_NUM at 0.
        isAgainOpenAD();

    }

    @Override
    public void getVersionFailure() {

        jumpWhenCanClick();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home key events are consumed by returning true, so they never reach super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Holds the GDT ad created by fetchSplashAD so that onADLoaded can read its bidding data and
     * show it.
     */
    private SplashAD splashAD;

    private void openGdtAd() {
        try {
            VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
            // Checks the GDT conditions again. Any exception here is printed and counted as a
            // failed attempt through isAgainOpenAD.
            boolean has_gdt_kp = Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) && "1".equals(PublicSp.getad_is_open_gdt_on()) && "1".equals(versionAdSwitchBean.getGdt().getKp());
            if (has_gdt_kp) {
                showGdtAd();
            } else {
                isAgainOpenAD();

            }
        } catch (Exception e) {
            e.printStackTrace();
            isAgainOpenAD();

        }


    }

    private void showGdtAd() {
        // Stops if the activity is already closing, so no ad is fetched into a finishing screen.
        if (isFinishing()) {
            //页面正在关闭
            return;
        }
        // The container is made visible before the fetch so the ad has a place to appear in
        // showAd.
        container.setVisibility(View.VISIBLE);
        fetchSplashAD(this, container, Constants.SplashPosID, new SplashADListener() {
            @Override
            public void onADDismissed() {
                // Called when the ad is dismissed. If the ad was presented, isSuccessAd is already
                // true, so isAgainOpenAD opens the main activity instead of retrying.
                Log.i("AD_DEMO", "SplashADDismissed");
                isAgainOpenAD();
                if (container != null) {
                    container.removeAllViews();
                }
            }

            @Override
            public void onNoAD(AdError error) {
                Log.e("AD_DEMO", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", error.getErrorCode(), error.getErrorMsg()));

                // "No ad" counts as a failed attempt and may lead to the other network or to the
                // main activity.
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
                // 广告加载到资源后的回调
                Log.e("AD_DEMO", "SplashADFetch expireTimestamp: " + expireTimestamp + ", eCPMLevel = " + splashAD.getECPMLevel() + ", ECPM: " + splashAD.getECPM() + ", testExtraInfo:" + splashAD.getExtraInfo().get("mp") + ", request_id:" + splashAD.getExtraInfo().get("request_id"));
                // The fetch only loads the ad. Showing happens here, after the optional
                // download-confirm listener is set and the bidding result is reported.
                if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                    splashAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                }
                reportBiddingResult(splashAD);
                splashAD.showAd(container);

            }

        }, 0);
    }

    private void reportBiddingResult(SplashAD splashAD) {
        // Reports the bidding win or loss for this ad. The bid price is set only when DemoUtil
        // says it is needed.
        DemoBiddingC2SUtils.reportBiddingWinLoss(splashAD);
        if (DemoUtil.isNeedSetBidECPM()) {
            // 设置兜底价
            splashAD.setBidECPM(300);
        }
    }


    /**
     * 拉取开屏广告，多个广告位按顺序轮流使用。
     *
     * @param activity      展示广告的activity
     * @param adContainer   展示广告的大容器
     * @param posId         广告位ID，多个以逗号分隔
     * @param listener      广告状态监听器
     * @param fetchDelay    拉取广告的超时时长
     */
    private void fetchSplashAD(Activity activity, ViewGroup adContainer, String posId, SplashADListener listener, int fetchDelay) {

        // Rotates through the comma-separated ids using the stored counter, with index = counter %
        // count, and stores index + 1. For ids "a,b,c" the counter values 0, 1, 2, 3 pick a, b, c,
        // a. The modulo keeps the index in range if the list gets shorter.
        int split_pos_num = SharedPreferencesUtils.getInt(GET_FETCH_SPLASH_NUM_KEY, 0);

        String[] split_pos = posId.split(",");
        if (split_pos == null) {
            return;
        }
        if (split_pos.length == 0) {
            return;
        }

        int index = split_pos_num % split_pos.length;
        posId = split_pos[index];
        SharedPreferencesUtils.setInt(GET_FETCH_SPLASH_NUM_KEY, index + 1);
        splashAD = new SplashAD(activity, posId, listener, fetchDelay);
        // Starts the load without showing anything; display waits for onADLoaded.
        splashAD.fetchAdOnly();

    }
}
