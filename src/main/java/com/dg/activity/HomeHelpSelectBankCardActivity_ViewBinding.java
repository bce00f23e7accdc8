/*
 * Connects a HomeHelpSelectBankCardActivity to its layout. The constructor fills the activity's
 * title and recyclerView fields and sends back_icon clicks to onViewClicked. unbind reverses this
 * once. The one-argument form searches from the window's decor view, so the content view must
 * already be set.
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

public class HomeHelpSelectBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind, so a second call throws instead of acting on cleared fields.
   */
  private HomeHelpSelectBankCardActivity target;

  private View viewBackIcon;

  @UiThread
  public HomeHelpSelectBankCardActivity_ViewBinding(HomeHelpSelectBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeHelpSelectBankCardActivity_ViewBinding(final HomeHelpSelectBankCardActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredViewAsType throws if the id is absent or the view is not a RecyclerView, so
    // initView can use the field right away.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    viewBackIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // A DebouncingOnClickListener drops a quick repeat click before it reaches the activity.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHelpSelectBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // activity.
    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
  }
}
