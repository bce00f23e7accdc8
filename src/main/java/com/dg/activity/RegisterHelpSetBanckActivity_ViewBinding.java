/*
 * Attaches click handling for RegisterHelpSetBanckActivity: tv_finish, tv_setbank and line_banck
 * each get a debouncing listener that calls onViewClicked. No views are stored in the activity, so
 * the binding keeps the three views only for unbind, which may run only once and removes their
 * listeners.
 */
package com.dg.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class RegisterHelpSetBanckActivity_ViewBinding implements Unbinder {
  private RegisterHelpSetBanckActivity target;

  private View finishView;

  private View setBankView;

  private View lineBankView;

  @UiThread
  public RegisterHelpSetBanckActivity_ViewBinding(RegisterHelpSetBanckActivity target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterHelpSetBanckActivity_ViewBinding(final RegisterHelpSetBanckActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the message names the method
    // the view is bound to.
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
    finishView = view;
    // Debouncing ignores a repeat tap made before the previous click is handled, so a quick double
    // tap on tv_finish calls showReport once.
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
    view = Utils.findRequiredView(source, R.id.line_banck, "method 'onViewClicked'");
    lineBankView = view;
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
    RegisterHelpSetBanckActivity target = this.target;
    // target is both the activity reference and the bound flag, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // There are no activity fields to clear, so unbind only detaches the listeners.
    finishView.setOnClickListener(null);
    finishView = null;
    setBankView.setOnClickListener(null);
    setBankView = null;
    lineBankView.setOnClickListener(null);
    lineBankView = null;
  }
}
