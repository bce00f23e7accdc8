/*
 * Connects the back_icon, tv_shao_yis and tv_sh views of the RegisterFaceActivity layout to its
 * onViewClicked, which branches on the clicked view's id. Each view gets a debouncing listener and
 * is kept in a field only so unbind can remove it.
 */
package com.dg.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class RegisterFaceActivity_ViewBinding implements Unbinder {
  private RegisterFaceActivity target;

  private View viewBackIcon;

  private View viewShaoYis;

  private View viewSh;

  /**
   * Uses the decor view as the search root, so setContentView must already have run.
   */
  @UiThread
  public RegisterFaceActivity_ViewBinding(RegisterFaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterFaceActivity_ViewBinding(final RegisterFaceActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from the layout, and this text identifies the binding in the
    // error.
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    viewBackIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shao_yis, "method 'onViewClicked'");
    viewShaoYis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sh, "method 'onViewClicked'");
    viewSh = view;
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
    // target works as the bound flag, so a repeated unbind throws instead of dereferencing view
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
    viewShaoYis.setOnClickListener(null);
    viewShaoYis = null;
    viewSh.setOnClickListener(null);
    viewSh = null;
  }
}
