/*
 * Points DaShangBanKaFragment's recyclerView field at the view with id recyclerView in a given
 * layout, and clears that field again on unbind.
 */
package com.dg.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dg.R;

public class DaShangBanKaFragment_ViewBinding implements Unbinder {
  private DaShangBanKaFragment target;

  @UiThread
  public DaShangBanKaFragment_ViewBinding(DaShangBanKaFragment target, View source) {
    this.target = target;

    // Throws if the layout has no such view or it is not a RecyclerView, so the field is never
    // assigned a missing view.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaShangBanKaFragment target = this.target;
    // Because target is nulled below, a second unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
