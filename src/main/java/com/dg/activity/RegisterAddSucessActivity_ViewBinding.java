/*
 * Butter Knife binding for RegisterAddSucessActivity, shaped like the one for
 * RegisterAddSucess1Activity: no fields are bound, and taps on tv_fh and tv_shao_yis reach
 * target.onViewClicked through debouncing listeners. Both views are kept for unbind.
 */
package com.dg.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class RegisterAddSucessActivity_ViewBinding implements Unbinder {
  private RegisterAddSucessActivity target;

  private View tvFhView;

  private View tvShaoYisView;

  @UiThread
  public RegisterAddSucessActivity_ViewBinding(RegisterAddSucessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterAddSucessActivity_ViewBinding(final RegisterAddSucessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the root lacks the id, naming the bound method in its message.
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
    RegisterAddSucessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before detaching the two listeners makes any second unbind throw at the
    // check above; only the two stored views need their listeners removed.
    this.target = null;


    tvFhView.setOnClickListener(null);
    tvFhView = null;
    tvShaoYisView.setOnClickListener(null);
    tvShaoYisView = null;
  }
}
