/*
 * Wires the line_banck, tv_finish and tv_setbank views of AddSetBanckActivity to its onViewClicked
 * through debouncing listeners. No fields on the activity are bound. The three views are kept here
 * so unbind can remove their listeners, and unbind throws if called twice.
 */
package com.dg.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class AddSetBanckActivity_ViewBinding implements Unbinder {
  private AddSetBanckActivity target;

  private View viewLineBanck;

  private View viewTvFinish;

  private View viewTvSetbank;

  @UiThread
  public AddSetBanckActivity_ViewBinding(AddSetBanckActivity target) {
    // Looks views up under the window's decor view, which must already hold the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSetBanckActivity_ViewBinding(final AddSetBanckActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.line_banck, "method 'onViewClicked'");
    viewLineBanck = view;
    // Debouncing means a fast double tap on tv_finish sends one confirmRequest instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
    viewTvFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setbank, "method 'onViewClicked'");
    viewTvSetbank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    // The local copy lets the target field be cleared first while the method still finishes its
    // cleanup.
    AddSetBanckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners releases the activity that each anonymous listener captured.
    viewLineBanck.setOnClickListener(null);
    viewLineBanck = null;
    viewTvFinish.setOnClickListener(null);
    viewTvFinish = null;
    viewTvSetbank.setOnClickListener(null);
    viewTvSetbank = null;
  }
}
