/*
 * Binds the year fragment's seven TextView fields to views looked up by id under a supplied root,
 * and releases them on unbind. Binding happens in the constructor. unbind is a one-shot call that
 * nulls every field so the fragment stops holding the views.
 */
package com.welterel.app.constellation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welterel.app.R;

public class YearConstellationFragment_ViewBinding implements Unbinder {
    private YearConstellationFragment target;

    @UiThread
    public YearConstellationFragment_ViewBinding(YearConstellationFragment target, View source) {
        this.target = target;

        // A missing id or a view of another type throws at this point, with the quoted field name
        // in the message, before any later field is set.
        target.mTitleYearStar = Utils.findRequiredViewAsType(source, R.id.title_year_star, "field 'mTitleYearStar'", TextView.class);
        target.mMimaInfoYearStar = Utils.findRequiredViewAsType(source, R.id.mima_info_year_star, "field 'mMimaInfoYearStar'", TextView.class);
        target.mMimaTextYearStar = Utils.findRequiredViewAsType(source, R.id.mima_text_year_star, "field 'mMimaTextYearStar'", TextView.class);
        target.mLoveYearStar = Utils.findRequiredViewAsType(source, R.id.love_year_star, "field 'mLoveYearStar'", TextView.class);
        target.mCareerYearStar = Utils.findRequiredViewAsType(source, R.id.career_year_star, "field 'mCareerYearStar'", TextView.class);
        target.mFinanceYearStar = Utils.findRequiredViewAsType(source, R.id.finance_year_star, "field 'mFinanceYearStar'", TextView.class);
        target.mLucklystone = Utils.findRequiredViewAsType(source, R.id.lucklystone_year_star, "field 'mLucklystone'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YearConstellationFragment target = this.target;
        // Clearing target before the fields means a second call throws here instead of writing
        // nulls again. Subclasses that override unbind must call this one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleYearStar = null;
        target.mMimaInfoYearStar = null;
        target.mMimaTextYearStar = null;
        target.mLoveYearStar = null;
        target.mCareerYearStar = null;
        target.mFinanceYearStar = null;
        target.mLucklystone = null;
    }
}
