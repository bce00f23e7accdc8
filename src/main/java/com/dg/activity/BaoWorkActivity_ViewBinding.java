/*
 * Binds BaoWorkActivity's title and list_view fields. Clicks on back_icon and tv_add_project both
 * go to onViewClicked, which tells them apart by view id. Both click views are kept so unbind can
 * detach their listeners.
 */
package com.dg.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class BaoWorkActivity_ViewBinding implements Unbinder {
  private BaoWorkActivity target;

  private View backIconView;

  private View addProjectView;

  @UiThread
  public BaoWorkActivity_ViewBinding(BaoWorkActivity target) {
    // Binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaoWorkActivity_ViewBinding(final BaoWorkActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if either id is missing or has another view
    // type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", ListView.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_project, "method 'onViewClicked'");
    addProjectView = view;
    // Same debounced listener as above; the view id decides the action.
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
    BaoWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.list_view = null;

    backIconView.setOnClickListener(null);
    backIconView = null;
    addProjectView.setOnClickListener(null);
    addProjectView = null;
  }
}
