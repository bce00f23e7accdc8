/*
 * Attaches click listeners to HomeAddSucessActivity's tv_fh and tv_shao_yis buttons inside the
 * given root view. Both listeners forward to onViewClicked, which branches on the view id. No
 * activity fields are bound, so unbind only detaches the two listeners and drops the stored views.
 * It throws if it runs a second time.
 */
package com.dg.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class HomeAddSucessActivity_ViewBinding implements Unbinder {
  private HomeAddSucessActivity target;

  private View tvFhView;

  private View tvShaoYisView;

  @UiThread
  public HomeAddSucessActivity_ViewBinding(HomeAddSucessActivity target) {
    // Uses the decor view as the search root, so the activity's layout must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeAddSucessActivity_ViewBinding(final HomeAddSucessActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if tv_fh is missing from the layout. The description text appears only in
    // that message.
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
    // With no bound fields to clear, unbind only checks and releases the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listeners drops their hold on the activity captured by the anonymous classes.
    tvFhView.setOnClickListener(null);
    tvFhView = null;
    tvShaoYisView.setOnClickListener(null);
    tvShaoYisView = null;
  }
}
