/*
 * Shows today's calendar details and the history-of-today list, and opens the constellation pages.
 * afterCreate sizes the toolbar, then asks GetCalendarPresenter for both requests, using today's
 * date in two formats. Each reply comes back to getCalendarSuccess or getHistorySuccess, which
 * fill the views. A RefreshThemeEvent recolors the toolbar when the theme changes.
 */
package com.welterel.app.ui.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belroVio.libs.base.ui.BaseFragment;
import com.welterel.app.R;
import com.welterel.app.constellation.ConstellationHostActivity;
import com.welterel.app.entities.ChinaCalendar;
import com.welterel.app.entities.HistoryToday;
import com.welterel.app.event.RefreshThemeEvent;
import com.welterel.app.filepicker.widget.LinearLayoutForListView;
import com.welterel.app.iviews.IGetCalendarView;
import com.welterel.app.models.GetAdLoadModel;
import com.welterel.app.monthui.ThemeStyle;
import com.welterel.app.presenters.GetCalendarPresenter;
import com.welterel.app.util.Helper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 万年历：今天的黄历和历史上的今天
 */
public class CalendarActivity extends BaseFragment implements IGetCalendarView {

    TextView viewTodayHistory;
    LinearLayoutForListView historyList;
    TextView mSolarTitle;
    Toolbar mToolbar;
    ImageView fab;
    TextView tv_nongli;
    TextView tv_ganzhi;
    TextView tv_yi;
    TextView tv_ji;
    View ll_yl;
    TextView tv_jsyq;
    TextView tv_xsyj;
    TextView tv_wxcy;
    LinearLayout ll_wxcy;
    LinearLayout ll_chongsha;
    TextView tv_chongsha;
    TextView tv_pzbj;
    TextView tv_dizhi;
    TextView tv_qixiang;
    LinearLayout ll_qixiang;
    TextView tv_jieri;
    LinearLayout ll_jieri;
    TextView tv_tszf;
    LinearLayout ll_tszf;
    TextView tv_zhiri;
    LinearLayout ll_zhiri;
    TextView tv_rulueli;
    LinearLayout ll_rulueli;
    TextView tv_xingzuo;
    LinearLayout ll_xingzuo;

    private GetCalendarPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_calendar;
    }

    @Override
    protected void afterCreate() {
        if (mToolbar != null) {
            int statusHeight = Helper.getStatusHeight(mContext);
            // 获得状态栏高度
            mToolbar.getLayoutParams().height += statusHeight;
            // The toolbar grew by the status bar height above; giving it the same amount as top
            // padding keeps its contents in their old place below the status bar.
            mToolbar.setPadding(mToolbar.getPaddingLeft(), statusHeight,
                    mToolbar.getPaddingRight(), mToolbar.getPaddingBottom());
            mToolbar.setBackgroundColor(ThemeStyle.Primary);
        }
        // 星座运势
        ll_xingzuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ConstellationHostActivity.class);
            }
        });

        // One Date serves both formats, so the calendar request and the history request name the
        // same day.
        Date today = new Date();
        presenter = new GetCalendarPresenter(this);
        // yyyy-M-d without leading zeros, the form that JuheService notes for calendar/day.
        presenter.getCalendar(new SimpleDateFormat("yyyy-M-d").format(today));
        // M/d, month and day only, as the history request needs; the key is passed through to that
        // request.
        presenter.getHistory(new SimpleDateFormat("M/d").format(today), GetAdLoadModel.JUHE_KEY);
    }

    @Override
    public void getCalendarSuccess(ChinaCalendar data) {
        // Any failed reply returns here and leaves the views showing whatever they showed before.
        if (data == null || data.getError_code() != 0 || data.getResult() == null) {
            return;
        }
        ChinaCalendar.ResultBean result = data.getResult();
        mSolarTitle.setText(result.getGongli());
        tv_nongli.setText(result.getNongli());
        tv_ganzhi.setText(result.getGanzhi());
        tv_yi.setText(result.getYi());
        tv_ji.setText(result.getJi());
        tv_jsyq.setText(result.getJsyq());
        tv_xsyj.setText(result.getXsyj());
        tv_pzbj.setText(result.getPzbj());
        tv_dizhi.setText(result.getDizhi());
        // 没有内容的行不显示
        setRow(ll_wxcy, tv_wxcy, result.getNayin());
        setRow(ll_chongsha, tv_chongsha, result.getChongsha());
        setRow(ll_qixiang, tv_qixiang, result.getQixiang());
        setRow(ll_jieri, tv_jieri, result.getJieri());
        setRow(ll_tszf, tv_tszf, result.getTszf());
        setRow(ll_zhiri, tv_zhiri, result.getZhiri());
        setRow(ll_rulueli, tv_rulueli, result.getRulueli());
        // Hiding this row also hides the click target that opens ConstellationHostActivity.
        setRow(ll_xingzuo, tv_xingzuo, result.getXingzuo());
    }

    /**
     * Sets the text before toggling visibility: a null or empty string hides the whole row, and a
     * later non-empty value shows it again.
     */
    private void setRow(LinearLayout row, TextView textView, String text) {
        textView.setText(text);
        row.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getHistorySuccess(HistoryToday data) {
        // Starts empty, so a failed or empty reply still replaces the list and clears the earlier
        // rows.
        List<String> titles = new ArrayList<>();
        if (data != null && data.getError_code() == 0 && data.getResult() != null) {
            for (HistoryToday.ResultBean event : data.getResult()) {
                // Each row reads as the event's date, a space, then its title; a null part is
                // printed as null.
                titles.add(event.getDate() + " " + event.getTitle());
            }
        }
        // LinearLayoutForListView.setAdapter removes its old children and adds one view per title
        // at once, with no scrolling or recycling.
        historyList.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, titles));
    }

    /**
     * Delivered on the main thread, so the view can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshThemeEvent(RefreshThemeEvent event) {
        mToolbar.setBackgroundColor(ThemeStyle.Primary);
    }
}
