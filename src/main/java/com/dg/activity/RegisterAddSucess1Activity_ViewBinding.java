/*
 * Butter Knife binding for RegisterAddSucess1Activity: it binds no fields and only routes taps on
 * tv_fh and tv_shao_yis to target.onViewClicked through debouncing listeners. The two views are
 * kept so unbind can detach them.
 */
package com.dg.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class RegisterAddSucess1Activity_ViewBinding implements Unbinder {
  private RegisterAddSucess1Activity target;

  private View tvFhView;

  private View tvShaoYisView;

  @UiThread
  public RegisterAddSucess1Activity_ViewBinding(RegisterAddSucess1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterAddSucess1Activity_ViewBinding(final RegisterAddSucess1Activity target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws if the root lacks the id; the string describes this binding for that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_fh, "method 'onViewClicked'");
    tvFhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shao_yis, "method 'onViewClicked'");
    tvShaoYisView = view;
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
    RegisterAddSucess1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above; there are no activity
    // fields to clear, only the two listeners.
    this.target = null;


    tvFhView.setOnClickListener(null);
    tvFhView = null;
    tvShaoYisView.setOnClickListener(null);
    tvShaoYisView = null;
  }
}
