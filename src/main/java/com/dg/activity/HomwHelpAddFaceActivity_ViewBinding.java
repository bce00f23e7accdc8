/*
 * Looks up the back_icon, tv_shao_yis and tv_sh views in a HomwHelpAddFaceActivity layout and
 * sends each view's clicks to the activity's onViewClicked through a debouncing listener. The
 * views stay in fields so that unbind can detach those listeners and drop the references.
 */
package com.dg.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class HomwHelpAddFaceActivity_ViewBinding implements Unbinder {
  private HomwHelpAddFaceActivity target;

  private View viewBackIcon;

  private View viewShaoYis;

  private View viewSh;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public HomwHelpAddFaceActivity_ViewBinding(HomwHelpAddFaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomwHelpAddFaceActivity_ViewBinding(final HomwHelpAddFaceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and this text names the binding in
    // that error.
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
    // target is cleared first, so a second unbind call fails here instead of reaching the view
    // fields that were already nulled.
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
