/*
 * Connects three views of SetBanckActivity, line_banck, tv_finish and tv_setbank, to its
 * onViewClicked method, and unbind takes all three listeners off again. It binds no fields,
 * because the activity declares no @BindView fields. Each view reference is kept only so unbind
 * can reach it.
 */
package com.dg.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class SetBanckActivity_ViewBinding implements Unbinder {
  private SetBanckActivity target;

  /**
   * One field per wired view; unbind needs each one to remove that view's listener.
   */
  private View lineBanckView;

  private View finishView;

  private View setBankView;

  @UiThread
  public SetBanckActivity_ViewBinding(SetBanckActivity target) {
    // Uses the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetBanckActivity_ViewBinding(final SetBanckActivity target, View source) {
    this.target = target;

    // The same local is reused for each lookup and copied into its own field right after, so all
    // three views stay reachable.
    View view;
    view = Utils.findRequiredView(source, R.id.line_banck, "method 'onViewClicked'");
    lineBanckView = view;
    // Each listener debounces rapid repeat taps and passes the tapped view on, letting
    // onViewClicked tell the three apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setbank, "method 'onViewClicked'");
    setBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // There are no activity fields to clear, so target is checked directly instead of through a
    // local; a second call still throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed and the references dropped in the same order they were set up.
    lineBanckView.setOnClickListener(null);
    lineBanckView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    setBankView.setOnClickListener(null);
    setBankView = null;
  }
}
