/*
 * Wires BaoTwoFragment's annotated view fields to the views of an inflated layout and releases
 * them again. The constructor looks up each id in source and assigns the matching field, and a
 * lookup fails when a view is missing or of another type. unbind nulls every field and the stored
 * target, so a second call throws.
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

public class BaoTwoFragment_ViewBinding implements Unbinder {
  private BaoTwoFragment target;

  @UiThread
  public BaoTwoFragment_ViewBinding(BaoTwoFragment target, View source) {
    // Kept so that unbind can later clear the same fragment's fields.
    this.target = target;

    // The quoted field name only labels the error raised when the id is missing or of the wrong
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'recyclerView'", ListView.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.ll_price_select = Utils.findRequiredViewAsType(source, R.id.ll_price_select, "field 'll_price_select'", LinearLayout.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_history = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tv_history'", TextView.class);
    // The remark label lives under the id tv_bz even though the field is named tv_remark.
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tv_remark'", TextView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.list_multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    // No type argument is given because id_view is a plain View.
    target.id_view = Utils.findRequiredView(source, R.id.id_view, "field 'id_view'");
  }

  /**
   * A repeated call throws, and overriding subclasses must call this.
   */
  @Override
  @CallSuper
  public void unbind() {
    BaoTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated call fail at the check above.
    this.target = null;

    // After this the fragment's view fields are null; only the status-view helpers check for that.
    target.recyclerView = null;
    target.et_price = null;
    target.ll_price_select = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_history = null;
    target.tv_remark = null;
    target.multipleStatusView = null;
    target.id_view = null;
  }
}
