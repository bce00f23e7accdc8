/*
 * Butter Knife binding for RegisterAddPersonInfoActivity: it looks up six required views in the
 * given root (the decor view by default) and assigns them to the activity's fields. It then routes
 * taps on back_icon, line_1, line_2 and tv_call to target.onViewClicked through debouncing
 * listeners. The four clickable views are kept only so unbind can detach their listeners; unbind
 * clears every field it set, and calling it twice throws IllegalStateException.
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

public class RegisterAddPersonInfoActivity_ViewBinding implements Unbinder {
  private RegisterAddPersonInfoActivity target;

  private View backIconView;

  private View line1View;

  private View line2View;

  private View tvCallView;

  @UiThread
  public RegisterAddPersonInfoActivity_ViewBinding(RegisterAddPersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterAddPersonInfoActivity_ViewBinding(final RegisterAddPersonInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the requested class, so
    // activity_addpersoninfo must contain all six with matching types.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.iv_userpic = Utils.findRequiredViewAsType(source, R.id.iv_userpic, "field 'iv_userpic'", ImageView.class);
    target.tv_workType = Utils.findRequiredViewAsType(source, R.id.tv_workType, "field 'tv_workType'", TextView.class);
    target.tv_workway = Utils.findRequiredViewAsType(source, R.id.tv_workway, "field 'tv_workway'", TextView.class);
    // The clickable ids have no activity field, so the view reference is kept here for unbind
    // instead.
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
    tvCallView = view;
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
    RegisterAddPersonInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the clears means a repeated call fails at the check above rather than
    // touching already-cleared views.
    this.target = null;

    target.title = null;
    target.tv_name = null;
    target.tv_address = null;
    target.iv_userpic = null;
    target.tv_workType = null;
    target.tv_workway = null;

    backIconView.setOnClickListener(null);
    backIconView = null;
    line1View.setOnClickListener(null);
    line1View = null;
    line2View.setOnClickListener(null);
    line2View = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
  }
}
