/*
 * ButterKnife view binding for ConstellationActivity. The constructor looks up the tabs, pager and
 * toolbar in source and assigns them to the target's fields, and unbind clears those fields. The
 * binding holds the target until unbind and may be unbound only once.
 */
package com.welterel.app.constellation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welterel.app.R;

/**
 * Binds the tabs, pager and toolbar of ConstellationActivity.
 */
public class ConstellationActivity_ViewBinding implements Unbinder {
    private ConstellationActivity target;

    @UiThread
    public ConstellationActivity_ViewBinding(ConstellationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the view is absent or of
        // another type; the string names the field in that message.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", ViewPager.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConstellationActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so this binding no longer keeps the activity
        // reachable.
        this.target = null;

        target.tabLayout = null;
        target.mViewPager = null;
        target.mToolbar = null;
    }
}
