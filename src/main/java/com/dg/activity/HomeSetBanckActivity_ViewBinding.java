/*
 * Connects a HomeSetBanckActivity to its layout by attaching click listeners to tv_finish,
 * tv_setbank and line_banck. It assigns no fields on the activity. Every click goes to
 * onViewClicked, which switches on the view id. unbind removes the three listeners once. The
 * one-argument constructor searches from the window's decor view, so the activity's content view
 * must already be set.
 */
package com.dg.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class HomeSetBanckActivity_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind; the null check there stops a second unbind from running.
   */
  private HomeSetBanckActivity target;

  /**
   * The three views are kept only so that unbind can detach their listeners.
   */
  private View viewFinish;

  private View viewSetBank;

  private View viewLineBanck;

  @UiThread
  public HomeSetBanckActivity_ViewBinding(HomeSetBanckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSetBanckActivity_ViewBinding(final HomeSetBanckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if a view id is missing from the layout, so a layout without one of
    // these ids fails at bind time instead of silently losing the click.
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners pass the clicked view, so onViewClicked can pick finish, open the
        // bank card list, or close the screen by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setbank, "method 'onViewClicked'");
    viewSetBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_banck, "method 'onViewClicked'");
    viewLineBanck = view;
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
    HomeSetBanckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener before dropping the reference means the views no longer hold the
    // activity after unbind.
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewSetBank.setOnClickListener(null);
    viewSetBank = null;
    viewLineBanck.setOnClickListener(null);
    viewLineBanck = null;
  }
}
