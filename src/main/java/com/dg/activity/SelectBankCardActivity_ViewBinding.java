/*
 * Binds SelectBankCardActivity's title and recyclerView fields to views in its layout and routes
 * back_icon taps to its onViewClicked method; unbind undoes both. Binding must run after the
 * activity's layout is set, because each required lookup throws an IllegalStateException, naming
 * the field or method from its description string, when the id is absent.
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

public class SelectBankCardActivity_ViewBinding implements Unbinder {
  private SelectBankCardActivity target;

  /**
   * Kept only so unbind can detach the click listener it installs.
   */
  private View backIconView;

  @UiThread
  public SelectBankCardActivity_ViewBinding(SelectBankCardActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // view are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBankCardActivity_ViewBinding(final SelectBankCardActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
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
    SelectBankCardActivity target = this.target;
    // A second unbind call fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;

    // Removing the listener stops later back_icon taps from calling into the released activity.
    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
