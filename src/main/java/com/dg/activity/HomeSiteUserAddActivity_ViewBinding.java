/*
 * Connects HomeSiteUserAddActivity to its layout. It assigns four view fields and routes clicks on
 * the register row and the back icon to onViewClicked. unbind reverses both, so the activity and
 * views stop referencing each other.
 */
package com.dg.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;
import com.dg.view.ClearEditText;

public class HomeSiteUserAddActivity_ViewBinding implements Unbinder {
  private HomeSiteUserAddActivity target;

  private View lineRegisterView;

  private View backIconView;

  @UiThread
  public HomeSiteUserAddActivity_ViewBinding(HomeSiteUserAddActivity target) {
    // Uses the window's decor view as the root when searching for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSiteUserAddActivity_ViewBinding(final HomeSiteUserAddActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong type, so layout changes
    // surface at bind time.
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", RecyclerView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", ClearEditText.class);
    target.tv_zcphone = Utils.findRequiredViewAsType(source, R.id.tv_zcphone, "field 'tv_zcphone'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Kept in a field so unbind can remove the listener later.
    view = Utils.findRequiredView(source, R.id.line_register, "method 'onViewClicked'");
    lineRegisterView = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    backIconView = view;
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
    HomeSiteUserAddActivity target = this.target;
    // A second unbind fails here, because target was set to null by the first one.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.lv_list = null;
    target.et_input = null;
    target.tv_zcphone = null;
    target.title = null;

    // Detaching listeners drops the anonymous classes that capture the activity.
    lineRegisterView.setOnClickListener(null);
    lineRegisterView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
