/*
 * Binds the brain-teaser fragment's toolbar, list and swipe-refresh layout by view id, and clears
 * those fields again on unbind.
 */
package com.welterel.app.constellation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welterel.app.R;

public class BrainTeasersActivity_ViewBinding implements Unbinder {
    private BrainTeasersActivity target;

    @UiThread
    public BrainTeasersActivity_ViewBinding(BrainTeasersActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist and to be of the given type; the quoted field
        // name labels the error if either does not hold.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshNotifeInfo = Utils.findRequiredViewAsType(source, R.id.refresh_notife_info, "field 'refreshNotifeInfo'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrainTeasersActivity target = this.target;
        // A second unbind finds target already null and throws, so the bindings are released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.rvList = null;
        target.refreshNotifeInfo = null;
    }
}
