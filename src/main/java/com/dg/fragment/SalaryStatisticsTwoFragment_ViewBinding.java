/*
 * Binds the fragment's refresh layout and list to their views in the given root, and sets both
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

public class SalaryStatisticsTwoFragment_ViewBinding implements Unbinder {
  private SalaryStatisticsTwoFragment target;

  @UiThread
  public SalaryStatisticsTwoFragment_ViewBinding(SalaryStatisticsTwoFragment target,
      View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalaryStatisticsTwoFragment target = this.target;
    // A second unbind throws. Clearing target first means the fields are nulled only once, leaving
    // the fragment without its view references afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
