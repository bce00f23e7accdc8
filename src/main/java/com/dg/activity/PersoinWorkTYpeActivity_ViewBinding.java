/*
 * Binds the work-type activity's list and title to the layout and sends back-icon clicks to
 * onViewClicked. unbind clears both fields and the back icon's listener, and a second call throws.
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

/**
 * 类名:          PersoinWorkTYpeActivity_ViewBinding
 * 类描述:        个人在场工种选择
 */
public class PersoinWorkTYpeActivity_ViewBinding implements Unbinder {
  private PersoinWorkTYpeActivity target;

  private View backIconView;

  @UiThread
  public PersoinWorkTYpeActivity_ViewBinding(PersoinWorkTYpeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersoinWorkTYpeActivity_ViewBinding(final PersoinWorkTYpeActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the id is missing or its view has another type, so the layout must
    // declare a ListView with this id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", ListView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    backIconView = view;
    // Debounced, so a rapid second tap is ignored until the main thread has handled the first.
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
    PersoinWorkTYpeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.title = null;

    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
