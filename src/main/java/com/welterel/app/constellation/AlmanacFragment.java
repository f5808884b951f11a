/*
 * Fragment that gives its base class the almanac layout and passes the root view on to initView1
 * when the base hands it over; the toolbar is bound by annotation.
 */
package com.welterel.app.constellation;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.belroVio.libs.base.ui.BaseFragment;
import com.welterel.app.R;

/**
 * 日历
 */
public class AlmanacFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_almanac;
    }

    @Override
    protected void initView(View rootView) {
        initView1(rootView);
    }


    @Override
    protected void afterCreate() {


    }
}
