/*
 * Binds the activity's title, list and tv_re views from a source view and sends clicks on tv_re
 * and back_icon to the activity's onViewClicked through a debouncing listener. The one-argument
 * constructor uses the window's decor view as that source. unbind undoes this by nulling the
 * activity's bound fields and removing both click listeners.
 */
package com.dg.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class ProjectTraintActivity_ViewBinding implements Unbinder {
  private ProjectTraintActivity target;

  /**
   * Keeps its own reference to the tv_re view so unbind can remove the listener even after
   * target.tv_re has been nulled.
   */
  private View tvReView;

  private View backIconView;

  @UiThread
  public ProjectTraintActivity_ViewBinding(ProjectTraintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectTraintActivity_ViewBinding(final ProjectTraintActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The view is looked up once and serves both the tv_re field and the click handler; the
    // description string names both uses so a missing view can be reported for each.
    view = Utils.findRequiredView(source, R.id.tv_re, "field 'tv_re' and method 'onViewClicked'");
    target.tv_re = Utils.castView(view, R.id.tv_re, "field 'tv_re'", LinearLayout.class);
    tvReView = view;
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
  @CallSuper
  public void unbind() {
    ProjectTraintActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of touching views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.tv_re = null;

    tvReView.setOnClickListener(null);
    tvReView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
