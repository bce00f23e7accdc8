package com.dg.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dg.R;

/**
 * Binds the single RecyclerView. unbind clears it and throws if called a second time.
 */
public class PersoinExitFragment_ViewBinding implements Unbinder {
  private PersoinExitFragment target;

  @UiThread
  public PersoinExitFragment_ViewBinding(PersoinExitFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersoinExitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
