/*
 * Connects the fragment's annotated view fields to the views found by id in the given root, and
 * routes clicks on the date label to onViewClicked. Each lookup is a required one, so a missing id
 * or wrong view type throws during construction. The date label is also kept here so unbind can
 * remove its click listener.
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

public class BaoWorkFragment_ViewBinding implements Unbinder {
  private BaoWorkFragment target;

  /**
   * Kept only so unbind can detach the click listener it set.
   */
  private View view2131297058;

  @UiThread
  public BaoWorkFragment_ViewBinding(final BaoWorkFragment target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'editText'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_time_show, "field 'tv_time_show' and method 'onViewClicked'");
    target.tv_time_show = Utils.castView(view, R.id.tv_time_show, "field 'tv_time_show'", TextView.class);
    view2131297058 = view;
    // ButterKnife's debouncing listener drops a click that arrives while a previous click is still
    // being handled, so rapid taps open the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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

  /**
   * Clears each bound field so the fragment no longer holds its views after they are gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    BaoWorkFragment target = this.target;
    // A second unbind throws, since target is cleared on the first call.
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

    view2131297058.setOnClickListener(null);
    view2131297058 = null;
  }
}
