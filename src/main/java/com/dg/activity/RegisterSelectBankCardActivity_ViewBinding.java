/*
 * Butter Knife binding for RegisterSelectBankCardActivity: it finds the title and list views in
 * the given root, stores them in the activity's fields, and sends back_icon clicks to
 * onViewClicked through a debouncing listener. unbind undoes this and can run only once.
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

public class RegisterSelectBankCardActivity_ViewBinding implements Unbinder {
  private RegisterSelectBankCardActivity target;

  /**
   * Kept only so that unbind can detach its click listener.
   */
  private View viewBackIcon;

  @UiThread
  public RegisterSelectBankCardActivity_ViewBinding(RegisterSelectBankCardActivity target) {
    // Searches the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSelectBankCardActivity_ViewBinding(final RegisterSelectBankCardActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException that names the field if the id is
    // missing or the view has the wrong type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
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
    RegisterSelectBankCardActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;

    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
  }
}
