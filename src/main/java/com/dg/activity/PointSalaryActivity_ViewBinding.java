/*
 * Binds PointSalaryActivity's three tab layouts to its fields and routes back icon clicks to
 * onViewClicked. unbind undoes both and throws if called twice. Tab clicks are not wired here; the
 * activity sets those listeners itself in initListeners.
 */
package com.dg.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class PointSalaryActivity_ViewBinding implements Unbinder {
  private PointSalaryActivity target;

  /**
   * Kept so unbind can clear the back icon's listener.
   */
  private View backIconView;

  @UiThread
  public PointSalaryActivity_ViewBinding(PointSalaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointSalaryActivity_ViewBinding(final PointSalaryActivity target, View source) {
    this.target = target;

    View view;
    // Fails immediately if a tab id is missing or is not a LinearLayout.
    target.relativeLayout1 = Utils.findRequiredViewAsType(source, R.id.tab_1_layout, "field 'relativeLayout1'", LinearLayout.class);
    target.relativeLayout2 = Utils.findRequiredViewAsType(source, R.id.tab_2_layout, "field 'relativeLayout2'", LinearLayout.class);
    target.relativeLayout3 = Utils.findRequiredViewAsType(source, R.id.tab_3_layout, "field 'relativeLayout3'", LinearLayout.class);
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
    PointSalaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a second unbind throw.
    this.target = null;

    target.relativeLayout1 = null;
    target.relativeLayout2 = null;
    target.relativeLayout3 = null;

    // Dropping the listener releases its reference to the activity.
    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
