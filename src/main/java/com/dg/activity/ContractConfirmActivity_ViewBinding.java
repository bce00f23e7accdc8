/*
 * Binds the WebView, progress bar, title and agreement button of ContractConfirmActivity, and
 * sends taps on the agreement button and the back icon to its onViewClicked; unbind reverses this
 * once.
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

public class ContractConfirmActivity_ViewBinding implements Unbinder {
  private ContractConfirmActivity target;

  /**
   * Kept only so unbind can remove the click listener; tv_xy is also stored in the activity field.
   */
  private View tvXyView;

  private View backIconView;

  @UiThread
  public ContractConfirmActivity_ViewBinding(ContractConfirmActivity target) {
    // Searches the whole window content for the ids below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractConfirmActivity_ViewBinding(final ContractConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is missing or has the wrong type, so the layout must contain
    // all of them.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wb_view, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xy, "field 'tv_xy' and method 'onViewClicked'");
    target.tv_xy = Utils.castView(view, R.id.tv_xy, "field 'tv_xy'", TextView.class);
    tvXyView = view;
    // The listener captures the activity; the debouncing base drops a rapid second tap.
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
    ContractConfirmActivity target = this.target;
    // Throws on a second unbind, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the activity's progress callback finds progressBar null and does
    // nothing.
    target.webView = null;
    target.progressBar = null;
    target.title = null;
    target.tv_xy = null;

    // Removes the listeners that hold the activity before dropping the views.
    tvXyView.setOnClickListener(null);
    tvXyView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
