/*
 * Butter Knife binding for RegisterTeamAddActivity: it sends clicks on tv_shao_yis and tv_finah to
 * onViewClicked through debouncing listeners. No activity fields are bound, so unbind only clears
 * the two listeners and the target.
 */
package com.dg.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class RegisterTeamAddActivity_ViewBinding implements Unbinder {
  private RegisterTeamAddActivity target;

  /**
   * Both view fields exist only so that unbind can clear their listeners.
   */
  private View viewShaoYis;

  private View viewFinah;

  @UiThread
  public RegisterTeamAddActivity_ViewBinding(RegisterTeamAddActivity target) {
    // Searches the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterTeamAddActivity_ViewBinding(final RegisterTeamAddActivity target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_shao_yis, "method 'onViewClicked'");
    viewShaoYis = view;
    // The debouncing listener drops a repeat tap that arrives before the first click is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finah, "method 'onViewClicked'");
    viewFinah = view;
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
    // A second unbind throws instead of calling methods on views that are already null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewShaoYis.setOnClickListener(null);
    viewShaoYis = null;
    viewFinah.setOnClickListener(null);
    viewFinah = null;
  }
}
