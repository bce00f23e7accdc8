/*
 * Fills the view fields of BaoCalendarDetailActivity from a layout and sends back_icon clicks to
 * its onViewClicked; unbind reverses both and may run only once.
 */
package com.dg.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;
import com.haibin.calendarview.CalendarView;

public class BaoCalendarDetailActivity_ViewBinding implements Unbinder {
  private BaoCalendarDetailActivity target;

  private View viewBackIcon;

  @UiThread
  public BaoCalendarDetailActivity_ViewBinding(BaoCalendarDetailActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaoCalendarDetailActivity_ViewBinding(final BaoCalendarDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or its view is not of the given class, so a layout
    // change breaks binding at once.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.tv_year_moth = Utils.findRequiredViewAsType(source, R.id.tv_year_moth, "field 'tv_year_moth'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    viewBackIcon = view;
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
    // Copied to a local so the field can be cleared first, which makes a repeated call fail at the
    // check below.
    BaoCalendarDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mCalendarView = null;
    target.tv_year_moth = null;
    target.tv_2 = null;

    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
  }
}
