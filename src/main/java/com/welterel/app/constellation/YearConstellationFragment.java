/*
 * Fragment showing a sign's fortune for the whole year. It always requests the type "year" and
 * takes the sign from ConstellationActivity.mSelectConstellation at call time. It requests both
 * after the view is created and on every RefreshConstellationEvent delivered to it. A successful
 * reply fills the title, mima info and text, love, career, finance and lucky-stone views, joining
 * list parts with line breaks.
 */
package com.welterel.app.constellation;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.belroVio.libs.base.ui.BaseFragment;
import com.welterel.app.R;
import com.welterel.app.entities.constellation.YearConstellation;
import com.welterel.app.event.RefreshConstellationEvent;
import com.welterel.app.iviews.IGetConstellationYearView;
import com.welterel.app.presenters.GetConstellationYearPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 星座运势——今年
 */
public class YearConstellationFragment extends BaseFragment implements IGetConstellationYearView {

    private static final String ARG_CONSTELLATION = "constellation";
    private static final String ARG_TYPE = "type";

    TextView mTitleYearStar;
    TextView mMimaInfoYearStar;
    TextView mMimaTextYearStar;
    TextView mLoveYearStar;
    TextView mCareerYearStar;
    TextView mFinanceYearStar;
    TextView mLucklystone;

    /**
     * Stores both values in the argument bundle so they survive fragment re-creation.
     */
    public static YearConstellationFragment newInstance(String constellation, String type) {
        YearConstellationFragment fragment = new YearConstellationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CONSTELLATION, constellation);
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_year_constellation;
    }

    @Override
    protected void afterCreate() {
        requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshConstellationEvent(RefreshConstellationEvent event) {
        requestData();
    }

    private void requestData() {
        // A new presenter per request, with this fragment as its view.
        GetConstellationYearPresenter presenter = new GetConstellationYearPresenter(this);
        presenter.getConstell("year", ConstellationActivity.mSelectConstellation);
    }

    @Override
    public void getConstellationYearSuccess(YearConstellation o) {
        // Only error_code 0 updates the views; otherwise the old text stays.
        if (o.getError_code() == 0) {
            // Name and date separated by one space.
            mTitleYearStar.setText(o.getName() + " " + o.getDate());
            mMimaInfoYearStar.setText(o.getMima().getInfo());
            // Each list item becomes one line: items a and b become a, a line break, then b.
            mMimaTextYearStar.setText(TextUtils.join("\n", o.getMima().getText()));
            mLoveYearStar.setText(TextUtils.join("\n", o.getLove()));
            mCareerYearStar.setText(TextUtils.join("\n", o.getCareer()));
            mFinanceYearStar.setText(TextUtils.join("\n", o.getFinance()));
            mLucklystone.setText(o.getLuckeyStone());
        }
    }
}
