/*
 * Fills the month confirmed-record fragment's list, day input, input panel, labels and status view
 * from its inflated layout, and nulls them on unbind. Each lookup uses a required id, so a missing
 * view or a mismatched type throws while binding instead of leaving a null field. No click
 * listeners are attached here; the fragment registers its own. unbind clears the target reference
 * first, so a second call throws.
 */
package com.dg.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.dg.R;

public class MonthTwoFragment_ViewBinding implements Unbinder {
  private MonthTwoFragment target;

  @UiThread
  public MonthTwoFragment_ViewBinding(MonthTwoFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'recyclerView'", ListView.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.ll_price_select = Utils.findRequiredViewAsType(source, R.id.ll_price_select, "field 'll_price_select'", LinearLayout.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_gt = Utils.findRequiredViewAsType(source, R.id.tv_gt, "field 'tv_gt'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.list_multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthTwoFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.et_price = null;
    target.ll_price_select = null;
    target.tv_1 = null;
    target.tv_gt = null;
    target.tv_total = null;
    target.multipleStatusView = null;
  }
}
