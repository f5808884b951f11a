/*
 * Copies the five bottom bar views from a root view into MainActivity's fields and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root. unbind may run once; the target is nulled first, so a second call throws.
 */
package com.welterel.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welterel.app.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvGn1 = Utils.findRequiredViewAsType(source, R.id.tv_gn1, "field 'tvGn1'", TextView.class);
    target.llGn1 = Utils.findRequiredViewAsType(source, R.id.ll_gn1, "field 'llGn1'", LinearLayout.class);
    target.tvGn2 = Utils.findRequiredViewAsType(source, R.id.tv_gn_2, "field 'tvGn2'", TextView.class);
    target.llGn2 = Utils.findRequiredViewAsType(source, R.id.ll_gn_2, "field 'llGn2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Guards against unbinding twice, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBottom = null;
    target.tvGn1 = null;
    target.llGn1 = null;
    target.tvGn2 = null;
    target.llGn2 = null;
  }
}
