/*
 * Butter Knife binding for RegisterSetBanckActivity: it connects tv_finish, tv_setbank and
 * back_icon to the single onViewClicked handler, each through its own debouncing listener. It
 * keeps each view so that unbind can detach it. The activity declares no bound view fields, so
 * none are assigned here.
 */
package com.dg.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class RegisterSetBanckActivity_ViewBinding implements Unbinder {
  private RegisterSetBanckActivity target;

  /**
   * Each of the three view fields holds a clicked view only so that unbind can clear its listener.
   */
  private View viewFinish;

  private View viewSetBank;

  private View viewBackIcon;

  @UiThread
  public RegisterSetBanckActivity_ViewBinding(RegisterSetBanckActivity target) {
    // Searches the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSetBanckActivity_ViewBinding(final RegisterSetBanckActivity target, View source) {
    this.target = target;

    View view;
    // All three views share one handler, and onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
    viewFinish = view;
    // The debouncing listener drops repeat taps that arrive before the first click is handled, so
    // a fast double tap does not send confirmRequest twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    viewBackIcon = view;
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
    // Only target is checked and cleared, because there are no activity fields to null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewSetBank.setOnClickListener(null);
    viewSetBank = null;
    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
  }
}
