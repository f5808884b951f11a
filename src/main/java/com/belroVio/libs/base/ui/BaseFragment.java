/*
 * Base fragment that inflates a subclass layout, binds it, and fills ad slots, VIP and
 * reward-video entries and feature buttons according to preference switches. onCreateView runs a
 * fixed sequence: inflate getLayoutId(), bind, initView, setContentViewAfter, EventBus
 * registration, initToolbar, initMyVIP and finally afterCreate. Lazy loading pairs
 * setUserVisibleHint with onViewCreated through the visible and prepared flags, so lazyInit runs
 * only once both have happened. Interstitial paths check the global ad switch, the CP switch, a
 * per-package and per-version VersionAdSwitchBean and the VIP state before calling CSJ or GDT
 * helpers. The tvCloseBanner view found by the initView variants must exist for those paths to
 * proceed, and it also anchors self-hosted popups.
 */
package com.belroVio.libs.base.ui;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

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
import com.belroVio.libs.utils.CsjUtls.AdUtil;
import com.belroVio.libs.utils.CsjUtls.CsjAdUtils;
import com.belroVio.libs.utils.CsjUtls.iViews.ICsjDrawView;
import com.belroVio.libs.utils.PermissionUtil;
import com.belroVio.libs.utils.SharedPreferencesUtils;
import com.belroVio.libs.utils.Timeutils;
import com.belroVio.libs.utils.gdtUtlis.GdtAdutils;
import com.belroVio.libs.utils.images.ImageManager;
import com.google.gson.Gson;
import com.lib.cooby.R;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also receives the presenter callbacks: showMyAdTC pops up a self-hosted interstitial, and
 * showMyAdHP inserts a self-hosted banner into bannerContainer.
 */
public abstract class BaseFragment extends RxFragment implements IAdInfoTCView,IAdInfoHPView {
    public boolean isOpenZGN_AD = true;

    /**
     * Last value passed to setUserVisibleHint. initPrepared resets it to false after lazy init so
     * that init cannot run a second time for the same view.
     */
    protected boolean visible;

    /**
     * Set true by onViewCreated and cleared after lazy init, so a recreated view makes lazyInit
     * eligible to run again.
     */
    protected boolean prepared;

    //是否执行懒加载
    protected boolean hasInit = false;
    //是否可见(手动滑动页面可见或不可见 activity来回切换界面)
    protected boolean showAble = true;
    /**
     * Root view returned by onCreateView. It stays null until onCreateView runs, and every id
     * lookup in this class searches inside it.
     */
    public View view;
    /**
     * Kept along with container so showMyAdHP can later inflate the banner item with the same
     * parent for its layout params.
     */
    public LayoutInflater inflater;
    private ViewGroup container;
    public Gson gson = new Gson();
    /**
     * Both activity fields are assigned the same getActivity() value in onCreate.
     */
    protected Activity mContext;
    protected Activity _mActivity;
    protected ProgressDialog progressDialog;
    protected InputMethodManager inputMethodManager;

    /**
     * Last step of onCreateView. By this point views are bound, EventBus is registered, and the
     * toolbar and VIP entry are set up.
     */
    protected abstract void afterCreate();

