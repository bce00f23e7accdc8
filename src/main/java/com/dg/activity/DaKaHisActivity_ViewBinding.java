/*
 * Binds DaKaHisActivity's RecyclerView, calendar, title text and two arrow images, and routes
 * back_icon clicks to onViewClicked; unbind clears them. Only back_icon gets a listener here,
 * since the arrows and header tabs are wired in the activity's initView. The one-argument
 * constructor searches the activity window's decor view.
 */
package com.dg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;
import com.haibin.calendarview.CalendarView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class DaKaHisActivity_ViewBinding implements Unbinder {
  private DaKaHisActivity target;

  private View backIconView;

  @UiThread
  public DaKaHisActivity_ViewBinding(DaKaHisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaKaHisActivity_ViewBinding(final DaKaHisActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or of another type, so a layout lacking any of these
    // fails at binding.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.tv_year_moth = Utils.findRequiredViewAsType(source, R.id.tv_year_moth, "field 'tv_year_moth'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.iv_image1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'iv_image1'", ImageView.class);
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
    DaKaHisActivity target = this.target;
    // Calling unbind twice throws; after the first call the activity's bound fields are null, so
    // code reading them afterwards must expect null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mCalendarView = null;
    target.tv_year_moth = null;
    target.iv_image = null;
    target.iv_image1 = null;

    // Only the back_icon listener is removed, as it is the only one this class set.
    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
