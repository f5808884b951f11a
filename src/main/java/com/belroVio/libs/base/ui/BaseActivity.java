/*
 * Base activity that fixes the startup order for every screen and gates its ad placements on
 * stored and remote switches. onCreate runs the subclass hooks around setContentView and registers
 * the activity with ActivityManager and EventBus; onDestroy undoes both. initView then finds ad
 * containers by resource name. Each ad path reads PublicSp flags compared with "1", the VIP check
 * AdUtil.getIsvipStart and the per-network switches in VersionAdSwitchBean before calling AdUtil,
 * CsjAdUtils or GdtAdutils. Static fields such as CSJ_INTERTERISTAL_ID and isSplash2 are shared by
 * all instances, so onResume and initPresenterData2 in one screen change what the next screen
 * does.
 */
package com.belroVio.libs.base.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belroVio.libs.base.ui.game.WebGameActivity;
import com.belroVio.libs.base.ui.logout.LogoutActivity;
import com.belroVio.libs.base.ui.vip.activity.AliPayVipDetailActivity2;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.Presenter.AdInfoCpPresenter;
import com.belroVio.libs.net.MyAdUtils.Presenter.StaticPopPresenter;
import com.belroVio.libs.net.MyAdUtils.UI.PopupShowAd;
import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;
import com.belroVio.libs.net.MyAdUtils.bean.VersionAdSwitchBean;
import com.belroVio.libs.net.MyAdUtils.utils.OnClickAdViewUtils;
import com.belroVio.libs.net.MyAdUtils.view.IAdInfoHPView;
import com.belroVio.libs.net.MyAdUtils.view.IAdInfoTCView;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.ActivityManager;
import com.belroVio.libs.utils.CsjUtls.AdUtil;
import com.belroVio.libs.utils.CsjUtls.CsjAdUtils;
import com.belroVio.libs.utils.CsjUtls.iViews.ICsjDrawView;
import com.belroVio.libs.utils.PermissionUtil;
import com.belroVio.libs.utils.SharedPreferencesUtils;
import com.belroVio.libs.utils.StringUtils;
import com.belroVio.libs.utils.Timeutils;
import com.belroVio.libs.utils.gdtUtlis.GdtAdutils;
import com.belroVio.libs.utils.images.ImageManager;
import com.belroVio.libs.widgets.EUProgressDialog;
import com.google.gson.Gson;
import com.lib.cooby.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses must supply getLayoutId and afterCreate; the two implemented ad view interfaces give
 * the presenters created here a place to deliver interstitial and banner results.
 */
public abstract class BaseActivity extends RxAppCompatActivity implements IAdInfoTCView, IAdInfoHPView {
    /**
     * Intent extra key: initView1 and initView2 call openAd only when the launching intent carries
     * true under this key.
     */
    public static final String IS_SUCCESS_AD_CSJ_JLSP = "IS_SUCCESS_AD_CSJ_JLSP";
    /**
     * When false, openAd and openTcCSJ_GDT skip their first early exit on a switched-off ad_cp_on
     * flag, but their later block still needs that flag to be "1" before any ad shows.
     */
    public boolean isOpenZGN_AD = true;
    protected Activity mContext;
    protected InputMethodManager inputMethodManager;
    /**
     * Static, so the slot chosen by initPresenterData2 stays in force for every screen until the
     * next call switches it.
     */
    public static String CSJ_INTERTERISTAL_ID = Constants.CSJ_INTERTERISTAL_POS_ID;
    /**
     * Created in initDialog during onCreate, so it exists from initToolbar onward; showDialog and
     * dismissDialog still guard against null.
     */
    public EUProgressDialog mDialog;
    /**
     * Anchor for the popup in showMyAdTC; every interstitial path needs it non-null and re-fetches
     * it lazily when it is missing.
     */
    private TextView tvCloseBanner;
    private ImageView ivCloseBanner;
    private FrameLayout bannerContainer;

    public boolean isFirstError = false;
    public Gson gson = new Gson();

    /**
     * Filled by initNativeExpressAD, which appends the frames it finds on each call.
     */
    private List<FrameLayout> nativeExpressADView = new ArrayList<>();

    public static int interstitialType = 0;
    public static boolean IS_SHOW_TC_AD = false;

    public void show_sjkscdjsq(Activity mContext) {
    }

