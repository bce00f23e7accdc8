/*
 * Binds the recycler view of the no-upload list fragment from its layout and clears it on unbind.
 * The lookup is required, so a missing id or a view of the wrong type throws during binding. A
 * second unbind throws, because target is already null.
 */
package com.dg.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dg.R;

public class PersoinManagerNoFragment_ViewBinding implements Unbinder {
  private PersoinManagerNoFragment target;

  @UiThread
  public PersoinManagerNoFragment_ViewBinding(PersoinManagerNoFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersoinManagerNoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
