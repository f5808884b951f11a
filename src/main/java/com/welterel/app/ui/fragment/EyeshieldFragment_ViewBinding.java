/*
 * Takes the fragment and the root view of its layout, finds each required child view by id and
 * stores it in the fragment's fields. It also routes clicks on seven of those views to the
 * fragment's single onClick method through debouncing listeners. The constructor must run once
 * before use, and unbind may run only once after it. unbind nulls the fragment's fields, then
 * detaches the seven listeners through the references this object kept.
 */
package com.welterel.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welterel.app.R;

public class EyeshieldFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is what marks the bindings as
   * already cleared.
   */
  private EyeshieldFragment target;

  /**
   * Views that got a click listener are also held here, apart from the fragment's fields, so
   * unbind can still reach them to remove the listener after those fields are nulled.
   */
  private View eyeshieldView;

  private View switchView;

  private View yejianView;

  private View baitianView;

  private View yueduView;

  private View yinshiView;

  private View youxiView;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the requested type.
   * The quoted text names the field and method, so the error points at the failing binding. Must
   * be called on the UI thread.
   */
  @UiThread
  public EyeshieldFragment_ViewBinding(final EyeshieldFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar_yejian_liangdu, "field 'seekBar'", SeekBar.class);
    target.seekbar_yejian = Utils.findRequiredViewAsType(source, R.id.seekbar_yejianmoshi, "field 'seekbar_yejian'", SeekBar.class);
    // findRequiredView followed by castView keeps the untyped View, so the same object serves the
    // fragment's field, the listener and the reference unbind uses later.
    view = Utils.findRequiredView(source, R.id.tv_eyeshield, "field 'tv_eyeshield' and method 'onClick'");
    target.tv_eyeshield = Utils.castView(view, R.id.tv_eyeshield, "field 'tv_eyeshield'", TextView.class);
    eyeshieldView = view;
    // The debouncing listener drops a second click that arrives before the main thread has handled
    // the first, so a quick double tap calls onClick once. All seven listeners call the same
    // target.onClick, which has to tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rl_1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl_1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imv_switch, "field 'imv_switch' and method 'onClick'");
    target.imv_switch = Utils.castView(view, R.id.imv_switch, "field 'imv_switch'", ImageView.class);
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The five RadioButtons report clicks through onClick like the other views. No checked-change
    // listener is registered, so selection changes made in code raise no callback here.
    view = Utils.findRequiredView(source, R.id.tv_yejian, "field 'tvYejian' and method 'onClick'");
    target.tvYejian = Utils.castView(view, R.id.tv_yejian, "field 'tvYejian'", RadioButton.class);
    yejianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baitian, "field 'tvBaitian' and method 'onClick'");
    target.tvBaitian = Utils.castView(view, R.id.tv_baitian, "field 'tvBaitian'", RadioButton.class);
    baitianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yuedu, "field 'tvYuedu' and method 'onClick'");
    target.tvYuedu = Utils.castView(view, R.id.tv_yuedu, "field 'tvYuedu'", RadioButton.class);
    yueduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinshi, "field 'tvYinshi' and method 'onClick'");
    target.tvYinshi = Utils.castView(view, R.id.tv_yinshi, "field 'tvYinshi'", RadioButton.class);
    yinshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_youxi, "field 'tvYouxi' and method 'onClick'");
    target.tvYouxi = Utils.castView(view, R.id.tv_youxi, "field 'tvYouxi'", RadioButton.class);
    youxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tv_time and tv_time_1 get no listener, so no extra reference is kept for them.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_time_1 = Utils.findRequiredViewAsType(source, R.id.tv_time_1, "field 'tv_time_1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field before anything else makes a second unbind
    // throw instead of clearing the fields again.
    EyeshieldFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.seekBar = null;
    target.seekbar_yejian = null;
    target.tv_eyeshield = null;
    target.rl_1 = null;
    target.imv_switch = null;
    target.tvYejian = null;
    target.tvBaitian = null;
    target.tvYuedu = null;
    target.tvYinshi = null;
    target.tvYouxi = null;
    target.tv_time = null;
    target.tv_time_1 = null;

    // Each listener captures target, so removing it stops these views from keeping the fragment
    // reachable after unbind.
    eyeshieldView.setOnClickListener(null);
    eyeshieldView = null;
    switchView.setOnClickListener(null);
    switchView = null;
    yejianView.setOnClickListener(null);
    yejianView = null;
    baitianView.setOnClickListener(null);
    baitianView = null;
    yueduView.setOnClickListener(null);
    yueduView = null;
    yinshiView.setOnClickListener(null);
    yinshiView = null;
    youxiView.setOnClickListener(null);
    youxiView = null;
  }
}
