/*
 * Binds the title and list views of SupAgreListActivity by id into its fields and routes back icon
 * clicks to onViewClicked through a debouncing listener. unbind clears those fields and the
 * listener, and throws if it is called a second time.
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

public class SupAgreListActivity_ViewBinding implements Unbinder {
  private SupAgreListActivity target;

  private View backIconView;

  @UiThread
  public SupAgreListActivity_ViewBinding(SupAgreListActivity target) {
    // Uses the window's decor view as the root when looking up the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupAgreListActivity_ViewBinding(final SupAgreListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    // Kept so that unbind can detach the listener and drop its hold on the activity.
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
    SupAgreListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;

    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
