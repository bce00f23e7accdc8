/*
 * Binds the WebView, progress bar, title and agreement button of ContractOneConfirmActivity, and
 * routes taps on that button and on the back icon to its onViewClicked; unbind undoes this and can
 * run once.
 */
package com.dg.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class ContractOneConfirmActivity_ViewBinding implements Unbinder {
  private ContractOneConfirmActivity target;

  /**
   * Held only so unbind can clear the listener; the same view also fills the activity's tv_xy
   * field.
   */
  private View tvXyView;

  private View backIconView;

  @UiThread
  public ContractOneConfirmActivity_ViewBinding(ContractOneConfirmActivity target) {
    // Looks up every id under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractOneConfirmActivity_ViewBinding(final ContractOneConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent or has another type, so the layout must contain all
    // four views.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wb_view, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xy, "field 'tv_xy' and method 'onViewClicked'");
    target.tv_xy = Utils.castView(view, R.id.tv_xy, "field 'tv_xy'", TextView.class);
    tvXyView = view;
    // The debouncing listener ignores a rapid repeat tap, and it keeps a reference to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    backIconView = view;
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
    ContractOneConfirmActivity target = this.target;
    // After the first unbind, target is null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once progressBar is null, the activity's progress callback does nothing.
    target.webView = null;
    target.progressBar = null;
    target.title = null;
    target.tv_xy = null;

    // Drops the listeners first, because they hold the activity.
    tvXyView.setOnClickListener(null);
    tvXyView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
