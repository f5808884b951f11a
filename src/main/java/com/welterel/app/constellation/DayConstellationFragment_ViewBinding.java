/*
 * Binds the daily horoscope fragment's radar chart, summary text and three lucky-value text views
 * by view id, and clears them on unbind.
 */
package com.welterel.app.constellation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.RadarChart;
import com.welterel.app.R;
import com.welterel.app.widget.MapTextView;

public class DayConstellationFragment_ViewBinding implements Unbinder {
  private DayConstellationFragment target;

  @UiThread
  public DayConstellationFragment_ViewBinding(DayConstellationFragment target, View source) {
    this.target = target;

    // Each required lookup fails if the id is missing from the layout or the view is not the
    // stated type, naming the field in the error; the chart must be a RadarChart and each lucky
    // field a MapTextView.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.radarchart_day_star, "field 'mChart'", RadarChart.class);
    target.mSummaryDayStar = Utils.findRequiredViewAsType(source, R.id.summary_day_star, "field 'mSummaryDayStar'", TextView.class);
    target.mLuckyColor = Utils.findRequiredViewAsType(source, R.id.luckycolor_day_star, "field 'mLuckyColor'", MapTextView.class);
    target.mLuckyLove = Utils.findRequiredViewAsType(source, R.id.luckylove_day_star, "field 'mLuckyLove'", MapTextView.class);
    target.mLuckyNumber = Utils.findRequiredViewAsType(source, R.id.luckynumber_day_star, "field 'mLuckyNumber'", MapTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayConstellationFragment target = this.target;
    // Throws on a second call because target is nulled the first time, so the bindings are
    // released once and the fragment no longer holds its views afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
    target.mSummaryDayStar = null;
    target.mLuckyColor = null;
    target.mLuckyLove = null;
    target.mLuckyNumber = null;
  }
}
