/*
 * Binds SelectWorkTYpeActivity's mRecyclerView as a ListView and its title as a TextView, and
 * forwards back_icon taps to onViewClicked; unbind clears everything it set. The lookups require
 * the activity's layout to be inflated first, otherwise they throw.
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

public class SelectWorkTYpeActivity_ViewBinding implements Unbinder {
  private SelectWorkTYpeActivity target;

  /**
   * Held only so unbind can take its listener off again.
   */
  private View backIconView;

  @UiThread
  public SelectWorkTYpeActivity_ViewBinding(SelectWorkTYpeActivity target) {
    // The decor view is the search root, so the whole window is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectWorkTYpeActivity_ViewBinding(final SelectWorkTYpeActivity target, View source) {
    this.target = target;

    // Typed lookup: if the recyclerView id belongs to a view that is not a ListView, binding fails
    // here instead of later.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", ListView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectWorkTYpeActivity target = this.target;
    // Guards against double unbinding; target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.title = null;

    // Detaching the listener stops later taps from reaching the finished activity.
    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
