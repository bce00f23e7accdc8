/*
 * Fills PersoinExitActivity's search box, container layout, title and ViewPager fields from views
 * found by id, and sends back-button clicks to onViewClicked. Each lookup throws if the id is
 * missing or the view has the wrong type, and the error message names the field. unbind clears
 * those four fields and removes the back button's listener, and it throws if called a second time.
 */
package com.dg.activity;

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

public class PersoinExitActivity_ViewBinding implements Unbinder {
  private PersoinExitActivity target;

  private View viewBackIcon;

  @UiThread
  public PersoinExitActivity_ViewBinding(PersoinExitActivity target) {
    // Uses the activity's decor view as the lookup root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersoinExitActivity_ViewBinding(final PersoinExitActivity target, View source) {
    this.target = target;

    View view;
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", ClearEditText.class);
    target.line_ishow = Utils.findRequiredViewAsType(source, R.id.line_ishow, "field 'line_ishow'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    viewBackIcon = view;
    // A debouncing listener drops rapid repeat clicks, so a double tap calls onViewClicked once.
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
    PersoinExitActivity target = this.target;
    if (target == null) {
      // Thrown on a second unbind, because target was set to null by the first call.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.et_input = null;
    target.line_ishow = null;
    target.title = null;
    target.viewPager = null;

    // The stored reference lets the listener be removed here without searching the hierarchy
    // again.
    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
  }
}
