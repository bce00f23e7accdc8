/*
 * Binds MonthLookDetailActivity to its layout. The constructor looks up eleven required views
 * under a root and assigns them to the activity's fields, then routes clicks on the back icon and
 * the month-record row to the activity's onViewClicked. unbind clears those fields and listeners
 * and may run only once. The constructor must run on the UI thread after the layout containing
 * these ids is set.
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

public class MonthLookDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it first and uses that to reject a repeat call.
   */
  private MonthLookDetailActivity target;

  private View backIconView;

  private View monthRecordView;

  @UiThread
  public MonthLookDetailActivity_ViewBinding(MonthLookDetailActivity target) {
    // Uses the window's decor view so that ids anywhere in the activity are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthLookDetailActivity_ViewBinding(final MonthLookDetailActivity target, View source) {
    this.target = target;
    // All eleven lookups throw if an id is absent or the view has another type, and the message
    // names the field. The same fields are cleared in unbind.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", ImageView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
    target.tv_6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv_6'", TextView.class);
    target.tv_salary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tv_salary'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    this.backIconView = view;
    // Both handlers forward to the same onViewClicked, which switches on the view id to choose
    // between closing the screen and opening the record calendar.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_month_recode, "method 'onViewClicked'");
    this.monthRecordView = view;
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
    MonthLookDetailActivity target = this.target;
    if (target != null) {
      this.target = null;
      target.title = null;
      target.imageView = null;
      target.tv_month = null;
      target.tv_name = null;
      target.tv_1 = null;
      target.tv_2 = null;
      target.tv_3 = null;
      target.tv_4 = null;
      target.tv_5 = null;
      target.tv_6 = null;
      target.tv_salary = null;
      // Listeners are detached before the view references are dropped, so neither view keeps a
      // listener that refers to the released activity.
      this.backIconView.setOnClickListener(null);
      this.backIconView = null;
      this.monthRecordView.setOnClickListener(null);
      this.monthRecordView = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
