/*
 * Points FaceManagerNoFragment's recyclerView field at the view with id recyclerView in a given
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

public class FaceManagerNoFragment_ViewBinding implements Unbinder {
  private FaceManagerNoFragment target;

  @UiThread
  public FaceManagerNoFragment_ViewBinding(FaceManagerNoFragment target, View source) {
    this.target = target;

    // Throws when the layout has no RecyclerView with this id, so binding fails early rather than
    // leaving a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceManagerNoFragment target = this.target;
    // Because target is nulled just below, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
