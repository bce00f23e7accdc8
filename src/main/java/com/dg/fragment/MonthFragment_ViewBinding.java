/*
 * Wires the views of a MonthFragment's layout into that fragment's fields and sends taps on the
 * time label to its onViewClicked method. The constructor looks up each required view id in the
 * given root view and casts it, so a missing id or a wrong widget type fails at bind time. unbind
 * later nulls those fields and detaches the click listener. A binding can be unbound once only,
 * because a second call finds target already null and throws.
 */
package com.dg.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;
import com.dg.view.ClearEditText;

public class MonthFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it and then uses that null as its already-cleared marker.
   */
  private MonthFragment target;

  /**
   * Kept apart from the target's field so that unbind can still reach this view and remove its
   * listener after the target's references are cleared.
   */
  private View timeShowView;

  @UiThread
  public MonthFragment_ViewBinding(final MonthFragment target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'editText'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_time_show, "field 'tv_time_show' and method 'onViewClicked'");
    target.tv_time_show = Utils.castView(view, R.id.tv_time_show, "field 'tv_time_show'", TextView.class);
    timeShowView = view;
    // The debouncing listener drops taps that come too close together, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.relativeLayout1 = Utils.findRequiredViewAsType(source, R.id.tab_1_layout, "field 'relativeLayout1'", LinearLayout.class);
    target.relativeLayout2 = Utils.findRequiredViewAsType(source, R.id.tab_2_layout, "field 'relativeLayout2'", LinearLayout.class);
    target.tab_1 = Utils.findRequiredViewAsType(source, R.id.tab_1, "field 'tab_1'", TextView.class);
    target.tab_2 = Utils.findRequiredViewAsType(source, R.id.tab_2, "field 'tab_2'", TextView.class);
    target.tv_line_1 = Utils.findRequiredViewAsType(source, R.id.tv_line_1, "field 'tv_line_1'", TextView.class);
    target.tv_line_2 = Utils.findRequiredViewAsType(source, R.id.tv_line_2, "field 'tv_line_2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthFragment target = this.target;
    // The field is copied to a local and nulled before any clearing, so a second unbind call
    // throws instead of working on a half-cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.tv_time_show = null;
    target.viewPager = null;
    target.relativeLayout1 = null;
    target.relativeLayout2 = null;
    target.tab_1 = null;
    target.tab_2 = null;
    target.tv_line_1 = null;
    target.tv_line_2 = null;

    // Removing the listener drops the anonymous class, which captured the fragment as target, from
    // the view.
    timeShowView.setOnClickListener(null);
    timeShowView = null;
  }
}
