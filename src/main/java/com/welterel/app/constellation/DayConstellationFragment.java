/*
 * Fragment showing one sign's fortune for a single period type, taken from its arguments. After
 * the view is ready, it sets a marker on the radar chart and asks a new GetConstellationPresenter
 * for data. The same request repeats on each RefreshConstellationEvent delivered to it. The sign
 * comes from the static ConstellationActivity.mSelectConstellation at request time, so each
 * request follows whatever sign is selected then. The success callback fills the summary, the
 * lucky values and a five-axis radar chart.
 */
package com.welterel.app.constellation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.belroVio.libs.base.ui.BaseFragment;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.welterel.app.R;
import com.welterel.app.entities.constellation.DayConstellation;
import com.welterel.app.event.RefreshConstellationEvent;
import com.welterel.app.iviews.IGetConstellationView;
import com.welterel.app.presenters.GetConstellationPresenter;
import com.welterel.app.widget.MapTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 星座运势——今天、明天
 */
public class DayConstellationFragment extends BaseFragment implements IGetConstellationView {

    private static final String ARG_CONSTELLATION = "constellation";
    private static final String ARG_TYPE = "type";

    private String mType;
    RadarChart mChart;
    TextView mSummaryDayStar;
    MapTextView mLuckyColor;
    MapTextView mLuckyLove;
    MapTextView mLuckyNumber;

    /**
     * Both values go into the argument bundle so they survive fragment re-creation; onCreate reads
     * only the type back.
     */
    public static DayConstellationFragment newInstance(String constellation, String type) {
        DayConstellationFragment fragment = new DayConstellationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CONSTELLATION, constellation);
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is non-null only when the fragment was built through newInstance; a
        // fragment created another way throws here.
        mType = getArguments().getString(ARG_TYPE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_day_constellation;
    }

    @Override
    protected void afterCreate() {
        // The marker is set before requestData, so it is in place before the first data arrives.
        mChart.setMarker(new RadarMarkerView(mContext, R.layout.radar_markerview));
        requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshConstellationEvent(RefreshConstellationEvent event) {
        requestData();
    }

    private void requestData() {
        // A new presenter per request, with this fragment as its view.
        GetConstellationPresenter presenter = new GetConstellationPresenter(this);
        presenter.getConstell(mType, ConstellationActivity.mSelectConstellation);
    }

    @Override
    public void getConstellationSuccess(DayConstellation o) {
        // A nonzero error_code leaves the previous content on screen.
        if (o.getError_code() == 0) {
            mSummaryDayStar.setText(o.getSummary());
            mLuckyColor.setValue(o.getColor());
            mLuckyLove.setValue(o.getQFriend());
            mLuckyNumber.setValue(o.getNumber());

            // 百分数
            String[] labels = {"综合", "健康", "爱情", "财运", "工作"};
            // Same order as labels, so index i pairs a label with its value.
            String[] percents = {o.getAll(), o.getHealth(), o.getLove(), o.getMoney(), o.getWork()};
            List<RadarEntry> entries = new ArrayList<>();
            for (int i = 0; i < labels.length; i++) {
                // Strips the percent sign and parses: 80% becomes 80.0f. A value that is null, or
                // not numeric after stripping, throws.
                entries.add(new RadarEntry(Float.parseFloat(percents[i].replace("%", "")), labels[i]));
            }
            // The sign's name becomes the data set's label.
            RadarDataSet dataSet = new RadarDataSet(entries, o.getName());
            dataSet.setDrawFilled(true);
            // setData replaces any earlier data, so a refresh does not stack shapes.
            mChart.setData(new RadarData(dataSet));
        }
    }
}
