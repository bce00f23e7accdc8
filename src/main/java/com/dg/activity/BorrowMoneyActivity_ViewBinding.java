/*
 * Attaches a BorrowMoneyActivity to its views. The constructor finds each required view by id and
 * casts it into the activity's fields. It puts a debounced click listener on tv_remark,
 * line_select_time, back_icon, line_pz and id_view, and each one forwards to target.onViewClicked,
 * which picks the action by view id. The one-argument constructor binds against the window's decor
 * view. unbind clears the fields and removes all five listeners, and it may run only once.
 */
package com.dg.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;
import com.dg.view.ClearEditText;

public class BorrowMoneyActivity_ViewBinding implements Unbinder {
  private BorrowMoneyActivity target;

  /**
   * The five click targets are kept here only so unbind can remove their listeners.
   */
  private View remarkView;

  private View selectTimeView;

  private View backIconView;

  private View linePzView;

  private View idView;

  @UiThread
  public BorrowMoneyActivity_ViewBinding(BorrowMoneyActivity target) {
    // The content view must already be set, or the required lookups find nothing and fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BorrowMoneyActivity_ViewBinding(final BorrowMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.ll_price_select = Utils.findRequiredViewAsType(source, R.id.ll_price_select, "field 'll_price_select'", LinearLayout.class);
    target.iv_camer = Utils.findRequiredViewAsType(source, R.id.iv_camer, "field 'iv_camer'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_remark, "field 'tv_remark' and method 'onViewClicked'");
    target.tv_remark = Utils.castView(view, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    remarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", ClearEditText.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    // The view with id line_select_time fills the field line_data, so the field name and the id
    // differ. One lookup serves both the field and the click target.
    view = Utils.findRequiredView(source, R.id.line_select_time, "field 'line_data' and method 'onViewClicked'");
    target.line_data = Utils.castView(view, R.id.line_select_time, "field 'line_data'", LinearLayout.class);
    selectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // back_icon, line_pz and id_view have no field in the activity. They are bound only for
    // clicks.
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_pz, "method 'onViewClicked'");
    linePzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_view, "method 'onViewClicked'");
    idView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BorrowMoneyActivity target = this.target;
    // target is nulled on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.et_price = null;
    target.ll_price_select = null;
    target.iv_camer = null;
    target.tv_remark = null;
    target.tv_month = null;
    target.et_input = null;
    target.tv_1 = null;
    target.line_data = null;

    // The listeners capture target, so they are cleared along with the fields, leaving no view
    // holding the activity.
    remarkView.setOnClickListener(null);
    remarkView = null;
    selectTimeView.setOnClickListener(null);
    selectTimeView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
    linePzView.setOnClickListener(null);
    linePzView = null;
    idView.setOnClickListener(null);
    idView = null;
  }
}
