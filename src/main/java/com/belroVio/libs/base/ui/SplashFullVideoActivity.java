/*
 * Runs a launch splash screen that tries up to three full-screen ads in a fixed chain and then
 * opens the activity whose class name is in Constants.MAIN_PATH. afterCreate checks the required
 * Constants, arms a 5-second fallback and starts the chain through isAgainOpenAD, which uses
 * SHOW_AD_NUM as a stage counter. Load failures, closed switches and a dismissed SplashAD call
 * isAgainOpenAD again to advance one stage. isSuccessAd is set once an ad appears and disarms the
 * fallback, while isFinish lets only the first caller of jumpWhenCanClick launch the main screen.
 * The protocol popup shown on window focus re-enters afterCreate through its runApp callback.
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
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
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
import com.belroVio.libs.net.MyAdUtils.bean.FlyAdBean;
import com.belroVio.libs.net.MyAdUtils.bean.VersionAdSwitchBean;
import com.belroVio.libs.net.MyAdUtils.bean.VersionDataBean;
import com.belroVio.libs.net.MyAdUtils.view.IGetVersionView;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.CsjUtls.SplashClickEyeManager;
import com.belroVio.libs.utils.CsjUtls.TTAdManagerHolder;
import com.belroVio.libs.utils.CsjUtls.UIUtils;
import com.belroVio.libs.utils.CsjUtls.activity.CSJSplashActivity;
import com.belroVio.libs.utils.KeySignUtils;
import com.belroVio.libs.utils.PreferenceHelper;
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

public class SplashFullVideoActivity extends BaseActivity implements IGetVersionView {

    /**
     * Preferences key for the rotation counter that fetchSplashAD uses to pick the next SplashAD
     * position ID across launches.
     */
    public static final String GET_FETCH_SPLASH_NUM_KEY = "GET_FETCH_SPLASH_NUM_KEY";

    TextView tv_show_ad;
    private RelativeLayout rlSkipButton;
    private RelativeLayout rlSkipButton1;

    private FrameLayout container;
    /**
     * Passed as the load timeout only by showCsjSplashAd; showCsjSplashAd1 passes a fixed 3500 ms
     * instead.
     */
    private long countdownDuration = 10000;//单位是毫秒，即10秒

    private CSJSplashAd mSplashAd;
    /**
     * Set by either ad's show callback and never reset, so once any ad has appeared the fallback
     * in timeOut does nothing and the ad's own close or dismiss path must move on.
     */
    private boolean isSuccessAd = false;

    private SplashClickEyeManager mSplashClickEyeManager;
    private CSJSplashAd.SplashClickEyeListener mSplashClickEyeListener;
    private boolean mIsSplashClickEye = false;
    /**
     * Set after the first finish in jumpWhenCanClick, so later callers return before starting the
     * main screen a second time.
     */
    private boolean isFinish = false;

    /**
     * Stage counter for isAgainOpenAD; it only grows and every pass through the switch moves it
     * one step, so stages 0, 1 and 2 each run at most once per instance.
     */
    private int SHOW_AD_NUM = 0;

    @Override
    protected void afterCreate() {
        Log.e("测试开屏所用时间: afterCreate", System.currentTimeMillis() + "");
        // Each missing value finishes the splash without opening anything, since jumpWhenCanClick
        // and the ad stages depend on these Constants.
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
        // When the value stored under the key named by Constants.IS_FIRST_OPEN is empty, no
        // fallback is armed and no ad is requested, so this run stays on the splash until
        // afterCreate is called again, for example through the popup's runApp callback.
        String is_first_open_str = SharedPreferencesUtils.getSting(Constants.IS_FIRST_OPEN, "");

        //判断是不是首次打开
        if (TextUtils.isEmpty(is_first_open_str)) {
            return;
        } else {
            timeOut();
        }
        PublicSp.setIsOpenCharging(false);//充电列表

        KeySignUtils.logSignDataDebug(this);

        // Starts the chain at stage 0. Because afterCreate can run again through runApp, each
        // extra run arms another fallback and advances SHOW_AD_NUM one more stage.
        isAgainOpenAD();
    }

    /**
     * 超时直接跳过
     */
    private void timeOut() {
        // container is set by initUI, which afterCreate calls before this. Example: if no ad has
        // shown after 5000 ms the runnable opens the main screen; if an ad appeared at 3 s,
        // isSuccessAd is true and the runnable returns.
        if (container == null) {
            return;
        }
        container.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isSuccessAd) return;
                if (isFinishing()) {
                    return;
                }
                jumpWhenCanClick();
            }
        }, 5000);
    }

    private void initUI() {
        container = (FrameLayout) findViewById(R.id.splash_container);
        tv_show_ad = (TextView) findViewById(R.id.tv_show_ad);
        rlSkipButton = (RelativeLayout) findViewById(R.id.rl_skip_button);
        rlSkipButton1 = (RelativeLayout) findViewById(R.id.rl_skip_button1);
        setAdLogo();
        // The skip view leaves for the main screen at any stage; repeated taps are ignored by the
        // isFinish check in jumpWhenCanClick.
        findViewById(R.id.skip_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpWhenCanClick();
            }
        });
    }

    /**
     * 设置展示的LOGO.
     */
    private void setAdLogo() {
        // Uses the app's own icon from its ApplicationInfo as the logo; a lookup failure is only
        // printed and leaves the ImageView as laid out.
        try {
            ApplicationInfo info = this.getPackageManager().getApplicationInfo(
                    this.getPackageName(), PackageManager.GET_META_DATA);
            //show App Information
            ImageView iv_show_ADLogo = (ImageView) findViewById(R.id.ad_logo);
            iv_show_ADLogo.setImageResource(info.icon);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Runs on every window focus change, gained or lost; the skip view is the popup's anchor,
        // showWeb opens the given URL in WebActivity, and runApp re-enters afterCreate to start
        // the splash flow.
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

    private void openSplashAd() {
        // Stage 2 loads showCsjSplashAd1 only when the ad switch equals IS_OPEN_GAME, both "1"
        // preference switches are on and the version bean's getCsj().getKp() is "1"; otherwise
        // isAgainOpenAD moves to the default stage, which opens the main screen.
        VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
        if (Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) && "1".equals(PublicSp.getad_is_open_csj_on()) && "1".equals(PublicSp.getad_tc_on())) {
            if ("1".equals(versionAdSwitchBean.getCsj().getKp())) {
                if ("1".equals(PublicSp.getad_is_open_csj_on())) {
                    showCsjSplashAd1();
                }
            } else {
                isAgainOpenAD();
            }
        } else {
            isAgainOpenAD();
        }
    }

    /**
     * Same random slot pick as showCsjSplashAd1, but the loader comes from TTAdManagerHolder with
     * the application context and the countdownDuration (10 s) timeout; a load or render failure
     * advances the chain.
     */
    private void showCsjSplashAd() {
        String codeId = null;
        String[] split = Constants.CSJ_SPLASH_POS_ID.split(",");
        if (split.length == 0) {
            //未配置穿山甲广告位
            return;
        }
        List<String> split1 = new ArrayList<>(Arrays.asList(split));
        if (split1 != null) {
            if (split1.size() == 0) {
                return;
            }
            Random random = new Random();
            int index = random.nextInt(split1.size());
            codeId = split1.get(index);
        } else {
            return;
        }
        //获取屏幕宽高
        int width = UIUtils.getScreenWidthInPx(this);
        int height = UIUtils.getScreenHeight(this);
        float expressViewWidth = UIUtils.getScreenWidthDp(this);
        float expressViewHeight = UIUtils.px2dip(this, height);

        //创建广告请求参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(width, height)
                .build();
        TTAdManagerHolder.get().createAdNative(getApplicationContext()).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                Log.d("穿山甲开屏广告", error.getMsg());
                isAgainOpenAD();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                showSplashAd(ad);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                Log.d("穿山甲开屏广告", error.getMsg());
                isAgainOpenAD();
            }
        }, (int) countdownDuration);
    }

    /**
     * Picks one code ID at random from comma-separated CSJ_SPLASH_POS_ID, e.g. "a,b,c" gives index
     * 0, 1 or 2 with equal chance. String.split drops trailing empty strings, so a value of only
     * commas gives length 0 and the method returns without advancing the chain, leaving the
     * 5-second fallback to leave the splash.
     */
    private void showCsjSplashAd1() {
        String codeId = null;
        String[] split = Constants.CSJ_SPLASH_POS_ID.split(",");
        if (split.length == 0) {
            //未配置穿山甲广告位
            return;
        }
        List<String> split1 = new ArrayList<>(Arrays.asList(split));
        if (split1 != null) {
            if (split1.size() == 0) {
                return;
            }
            Random random = new Random();
            int index = random.nextInt(split1.size());
            codeId = split1.get(index);
        } else {
            return;
        }
        //获取屏幕宽高
        int width = UIUtils.getScreenWidthInPx(this);
        // Screen size is passed twice: raw pixels for image ads and dp for express views, the dp
        // height converted from the pixel height with px2dip.
        int height = UIUtils.getScreenHeight(this);
        float expressViewWidth = UIUtils.getScreenWidthDp(this);
        float expressViewHeight = UIUtils.px2dip(this, height);

        //创建广告请求参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(width, height)
                .build();
        // The holder's return value is discarded; the loader used below comes from
        // TTAdSdk.getAdManager() and is bound to this activity.
        TTAdManagerHolder.get();
        // 3500 ms is the load timeout. onSplashLoadSuccess does nothing; the ad is shown only once
        // rendered, while a load or render failure calls isAgainOpenAD to try the next stage.
        TTAdSdk.getAdManager().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                Log.e("onSplashLoadFail: ", error.getMsg());
                isAgainOpenAD();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                showSplashAd(ad);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                isAgainOpenAD();
            }
        }, 3500);
    }

    /**
     * Registers the show and close callbacks before placing the view: showing sets isSuccessAd,
     * and closing opens the main screen. The ad's view then replaces whatever container held.
     */
    public void showSplashAd(CSJSplashAd csjSplashAd) {
        csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                isSuccessAd = true;
            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                // The main screen opens first. The counter is then bumped.
                jumpWhenCanClick();
                SHOW_AD_NUM++;
            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
            }
        });

        View splashView = csjSplashAd.getSplashView();
        // The view is detached from any earlier parent first, since a View that already has a
        // parent cannot be added to another ViewGroup.
        UIUtils.removeFromParent(splashView);
        container.removeAllViews();
        container.addView(splashView);

    }

    /**
     * Hands the ad, container and view to a CSJSplashActivity.SplashClickEyeListener and stores
     * them with this window's decor view in the SplashClickEyeManager singleton; a null ad or view
     * leaves both untouched.
     */
    private void initSplashClickEyeData(CSJSplashAd csjSplashAd, View splashView) {
        if (csjSplashAd == null || splashView == null) {
            return;
        }

        mSplashClickEyeListener = new CSJSplashActivity.SplashClickEyeListener(this, csjSplashAd, container, splashView, mIsSplashClickEye);
        csjSplashAd.setSplashClickEyeListener(mSplashClickEyeListener);

        mSplashClickEyeManager = SplashClickEyeManager.getInstance();
        mSplashClickEyeManager.setCSJSplashInfo(csjSplashAd, splashView, getWindow().getDecorView());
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
    }

    /**
     * Several paths can land here: the 5-second timeout, the skip view, ad close or dismiss
     * callbacks, and the end of the chain. isFinish makes sure only the first one starts the main
     * screen.
     */
    private void jumpWhenCanClick() {
        try {
            if (isFinishing()) {
                return;
            }

            if (isFinish) {
                return;
            }

            // MAIN_PATH holds a fully qualified class name loaded by reflection; afterCreate
            // refuses to run when it is null.
            Class classApp = Class.forName(Constants.MAIN_PATH);
            startActivity(new Intent(this, classApp));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Kept in its own try so the splash still finishes and sets isFinish when the class lookup
        // fails, in which case no main screen is started.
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When the preference ad_cp_on is not "1", a permission result skips the ad chain and
        // opens the main screen.
        if (!"1".equals(PublicSp.getad_cp_on())) {
            // 插屏广告开关未开启，直接跳转
            jumpWhenCanClick();
            return;
        }
        // Granted or not, the chain advances the same way; a denial or any request code other than
        // 1024 only adds the toast.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            isAgainOpenAD();
        } else {
            Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            isAgainOpenAD();
        }
    }

    /**
     * An empty array returns true because no entry is PERMISSION_DENIED.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * A successful version check advances the ad chain, while a failure goes straight to the main
     * screen.
     */
    @Override
    public void getVersionSuccess(VersionDataBean versionDataBean) {
        //成功
        isAgainOpenAD();
    }

    @Override
    public void getVersionFailure() {
        //失败 非强制处理
        jumpWhenCanClick();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed, so the splash can only be left through the skip view, the fallback or
        // the ad chain.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hides both skip buttons and the ad label before each stage; every path returns false, stage
     * 2 just earlier.
     */
    final boolean isAgainOpenAD() {
        Log.e("SplashFullVideoActivity", "isAgainOpenAD: ");
        rlSkipButton.setVisibility(View.GONE);
        rlSkipButton1.setVisibility(View.GONE);
        tv_show_ad.setVisibility(View.GONE);
        isFirstError = false;
        // SHOW_AD_NUM picks the next stage of the ad chain: 0 is the CSJ splash, 1 is GDT, 2 is
        // the switch-gated CSJ splash, and anything higher opens the main screen.
        switch (SHOW_AD_NUM) {
            case 0:
                //穿山甲
                SHOW_AD_NUM++;
                showCsjSplashAd1();
                break;
            case 1:
                //广点通开屏
                SHOW_AD_NUM++;
                openGdtAd();
                break;
            case 2:
                //小穗穿山甲开屏
                SHOW_AD_NUM++;
                openSplashAd();
                return false;
            default:
                // Past stage 2 the counter keeps growing, so any later call lands here again,
                // where isFinish prevents a second launch.
                jumpWhenCanClick();
                SHOW_AD_NUM++;
                break;
        }
        return false;
    }

    private SplashAD splashAD;

    private void openGdtAd() {
        try {
            FlyAdBean flyAdBean = JSON.parseObject(PreferenceHelper.getString(this, "FLY_AD_KEY", "{}"), FlyAdBean.class);
            VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
            // The SplashAD stage runs only when the ad switch equals IS_OPENAD and the version
            // bean's getGdt().getKp() is "1"; otherwise the chain moves on.
            if (Constants.IS_OPENAD.equals(PublicSp.getIsOpenAd()) && "1".equals(versionAdSwitchBean.getGdt().getKp())) {
                showGdtAd();
            } else {
                isAgainOpenAD();
            }
        } catch (Exception e) {
            // Any exception while reading the preferences or switches advances the chain instead
            // of leaving it stalled.
            e.printStackTrace();
            isAgainOpenAD();
        }
    }

    private void openFlyGdtAd() {
        try {
            FlyAdBean flyAdBean = JSON.parseObject(PreferenceHelper.getString(this, "FLY_AD_KEY", "{}"), FlyAdBean.class);
            VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
            // Same gate as openGdtAd with one more condition: GDT_APP_ID must differ from
            // Constants.APPID.
            if (!Constants.GDT_APP_ID.equals(Constants.APPID) && Constants.IS_OPENAD.equals(PublicSp.getIsOpenAd()) && "1".equals(versionAdSwitchBean.getGdt().getKp())) {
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
        if (isFinishing()) {
            return;
        }
        // Made visible before fetching because onADLoaded renders the ad into this same container.
        container.setVisibility(View.VISIBLE);
        /**
         * 获取开屏广告
         */
        fetchSplashAD(this, container, Constants.SplashPosID, new SplashADListener() {
            @Override
            public void onADDismissed() {
                Log.i("AD_DEMO", "SplashADDismissed");
                // After a SplashAD dismissal SHOW_AD_NUM is already 2, so this runs the
                // switch-gated stage 2 rather than leaving; the container is cleared afterwards.
                isAgainOpenAD();
                if (container != null) {
                    container.removeAllViews();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                Log.e("AD_DEMO", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", adError.getErrorCode(),
                        adError.getErrorMsg()));

                isAgainOpenAD();
            }

            @Override
            public void onADPresent() {
                Log.e("AD_DEMO", "SplashADPresent");

                // Disarms the 5-second fallback; from here only dismissal or the skip view moves
                // on.
                isSuccessAd = true;
            }

            @Override
            public void onADClicked() {
                Log.e("AD_DEMO", "SplashADClicked");
            }

            /**
             * 倒计时回调，返回广告还将被展示的剩余时间。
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
                // 广告加载成功回调
                Log.e("AD_DEMO", "SplashADFetch" + " expireTimestamp: "
                        + expireTimestamp + ", eCPMLevel = " + splashAD.getECPMLevel() + ", ECPM: " + splashAD.getECPM() + ", testExtraInfo:" + splashAD.getExtraInfo().get("mp") + ", request_id:" + splashAD.getExtraInfo().get("request_id"));
                // splashAD is assigned in fetchSplashAD before fetchAdOnly, so it is set when this
                // runs; the fetched ad is shown only after the optional download-confirm listener
                // and the bidding report.
                if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                    splashAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                }

                reportBiddingResult(splashAD);

                splashAD.showAd(container);
            }
        }, 0);

    }

    /**
     * 竞价结果上报
     */
    private void reportBiddingResult(SplashAD ad) {
        // Reports the win or loss through the helper, then, when DemoUtil requires it, sets a
        // fixed bid eCPM of 300 before showAd is called.
        DemoBiddingC2SUtils.reportBiddingWinLoss(ad);
        if (DemoUtil.isNeedSetBidECPM()) {
            ad.setBidECPM(300);
        }
    }

    private void fetchSplashAD(Activity activity, ViewGroup container, String posID, SplashADListener listener, int fetchDelay) {
        //广点通，按次数轮换广告位
        int num = SharedPreferencesUtils.getInt(GET_FETCH_SPLASH_NUM_KEY, 0);
        String[] split = posID.split(",");
        if (split.length == 0) {
            return;
        }
        Random random = new Random();
        int index = random.nextInt(split.length);

        int value = num % split.length;

        String s = split[value];
        // Storing value + 1 rather than num + 1 keeps the counter between 1 and the ID count, so
        // it cannot grow without bound.
        SharedPreferencesUtils.setInt(GET_FETCH_SPLASH_NUM_KEY, value + 1);
        // fetchDelay goes straight to the SplashAD constructor; showGdtAd passes 0. fetchAdOnly
        // only loads, and onADLoaded then shows the ad.
        splashAD = new SplashAD(activity, s, listener, fetchDelay);
        splashAD.fetchAdOnly();
    }

}
