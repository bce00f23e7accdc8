/*
 * Points DaXiaBanKaFragment's recyclerView field at the view with id recyclerView in a given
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

public class DaXiaBanKaFragment_ViewBinding implements Unbinder {
  private DaXiaBanKaFragment target;

  @UiThread
  public DaXiaBanKaFragment_ViewBinding(DaXiaBanKaFragment target, View source) {
    this.target = target;

    // Fails with an exception when the layout lacks this id or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaXiaBanKaFragment target = this.target;
    // Because target is nulled just below, a second unbind call throws here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
