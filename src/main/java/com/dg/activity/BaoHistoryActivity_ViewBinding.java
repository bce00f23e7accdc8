/*
 * Connects BaoHistoryActivity's Butter Knife fields to views in its layout and routes back_icon
 * clicks to onViewClicked; unbind releases them again. The one-argument constructor binds against
 * the window's decor view. tvChange and tvData are not bound here because initView finds them in
 * the inflated header.
 */
package com.dg.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;
import com.haibin.calendarview.CalendarView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class BaoHistoryActivity_ViewBinding implements Unbinder {
  private BaoHistoryActivity target;

  private View backIconView;

  @UiThread
  public BaoHistoryActivity_ViewBinding(BaoHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaoHistoryActivity_ViewBinding(final BaoHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is absent or the view
    // has another type, so the layout must contain all nine.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.tv_year_moth = Utils.findRequiredViewAsType(source, R.id.tv_year_moth, "field 'tv_year_moth'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_bbb = Utils.findRequiredViewAsType(source, R.id.tv_bbb, "field 'tv_bbb'", TextView.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.ll_price_select = Utils.findRequiredViewAsType(source, R.id.ll_price_select, "field 'll_price_select'", LinearLayout.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    // Kept so unbind can remove the listener.
    backIconView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mRecyclerView = null;
    target.mCalendarView = null;
    target.tv_year_moth = null;
    target.tv_2 = null;
    target.tv_bbb = null;
    target.et_price = null;
    target.ll_price_select = null;
    target.tv_1 = null;

    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
