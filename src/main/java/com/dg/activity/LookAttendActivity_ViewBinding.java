/*
 * Wires LookAttendActivity's annotated views and its back button from a root view, and releases
 * them in unbind. The one-argument constructor uses the window's decor view as that root, so the
 * content view must already be set. Each lookup throws if the id is absent or the view has another
 * type.
 */
package com.dg.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;
import com.haibin.calendarview.CalendarView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class LookAttendActivity_ViewBinding implements Unbinder {
  private LookAttendActivity target;

  private View backIconView;

  @UiThread
  public LookAttendActivity_ViewBinding(LookAttendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookAttendActivity_ViewBinding(final LookAttendActivity target, View source) {
    this.target = target;

    View view;
    // Only these five fields are bound; dateText and presenter are set by the activity itself.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.tv_year_moth = Utils.findRequiredViewAsType(source, R.id.tv_year_moth, "field 'tv_year_moth'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    backIconView = view;
    // The debouncing listener ignores a click that follows another too quickly, then calls
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    LookAttendActivity target = this.target;
    // unbind may run only once, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mRecyclerView = null;
    target.mCalendarView = null;
    target.tv_year_moth = null;
    target.tv_2 = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
