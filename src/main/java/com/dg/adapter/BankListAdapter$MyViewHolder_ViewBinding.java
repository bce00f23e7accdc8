/*
 * Wires and clears the single view field of a BankListAdapter row holder: the constructor looks up
 * the required name text view in the row view, and unbind drops it again.
 */
package com.dg.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dg.R;

public class BankListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BankListAdapter.MyViewHolder target;

  @androidx.annotation.UiThread
  public BankListAdapter$MyViewHolder_ViewBinding(BankListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    BankListAdapter.MyViewHolder target = this.target;
    // A second unbind call fails here because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