    /**
     * The order matters: setContentView must come before setContentViewAfter, ButterKnife.bind and
     * initView because they look up views, and afterCreate runs last so subclasses see bound
     * views, the dialog and the EventBus registration. The isRegistered guard avoids the error
     * EventBus raises on a second register of the same object.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any hook runs, because the dialogs, intents and ad helpers below use
        // mContext.
        this.mContext = this;
        beforeCreate();
        setContentView(getLayoutId());// 放在ButterKnife.bind(this)和【initToolbar】【setContentViewAfter】之前
        setContentViewAfter(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        initDialog();
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        initToolbar();
        initView();
        initMyVIP();
        afterCreate();
    }

    //===========初始化EUProgressDialog,之后可以直接使用mDialog=====================

    private void initDialog() {
        mDialog = new EUProgressDialog(this);
    }

    /**
     * Posted to the UI thread so background callers may use it; whether the dialog is showing is
     * checked when the runnable runs, not when it is posted.
     */
    public void dismissDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
            }
        });
    }

    /**
     * Also posted to the UI thread; showing an already visible dialog is left to the dialog
     * itself.
     */
    public void showDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mDialog != null) {
                    mDialog.show();
                }
            }
        });
    }

    /**
     * Runs after super.onCreate but before setContentView, so window features that must be
     * requested before content is set belong here.
     */
    protected void beforeCreate() {
    }

    /**
     * Runs right after the layout is inflated and before ActivityManager registration and
     * ButterKnife binding.
     */
    public void setContentViewAfter(Bundle savedInstanceState) {
    }

    /**
     * Layout inflated in onCreate; the ad paths look for bannerContainer, tv_closeBanner and
     * iv_closeBanner in it and return early when they are absent.
     */
    protected abstract int getLayoutId();

    /**
     * Last step of onCreate, after the views, dialog, EventBus registration and ad setup.
     */
    protected abstract void afterCreate();

    protected void initToolbar() {
    }

    /**
     * onCreate calls only this variant; the numbered variants below run only when a subclass calls
     * them. This one also clears the native frames and updates the game, jlsp and function views.
     */
    protected void initView() {
        bannerContainer = findViewById(R.id.bannerContainer);
        tvCloseBanner = findViewById(R.id.tv_closeBanner);
        ivCloseBanner = findViewById(R.id.iv_closeBanner);

        // openAd tries an interstitial first; initNativeExpressAD then empties the
        // nativeExpressAd1 to nativeExpressAd9 frames.
        openAd();
        initNativeExpressAD();

        try {
            // Looked up by name, so layouts without btn_game_list yield null and are left alone;
            // the button shows only when the stored game flag equals Constants.IS_OPEN_GAME.
            View btn_game_list = findViewById(getResources().getIdentifier("btn_game_list", "id", getPackageName()));
            if (btn_game_list != null)
                if (Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenGame())) btn_game_list.setVisibility(View.VISIBLE);
                else btn_game_list.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both helpers hide their view first and reveal it only when every flag allows it.
        openJlspVip();
        use_function();
    }

    /**
     * Opens the interstitial only when launched with IS_SUCCESS_AD_CSJ_JLSP set to true; unlike
     * initView, it does not empty the native frames.
     */
    protected void initView1() {
        bannerContainer = findViewById(R.id.bannerContainer);
        tvCloseBanner = findViewById(R.id.tv_closeBanner);
        ivCloseBanner = findViewById(R.id.iv_closeBanner);
        if (getIntent().getBooleanExtra(IS_SUCCESS_AD_CSJ_JLSP, false))
            openAd();
        showCsjDraw();

        try {
            View btn_game_list = findViewById(getResources().getIdentifier("btn_game_list", "id", getPackageName()));
            if (btn_game_list != null)
                if (Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenGame())) btn_game_list.setVisibility(View.VISIBLE);
                else btn_game_list.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        openJlspVip();
        use_function();
    }

    /**
     * Same intent gate as initView1, then fills the GDT frame nativeExpressAd3 and the
     * auto-refreshing CSJ frame nativeExpressAd1; it does not touch the game, jlsp or function
     * views.
     */
    protected void initView2() {
        bannerContainer = findViewById(R.id.bannerContainer);
        tvCloseBanner = findViewById(R.id.tv_closeBanner);
        ivCloseBanner = findViewById(R.id.iv_closeBanner);
        if (getIntent().getBooleanExtra(IS_SUCCESS_AD_CSJ_JLSP, false)) openAd();
        showGdtNativeExpressAd3();
        showCsjNativeExpressAd1();
    }

    /**
     * Opens the interstitial only when Constants.MAIN_PATH contains this screen's simple class
     * name; the native frames are filled in every case.
     */
    protected void initView3() {
        bannerContainer = findViewById(R.id.bannerContainer);
        tvCloseBanner = findViewById(R.id.tv_closeBanner);
        ivCloseBanner = findViewById(R.id.iv_closeBanner);
        String shortName = getClass().getSimpleName();
        Log.d("ActivityName", "当前Activity的类名是: " + shortName);
        if (Constants.MAIN_PATH.contains(shortName))
            openAd();
        showGdtNativeExpressAd3();
        showCsjNativeExpressAd1();

    }

    /**
     * Always tries the interstitial, then fills both native frames.
     */
    protected void initView4() {
        bannerContainer = findViewById(R.id.bannerContainer);
        tvCloseBanner = findViewById(R.id.tv_closeBanner);
        ivCloseBanner = findViewById(R.id.iv_closeBanner);
        String shortName = getClass().getSimpleName();
        Log.e("ActivityName", "当前Activity的类名是: " + shortName);
        openAd();
        showGdtNativeExpressAd3();
        showCsjNativeExpressAd1();
    }

    // 使用 nativeExpressAd3（广点通）和 nativeExpressAd1（穿山甲）两个展示位
    protected void initView6() {
        bannerContainer = findViewById(R.id.bannerContainer);
        tvCloseBanner = findViewById(R.id.tv_closeBanner);
        ivCloseBanner = findViewById(R.id.iv_closeBanner);

        String shortName = getClass().getSimpleName();
        Log.e("ActivityName", "当前Activity的类名是: " + shortName);
        // Called before the VIP check below, so it runs for every user.
        AdUtil.openTcAdOne(this, tvCloseBanner);
        try {
            // A return here leaves the whole method, so a VIP user also skips the CSJ placement
            // below.
            if (AdUtil.getIsvipStart()) return;
            // Passes -1 for both numeric arguments and a trailing false, unlike
            // showGdtNativeExpressAd3.
            AdUtil.showGdtNativeExpressAd(true, -1,
                    -1, this, (FrameLayout) findViewById(getResources().getIdentifier("nativeExpressAd3", "id", getPackageName())), Constants.NativeExpressAD1, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (AdUtil.getIsvipStart()) return;
            // No auto-refresh, so the CSJ frame is not requested again after it closes.
            showCsjDraw(false, 0, (FrameLayout) findViewById(getResources().getIdentifier("nativeExpressAd1", "id", getPackageName())), Constants.CsjNativeExpressAD1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 使用 nativeExpressAd3（广点通）和 nativeExpressAd1（穿山甲）两个展示位
    protected void initViewNative() {
        bannerContainer = findViewById(R.id.bannerContainer);
        tvCloseBanner = findViewById(R.id.tv_closeBanner);
        ivCloseBanner = findViewById(R.id.iv_closeBanner);

        String shortName = getClass().getSimpleName();
        Log.e("ActivityName", "当前Activity的类名是: " + shortName);
        // Same two placements as initView6 but without the interstitial call.
        try {
            if (AdUtil.getIsvipStart()) return;
            AdUtil.showGdtNativeExpressAd(true, -1,
                    -1, this, (FrameLayout) findViewById(getResources().getIdentifier("nativeExpressAd3", "id", getPackageName())), Constants.NativeExpressAD1, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (AdUtil.getIsvipStart()) return;
            showCsjDraw(false, 0, (FrameLayout) findViewById(getResources().getIdentifier("nativeExpressAd1", "id", getPackageName())), Constants.CsjNativeExpressAD1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills nativeExpressAd3 through AdUtil with the numeric arguments 60 and 10; a missing frame
     * or any failure is printed and ignored.
     */
    public void showGdtNativeExpressAd3() {
        try {
            if (AdUtil.getIsvipStart()) return;
            AdUtil.showGdtNativeExpressAd(true, 60,
                    10, this, (FrameLayout) findViewById(getResources().getIdentifier("nativeExpressAd3", "id", getPackageName())), Constants.NativeExpressAD1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Auto-refresh with 60 seconds: after the CSJ ad closes, showCsjDraw requests it again 60 *
     * 1000 = 60000 ms later.
     */
    public void showCsjNativeExpressAd1() {
        try {
            if (AdUtil.getIsvipStart()) return;
            showCsjDraw(true, 60, (FrameLayout) findViewById(getResources().getIdentifier("nativeExpressAd1", "id", getPackageName())), Constants.CsjNativeExpressAD1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * VIP users return before anything is collected or cleared.
     */
    public void initNativeExpressAD() {
        if (AdUtil.getIsvipStart()) return;
        VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
        try {
            // 收集 nativeExpressAd1 到 nativeExpressAd9 展示位并清空
            for (int i = 1; i < 10; i++) {
                // Ids are built by name for i = 1 to 9 (the loop stops at 10); ids missing from
                // the layout give null and are skipped.
                FrameLayout v = findViewById(getResources().getIdentifier("nativeExpressAd" + i, "id", getPackageName()));
                if (v != null)
                    nativeExpressADView.add(v);
            }
            if (nativeExpressADView == null) return;
            if (nativeExpressADView.size() == 0) return;
            for (int i = 0; i < nativeExpressADView.size(); i++) {
                // Removes leftover children so each frame starts empty before ads load into it.
                nativeExpressADView.get(i).removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The view is hidden first, so any failed check or exception leaves it hidden; it shows only
     * when the global ad flag equals Constants.IS_OPEN_GAME, the CSJ flag is "1" and the CSJ
     * gnjlsp switch is "1".
     */
    private void openJlspVip() {
        try {
            TextView view = findViewById(R.id.im_open_jlsp);
            if (view == null) return;
            view.setVisibility(View.GONE);
            VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
            if (!Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd())) return;
            if (!"1".equals(PublicSp.getad_is_open_csj_on())) return;
            if (!"1".equals(versionAdSwitchBean.getCsj().getGnjlsp())) return;
            view.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The condition reduces to: ad flag, CSJ flag and gn3 flag all set, plus gnjlsp "1" on either
     * CSJ or GDT. For example, CSJ gnjlsp "0" with GDT gnjlsp "1" still shows the view; any
     * exception leaves it hidden.
     */
    private void use_function() {
        try {
            TextView view = findViewById(R.id.tv_use_function);
            if (view == null) return;
            view.setVisibility(View.GONE);
            VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
            if (Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) && "1".equals(PublicSp.getad_is_open_csj_on()) && "1".equals(PublicSp.getad_gn3_on()) && "1".equals(versionAdSwitchBean.getCsj().getGnjlsp()) || Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) && "1".equals(PublicSp.getad_is_open_csj_on()) && "1".equals(PublicSp.getad_gn3_on()) && "1".equals(versionAdSwitchBean.getGdt().getGnjlsp())) {
                view.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 初始化插屏广告数据
     */
    public static void initPresenterData2(boolean b) {
        // true switches the shared state to the secondary CSJ slot, marks PopupShowAd.isFirst
        // false and clears isSplash2; false restores the primary slot and marks isFirst true.
        // Being static, it affects every screen.
        if (b) {
            isSplash2 = false;
            CSJ_INTERTERISTAL_ID = Constants.CSJ_INTERTERISTAL_POS_ID2;
            PopupShowAd.isFirst = false;
        } else {
            PopupShowAd.isFirst = true;
            CSJ_INTERTERISTAL_ID = Constants.CSJ_INTERTERISTAL_POS_ID;
        }
    }

    //===========获取友盟渠道号===================

    /**
     * 获取Application中 meta-data 标签中的友盟渠道号
     *
     * @param context
     * @return
     */
    public static String getChannelName(Context context) {
        // Returns null for a null context, for missing meta-data or on a lookup failure. A missing
        // UMENG_CHANNEL key gives the string "null", because String.valueOf turns a null object
        // into that text.
        if (context == null) {
            return null;
        }
        String channelName = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        channelName = String.valueOf(applicationInfo.metaData.get("UMENG_CHANNEL"));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channelName;
    }

    /**
     * 沉浸式代码标准用法
     */
    public void setStatusBar() {
        // On API 21+ makes both system bars transparent and lays content out behind them, so
        // callers may pad their top by getStatusBarHeight; older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //设置状态栏为透明
            window.setStatusBarColor(Color.TRANSPARENT);
            //设置导航栏为透明
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight() {
        // Reads the platform status_bar_height dimension; an identifier of 0 means it was not
        // found and the result stays 0.
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Undoes both registrations made in onCreate, so the activity leaves ActivityManager's list
     * and gets no more events once destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().removeActivity(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String tag) {
    }

    /**
     * 隐藏软键盘
     */
    protected void hideSoftKeyboard() {
        // Caches the InputMethodManager on first use. It does nothing when the soft input mode
        // equals SOFT_INPUT_STATE_HIDDEN or when nothing has focus, since the window token comes
        // from the focused view.
        if (inputMethodManager == null)
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * One-shot flag shared across screens and read in onResume; it is cleared there and by
     * initPresenterData2(true), so a single resume uses it up.
     */
    public static boolean isSplash2 = false;

    /**
     * On every resume, when the qs, CSJ and GDT eccp switches are all "1", the shared interstitial
     * state is reset to the primary slot. Then, if ad_tc_on is "1", the screen has tv_closeBanner
     * and isSplash2 is set, it switches to the secondary slot and asks AdInfoCpPresenter for a
     * random ad.
     */
    @Override
    protected void onResume() {
        super.onResume();

        VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(BaseActivity.this, getPackageName(), getVersionCode(BaseActivity.this));
        if ("1".equals(versionAdSwitchBean.getQs().getEccp()) && ("1".equals(versionAdSwitchBean.getCsj().getEccp())) && "1".equals(versionAdSwitchBean.getGdt().getEccp())) {
            initPresenterData2(false);
        }
        // 是否打开插屏
        if (!"1".equals(PublicSp.getad_tc_on())) return;
        if (tvCloseBanner == null || !isSplash2) return;
        initPresenterData2(true);
        new AdInfoCpPresenter(BaseActivity.this).getAdRandomInfo("");
        isSplash2 = false;
    }

    /**
     * Both ids must resolve, otherwise nothing changes. The second view is hidden for VIP users or
     * when AdUtil.isViewShowJlsp reports the first view's id; otherwise it is made visible.
     */
    public void setShowJlspImage(int id, int id1) {
        try {
            View v1 = findViewById(id);
            View v2 = findViewById(id1);
            if (v1 == null || v2 == null) return;
            if (AdUtil.getIsvipStart()) {
                v2.setVisibility(View.GONE);
                return;
            }
            if (AdUtil.isViewShowJlsp(v1.getId())) {
                v2.setVisibility(View.GONE);
                return;
            }
            v2.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 获取应用当前版本
     *
     * @param context
     * @return
     */
    public static int getVersionCode(Context context) {
        // Returns 0 when the package lookup fails; onResume and the interstitial openers pass this
        // value to VersionAdSwitchBean.
        PackageInfo info = null;
        int numCode = 0;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            numCode = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return numCode;
    }

    private void showGdtHp() {
        if (ivCloseBanner == null) return;
    }

    /**
     * Shows the popup only for a non-empty ad id and an activity that is not finishing;
     * tvCloseBanner supplies the window token for showAtLocation, which centers it with zero
     * offset.
     */
    @Override
    public void showMyAdTC(AdRandomInfoBean result) {
        if (result == null) return;
        if (TextUtils.isEmpty(result.getAd_id())) return;
        if (mContext == null) return;
        if (mContext.isFinishing()) return;
        new PopupShowAd(mContext, result).showAtLocation(tvCloseBanner, Gravity.CENTER, 0, 0);
    }

    @Override
    public void showGdtAdTC(AdRandomInfoBean result) {

    }

    @Override
    public void showGdtAdHP(AdRandomInfoBean result) {
        showGdtHp();
    }

    /**
     * An empty ad id falls back to showGdtHp. Otherwise a banner is inflated against
     * bannerContainer without attaching it; its dismiss button empties the container and its image
     * opens the ad through OnClickAdViewUtils. After adding it, StaticPopPresenter is called with
     * the argument "2". A missing bannerContainer makes addView throw, which the catch absorbs.
     */
    @Override
    public void showMyAdHP(AdRandomInfoBean result) {
        if (result == null) return;
        if (TextUtils.isEmpty(result.getAd_id())) {
            if (ivCloseBanner == null) return;
            showGdtHp();
            return;
        }
        try {
            View v = getLayoutInflater().inflate(R.layout.item_hp_ad_layout, bannerContainer, false);
            ImageView im_ad = v.findViewById(R.id.im_ad);
            v.findViewById(R.id.btn_dismiss).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 关闭广告位
                    if (bannerContainer != null)
                        bannerContainer.removeAllViews();
                }
            });
            v.findViewById(R.id.im_ad).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mContext == null) return;
                    if (mContext.isFinishing()) return;
                    OnClickAdViewUtils.btnAd(mContext, result);
                }
            });
            new ImageManager(mContext).loadUrlImage(result.getImg_url(), im_ad);
            bannerContainer.addView(v);
            new StaticPopPresenter(this).addstaticPop(mContext.getPackageName(), "2");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getRandomInfoFailure() {

    }

    @Override
    public void getRandomInfoFailureHp() {

    }

    /**
     * value is a color resource id. On API 21+ it clears translucency, asks for dark status icons
     * (honored from API 23) with full-screen layout, and paints the bar;
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take effect. On API
     * 19 and 20 the bar can only become translucent.
     */
    public void StatusBarLightMode(Activity activity, int value) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(activity.getResources().getColor(value));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Unlike openAd, both networks can fire here: the CSJ interstitial when its cp switch and flag
     * are "1", and then, independently, the GDT one.
     */
    public void openTcCSJ_GDT() {
        String isOpenAd = PublicSp.getIsOpenAd();
        if (!Constants.IS_OPENAD.equals(isOpenAd)) return;
        if (!"1".equals(PublicSp.getad_cp_on()) && isOpenZGN_AD) return;
        if (tvCloseBanner == null)
            tvCloseBanner = findViewById(R.id.tv_closeBanner);
        if (AdUtil.getIsvipStart()) return;
        if ("1".equals(PublicSp.getad_cp_on()) && tvCloseBanner != null) {
            VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(BaseActivity.this, getPackageName(), getVersionCode(BaseActivity.this));
            if (("1".equals(versionAdSwitchBean.getCsj().getCp())) && "1".equals(PublicSp.getad_is_open_csj_on())) {
                showTcAd();
            }
            if (("1".equals(versionAdSwitchBean.getGdt().getCp())) && "1".equals(PublicSp.getad_is_open_gdt_on())) {
                showGdtTcAd();
            }
        }
    }

    /**
     * Daily cap: the key is today's date plus a suffix, so the count restarts each day. The count
     * is raised before the checks in openTcCSJ(), so a call that shows nothing still uses a slot.
     * With count 2 the first two calls go ahead and the third returns at once; a count of 0 or
     * less never goes ahead.
     */
    public void openTcCSJ(int count) {
        String key = Timeutils.getTodayDate() + "openTcCSJ";
        int value = SharedPreferencesUtils.getInt(key, 0);
        if (value >= count) return;
        SharedPreferencesUtils.putInt(key, (value + 1));
        openTcCSJ();
    }

    /**
     * An empty key falls back to Constants.CSJ_NEW_INTERTERSTAL. This path checks the CSJ eccp
     * switch here, and showCsjTcAd(key) then also requires the CSJ cp switch, so both must be "1".
     */
    public void openTcCSJ(String key) {
        if (TextUtils.isEmpty(key))
            key = Constants.CSJ_NEW_INTERTERSTAL;
        String isOpenAd = PublicSp.getIsOpenAd();
        if (!Constants.IS_OPENAD.equals(isOpenAd)) return;
        if (!"1".equals(PublicSp.getad_cp_on())) return;
        if (tvCloseBanner == null)
            tvCloseBanner = findViewById(R.id.tv_closeBanner);
        if (AdUtil.getIsvipStart()) return;
        if ("1".equals(PublicSp.getad_cp_on()) && tvCloseBanner != null) {
            VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(BaseActivity.this, getPackageName(), getVersionCode(BaseActivity.this));
            if (("1".equals(versionAdSwitchBean.getCsj().getEccp())) && "1".equals(PublicSp.getad_is_open_csj_on())) {
                showTcAd(key);
            }
        }
    }

    /**
     * Same checks as the keyed version, but showCsjTcAd() uses the default slot.
     */
    public void openTcCSJ() {
        String isOpenAd = PublicSp.getIsOpenAd();
        if (!Constants.IS_OPENAD.equals(isOpenAd)) return;
        if (!"1".equals(PublicSp.getad_cp_on())) return;
        if (tvCloseBanner == null)
            tvCloseBanner = findViewById(R.id.tv_closeBanner);
        if (AdUtil.getIsvipStart()) return;
        if ("1".equals(PublicSp.getad_cp_on()) && tvCloseBanner != null) {
            VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(BaseActivity.this, getPackageName(), getVersionCode(BaseActivity.this));
            if (("1".equals(versionAdSwitchBean.getCsj().getEccp())) && "1".equals(PublicSp.getad_is_open_csj_on())) {
                showTcAd();
            }
        }
    }

    /**
     * Same daily cap as openTcCSJ(int) but with its own key suffix, so the two counters run
     * independently.
     */
    public void openTcGDT(int count) {
        String key = Timeutils.getTodayDate() + "openTcGDT";
        int value = SharedPreferencesUtils.getInt(key, 0);
        if (value >= count) return;
        SharedPreferencesUtils.putInt(key, (value + 1));
        openTcGDT();
    }

    /**
     * An empty key falls back to Constants.InterteristalPosID; gated on the GDT eccp switch and
     * the GDT flag.
     */
    public void openTcGDT(String key) {
        if (TextUtils.isEmpty(key))
            key = Constants.InterteristalPosID;
        String isOpenAd = PublicSp.getIsOpenAd();
        if (!Constants.IS_OPENAD.equals(isOpenAd)) return;
        if (!"1".equals(PublicSp.getad_cp_on())) return;
        if (tvCloseBanner == null)
            tvCloseBanner = findViewById(R.id.tv_closeBanner);
        if (AdUtil.getIsvipStart()) return;
        if ("1".equals(PublicSp.getad_cp_on()) && tvCloseBanner != null) {
            VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(BaseActivity.this, getPackageName(), getVersionCode(BaseActivity.this));
            if (("1".equals(versionAdSwitchBean.getGdt().getEccp())) && "1".equals(PublicSp.getad_is_open_gdt_on())) {
                showGdtTcAd(key);
            }
        }
    }

    /**
     * Same checks without a key; showGdtTcAd() always uses Constants.InterteristalPosID.
     */
    public void openTcGDT() {
        String isOpenAd = PublicSp.getIsOpenAd();
        if (!Constants.IS_OPENAD.equals(isOpenAd)) return;
        if (!"1".equals(PublicSp.getad_cp_on())) return;
        if (tvCloseBanner == null)
            tvCloseBanner = findViewById(R.id.tv_closeBanner);
        if (AdUtil.getIsvipStart()) return;
        if ("1".equals(PublicSp.getad_cp_on()) && tvCloseBanner != null) {
            VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(BaseActivity.this, getPackageName(), getVersionCode(BaseActivity.this));
            if (("1".equals(versionAdSwitchBean.getGdt().getEccp())) && "1".equals(PublicSp.getad_is_open_gdt_on())) {
                showGdtTcAd();
            }
        }
    }

    //刷新插屏广告
    public void openAd() {
        // CSJ takes priority: the GDT interstitial is tried only when the CSJ cp switch or the CSJ
        // flag is off. Before that, the global ad flag must equal Constants.IS_OPENAD, VIP users
        // get nothing, ad_cp_on must be "1" and tv_closeBanner must exist.
        String isOpenAd = PublicSp.getIsOpenAd();
        if (!Constants.IS_OPENAD.equals(isOpenAd)) return;
        if (!"1".equals(PublicSp.getad_cp_on()) && isOpenZGN_AD) return;
        if (tvCloseBanner == null)
            tvCloseBanner = findViewById(R.id.tv_closeBanner);
        if (AdUtil.getIsvipStart()) return;
        if ("1".equals(PublicSp.getad_cp_on()) && tvCloseBanner != null) {
            VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(BaseActivity.this, getPackageName(), getVersionCode(BaseActivity.this));
            if (("1".equals(versionAdSwitchBean.getCsj().getCp())) && "1".equals(PublicSp.getad_is_open_csj_on())) {
                showTcAd();
            } else if (("1".equals(versionAdSwitchBean.getGdt().getCp())) && "1".equals(PublicSp.getad_is_open_gdt_on())) {
                showGdtTcAd();
            }
        }
    }

    /**
     * For request code 0, a real denial clears isNeedCheck; every result is then passed to
     * PermissionUtil whatever its code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!verifyPermissions(permissions, grantResults))
                isNeedCheck = false;
        }
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 检测是否说有的权限都已经授权
     *
     * @param grantResults
     * @return
     */
    private boolean verifyPermissions(String[] permissions, int[] grantResults) {
        // 系统弹框权限，不需要判断权限申请结果
        if (grantResults.length == 0) return true;
        // Empty results count as granted. A denied entry fails the check unless its permission is
        // WRITE_SETTINGS or it has no matching name. For example, [granted, denied] for [storage,
        // WRITE_SETTINGS] returns true, while a denied storage entry returns false.
        for (int i = 0; i < grantResults.length; i++)
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED)
                if (permissions.length > 0 && permissions.length > i && !Manifest.permission.WRITE_SETTINGS.equals(permissions[i]))
                    return false;
        return true;
    }

    /**
     * 显示提示信息
     */
    private void showMissingPermissionDialog() {
        // Not cancelable, so the user must choose cancel or the settings button, which opens this
        // app's details page through startAppSettings.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);

        // 拒绝
        builder.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.setPositiveButton(R.string.setting,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        startAppSettings();
                    }
                });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        // The "package:" URI points the settings screen at this app's own details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + mContext.getPackageName()));
        startActivity(intent);
    }

    public static void refreshAd(Activity mActivity,
                                 ViewGroup container, String posId, int refreshTime) {

    }

    protected void startActivity(Class<?> clazz) {
        startActivity(new Intent(mContext, clazz));
    }

    protected void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    protected boolean isSwipeBack() {
        return true;
    }

    /**
     * Its public (View) signature matches what an XML onClick attribute requires.
     */
    public void btn_bank(android.view.View v) {
        finish();
    }

    // ------------运行时权限处理------------
    protected String[] needPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Cleared when request code 0 reports a real denial.
     */
    private boolean isNeedCheck = true;

    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int PERMISSON_REQUESTCODE = 0;

    /**
     * 得到未授权的权限
     *
     * @return
     */
    public List<String> findDeniedPermissions(String[] permissions) {
        // A permission is listed when it is not granted or when the system says a rationale should
        // be shown; an empty array gives an empty list.
        List<String> needRequestPermissonList = new ArrayList<String>();
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(mContext,
                    perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(
                    mContext, perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    /**
     * The Context argument is ignored; the dialog is always built on this activity.
     */
    public void showProgressDialog(Context o, String str) {
        showProgressDialog(str);
    }

    /**
     * Created lazily and set to null on dismissal, so each show after a dismiss builds a fresh
     * dialog.
     */
    private ProgressDialog progressDialog;

    /**
     * An empty message keeps whatever message the reused dialog last had; show is skipped when it
     * is already visible.
     */
    public void showProgressDialog(String message) {
        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setCanceledOnTouchOutside(false);
            }
            if (!TextUtils.isEmpty(message))
                progressDialog.setMessage(message);
            if (!progressDialog.isShowing())
                progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the decor view's token instead of the focused view, so it works when nothing has focus;
     * if peekDecorView gives null, nothing happens.
     */
    public void hideKeyboard() {
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * False for a null context or no active network; otherwise the active network's availability
     * flag.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean available = false;
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null) {
                available = info.isAvailable();
            }
        }
        return available;
    }

    /**
     * 跳转到游戏页面
     */
    public void btn_game_web(android.view.View v) {
        // Exceptions such as an unresolved activity are printed rather than crashing the screen.
        try {
            startActivity(new Intent(mContext, WebGameActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both line_my_vip and btn_my_vip must exist by name. When open_vip is "1" the button is shown
     * and opens AliPayVipDetailActivity2; otherwise it keeps the visibility from its layout.
     */
    private void initMyVIP() {
        try {
            int line_my_vip_id = getResources().getIdentifier("line_my_vip", "id", getPackageName());
            int btn_my_vip_id = getResources().getIdentifier("btn_my_vip", "id", getPackageName());
            if (findViewById(line_my_vip_id) == null) return;
            if (findViewById(btn_my_vip_id) == null) return;
            if ("1".equals(PublicSp.getOpen_vip())) {
                findViewById(btn_my_vip_id).setVisibility(View.VISIBLE);
                findViewById(btn_my_vip_id).setVisibility(View.VISIBLE);
                findViewById(btn_my_vip_id).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AliPayVipDetailActivity2.newIntent(mContext, true);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到退出屏幕
     */
    public void btn_logout_lib(android.view.View v) {
        try {
            startActivity(new Intent(mContext, LogoutActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showCsjDraw() {
        showCsjDraw(false, -1);
    }

    public void showCsjDraw(boolean isAutoRefresh, int refreshTime) {
        showCsjDraw(isAutoRefresh, refreshTime, null, null);
    }

    /**
     * The ad goes into nativeExpressAd under key. With isAutoRefresh, when AdUtil calls
     * removeAllViews on the callback, this method runs again refreshTime seconds later (60 gives
     * 60000 ms). The delay is posted on the nativeExpressAd3 frame, so screens without that id get
     * no refresh. Each rerun repeats the VIP and finishing checks, which end the cycle.
     */
    public void showCsjDraw(boolean isAutoRefresh, int refreshTime, FrameLayout nativeExpressAd, String key) {
        try {
            if (AdUtil.getIsvipStart()) return;
            if (isFinishing()) return;
            FrameLayout nativeExpressAd3 = findViewById(getResources().getIdentifier("nativeExpressAd3", "id", getPackageName()));
            ICsjDrawView iCsjDrawView = null;
            if (isAutoRefresh) {
                // 信息流关闭后，间隔 refreshTime 秒重新请求
                iCsjDrawView = new ICsjDrawView() {
                    @Override
                    public void removeAllViews() {
                        if (isFinishing()) return;
                        if (nativeExpressAd3 == null) return;
                        if (!isAutoRefresh) return;
                        nativeExpressAd3.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showCsjDraw(isAutoRefresh, refreshTime, nativeExpressAd, key);
                                Log.e("showCsjDraw ", "穿山甲信息流关闭后，间隔 " + refreshTime + "再次请求");
                            }
                        }, refreshTime * 1000);
                    }
                };
            }
            if (nativeExpressAd != null)
                AdUtil.showNativeExpressAd(this, nativeExpressAd, key, "NATIVE_TYPR_CSJ", iCsjDrawView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showTcAd() {
        if (tvCloseBanner == null) return;
        if (AdUtil.getIsvipStart()) return;
        showCsjTcAd();
    }

    private void showTcAd(String key) {
        if (tvCloseBanner == null) return;
        if (AdUtil.getIsvipStart()) return;
        showCsjTcAd(key);
    }

    /**
     * Checks the cp flags again using the default bean lookup, shows the CSJ full-screen video,
     * then resets the shared slot to primary through initPresenterData2(false).
     */
    private void showCsjTcAd() {
        VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
        if ("1".equals(PublicSp.getad_cp_on()) && "1".equals(versionAdSwitchBean.getCsj().getCp()) && "1".equals(PublicSp.getad_is_open_csj_on())) {
            CsjAdUtils.showcsjLoadFullScreenVideoAd(this);
            initPresenterData2(false);
        }
    }

    /**
     * Same as showCsjTcAd() but passes key through to CsjAdUtils.
     */
    private void showCsjTcAd(String key) {
        VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
        if ("1".equals(PublicSp.getad_cp_on()) && "1".equals(versionAdSwitchBean.getCsj().getCp()) && "1".equals(PublicSp.getad_is_open_csj_on())) {
            CsjAdUtils.showcsjLoadFullScreenVideoAd(this, key);
            initPresenterData2(false);
        }
    }

    private void showGdtTcAd() {
        GdtAdutils.getUnifiedInterstitialExpressAD(this, Constants.InterteristalPosID);
    }

    /**
     * An empty key falls back to the default GDT slot Constants.InterteristalPosID.
     */
    private void showGdtTcAd(String key) {
        if (StringUtils.isEmpty(key))
            key = Constants.InterteristalPosID;
        GdtAdutils.getUnifiedInterstitialExpressAD(this, key);
    }

}
