/*
 * Connects ContacListtActivity to its layout: the constructor fills the title and recyclerView
 * fields from the source view and sends clicks on back_icon and tv_re to onViewClicked, which
 * switches on the view id; unbind clears the fields and both listeners and may run only once.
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

public class ContacListtActivity_ViewBinding implements Unbinder {
  private ContacListtActivity target;

  private View backIconView;

  private View tvReView;

  @UiThread
  public ContacListtActivity_ViewBinding(ContacListtActivity target) {
    // Roots the lookups at the decor view, so the content view must be set before construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContacListtActivity_ViewBinding(final ContacListtActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_re, "method 'onViewClicked'");
    // Held so unbind can remove the listener; each clickable view gets its own debouncing
    // listener.
    tvReView = view;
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
    ContacListtActivity target = this.target;
    // Clearing target first makes a repeat unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;

    backIconView.setOnClickListener(null);
    backIconView = null;
    tvReView.setOnClickListener(null);
    tvReView = null;
  }
}
