/*
 * Connects RegisterHelpRegisterSuccessActivity to its layout. The title is bound into its field,
 * and back_icon, tv_1 and tv_2 each get a debouncing listener that forwards to onViewClicked,
 * which tells them apart by view id. The three clickable views are kept only so unbind can remove
 * their listeners, and unbind may run only once.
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

public class RegisterHelpRegisterSuccessActivity_ViewBinding implements Unbinder {
  private RegisterHelpRegisterSuccessActivity target;

  private View backIconView;

  private View tv1View;

  private View tv2View;

  @UiThread
  public RegisterHelpRegisterSuccessActivity_ViewBinding(RegisterHelpRegisterSuccessActivity target) {
    // Lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterHelpRegisterSuccessActivity_ViewBinding(final RegisterHelpRegisterSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if title is missing or is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_1 and tv_2 are click targets only, and the activity holds no fields for them.
    view = Utils.findRequiredView(source, R.id.tv_1, "method 'onViewClicked'");
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "method 'onViewClicked'");
    tv2View = view;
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
    RegisterHelpRegisterSuccessActivity target = this.target;
    // Throws when unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // Each stored view loses its listener, so none of them keeps a reference to the activity.
    backIconView.setOnClickListener(null);
    backIconView = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
  }
}
