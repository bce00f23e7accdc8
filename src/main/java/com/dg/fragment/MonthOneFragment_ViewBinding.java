/*
 * Binds the list and status view of the month no-record fragment's layout to its fields and clears
 * them on unbind. Each lookup is required, so a missing id or a wrong view type throws during
 * binding. Calling unbind twice throws, because target is already null.
 */
package com.dg.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.dg.R;

public class MonthOneFragment_ViewBinding implements Unbinder {
  private MonthOneFragment target;

  @UiThread
  public MonthOneFragment_ViewBinding(MonthOneFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'recyclerView'", ListView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.list_multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthOneFragment target = this.target;
    // A null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.multipleStatusView = null;
  }
}
