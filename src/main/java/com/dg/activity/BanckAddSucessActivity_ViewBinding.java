/*
 * Connects the tv_fh and tv_shao_yis views of BanckAddSucessActivity to its onViewClicked method,
 * and detaches them again. The constructor looks up each view and gives it a debouncing listener
 * that forwards the clicked view. unbind removes both listeners and may run only once.
 */
package com.dg.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class BanckAddSucessActivity_ViewBinding implements Unbinder {
  private BanckAddSucessActivity target;

  private View viewTvFh;

  private View viewTvShaoYis;

  @UiThread
  public BanckAddSucessActivity_ViewBinding(BanckAddSucessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BanckAddSucessActivity_ViewBinding(final BanckAddSucessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no tv_fh, so a changed id fails when the views are
    // bound, not later on a click.
    view = Utils.findRequiredView(source, R.id.tv_fh, "method 'onViewClicked'");
    viewTvFh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shao_yis, "method 'onViewClicked'");
    viewTvShaoYis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call stops here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTvFh.setOnClickListener(null);
    viewTvFh = null;
    viewTvShaoYis.setOnClickListener(null);
    viewTvShaoYis = null;
  }
}
