/*
 * Connects a PointCalendarDetailActivity to its layout. The constructor looks up four views by id,
 * stores them in the activity's fields, and routes back icon clicks to onViewClicked. unbind
 * undoes this and works only once, because it clears the stored target first and throws on any
 * later call.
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

public class PointCalendarDetailActivity_ViewBinding implements Unbinder {
  private PointCalendarDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener, which holds a reference to the activity.
   */
  private View backIconView;

  @UiThread
  public PointCalendarDetailActivity_ViewBinding(PointCalendarDetailActivity target) {
    // With no root given, the window's decor view is searched, so every bound id must be in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointCalendarDetailActivity_ViewBinding(final PointCalendarDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.tv_year_moth = Utils.findRequiredViewAsType(source, R.id.tv_year_moth, "field 'tv_year_moth'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    // The description string only appears in the failure message when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    backIconView = view;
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
    PointCalendarDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind reaches the exception above.
    this.target = null;

    target.title = null;
    target.mCalendarView = null;
    target.tv_year_moth = null;
    target.tv_2 = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