    protected abstract int getLayoutId();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String str) {

    }

    /**
     * Hook that runs after initView but before EventBus registration and toolbar setup, with the
     * saved state passed in.
     */
    public void setContentViewAfter(Bundle savedInstanceState) {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        view = inflater.inflate(getLayoutId(), container, false);
        // Binding happens before initView so that subclass overrides of initView can already use
        // their bound fields.
        ButterKnife.bind(this, view);
        initView(view);
        setContentViewAfter(savedInstanceState);        //延迟加载接口，让子类能在不同生命周期做出相应操不过
        // The guard matters because onCreateView runs again when a back-stacked fragment rebuilds
        // its view, and EventBus throws on a duplicate register. onDestroy removes the
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initToolbar(view);
        initMyVIP();
        afterCreate();
        return view;
    }


    /**
     * On API 21 and above, makes both system bars transparent and lets content lay out behind
     * them. Below 21 it does nothing.
     */
    public void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            //设置导航栏颜色
            getActivity().getWindow().setNavigationBarColor(Color.TRANSPARENT);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LayoutInflater getLayoutInflater(@Nullable Bundle savedInstanceState) {
        // Always returns the host activity's inflater, so this must not be called while the
        // fragment is detached.
        return this.getActivity().getLayoutInflater();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured here so that helpers using mContext work before the view exists, for example
        // permission checks.
        this.mContext = getActivity();
        this._mActivity = getActivity();
    }

    /**
     * On API 21 and above, removes translucency, requests dark status-bar icons and fills the bar
     * with the color resource colorId. The light-icon flag only takes effect from API 23. On API
     * 19 and 20 it only makes the status bar translucent.
     */
    public void StatusBarLightMode(Activity activity, int colorId) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(colorId));
            //设置状态栏底色颜色
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

    }

    //--------------------------fragment懒加载----------------------------------------
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visible = isVisibleToUser;
        if (visible) {
            if (hasInit && showAble) {
                onShow();
            }
            // After the first init, prepared is false, so this call does nothing on later
            // visibility changes.
            initPrepared();
        } else {
            if (hasInit && !showAble) {
                onHide();
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prepared = true;
        initPrepared();
    }

    /**
     * Runs the first-time work only when the view exists and the page is visible, whichever of the
     * two happens last.
     */
    private void initPrepared() {
        if (prepared && visible) {
            lazyInit();
            onShow();
            hasInit = true;
            prepared = false;
            visible = false;
        }
    }

    /**
     * fragment 判断当前页面是否已经初始化
     **/
    public boolean isHasInited() {
        return hasInit;
    }

    /**
     * Flipping showAble here is what lets the next visibility change call onHide instead of
     * onShow.
     */
    protected void onShow() {
        showAble = false;
    }

    protected void onHide() {
        showAble = true;
    }

    /**
     * Runs once per created view, at the first moment that view is visible.
     */
    protected void lazyInit() {

    }

    //--------------------------fragment懒加载end------------------------------------------

    protected void initToolbar(View view) {
    }

    protected boolean isSwipeBack() {
        return true;
    }

    /**
     * Default setup looks up the banner views, then evaluates the interstitial, reward-video entry
     * and feature-button switches. A subclass that overrides this without finding tv_closeBanner
     * disables openAd and showTcAd, because both need that view.
     */
    protected void initView(View view) {

        bannerContainer = view.findViewById(R.id.bannerContainer);
        tvCloseBanner = view.findViewById(R.id.tv_closeBanner);
        ivCloseBanner = view.findViewById(R.id.iv_closeBanner);
        openAd();

        openJlspVip();
        use_function();

    }

    public void showCsjDraw() {

        // Passes autoRefresh false and time -1, so no refresh callback is built.
        showCsjDraw(false, -1);//显示一次，有关闭按钮的信息流广告
    }

    public void showCsjDraw(boolean isAutoRefresh, int time) {
        showCsjDraw(isAutoRefresh, time, null, null);
    }

    /**
     * When isAutoRefresh is true, the callback's removeAllViews reposts this same call after time
     * seconds. For example, time 60 gives a 60000 ms delay on nativeExpressAd3. The cycle stops
     * once the activity is finishing or nativeExpressAd3 is absent. The ad request itself goes
     * only to rootContainer with csjDrawPosId, and any exception is logged.
     */
    public void showCsjDraw(boolean isAutoRefresh, int time, FrameLayout rootContainer, String csjDrawPosId) {

        try {
            if (AdUtil.getIsvipStart()) {//如果显示vip广告，信息流广告就不显示
                return;
            }

            // The id is resolved by name at runtime, so layouts without nativeExpressAd3 give 0
            // and the lookup returns null. The refresh callback then simply returns.
            int id = getResources().getIdentifier("nativeExpressAd3", "id", getActivity().getPackageName());
            FrameLayout
                    nativeExpressAd3 = view.findViewById(id);

            ICsjDrawView csjDrawView = null;
            if (isAutoRefresh) {
                csjDrawView = new ICsjDrawView() {
                    @Override
                    public void removeAllViews() {
                        if (getActivity().isFinishing()) {
                            return;
                        }
                        if (nativeExpressAd3 == null) {
                            return;
                        }
                        nativeExpressAd3.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showCsjDraw(isAutoRefresh, time, rootContainer, csjDrawPosId);
                                Log.e("showCsjDraw ", "穿山甲信息流关闭后，间隔 " + time + "再次请求");
                            }
                        }, time * 1000);

                    }
                };
            }


            if (rootContainer != null) {//如果有特殊需求，进行处理
                AdUtil.showNativeExpressAd(getActivity(), rootContainer, csjDrawPosId, "NATIVE_TYPR_CSJ", csjDrawView);
                return;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Variant that shows the interstitial only when the launching intent carries
     * IS_SUCCESS_AD_CSJ_JLSP as true. It also places a CSJ native ad and toggles the game-list
     * button, then runs the same reward-video and feature checks as initView.
     */
    protected void initView1(View view) {

        bannerContainer = view.findViewById(R.id.bannerContainer);
        tvCloseBanner = view.findViewById(R.id.tv_closeBanner);
        ivCloseBanner = view.findViewById(R.id.iv_closeBanner);
        if (getActivity().getIntent().getBooleanExtra("IS_SUCCESS_AD_CSJ_JLSP", false)) {//激励视频播放成功
            openAd();
        }
        showCsjDrawAd();
        openJlspVip();
        use_function();

    }

    /**
     * The two try blocks are independent, so a failure placing the ad does not prevent the game
     * button toggle. The VIP check at the top returns before both blocks, however, so for VIP
     * users the button keeps its layout visibility.
     */
    private void showCsjDrawAd() {
        if (AdUtil.getIsvipStart()) {//如果显示vip广告，信息流广告就不显示
            return;
        }
        try {
            int id = getResources().getIdentifier("nativeExpressAd3", "id", getActivity().getPackageName());
            FrameLayout rootContainer = view.findViewById(id);
            AdUtil.showNativeExpressAd(getActivity(), rootContainer, Constants.CsjNativeExpressAD2, "NATIVE_TYPR_CSJ");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            int id = getResources().getIdentifier("btn_game_list", "id", getActivity().getPackageName());
            View btnGameList = view.findViewById(id);
            if (btnGameList != null) {
                //按游戏开关显示游戏列表按钮
                if (Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenGame())) {
                    btnGameList.setVisibility(View.VISIBLE);
                } else {
                    btnGameList.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Variant that conditionally shows the interstitial, then places a GDT ad in nativeExpressAd3
     * and an auto-refreshing CSJ ad in nativeExpressAd1. It skips the reward-video and
     * feature-button checks.
     */
    protected void initView2(View view) {

        bannerContainer = view.findViewById(R.id.bannerContainer);
        tvCloseBanner = view.findViewById(R.id.tv_closeBanner);
        ivCloseBanner = view.findViewById(R.id.iv_closeBanner);
        if (getActivity().getIntent().getBooleanExtra("IS_SUCCESS_AD_CSJ_JLSP", false)) {//激励视频播放成功
            openAd();
        }
        showGdtNativeExpressAd3();
        showCsjNativeExpressAd1();

    }


    protected void initView3(View view) {

        bannerContainer = view.findViewById(R.id.bannerContainer);
        tvCloseBanner = view.findViewById(R.id.tv_closeBanner);
        ivCloseBanner = view.findViewById(R.id.iv_closeBanner);
        String simpleName = getActivity().getClass().getSimpleName();
        // The interstitial is limited to host activities whose simple class name is contained in
        // Constants.MAIN_PATH.
        boolean isMainPath = Constants.MAIN_PATH.contains(simpleName);
        if (isMainPath) {//在首页才显示全屏广告
            openAd();
        }

        showGdtNativeExpressAd3();
        showCsjNativeExpressAd1();

    }

    /**
     * Variant that always evaluates the interstitial switches and then places the same two native
     * ads as initView2.
     */
    protected void initView4(View view) {

        bannerContainer = view.findViewById(R.id.bannerContainer);
        tvCloseBanner = view.findViewById(R.id.tv_closeBanner);
        ivCloseBanner = view.findViewById(R.id.iv_closeBanner);
        String simpleName = getActivity().getClass().getSimpleName();
        openAd();

        showGdtNativeExpressAd3();
        showCsjNativeExpressAd1();

    }


    /**
     * Variant that uses AdUtil.openTcAdOne, anchored on tvCloseBanner, in place of openAd. A
     * return inside the first try exits the whole method, so VIP users skip both native slots.
     */
    protected void initView6(View view) {

        bannerContainer = view.findViewById(R.id.bannerContainer);
        tvCloseBanner = view.findViewById(R.id.tv_closeBanner);
        ivCloseBanner = view.findViewById(R.id.iv_closeBanner);
        Log.e("ActivityName", "当前Activity的类名是: " + getClass().getSimpleName());
        AdUtil.openTcAdOne(getActivity(), tvCloseBanner);

        try {//广点通信息流广告1
            if (AdUtil.getIsvipStart()) {
                return;
            }
            int id = getResources().getIdentifier("nativeExpressAd3", "id", mContext.getPackageName());
            FrameLayout rootContainer = view.findViewById(id);
            AdUtil.showGdtNativeExpressAd(true, -1, -1, mContext, rootContainer, Constants.NativeExpressAD1, false);//优量汇1
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (AdUtil.getIsvipStart()) {//如果显示vip广告，信息流广告就不显示
                return;
            }

            int id = getResources().getIdentifier("nativeExpressAd1", "id", mContext.getPackageName());
            FrameLayout rootContainer = view.findViewById(id);

            // time 0 with autoRefresh false means no refresh callback is built for this slot.
            showCsjDraw(false, 0, rootContainer, Constants.CsjNativeExpressAD1);//要在添加信息流广告

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same native-ad placement as initView6, but with no interstitial.
     */
    protected void initViewNative(View view) {

        bannerContainer = view.findViewById(R.id.bannerContainer);
        tvCloseBanner = view.findViewById(R.id.tv_closeBanner);
        ivCloseBanner = view.findViewById(R.id.iv_closeBanner);
        Log.e("ActivityName", "当前Activity的类名是: " + getClass().getSimpleName());
        try {//广点通信息流广告1
            if (AdUtil.getIsvipStart()) {
                return;
            }
            int id = getResources().getIdentifier("nativeExpressAd3", "id", mContext.getPackageName());
            FrameLayout rootContainer = view.findViewById(id);
            AdUtil.showGdtNativeExpressAd(true, -1, -1, mContext, rootContainer, Constants.NativeExpressAD1, false);//优量汇1
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (AdUtil.getIsvipStart()) {//如果显示vip广告，信息流广告就不显示
                return;
            }

            int id = getResources().getIdentifier("nativeExpressAd1", "id", mContext.getPackageName());
            FrameLayout rootContainer = view.findViewById(id);

            showCsjDraw(false, 0, rootContainer, Constants.CsjNativeExpressAD1);//要在添加信息流广告

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Places a GDT native ad into nativeExpressAd3 unless VIP mode is on, passing the fixed
     * arguments true, 60 and 10 through to AdUtil.
     */
    public void showGdtNativeExpressAd3() {
        try {//广点通信息流广告1
            if (AdUtil.getIsvipStart()) {
                return;
            }
            int id = getResources().getIdentifier("nativeExpressAd3", "id", getActivity().getPackageName());
            FrameLayout rootContainer = view.findViewById(id);
            AdUtil.showGdtNativeExpressAd(true, 60, 10, getActivity(), rootContainer, Constants.NativeExpressAD1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Places a CSJ native ad into nativeExpressAd1 that is re-requested 60 s after each close,
     * through showCsjDraw's refresh callback.
     */
    public void showCsjNativeExpressAd1() {
        try {
            if (AdUtil.getIsvipStart()) {//如果显示vip广告，信息流广告就不显示
                return;
            }

            int id = getResources().getIdentifier("nativeExpressAd1", "id", getActivity().getPackageName());
            FrameLayout rootContainer = view.findViewById(id);
            showCsjDraw(true, 60, rootContainer, Constants.CsjNativeExpressAD1);//要在添加信息流广告
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the self-hosted banner in showMyAdHP. Every initView variant reassigns all three of
     * these views from the current root.
     */
    private FrameLayout bannerContainer;
    /**
     * Must be non-null for openAd, showTcAd and the openTc paths to show anything. It is also the
     * anchor view for the popup in showMyAdTC.
     */
    private TextView tvCloseBanner;
    private ImageView ivCloseBanner;


    /**
     * Returns 0 for a null context or a failed lookup. openAd and the openTc methods pass this
     * value to VersionAdSwitchBean to pick the per-version switches.
     */
    public static int getVersionCode(Context context) {
        if (context == null) {
            return 0;
        }
        int versionCode = 0;
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    /**
     * Shows the CSJ full-screen video only if tvCloseBanner was found and VIP mode is off.
     */
    private void showTcAd() {
        if (tvCloseBanner == null) {
            return;
        }

        if (AdUtil.getIsvipStart()) {//如果显示vip广告，就不显示自己的广告
            return;
        }
        showCsjTcAd();
    }

    private void showCsjTcAd() {
        CsjAdUtils.showcsjLoadFullScreenVideoAd(getActivity());
    }

    /**
     * Performs no VIP check of its own; the caller decides whether to show it.
     */
    private void showGdtTcAd() {
        GdtAdutils.getUnifiedInterstitialExpressAD(getActivity(), Constants.InterteristalPosID);
    }

    /**
     * The manager is fetched once and cached. Because toggleSoftInput flips the current state,
     * calling this while the keyboard is open closes it.
     */
    protected void showKeyboard() {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    protected void hideSoftKeyboard() {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        //隐藏软键盘
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager
                .LayoutParams.SOFT_INPUT_STATE_HIDDEN
                &&
                getActivity().getCurrentFocus() != null) {

            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreateView.
        EventBus.getDefault().unregister(this);
        hideSoftKeyboard();//强制隐藏键盘
    }

    @Override
    public void onResume() {
        super.onResume();
        // The self-hosted interstitial is requested only when the switch is "1", tvCloseBanner
        // exists and BaseActivity.isSplash2 is set. The presenter's result arrives in showMyAdTC.
        if ("1".equals(PublicSp.getad_tc_on())) {
            if (tvCloseBanner != null) {
                if (BaseActivity.isSplash2 & (tvCloseBanner != null)) {
                    new AdInfoCpPresenter(this).getAdRandomInfo("");
                    // The flag is static on BaseActivity, so the first fragment to resume after it
                    // is set uses it up, and later resumes anywhere in the app skip the request.
                    BaseActivity.isSplash2 = false;
                }
            }
        }

    }

    /**
     * Both ids must resolve inside the root view, otherwise nothing changes. The second view is
     * hidden in VIP mode or when AdUtil.isViewShowJlsp reports the first view's id, and shown
     * otherwise.
     */
    public void setShowJlspImage(int showJLSPId, int wfydId) {
        View v_showJLSP = null;
        View v_wfyd = null;
        try {
            v_showJLSP = view.findViewById(showJLSPId);
            v_wfyd = view.findViewById(wfydId);
            if (v_showJLSP == null || v_wfyd == null) {
                return;
            }
            if (AdUtil.getIsvipStart()) {
                v_wfyd.setVisibility(View.GONE);
                return;
            } else if (AdUtil.isViewShowJlsp(v_showJLSP.getId())) {
                v_wfyd.setVisibility(View.GONE);
                return;
            } else {
                v_wfyd.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Both views are looked up by name and must exist. They are shown and the purchase click is
     * wired only when the open_vip switch is "1"; otherwise their layout visibility is left
     * untouched.
     */
    private void initMyVIP() {
        try {
            int line_my_vip = getResources().getIdentifier("line_my_vip", "id", getActivity().getPackageName());
            int btn_my_vip = getResources().getIdentifier("btn_my_vip", "id", getActivity().getPackageName());
            if (view == null || view.findViewById(line_my_vip) == null || view.findViewById(btn_my_vip) == null) {
                return;
            }
            if ("1".equals(PublicSp.getOpen_vip())) {
                view.findViewById(line_my_vip).setVisibility(View.VISIBLE);
                view.findViewById(btn_my_vip).setVisibility(View.VISIBLE);
                view.findViewById(btn_my_vip).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {//购买vip
                        AliPayVipDetailActivity2.newIntent(mContext, true);

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Hides im_open_jlsp first and shows it only when the global, CSJ and per-version gnjlsp
     * switches are all "1". Any exception after the hide leaves it hidden.
     */
    private void openJlspVip() {
        try {
            View v = view.findViewById(R.id.im_open_jlsp);
            if (v == null) {
                return;
            }
            v.setVisibility(View.GONE);
            // Unlike openAd, this switch lookup uses the application context, an empty package
            // name and version 1.
            VersionAdSwitchBean adSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
            if (Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd())//激励视频总开关
                    && "1".equals(PublicSp.getad_is_open_csj_on())//是否打开穿山甲
                    && "1".equals(adSwitchBean.getCsj().getGnjlsp())//是否显示激励视频
            ) {
                v.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides tv_use_function and shows it only when the global, CSJ and gn3 switches are on and
     * either the CSJ or the GDT gnjlsp flag is "1". Both alternatives require the CSJ master
     * switch, even the GDT one.
     */
    private void use_function() {
        try {
            if (view == null) {
                return;
            }
            View v = view.findViewById(R.id.tv_use_function);
            if (v == null) {
                return;
            }
            v.setVisibility(View.GONE);
            VersionAdSwitchBean adSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
            if ((Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd())//激励视频总开关
                    && "1".equals(PublicSp.getad_is_open_csj_on())//是否打开穿山甲
                    && "1".equals(PublicSp.getad_gn3_on())//是否显示自己的第三按钮
                    && "1".equals(adSwitchBean.getCsj().getGnjlsp())//是否显示激励视频
            ) || (Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd())//激励视频总开关
                    && "1".equals(PublicSp.getad_is_open_csj_on())//是否打开穿山甲
                    && "1".equals(PublicSp.getad_gn3_on())//是否显示自己的第三按钮
                    && "1".equals(adSwitchBean.getGdt().getGnjlsp())
            )) {
                v.setVisibility(View.VISIBLE);

            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void showGdtAdHP(AdRandomInfoBean bean) {

    }

    @Override
    public void showMyAdTC(AdRandomInfoBean bean) {
        // Beans with an empty ad id are ignored. Otherwise a PopupShowAd is centered in the window
        // that holds tvCloseBanner.
        if (bean != null) {
            if (TextUtils.isEmpty(bean.getAd_id())) {
                return;
            }
            new PopupShowAd(getActivity(), bean).showAtLocation(tvCloseBanner, Gravity.CENTER, 0, 0);
            return;
        }
    }

    @Override
    public void showMyAdHP(AdRandomInfoBean result) {
        if (result != null) {
            if (TextUtils.isEmpty(result.getAd_id())) {
                return;
            }
            try {
                View adLayout = inflater.inflate(R.layout.item_hp_ad_layout, container, false);
                ImageView imAd = adLayout.findViewById(R.id.im_ad);

                adLayout.findViewById(R.id.btn_dismiss).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (bannerContainer != null) {
                            bannerContainer.removeAllViews();
                        }
                    }
                });
                adLayout.findViewById(R.id.im_ad).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mContext != null) {

                            if (mContext.isFinishing()) {
                                return;
                            }
                            OnClickAdViewUtils.btnAd(mContext, result);

                        }
                    }
                });
                if (mContext != null) {

                    if (mContext.isFinishing()) {
                        return;
                    }
                    new ImageManager(mContext).loadUrlImage(result.getImg_url(), imAd);

                    bannerContainer.addView(adLayout);
                    new StaticPopPresenter(this).addstaticPop(mContext.getPackageName(), "2");

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showGdtAdTC(AdRandomInfoBean bean) {

    }

    @Override
    public void getRandomInfoFailureHp() {

    }

    @Override
    public void getRandomInfoFailure() {

    }

    //***************************6.0请求权限***********************************************************
    protected String[] needPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Set to false after a denied request on request code 0.
     */
    private boolean isNeedCheck = true;
    private static final int PERMISSON_REQUESTCODE = 0;


    /**
     * A permission is listed when it is not granted, or when the system would show a rationale for
     * it, which normally means it was denied before. An empty input gives an empty list.
     */
    public List<String> findDeniedPermissions(String[] permissions) {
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


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Only request code 0 can trigger the settings dialog. Every result, whatever its code, is
        // then forwarded to PermissionUtil.
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!verifyPermissions(permissions, grantResults)) {
                showMissingPermissionDialog();
                isNeedCheck = false;
            }
        }
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 检测是否所有的权限都已经授权（WRITE_SETTINGS 除外）
     */
    private boolean verifyPermissions(String[] permissions, int[] grantResults) {
        if (grantResults.length != 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (permissions.length > 0 && permissions.length > i && !Manifest.permission.WRITE_SETTINGS.equals(permissions[i]))
                        return false;
                }
            }
        }
        return true;
    }

    /**
     * 显示提示信息
     */
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);

        // 拒绝
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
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
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI makes the settings screen open on this app's details page.
        intent.setData(Uri.parse("package:" + mContext.getPackageName()));
        startActivity(intent);
    }

    protected void startActivity(Class<?> clazz) {
        startActivity(new Intent(mContext, clazz));
    }

    protected void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

//***************************退出lib***********************************************************

    public void btn_logout_lib(View v) {
        try {
            startActivity(new Intent(mContext, LogoutActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog is created once and reused, so the context from the first call is kept. Each call
     * posts its own 60000 ms dismiss, and none of these are cancelled: a dialog shown again 50 s
     * after an earlier call closes about 10 s later.
     */
    public void showProgressDialog(Context context, String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // 设定一分钟后自动停止显示进度圈
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        }, 60 * 1000);
    }

    /**
     * Returns true only when a showing dialog was actually dismissed.
     */
    public Boolean dismissProgressDialog() {
        // 通知进度圈停止
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
            return true;
        }
        return false;
    }

    //强制隐藏键盘
    public void hideKeyboard() {
        // Uses the decor view's token with flags 0, so it works even when nothing has focus,
        // unlike hideSoftKeyboard.
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Rebuilt from scratch on each show_sjkscdjsq pass.
     */
    private List<FrameLayout> nativeExpressADView = new ArrayList<>();//信息流广告容器集合


    /**
     * Does nothing unless the channel name equals a fixed literal. It collects the containers
     * nativeExpressAd1 through nativeExpressAd9 that exist and empties them all, then reposts
     * itself on the first container after 15000 ms. This repeats every 15 s until the activity is
     * finishing or no such container is found.
     */
    public void show_sjkscdjsq(Activity activityContext) {
        if (activityContext.isFinishing()) {
            return;
        }
        String channelName = BaseActivity.getChannelName(mContext);
        if (!"华为".equals(channelName)) {
            return;
        }
        try {
            nativeExpressADView.clear();

            // The loop runs i from 1 to 9, so nativeExpressAd10 and higher are never cleared.
            for (int i = 1; i < 10; i++) {
                int id = getResources().getIdentifier("nativeExpressAd" + i, "id", getActivity().getPackageName());
                FrameLayout nativeExpressContainer1 = view.findViewById(id);
                if (nativeExpressContainer1 != null) {
                    nativeExpressADView.add(nativeExpressContainer1);
                }
            }

            if (this.nativeExpressADView == null) {
                return;
            }

            if (nativeExpressADView.size() == 0) {
                return;
            }
            for (int i = 0; i < nativeExpressADView.size(); i++) {//清空所有信息流广告容器，15秒后再次检查
                nativeExpressADView.get(i).removeAllViews();
                if (i == 0) {
                    nativeExpressADView.get(i).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            show_sjkscdjsq(mContext);
                        }
                    }, 1000 * 15);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按开关显示插屏广告
     */
    public void openAd() {

        String isOpenAd = PublicSp.getIsOpenAd();
        if (!Constants.IS_OPENAD.equals(isOpenAd)) {
            return;
        } else if (!"1".equals(PublicSp.getad_cp_on())) {//穿山甲插屏开关
            if (isOpenZGN_AD) {
                return;
            }

        } else if ("1".equals(PublicSp.getad_cp_on()) && tvCloseBanner != null) {
            VersionAdSwitchBean adSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(getActivity(), getActivity().getPackageName(), getVersionCode(getActivity()));
            String csj_cp = adSwitchBean.getCsj().getCp();

            if ("1".equals(csj_cp) && "1".equals(PublicSp.getad_is_open_csj_on())) {
                showTcAd();
            } else if ("1".equals(adSwitchBean.getGdt().getCp()) && "1".equals(PublicSp.getad_is_open_gdt_on())) {
                showGdtTcAd();
            }

        }


    }

    /**
     * 获取状态栏的高度
     */

    public int getStatusBarHeight() {

        int result = 0;
        // The system dimen is looked up by name; if it is absent, the method returns 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    //次数控制
    public void openTcCSJ(int count) {
        String time = Timeutils.getTodayDate();
        String onclickAd = time + "openTcCSJ";
        int max = count;
        int onclickAdCount = SharedPreferencesUtils.getInt(onclickAd, 0);
        if (onclickAdCount >= max) {
            return;
        }

        // The counter is raised before any ad switch is checked, so a call that shows nothing
        // still uses up quota.
        SharedPreferencesUtils.putInt(onclickAd, onclickAdCount + 1);

        openTcCSJ();
    }

    /**
     * 打开穿山甲插屏
     */
    public void openTcCSJ() {
        if (view == null) {
            return;
        }
        String isOpenAd = PublicSp.getIsOpenAd();
        if (!Constants.IS_OPENAD.equals(isOpenAd)) {
            return;
        } else if (!"1".equals(PublicSp.getad_cp_on())) {//穿山甲插屏开关
            return;
        }
        if (tvCloseBanner == null) {
            tvCloseBanner = view.findViewById(R.id.tv_closeBanner);
        }
        if (AdUtil.getIsvipStart()) {//如果显示vip广告，就不显示自己的广告
            return;
        }
        if ("1".equals(PublicSp.getad_cp_on()) && tvCloseBanner != null) {
            String packageName = getActivity().getPackageName();
            int versionCode = getVersionCode(getActivity());
            VersionAdSwitchBean adSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(getActivity(), packageName, versionCode);
            String csj_eccp = adSwitchBean.getCsj().getEccp();
            if ("1".equals(csj_eccp) && "1".equals(PublicSp.getad_is_open_csj_on())) {
                showTcAd();
            }
        }
    }

    //次数控制

    public void openTcGDT(int count) {
        String time = Timeutils.getTodayDate();
        String onclickAd = time + "openTcGDT";
        int max = count;
        int onclickAdCount = SharedPreferencesUtils.getInt(onclickAd, 0);
        if (onclickAdCount >= max) {
            return;
        }

        SharedPreferencesUtils.putInt(onclickAd, onclickAdCount + 1);

        openTcGDT();
    }

    /**
     * 打开广点通插屏
     */
    public void openTcGDT() {
        // Reads the shared ad_cp_on switch, which gates this GDT path as well as the CSJ ones,
        // then checks the GDT eccp flag and the GDT master switch.
        String isOpenAd = PublicSp.getIsOpenAd();
        if (!Constants.IS_OPENAD.equals(isOpenAd)) {
            return;
        } else if (!"1".equals(PublicSp.getad_cp_on())) {//穿山甲插屏开关
            return;
        }
        if (tvCloseBanner == null) {
            tvCloseBanner = view.findViewById(R.id.tv_closeBanner);
        }

        if (AdUtil.getIsvipStart()) {//如果显示vip广告，就不显示自己的广告
            return;
        }


        if ("1".equals(PublicSp.getad_cp_on()) && tvCloseBanner != null) {
            String packageName = getActivity().getPackageName();
            int versionCode = getVersionCode(getActivity());
            VersionAdSwitchBean adSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(getActivity(), packageName, versionCode);
            String gdt_eccp = adSwitchBean.getGdt().getEccp();
            if ("1".equals(gdt_eccp) && "1".equals(PublicSp.getad_is_open_gdt_on())) {
                showGdtTcAd();
            }
        }
    }



}
