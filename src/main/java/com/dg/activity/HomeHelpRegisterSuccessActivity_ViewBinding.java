/*
 * Connects a HomeHelpRegisterSuccessActivity to its inflated layout. The constructor looks up the
 * title TextView and the back_icon, tv_1 and tv_2 views, and sends every click on those three
 * views to the activity's single onViewClicked. unbind detaches the listeners and clears the
 * references. The one-argument constructor searches from the window's decor view, so the
 * activity's content view must already be set when it runs.
 */
package com.dg.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class HomeHelpRegisterSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Set to null first in unbind, so a second unbind throws IllegalStateException instead of
   * touching views that are already cleared.
   */
  private HomeHelpRegisterSuccessActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners again.
   */
  private View viewBackIcon;

  private View viewTv1;

  private View viewTv2;

  @UiThread
  public HomeHelpRegisterSuccessActivity_ViewBinding(HomeHelpRegisterSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeHelpRegisterSuccessActivity_ViewBinding(final HomeHelpRegisterSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if R.id.title is missing or is not a TextView; the quoted text
    // names the member in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    viewBackIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three views share this one handler, and the activity tells them apart by the clicked
        // view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1, "method 'onViewClicked'");
    viewTv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "method 'onViewClicked'");
    viewTv2 = view;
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
    HomeHelpRegisterSuccessActivity target = this.target;
    // @CallSuper on this method means an override must still call it, or these listeners stay
    // attached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
    viewTv1.setOnClickListener(null);
    viewTv1 = null;
    viewTv2.setOnClickListener(null);
    viewTv2 = null;
  }
}
