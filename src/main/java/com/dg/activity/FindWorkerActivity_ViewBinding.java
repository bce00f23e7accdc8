/*
 * Binds FindWorkerActivity's list and title and routes clicks on the back icon and the line_1 row
 * to onViewClicked; the adapter and its item clicks are set up by the activity itself. unbind
 * clears the two fields and both listeners, and works only once.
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

public class FindWorkerActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a repeated unbind throws on it.
   */
  private FindWorkerActivity target;

  private View viewBackIcon;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View viewLine1;

  @UiThread
  public FindWorkerActivity_ViewBinding(FindWorkerActivity target) {
    // Searches the decor view, so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindWorkerActivity_ViewBinding(final FindWorkerActivity target, View source) {
    this.target = target;

    View view;
    // Throws during binding if the id is absent or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    viewBackIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_1, "method 'onViewClicked'");
    viewLine1 = view;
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
    FindWorkerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.title = null;

    // Listeners are removed before the references are dropped, so the views stop pointing at the
    // activity.
    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
    viewLine1.setOnClickListener(null);
    viewLine1 = null;
  }
}
