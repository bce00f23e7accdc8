/*
 * Butter Knife binding for RegisterSiteUserAddActivity: it stores the list, input, label and title
 * views found in the given root into the activity's fields. It sends clicks on line_register and
 * back_icon to onViewClicked through debouncing listeners. unbind nulls those fields, detaches
 * both listeners, and throws if it is called a second time.
 */
package com.dg.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;
import com.dg.view.ClearEditText;

public class RegisterSiteUserAddActivity_ViewBinding implements Unbinder {
  private RegisterSiteUserAddActivity target;

  /**
   * Held only so that unbind can clear the listener on this view.
   */
  private View viewLineRegister;

  private View viewBackIcon;

  @UiThread
  public RegisterSiteUserAddActivity_ViewBinding(RegisterSiteUserAddActivity target) {
    // Searches the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSiteUserAddActivity_ViewBinding(final RegisterSiteUserAddActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field if the id is absent or
    // the view has another type.
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", RecyclerView.class);
    // The cast means the layout must use ClearEditText for et_input.
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", ClearEditText.class);
    target.tv_zcphone = Utils.findRequiredViewAsType(source, R.id.tv_zcphone, "field 'tv_zcphone'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // line_register has no field on the activity; it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.line_register, "method 'onViewClicked'");
    viewLineRegister = view;
    // Debouncing drops repeat taps that arrive before the first click is handled, so one fast
    // double tap opens the help screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    viewBackIcon = view;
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
    // Copied to a local variable so the activity's fields can still be cleared after this.target
    // is set to null.
    RegisterSiteUserAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the activity no longer holds the views after unbind.
    target.lv_list = null;
    target.et_input = null;
    target.tv_zcphone = null;
    target.title = null;

    // Removing the listeners stops the views from calling into the activity after unbind.
    viewLineRegister.setOnClickListener(null);
    viewLineRegister = null;
    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
  }
}
