/*
 * Wires the face-management activity to its layout. It looks up the input field, a linear layout,
 * the title and the paging view inside the given root view, stores them in the activity's fields,
 * and routes back-icon clicks to onViewClicked. unbind reverses this and may run only once per
 * binding.
 */
package com.dg.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;
import com.dg.view.ClearEditText;
import com.dg.view.NoScrollViewPager;

public class PersoinFaceMannagerActivity_ViewBinding implements Unbinder {
  private PersoinFaceMannagerActivity target;

  private View backIconView;

  @UiThread
  public PersoinFaceMannagerActivity_ViewBinding(PersoinFaceMannagerActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the activity's
    // whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersoinFaceMannagerActivity_ViewBinding(final PersoinFaceMannagerActivity target,
                                                 View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent or its view has another
    // type, so the layout must contain all these ids.
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", ClearEditText.class);
    target.line_ishow = Utils.findRequiredViewAsType(source,R.id.line_ishow,"field 'line_ishow'",LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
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
    PersoinFaceMannagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.et_input = null;
    target.line_ishow = null;
    target.title = null;
    target.viewPager = null;

    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
