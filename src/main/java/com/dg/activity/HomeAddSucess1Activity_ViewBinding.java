/*
 * Attaches click listeners for HomeAddSucess1Activity's two buttons, tv_fh and tv_shao_yis, inside
 * the given root view. Both forward to onViewClicked, which branches on the view id. The activity
 * has no bound view fields, so the constructor only finds views and sets listeners. unbind only
 * detaches those listeners and drops the views, and it throws if called a second time.
 */
package com.dg.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class HomeAddSucess1Activity_ViewBinding implements Unbinder {
  private HomeAddSucess1Activity target;

  private View tvFhView;

  private View tvShaoYisView;

  @UiThread
  public HomeAddSucess1Activity_ViewBinding(HomeAddSucess1Activity target) {
    // The decor view is the search root, so the content view must be set first, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeAddSucess1Activity_ViewBinding(final HomeAddSucess1Activity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if tv_fh is absent. The description text is used only in that message.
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
    // No activity fields are bound, so the target is only checked and cleared, with no local copy
    // needed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners releases the anonymous classes that capture the activity.
    tvFhView.setOnClickListener(null);
    tvFhView = null;
    tvShaoYisView.setOnClickListener(null);
    tvShaoYisView = null;
  }
}
