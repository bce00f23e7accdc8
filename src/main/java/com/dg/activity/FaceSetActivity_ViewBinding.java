/*
 * Binds FaceSetActivity's title and count label to its fields. Clicks on the back icon and the
 * three option rows go to onViewClicked, which tells them apart by view id. unbind undoes this
 * once: it nulls the fields, detaches the four listeners and forgets the target.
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

public class FaceSetActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second call to unbind detects it and throws.
   */
  private FaceSetActivity target;

  /**
   * These four view references are kept only so unbind can remove their listeners; none of them is
   * a field of the activity.
   */
  private View viewBackIcon;

  private View viewLineYj;

  private View viewLineEvaiate;

  private View viewLine5;

  @UiThread
  public FaceSetActivity_ViewBinding(FaceSetActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceSetActivity_ViewBinding(final FaceSetActivity target, View source) {
    this.target = target;

    View view;
    // Throws if either view is missing or has another type, so a layout that drops one fails at
    // bind time rather than later.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    viewBackIcon = view;
    // Debouncing drops a click that comes too soon after another, so a quick double tap does not
    // run the same branch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_yj, "method 'onViewClicked'");
    viewLineYj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_evaiate, "method 'onViewClicked'");
    viewLineEvaiate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_5, "method 'onViewClicked'");
    viewLine5 = view;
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
    FaceSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_num = null;

    // Each listener is removed before its reference is dropped, so the view no longer points back
    // to the activity.
    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
    viewLineYj.setOnClickListener(null);
    viewLineYj = null;
    viewLineEvaiate.setOnClickListener(null);
    viewLineEvaiate = null;
    viewLine5.setOnClickListener(null);
    viewLine5 = null;
  }
}
