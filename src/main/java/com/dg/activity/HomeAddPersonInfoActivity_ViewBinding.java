/*
 * Connects HomeAddPersonInfoActivity to its layout. The constructor looks up six display views by
 * id inside the given root and stores them in the activity's fields. It then attaches click
 * listeners to back_icon, line_1, line_2 and tv_call, and all four forward to onViewClicked. Only
 * those four clickable views are kept here, because unbind must detach their listeners after it
 * nulls the activity's fields. unbind works once, and a repeated call throws.
 */
package com.dg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class HomeAddPersonInfoActivity_ViewBinding implements Unbinder {
  private HomeAddPersonInfoActivity target;

  private View backIconView;

  private View line1View;

  private View line2View;

  private View callView;

  @UiThread
  public HomeAddPersonInfoActivity_ViewBinding(HomeAddPersonInfoActivity target) {
    // The decor view is the search root, so this must run after the layout is set, or the lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeAddPersonInfoActivity_ViewBinding(final HomeAddPersonInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view has another type. The
    // quoted field name is used only in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.iv_userpic = Utils.findRequiredViewAsType(source, R.id.iv_userpic, "field 'iv_userpic'", ImageView.class);
    target.tv_workType = Utils.findRequiredViewAsType(source, R.id.tv_workType, "field 'tv_workType'", TextView.class);
    target.tv_workway = Utils.findRequiredViewAsType(source, R.id.tv_workway, "field 'tv_workway'", TextView.class);
    // Click-only views get no activity field, so their only reference is the one kept here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_1, "method 'onViewClicked'");
    line1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_2, "method 'onViewClicked'");
    line2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'onViewClicked'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAddPersonInfoActivity target = this.target;
    // Failing here on a second call keeps unbind from clearing a target it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_name = null;
    target.tv_address = null;
    target.iv_userpic = null;
    target.tv_workType = null;
    target.tv_workway = null;

    // Detaching the listeners breaks their reference to the activity captured by the anonymous
    // classes.
    backIconView.setOnClickListener(null);
    backIconView = null;
    line1View.setOnClickListener(null);
    line1View = null;
    line2View.setOnClickListener(null);
    line2View = null;
    callView.setOnClickListener(null);
    callView = null;
  }
}
