/*
 * Routes clicks on the two action views of HomeTeamAddSuccActivity to its onViewClicked. No view
 * fields are assigned to the activity, so only the two clicked views are stored. unbind does
 * nothing more than detach those listeners.
 */
package com.dg.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class HomeTeamAddSuccActivity_ViewBinding implements Unbinder {
  private HomeTeamAddSuccActivity target;

  private View tvShaoYisView;

  private View tvFinahView;

  @UiThread
  public HomeTeamAddSuccActivity_ViewBinding(HomeTeamAddSuccActivity target) {
    // Searches from the window's decor view, so this must run after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeTeamAddSuccActivity_ViewBinding(final HomeTeamAddSuccActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the message names the target method.
    view = Utils.findRequiredView(source, R.id.tv_shao_yis, "method 'onViewClicked'");
    tvShaoYisView = view;
    // Repeat clicks in quick succession are filtered, which keeps the activity from being launched
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finah, "method 'onViewClicked'");
    tvFinahView = view;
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
    HomeTeamAddSuccActivity target = this.target;
    // Guards against a second unbind, since target is nulled right after.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;


    // Clearing listeners releases the captured activity reference held by each view.
    tvShaoYisView.setOnClickListener(null);
    tvShaoYisView = null;
    tvFinahView.setOnClickListener(null);
    tvFinahView = null;
  }
}
