package com.welterel.app.constellation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welterel.app.R;

/**
 * Binds the toolbar of AlmanacFragment.
 */
public class AlmanacFragment_ViewBinding implements Unbinder {
    private AlmanacFragment target;

    @UiThread
    public AlmanacFragment_ViewBinding(AlmanacFragment target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlmanacFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
    }
}
