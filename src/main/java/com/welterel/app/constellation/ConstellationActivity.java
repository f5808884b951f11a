/*
 * Hosts the constellation horoscope screen: a toolbar showing the chosen sign and a tab strip over
 * a ViewPager of six period pages. afterCreate loads the saved sign into the static
 * mSelectConstellation, prepares the toolbar and its menu, then builds one fragment per tab title.
 * Picking a menu item makes its title the new sign, saves it, shows it as the subtitle and posts
 * RefreshConstellationEvent. The week and month pages answer that event by fetching again with the
 * static value. A theme event recolours the toolbar.
 */
package com.welterel.app.constellation;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;

import com.belroVio.libs.base.ui.BaseFragment;
import com.welterel.app.R;
import com.welterel.app.event.RefreshConstellationEvent;
import com.welterel.app.event.RefreshThemeEvent;
import com.welterel.app.monthui.ThemeStyle;
import com.welterel.app.util.Helper;
import com.welterel.app.util.SPUtils;
import com.welterel.app.util.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 星座运势
 */
public class ConstellationActivity extends BaseFragment {

    /**
     * Static so the tab fragments can read the current sign at request time; it defaults to 水瓶座
     * when nothing is stored under user_constellation.
     */
    public static String mSelectConstellation;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.container)
    ViewPager mViewPager;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;


    private SectionsPagerAdapter mSectionsPagerAdapter;//ViewPager适配器
    private List<String> mTitleStrings;//选项卡列表数组
    private List<Fragment> mFragmentList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_constellation;
    }
    @Override
    protected void afterCreate() {
        initData();
        initViewPager();
    }

    private void initData() {
        mSelectConstellation = (String) SPUtils.get(mContext, "user_constellation", "水瓶座");

        if (mToolbar != null) {
            int statusHeight = Helper.getStatusHeight(mContext);
            // 获得状态栏高度
            mToolbar.getLayoutParams().height += statusHeight;
            // Same status-bar adjustment as the brain-teaser toolbar: taller by the status height,
            // with matching top padding.
            mToolbar.setPadding(mToolbar.getPaddingLeft(), statusHeight,
                    mToolbar.getPaddingRight(), mToolbar.getPaddingBottom());
            mToolbar.setBackgroundColor(ThemeStyle.Primary);
        }
        mToolbar.setSubtitle(mSelectConstellation);
        mToolbar.setTitle("星座运势");
        // The menu is inflated on the toolbar itself, so its clicks arrive through the listener
        // below rather than the host's options menu.
        mToolbar.inflateMenu(R.menu.menu_constellation);

        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Routes toolbar menu clicks to onOptionsItemSelected so both paths share one
                // handler.
                return onOptionsItemSelected(menuItem);
            }
        });
    }


    private void initViewPager() {

        mFragmentList = new ArrayList<>();
        // Titles and fragments are built in the same order, so position i in each list belongs to
        // the same tab; every title has a matching case, which gives six fragments.
        mTitleStrings = Arrays.asList("今天", "明天", "本周", "下周", "本月", "今年");

        for (String titleString : mTitleStrings) {
            switch (titleString) {
                case "今天":
                    // Each page gets the sign selected at build time together with its period key.
                    mFragmentList.add(DayConstellationFragment.newInstance(mSelectConstellation, "today"));
                    break;
                case "明天":
                    mFragmentList.add(DayConstellationFragment.newInstance(mSelectConstellation, "tomorrow"));
                    break;
                case "本周":
                    mFragmentList.add(WeekAndMonthConstellationFragment.newInstance(WeekAndMonthConstellationFragment.WEEK, mSelectConstellation));
                    break;
                case "下周":
                    mFragmentList.add(WeekAndMonthConstellationFragment.newInstance(WeekAndMonthConstellationFragment.NEXTWEEK, mSelectConstellation));
                    break;
                case "本月":
                    mFragmentList.add(WeekAndMonthConstellationFragment.newInstance(WeekAndMonthConstellationFragment.MONTH, mSelectConstellation));
                    break;
                case "今年":
                    mFragmentList.add(YearConstellationFragment
                            .newInstance(mSelectConstellation, ""));
                    break;
            }
        }

        // The child fragment manager keeps the page fragments nested under this fragment.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager(), mContext, mFragmentList, mTitleStrings);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        //视图和ViewPager绑定
        tabLayout.setupWithViewPager(mViewPager);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        item.getItemId();

        // The selected item's title text is used directly as the sign name that is stored, shown
        // and posted.
        String title = item.getTitle().toString();
        mSelectConstellation=title;
        // Written under user_constellation, the key initData reads on start.
        SharedPreferencesUtils.setSting("user_constellation", title);
        mToolbar.setSubtitle(title);
        // Subscribers such as the week and month pages refetch on this event by reading
        // mSelectConstellation, so the static must be set before the post, as it is above.
        EventBus.getDefault().post(new RefreshConstellationEvent(title));
        return true;
    }


    /**
     * Re-applies the current theme colour to the toolbar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshThemeEvent(RefreshThemeEvent event) {
        // Runs on the main thread when a RefreshThemeEvent is delivered, taking whatever
        // ThemeStyle.Primary holds at that moment.
        mToolbar.setBackgroundColor(ThemeStyle.Primary);
    }


}
