/*
 * Binds SafeEducaOkFragment's recyclerView to the view with id recyclerView, throwing if it is
 * missing or not a RecyclerView, and nulls it on unbind.
 */
package com.dg.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dg.R;

public class SafeEducaOkFragment_ViewBinding implements Unbinder {
  private SafeEducaOkFragment target;

  @UiThread
  public SafeEducaOkFragment_ViewBinding(SafeEducaOkFragment target, View source) {
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeEducaOkFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
