/*
 * Wires the week-and-month fragment's seven TextView fields to views found by id in a given root
 * view, and later clears them again. The constructor fills the fields on the UI thread. unbind
 * must then be called once, after which the fragment holds no references to those views.
 */
package com.welterel.app.constellation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welterel.app.R;

public class WeekAndMonthConstellationFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are written here. unbind sets it to null, which is how a second unbind
     * is detected.
     */
    private WeekAndMonthConstellationFragment target;

    @UiThread
    public WeekAndMonthConstellationFragment_ViewBinding(WeekAndMonthConstellationFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is absent from source or is not a
        // TextView, so the layout must contain all seven ids.
        target.mAllorworkNameWeek = Utils.findRequiredViewAsType(source, R.id.allorwork_name_week, "field 'mAllorworkNameWeek'", TextView.class);
        target.mAllorworkTextWeek = Utils.findRequiredViewAsType(source, R.id.allorwork_text_week, "field 'mAllorworkTextWeek'", TextView.class);
        target.mHealthTextWeek = Utils.findRequiredViewAsType(source, R.id.health_text_week, "field 'mHealthTextWeek'", TextView.class);
        target.mLoveTextWeek = Utils.findRequiredViewAsType(source, R.id.love_text_week, "field 'mLoveTextWeek'", TextView.class);
        target.mMoneyTextWeek = Utils.findRequiredViewAsType(source, R.id.money_text_week, "field 'mMoneyTextWeek'", TextView.class);
        target.mJobTextWeek = Utils.findRequiredViewAsType(source, R.id.job_text_week, "field 'mJobTextWeek'", TextView.class);
        target.mDateWeek = Utils.findRequiredViewAsType(source, R.id.date_week, "field 'mDateWeek'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeekAndMonthConstellationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAllorworkNameWeek = null;
        target.mAllorworkTextWeek = null;
        target.mHealthTextWeek = null;
        target.mLoveTextWeek = null;
        target.mMoneyTextWeek = null;
        target.mJobTextWeek = null;
        target.mDateWeek = null;
    }
}
