/*
 * Binds the activity's title, recycler view and tv_re fields from a source view and sends
 * back_icon clicks to onViewClicked through a debouncing listener. The one-argument constructor
 * uses the window decor view. unbind nulls those fields and removes the back_icon listener.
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

public class RecentContactActivity_ViewBinding implements Unbinder {
  private RecentContactActivity target;

  /**
   * Only back_icon gets a click handler, so it is the only view whose listener unbind has to
   * remove.
   */
  private View backIconView;

  @UiThread
  public RecentContactActivity_ViewBinding(RecentContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecentContactActivity_ViewBinding(final RecentContactActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tv_re is bound as a field only, with no click listener, because this activity's
    // onViewClicked is registered only for back_icon.
    target.tv_re = Utils.findRequiredViewAsType(source, R.id.tv_re, "field 'tv_re'", LinearLayout.class);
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
    RecentContactActivity target = this.target;
    // Calling unbind a second time fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.tv_re = null;

    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
