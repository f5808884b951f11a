/*
 * Connects CalendarActivity's view fields to the views in its layout. The constructor looks up
 * each view by resource id under source and writes it straight into the target's field. unbind
 * releases those references so the activity's views can be freed. The constructor must run before
 * the activity touches any of these fields, and unbind must come at most once after it.
 */
package com.welterel.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welterel.app.R;
import com.welterel.app.filepicker.widget.LinearLayoutForListView;

public class CalendarActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind sets it to null and uses that to detect a
     * second call.
     */
    private CalendarActivity target;

    /**
     * Every lookup uses the required variant, so a missing id or a view of another class throws
     * during construction instead of leaving a null field. The quoted field name is the text used
     * in that exception's message.
     */
    @UiThread
    public CalendarActivity_ViewBinding(CalendarActivity target, View source) {
        this.target = target;

        target.viewTodayHistory = Utils.findRequiredViewAsType(source, R.id.view_today_history, "field 'viewTodayHistory'", TextView.class);
        target.historyList = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'historyList'", LinearLayoutForListView.class);
        target.mSolarTitle = Utils.findRequiredViewAsType(source, R.id.solarTitle, "field 'mSolarTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ImageView.class);
        target.tv_nongli = Utils.findRequiredViewAsType(source, R.id.tv_nongli, "field 'tv_nongli'", TextView.class);
        target.tv_ganzhi = Utils.findRequiredViewAsType(source, R.id.tv_ganzhi, "field 'tv_ganzhi'", TextView.class);
        target.tv_yi = Utils.findRequiredViewAsType(source, R.id.tv_yi, "field 'tv_yi'", TextView.class);
        target.tv_ji = Utils.findRequiredViewAsType(source, R.id.tv_ji, "field 'tv_ji'", TextView.class);
        // Unlike the others, this one is looked up without a type, so ll_yl is assigned as a plain
        // View and is never cast.
        target.ll_yl = Utils.findRequiredView(source, R.id.ll_yl, "field 'll_yl'");
        target.tv_jsyq = Utils.findRequiredViewAsType(source, R.id.tv_jsyq, "field 'tv_jsyq'", TextView.class);
        target.tv_xsyj = Utils.findRequiredViewAsType(source, R.id.tv_xsyj, "field 'tv_xsyj'", TextView.class);
        target.tv_wxcy = Utils.findRequiredViewAsType(source, R.id.tv_wxcy, "field 'tv_wxcy'", TextView.class);
        target.ll_wxcy = Utils.findRequiredViewAsType(source, R.id.ll_wxcy, "field 'll_wxcy'", LinearLayout.class);
        target.ll_chongsha = Utils.findRequiredViewAsType(source, R.id.ll_chongsha, "field 'll_chongsha'", LinearLayout.class);
        target.tv_chongsha = Utils.findRequiredViewAsType(source, R.id.tv_chongsha, "field 'tv_chongsha'", TextView.class);
        target.tv_pzbj = Utils.findRequiredViewAsType(source, R.id.tv_pzbj, "field 'tv_pzbj'", TextView.class);
        target.tv_dizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tv_dizhi'", TextView.class);
        target.tv_qixiang = Utils.findRequiredViewAsType(source, R.id.tv_qixiang, "field 'tv_qixiang'", TextView.class);
        target.ll_qixiang = Utils.findRequiredViewAsType(source, R.id.ll_qixiang, "field 'll_qixiang'", LinearLayout.class);
        target.tv_jieri = Utils.findRequiredViewAsType(source, R.id.tv_jieri, "field 'tv_jieri'", TextView.class);
        target.ll_jieri = Utils.findRequiredViewAsType(source, R.id.ll_jieri, "field 'll_jieri'", LinearLayout.class);
        target.tv_tszf = Utils.findRequiredViewAsType(source, R.id.tv_tszf, "field 'tv_tszf'", TextView.class);
        target.ll_tszf = Utils.findRequiredViewAsType(source, R.id.ll_tszf, "field 'll_tszf'", LinearLayout.class);
        target.tv_zhiri = Utils.findRequiredViewAsType(source, R.id.tv_zhiri, "field 'tv_zhiri'", TextView.class);
        target.ll_zhiri = Utils.findRequiredViewAsType(source, R.id.ll_zhiri, "field 'll_zhiri'", LinearLayout.class);
        target.tv_rulueli = Utils.findRequiredViewAsType(source, R.id.tv_rulueli, "field 'tv_rulueli'", TextView.class);
        target.ll_rulueli = Utils.findRequiredViewAsType(source, R.id.ll_rulueli, "field 'll_rulueli'", LinearLayout.class);
        target.tv_xingzuo = Utils.findRequiredViewAsType(source, R.id.tv_xingzuo, "field 'tv_xingzuo'", TextView.class);
        target.ll_xingzuo = Utils.findRequiredViewAsType(source, R.id.ll_xingzuo, "field 'll_xingzuo'", LinearLayout.class);
    }

    /**
     * Overriders must call this method, since it is the only place that clears every field the
     * constructor set.
     */
    @Override
    @CallSuper
    public void unbind() {
        CalendarActivity target = this.target;
        // A second call fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views, so the local copy is the only reference left to
        // the activity once this method returns.
        this.target = null;

        // Each field set in the constructor is reset to null here, one for one. A new field added
        // to the constructor needs a matching line in this list, or the activity keeps holding
        // that view after unbind.
        target.viewTodayHistory = null;
        target.historyList = null;
        target.mSolarTitle = null;
        target.mToolbar = null;
        target.fab = null;
        target.tv_nongli = null;
        target.tv_ganzhi = null;
        target.tv_yi = null;
        target.tv_ji = null;
        target.ll_yl = null;
        target.tv_jsyq = null;
        target.tv_xsyj = null;
        target.tv_wxcy = null;
        target.ll_wxcy = null;
        target.ll_chongsha = null;
        target.tv_chongsha = null;
        target.tv_pzbj = null;
        target.tv_dizhi = null;
        target.tv_qixiang = null;
        target.ll_qixiang = null;
        target.tv_jieri = null;
        target.ll_jieri = null;
        target.tv_tszf = null;
        target.ll_tszf = null;
        target.tv_zhiri = null;
        target.ll_zhiri = null;
        target.tv_rulueli = null;
        target.ll_rulueli = null;
        target.tv_xingzuo = null;
        target.ll_xingzuo = null;
    }
}
