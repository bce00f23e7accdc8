/*
 * Binds the activity's annotated fields and its click handler to views found under a given root,
 * and undoes that binding on unbind. The constructor looks up each required view by id, assigns it
 * to the matching field, and sets listeners on back_icon and tv_up that call onViewClicked. unbind
 * clears the fields and listeners and can run only once.
 */
package com.dg.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class ContractPaperActivity_ViewBinding implements Unbinder {
  private ContractPaperActivity target;

  private View backIconView;

  private View tvUpView;

  @UiThread
  public ContractPaperActivity_ViewBinding(ContractPaperActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractPaperActivity_ViewBinding(final ContractPaperActivity target, View source) {
    this.target = target;

    View view;
    // Throws when an id is missing or its view has the wrong type; the quoted text names the field
    // in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", GridView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    backIconView = view;
    // Both buttons share onViewClicked, which tells them apart by view id; the debouncing listener
    // drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up, "method 'onViewClicked'");
    tvUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractPaperActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.list_view = null;
    target.tv_1 = null;
    target.tv_2 = null;

    // Listeners are removed so these views no longer hold onto the activity.
    backIconView.setOnClickListener(null);
    backIconView = null;
    tvUpView.setOnClickListener(null);
    tvUpView = null;
  }
}
