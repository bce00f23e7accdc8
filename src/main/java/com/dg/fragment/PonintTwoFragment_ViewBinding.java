/*
 * Binds PonintTwoFragment's view fields to views looked up by id in the given root, and clears
 * them on unbind. findRequiredViewAsType and findRequiredView throw when an id is absent, and the
 * typed form also throws when the view has the wrong class, with the quoted field name in the
 * message. The layout must therefore hold all nine ids.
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

public class PonintTwoFragment_ViewBinding implements Unbinder {
  private PonintTwoFragment target;

  @UiThread
  public PonintTwoFragment_ViewBinding(PonintTwoFragment target, View source) {
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'recyclerView'", ListView.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.ll_price_select = Utils.findRequiredViewAsType(source, R.id.ll_price_select, "field 'll_price_select'", LinearLayout.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_gt = Utils.findRequiredViewAsType(source, R.id.tv_gt, "field 'tv_gt'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    // The remark label is the view with id tv_bz.
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tv_remark'", TextView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.list_multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    // Bound as a plain View, so no type check applies.
    target.view_id = Utils.findRequiredView(source, R.id.view_id, "field 'view_id'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PonintTwoFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment no longer holds its views.
    target.recyclerView = null;
    target.et_price = null;
    target.ll_price_select = null;
    target.tv_1 = null;
    target.tv_gt = null;
    target.tv_total = null;
    target.tv_remark = null;
    target.multipleStatusView = null;
    target.view_id = null;
  }
}
