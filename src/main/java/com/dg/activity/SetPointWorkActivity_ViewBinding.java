/*
 * Binds SetPointWorkActivity's title, et_input and tv_unit fields to their views and routes taps
 * on back_icon and line_1 to onViewClicked; unbind clears all of it. The three field lookups run
 * before the click wiring, and any of them throws, naming its field, if the id is missing from the
 * layout.
 */
package com.dg.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class SetPointWorkActivity_ViewBinding implements Unbinder {
  private SetPointWorkActivity target;

  /**
   * This and line1View are kept only so unbind can remove their listeners.
   */
  private View backIconView;

  private View line1View;

  @UiThread
  public SetPointWorkActivity_ViewBinding(SetPointWorkActivity target) {
    // Searches the window's decor view, so the layout has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPointWorkActivity_ViewBinding(final SetPointWorkActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Typed lookup: the et_input id must resolve to an EditText, or binding fails here.
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Both clickable views share the same handler, and onViewClicked tells them apart by id.
    view = Utils.findRequiredView(source, R.id.line_1, "method 'onViewClicked'");
    line1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPointWorkActivity target = this.target;
    // Calling unbind a second time throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, later use of them fails with a NullPointerException instead of touching
    // views from the old layout.
    target.title = null;
    target.et_input = null;
    target.tv_unit = null;

    backIconView.setOnClickListener(null);
    backIconView = null;
    // Removing this listener means a late line_1 tap cannot submit the form after unbinding.
    line1View.setOnClickListener(null);
    line1View = null;
  }
}
