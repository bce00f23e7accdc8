/*
 * Connects a HomeRegisterSuccessActivity to its inflated layout. The constructor assigns the title
 * field and sends clicks on back_icon, tv_1 and tv_2 to the activity's onViewClicked, which
 * switches on the view id. unbind removes those listeners and clears every reference, and may run
 * only once. The one-argument constructor searches from the window's decor view, so the content
 * view must already be set.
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

public class HomeRegisterSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; the null check there turns a repeated unbind into an
   * IllegalStateException.
   */
  private HomeRegisterSuccessActivity target;

  /**
   * The three clickable views are stored only so that unbind can detach their listeners.
   */
  private View viewBackIcon;

  private View viewTv1;

  private View viewTv2;

  @UiThread
  public HomeRegisterSuccessActivity_ViewBinding(HomeRegisterSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeRegisterSuccessActivity_ViewBinding(final HomeRegisterSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if title is missing or is not a TextView, so the activity can use the field without a
    // null check.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    viewBackIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each listener forwards the clicked view itself, so onViewClicked can tell back_icon,
        // tv_1 and tv_2 apart.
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
    HomeRegisterSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's field as well as these references drops every view link that the
    // binding created.
    target.title = null;

    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
    viewTv1.setOnClickListener(null);
    viewTv1 = null;
    viewTv2.setOnClickListener(null);
    viewTv2 = null;
  }
}
