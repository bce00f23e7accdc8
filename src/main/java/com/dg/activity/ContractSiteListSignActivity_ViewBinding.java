/*
 * Wires ContractSiteListSignActivity to its inflated layout. The constructor writes the search
 * box, the ViewPager, both tab containers, both tab labels, both underline views, line_ishow and
 * the title into the activity's fields. Only back_icon receives a click listener here, routed to
 * onViewClicked. The tab clicks are set by the activity itself in bindTabListeners. unbind clears
 * every assigned field and the back icon's listener.
 */
package com.dg.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;
import com.dg.view.ClearEditText;

public class ContractSiteListSignActivity_ViewBinding implements Unbinder {
  private ContractSiteListSignActivity target;

  private View backIconView;

  @UiThread
  public ContractSiteListSignActivity_ViewBinding(ContractSiteListSignActivity target) {
    // Looks views up from the window's decor view, so it depends on the content view having been
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractSiteListSignActivity_ViewBinding(final ContractSiteListSignActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws when the id is missing or the view type differs, for
    // example if et_input were not a ClearEditText.
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", ClearEditText.class);
    target.line_ishow = Utils.findRequiredViewAsType(source, R.id.line_ishow, "field 'line_ishow'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tab_1_layout = Utils.findRequiredViewAsType(source, R.id.tab_1_layout, "field 'tab_1_layout'", RelativeLayout.class);
    target.tab_2_layout = Utils.findRequiredViewAsType(source, R.id.tab_2_layout, "field 'tab_2_layout'", RelativeLayout.class);
    target.tab_1 = Utils.findRequiredViewAsType(source, R.id.tab_1, "field 'tab_1'", TextView.class);
    target.tab_2 = Utils.findRequiredViewAsType(source, R.id.tab_2, "field 'tab_2'", TextView.class);
    target.tv_line_1 = Utils.findRequiredViewAsType(source, R.id.tv_line_1, "field 'tv_line_1'", TextView.class);
    target.tv_line_2 = Utils.findRequiredViewAsType(source, R.id.tv_line_2, "field 'tv_line_2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    backIconView = view;
    // The debouncing listener ignores a repeat tap that comes before the previous tap has been
    // handled, so finish runs once per quick double tap.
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
    ContractSiteListSignActivity target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_input = null;
    target.line_ishow = null;
    target.title = null;
    target.viewPager = null;
    target.tab_1_layout = null;
    target.tab_2_layout = null;
    target.tab_1 = null;
    target.tab_2 = null;
    target.tv_line_1 = null;
    target.tv_line_2 = null;

    // The listener is detached so the view no longer holds a reference to the activity.
    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
