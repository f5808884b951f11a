/*
 * Shows one period horoscope (this week, next week or this month), chosen by the mode passed to
 * newInstance. onCreate reads the mode from the arguments, afterCreate requests the data through
 * GetConstellationPresenter, and getConstellationSuccess fills the text views when the reply
 * reports no error. Each request uses the sign currently in
 * ConstellationActivity.mSelectConstellation. A RefreshConstellationEvent repeats the request, so
 * a new sign chosen in the menu reaches this page.
 */
package com.welterel.app.constellation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.belroVio.libs.base.ui.BaseFragment;
import com.welterel.app.R;
import com.welterel.app.entities.constellation.DayConstellation;
import com.welterel.app.event.RefreshConstellationEvent;
import com.welterel.app.iviews.IGetConstellationView;
import com.welterel.app.presenters.GetConstellationPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 星座运势——周、月
 * 主要是用于“本周”、“下周”、“本月”的运势
 */

public class WeekAndMonthConstellationFragment extends BaseFragment implements IGetConstellationView {

    /**
     * Mode values; the same string is sent to the presenter as the period, and it decides which
     * field fills the first row.
     */
    public static final String WEEK = "week";
    public static final String NEXTWEEK = "nextweek";
    public static final String MONTH = "month";

    private static final String ARG_WEEKORMONTH = "weekOrMonth";
    private static final String ARG_CONSTELLATION = "constellation";

    /**
     * Set in onCreate from the arguments; requestData and setDataToView both call equals or pass
     * it on, so it has to be non-null, which holds for instances made by newInstance.
     */
    private String mWeekOrMonth;
    @BindView(R.id.allorwork_name_week)
    TextView mAllorworkNameWeek;
    @BindView(R.id.allorwork_text_week)
    TextView mAllorworkTextWeek;
    @BindView(R.id.health_text_week)
    TextView mHealthTextWeek;
    @BindView(R.id.love_text_week)
    TextView mLoveTextWeek;
    @BindView(R.id.job_text_week)
    TextView mJobTextWeek;
    @BindView(R.id.money_text_week)
    TextView mMoneyTextWeek;
    @BindView(R.id.date_week)
    TextView mDateWeek;


    private void setDataToView(DayConstellation constellation) {
        String health = constellation.getHealth();
        String work = constellation.getWork();
        String love = constellation.getLove();
        String money = constellation.getMoney();
        String date = constellation.getDate();
        String nameType = null;
        String allOrWork = null;

        // Week modes label the first row 求职 and fill it with the job value; month labels it 全部
        // with the overall value; any other mode leaves both label and text null.
        if (mWeekOrMonth.equals(WEEK) || mWeekOrMonth.equals(NEXTWEEK)) {
            nameType = "求职";
            allOrWork = constellation.getJob();
        } else if (mWeekOrMonth.equals(MONTH)) {
            nameType = "全部";
            allOrWork = constellation.getAll();
        }
        mAllorworkNameWeek.setText(nameType);
        mAllorworkTextWeek.setText(allOrWork);
        mHealthTextWeek.setText(health);
        // The work value goes to the job text view, while in week modes the job value has already
        // gone to the first row.
        mJobTextWeek.setText(work);
        mLoveTextWeek.setText(love);
        mMoneyTextWeek.setText(money);
        mDateWeek.setText(date);

    }

    public static WeekAndMonthConstellationFragment newInstance(String weekOrMonth, String constellation) {
        WeekAndMonthConstellationFragment fragment = new WeekAndMonthConstellationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_WEEKORMONTH, weekOrMonth);
        args.putString(ARG_CONSTELLATION, constellation);
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshConstellationEvent(RefreshConstellationEvent event) {
        // The event's own contents are ignored; the fetch reads the static sign, which the menu
        // handler sets before posting.
        requestData();
    }
    private void requestData() {
        // Each request makes a new presenter, with this fragment as the view that receives the
        // result.
        GetConstellationPresenter presenter = new GetConstellationPresenter(this);
        presenter.getConstell(mWeekOrMonth,ConstellationActivity.mSelectConstellation);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is non-null only when arguments were set, as newInstance does.
        mWeekOrMonth = getArguments().getString(ARG_WEEKORMONTH);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_week_and_month;
    }

    @Override
    protected void afterCreate() {

        requestData();
    }


    @Override
    public void getConstellationSuccess(DayConstellation o) {
        // A non-zero error code leaves the views showing whatever they held before.
        if (o.getError_code() == 0){
            setDataToView(o);
        }
    }
}
