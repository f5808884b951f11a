/*
 * Hosts a four-tab screen in which each bottom tab shows one fragment stacked in the R.id.main
 * container, plus startup ad loading, theme recoloring and a double-press back exit. Tab clicks
 * resolve a position in mTabs, and setFragmentPage then uses mCurTabIndex (the previously shown
 * tab) to hide the old fragment and deselect its tab before onClick stores the new index.
 * afterCreate raises the static isFirst flags and onDestroy lowers them. Theme change events
 * recolor the bottom bar on the main thread.
 */
package com.welterel.app.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.utils.CsjUtls.CsjAdUtils;
import com.belroVio.libs.utils.ToastUtils;
import com.belroVio.libs.utils.gdtUtlis.GdtAdutils;
import com.welterel.app.AppConstants;
import com.welterel.app.R;
import com.welterel.app.constellation.BrainTeasersActivity;
import com.welterel.app.event.RefreshThemeEvent;
import com.welterel.app.monthui.ThemeStyle;
import com.welterel.app.ui.fragment.EyeshieldFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_gn1)
    TextView tvGn1;
    @BindView(R.id.ll_gn1)
    LinearLayout llGn1;
    @BindView(R.id.tv_gn_2)
    TextView tvGn2;
    @BindView(R.id.ll_gn_2)
    LinearLayout llGn2;

    /**
     * Time of the last back press that only showed the exit prompt; 0 until the first press.
     */
    private long mKeyTime;
    /**
     * Tab views whose positions match the fragments list, so tab i always shows fragments.get(i).
     */
    private View[] mTabs;
    /**
     * Holds the tab shown before a switch while setFragmentPage runs; onClick updates it only
     * afterwards.
     */
    private int mCurTabIndex = 0;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Set true while this activity is alive, mirrored into Constants.isFirst, and cleared in
     * onDestroy.
     */
    public static boolean isFirst = false;

    @Override
    protected void initToolbar() {
        super.initToolbar();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void afterCreate() {

        // Requests a full-screen video ad and an interstitial ad before the global service is
        // loaded.
        CsjAdUtils.showCsjLoadFullScreenVideoAd(this, Constants.CSJ_NEW_INTERTERSTAL);
        //获取插屏广告
        GdtAdutils.getUnifiedInterstitialExpressAD(this, Constants.InterteristalPosID);
        isFirst = true;
        Constants.isFirst = true;
        AppConstants.loadGlobalService(mContext);
        llBottom.setBackgroundColor(ThemeStyle.Primary);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        initViewUI();
    }

    public void initViewUI() {
        mTabs = new View[4];
        mTabs[0] = findViewById(R.id.id_tab_charging);
        mTabs[1] = findViewById(R.id.id_brain_teasers);
        mTabs[2] = findViewById(R.id.id_tab_electric);
        mTabs[3] = findViewById(R.id.id_tab_saving_model);
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setOnClickListener(this);
        }
        // Add order must match the order of mTabs, since both lists are indexed by the same
        // position.
        fragments.add(new CalendarActivity());
        fragments.add(new BrainTeasersActivity());
        fragments.add(new EyeshieldFragment());
        fragments.add(new SettingFragment());
        // On the first call the current and target index are both 0, so fragment 0 is hidden and
        // shown in the same transaction and ends up visible.
        setFragmentPage(mCurTabIndex);
    }

    private void setFragmentPage(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.hide(fragments.get(mCurTabIndex));
        // Each fragment is added only on its first visit; later switches just show and hide it, so
        // its state is kept.
        if (!fragments.get(index).isAdded()) {
            ft.add(R.id.main, fragments.get(index));
        }
        ft.show(fragments.get(index)).commit();
        if (mCurTabIndex >= 0) {
            mTabs[mCurTabIndex].setSelected(false);
        }
        mTabs[index].setSelected(true);
    }

    @Override
    public void onClick(View v) {
        // Falls back to tab 0 when the clicked view's id matches no tab.
        int index = 0;
        for (int i = 0; i < mTabs.length; i++) {
            if (v.getId() == mTabs[i].getId()) {
                index = i;
            }
        }
        // Example: from tab 0, clicking the third tab gives index 2; fragment 0 is hidden,
        // fragment 2 is added if new and shown, tab 0 is deselected and tab 2 selected, then
        // mCurTabIndex becomes 2.
        setFragmentPage(index);
        mCurTabIndex = index;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isFirst = false;
        Constants.isFirst = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshThemeEvent(RefreshThemeEvent event) {
        llBottom.setBackgroundColor(ThemeStyle.Primary);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Example: with mKeyTime 0, a press at 10000 ms shows the prompt and stores 10000;
            // another at 11500 ms is 1500 ms later, so the activity finishes. Both branches
            // consume the back key.
            if (System.currentTimeMillis() - mKeyTime > 2000) {
                mKeyTime = System.currentTimeMillis();
                ToastUtils.showToast(this, "再按一次退出应用");
                return true;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
