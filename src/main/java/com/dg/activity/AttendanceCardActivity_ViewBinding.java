/*
 * Butter Knife view binding for AttendanceCardActivity. The constructor looks up each required
 * view by id, stores it in the activity's package-visible field, and attaches debounced click
 * listeners. All four listeners forward to onViewClicked. A missing view or a view of the wrong
 * type makes the lookup throw, with the given description in the message. unbind clears every
 * field and listener, and calling it a second time throws IllegalStateException.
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
import com.dg.view.CircleProgress;

public class AttendanceCardActivity_ViewBinding implements Unbinder {
  private AttendanceCardActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View backIconView;

  private View line1View;

  private View line2View;

  private View line3View;

  @UiThread
  public AttendanceCardActivity_ViewBinding(AttendanceCardActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceCardActivity_ViewBinding(final AttendanceCardActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the view is absent or has
    // another type.
    target.mCircleProgress3 = Utils.findRequiredViewAsType(source, R.id.circle_progress_bar3, "field 'mCircleProgress3'", CircleProgress.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
    target.tv_6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv_6'", TextView.class);
    target.tv_online = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tv_online'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    backIconView = view;
    // The debouncing listener drops a click that arrives before the debounce resets, so a double
    // tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_1, "method 'onViewClicked'");
    line1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_2, "method 'onViewClicked'");
    line2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_3, "method 'onViewClicked'");
    line3View = view;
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
    AttendanceCardActivity target = this.target;
    // The target is cleared first, so a second unbind fails fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCircleProgress3 = null;
    target.title = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_5 = null;
    target.tv_6 = null;
    target.tv_online = null;

    // Detaching listeners stops them from holding a reference to the activity once bindings are
    // cleared.
    backIconView.setOnClickListener(null);
    backIconView = null;
    line1View.setOnClickListener(null);
    line1View = null;
    line2View.setOnClickListener(null);
    line2View = null;
    line3View.setOnClickListener(null);
    line3View = null;
  }
}
