/*
 * Binds AddHelpRegisterSuccessActivity to its layout. The constructor looks up each view by id and
 * fills the activity's tv_1, title and tv_zc fields. It also attaches click listeners on tv_1,
 * back_icon and tv_2, and all of them forward to onViewClicked. The clickable views are kept here
 * so unbind can detach their listeners and clear the activity fields; unbind succeeds only once
 * per binding.
 */
package com.dg.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class AddHelpRegisterSuccessActivity_ViewBinding implements Unbinder {
  private AddHelpRegisterSuccessActivity target;

  private View viewBackIcon;

  private View viewTv1;

  private View viewTv2;

  @UiThread
  public AddHelpRegisterSuccessActivity_ViewBinding(AddHelpRegisterSuccessActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHelpRegisterSuccessActivity_ViewBinding(final AddHelpRegisterSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // tv_1 is both a bound field and a click target, so it is looked up once and the same view
    // serves both roles.
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv_1' and method 'onViewClicked'");
    target.tv_1 = Utils.castView(view, R.id.tv_1, "field 'tv_1'", TextView.class);
    viewTv1 = view;
    // DebouncingOnClickListener ignores further clicks until the main looper re-enables it after
    // the current one. A quick double tap on tv_1 therefore calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_zc = Utils.findRequiredViewAsType(source, R.id.tv_zc, "field 'tv_zc'", TextView.class);
    // back_icon and tv_2 get listeners only, not activity fields, so only this binding holds them
    // for unbind.
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    viewBackIcon = view;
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
  @androidx.annotation.CallSuper
  public void unbind() {
    AddHelpRegisterSuccessActivity target = this.target;
    // A second unbind fails here instead of touching views whose references are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_1 = null;
    target.title = null;
    target.tv_zc = null;

    // Removing the listeners drops the anonymous listeners' captured reference to the activity.
    viewTv1.setOnClickListener(null);
    viewTv1 = null;
    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
    viewTv2.setOnClickListener(null);
    viewTv2 = null;
  }
}
