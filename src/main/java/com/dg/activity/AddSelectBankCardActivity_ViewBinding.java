/*
 * Binds the title and recyclerView fields of AddSelectBankCardActivity and sends back_icon clicks
 * to onViewClicked through a debouncing listener. unbind nulls those fields, detaches the listener
 * and refuses a second call.
 */
package com.dg.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class AddSelectBankCardActivity_ViewBinding implements Unbinder {
  private AddSelectBankCardActivity target;

  private View viewBackIcon;

  @UiThread
  public AddSelectBankCardActivity_ViewBinding(AddSelectBankCardActivity target) {
    // Resolves views from the window's decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSelectBankCardActivity_ViewBinding(final AddSelectBankCardActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Throws at bind time if the recyclerView id is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    viewBackIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    AddSelectBankCardActivity target = this.target;
    // Guards against a second unbind, after which the view references are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;

    // Detaching the listener releases the anonymous listener's reference to the activity.
    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
  }
}
