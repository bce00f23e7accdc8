/*
 * Binds RegisterHelpRegisterActivity: it finds the phone EditText and the title into the
 * activity's fields, and sends clicks on tv_login and back_icon through debouncing listeners to
 * onViewClicked. unbind may run only once, and it clears those fields and both listeners.
 */
package com.dg.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class RegisterHelpRegisterActivity_ViewBinding implements Unbinder {
  private RegisterHelpRegisterActivity target;

  private View loginView;

  private View backIconView;

  @UiThread
  public RegisterHelpRegisterActivity_ViewBinding(RegisterHelpRegisterActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterHelpRegisterActivity_ViewBinding(final RegisterHelpRegisterActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view class throws here, so the layout must contain both views with
    // these types.
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // tv_login is looked up only as a click target, because the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    backIconView = view;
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
    RegisterHelpRegisterActivity target = this.target;
    // target also serves as the bound flag, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_user_name = null;
    target.title = null;

    // Clearing the listeners ends the anonymous classes' hold on the activity.
    loginView.setOnClickListener(null);
    loginView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
