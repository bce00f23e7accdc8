/*
 * Binds the fragment's list and refresh layout to their views in the given root, and sets both
 * fields back to null on unbind. Both lookups are required, so binding a layout that lacks either
 * id fails.
 */
package com.dg.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SalaryStatisticsOneFragment_ViewBinding implements Unbinder {
  private SalaryStatisticsOneFragment target;

  @UiThread
  public SalaryStatisticsOneFragment_ViewBinding(SalaryStatisticsOneFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalaryStatisticsOneFragment target = this.target;
    // A second unbind throws. Clearing target first means the fields are nulled only once, and the
    // fragment's null checks on refreshLayout rely on this clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
