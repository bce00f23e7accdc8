/*
 * Connects a HomeSelectBankCardActivity to its layout. The constructor fills title and
 * recyclerView and sends back_icon clicks to onViewClicked. unbind clears the fields and detaches
 * the listener, and can run only once. The one-argument constructor searches the window's decor
 * view, so the content view must already exist.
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

public class HomeSelectBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null first in unbind, so a second unbind throws IllegalStateException.
   */
  private HomeSelectBankCardActivity target;

  private View viewBackIcon;

  @UiThread
  public HomeSelectBankCardActivity_ViewBinding(HomeSelectBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSelectBankCardActivity_ViewBinding(final HomeSelectBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Throws if recyclerView is missing or has the wrong type, so initView can use the field
    // directly.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    viewBackIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The DebouncingOnClickListener drops a quick repeat tap before it reaches onViewClicked.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSelectBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;

    // The listener is removed first, so the back view no longer references the activity.
    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
  }
}
