/*
 * Binds SafetyEducationNoFragment's recyclerView to the view with id recyclerView, throwing if it
 * is missing or of another class, and nulls the field on unbind.
 */
package com.dg.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dg.R;

public class SafetyEducationNoFragment_ViewBinding implements Unbinder {
  private SafetyEducationNoFragment target;

  @UiThread
  public SafetyEducationNoFragment_ViewBinding(SafetyEducationNoFragment target, View source) {
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafetyEducationNoFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
