/*
 * Binds the back, picture-choice and submit views of HelpAddFaceActivity to its onViewClicked
 * handler through debouncing click listeners. It keeps each view so that unbind can detach the
 * listeners and drop the references. No view fields of the activity are set, and unbind works only
 * once; a second call throws.
 */
package com.dg.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class HelpAddFaceActivity_ViewBinding implements Unbinder {
  private HelpAddFaceActivity target;

  private View backIconView;

  private View shaoYisView;

  private View shView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public HelpAddFaceActivity_ViewBinding(HelpAddFaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpAddFaceActivity_ViewBinding(final HelpAddFaceActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time, with the given text in the message, when the layout has no view with
    // this id.
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shao_yis, "method 'onViewClicked'");
    shaoYisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sh, "method 'onViewClicked'");
    shView = view;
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
    HelpAddFaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backIconView.setOnClickListener(null);
    backIconView = null;
    shaoYisView.setOnClickListener(null);
    shaoYisView = null;
    shView.setOnClickListener(null);
    shView = null;
  }
}
