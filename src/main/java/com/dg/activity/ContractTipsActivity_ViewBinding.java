/*
 * Routes taps on line_banck and tv_setbank to ContractTipsActivity.onViewClicked, through
 * listeners kept in fields. No views are written into the activity, so unbind only clears the
 * target and removes the two listeners.
 */
package com.dg.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class ContractTipsActivity_ViewBinding implements Unbinder {
  private ContractTipsActivity target;

  private View lineBankView;

  private View setBankView;

  @UiThread
  public ContractTipsActivity_ViewBinding(ContractTipsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractTipsActivity_ViewBinding(final ContractTipsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so a layout without line_banck fails at
    // bind time, not at the first tap.
    view = Utils.findRequiredView(source, R.id.line_banck, "method 'onViewClicked'");
    lineBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setbank, "method 'onViewClicked'");
    setBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Since no activity fields were assigned, clearing target itself is enough here; a second
    // unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    lineBankView.setOnClickListener(null);
    lineBankView = null;
    setBankView.setOnClickListener(null);
    setBankView = null;
  }
}
