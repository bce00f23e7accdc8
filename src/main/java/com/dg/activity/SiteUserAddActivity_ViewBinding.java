/*
 * Binds the views of SiteUserAddActivity by id into its fields and routes clicks on the register
 * row and the back icon to onViewClicked. The listeners are debouncing ones, so rapid repeated
 * taps are filtered. unbind undoes every binding and may be called only once.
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

public class SiteUserAddActivity_ViewBinding implements Unbinder {
  private SiteUserAddActivity target;

  private View lineRegisterView;

  private View backIconView;

  @UiThread
  public SiteUserAddActivity_ViewBinding(SiteUserAddActivity target) {
    // Uses the window's decor view as the root when looking up the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiteUserAddActivity_ViewBinding(final SiteUserAddActivity target, View source) {
    this.target = target;

    View view;
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", RecyclerView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", ClearEditText.class);
    target.tv_zcphone = Utils.findRequiredViewAsType(source, R.id.tv_zcphone, "field 'tv_zcphone'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The view is also kept in a field so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.line_register, "method 'onViewClicked'");
    lineRegisterView = view;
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
    SiteUserAddActivity target = this.target;
    // A second call throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_list = null;
    target.et_input = null;
    target.tv_zcphone = null;
    target.title = null;

    // Removing the listeners drops their hold on the activity, since each listener refers to the
    // target.
    lineRegisterView.setOnClickListener(null);
    lineRegisterView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
