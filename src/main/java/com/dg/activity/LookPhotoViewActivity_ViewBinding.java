/*
 * Binds the counter and title of LookPhotoViewActivity and its back button, and clears them in
 * unbind. The pager is not bound here; the activity looks it up itself. A missing id throws during
 * binding, and a second unbind throws IllegalStateException.
 */
package com.dg.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class LookPhotoViewActivity_ViewBinding implements Unbinder {
  private LookPhotoViewActivity target;

  private View backIconView;

  @UiThread
  public LookPhotoViewActivity_ViewBinding(LookPhotoViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookPhotoViewActivity_ViewBinding(final LookPhotoViewActivity target, View source) {
    this.target = target;

    View view;
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    backIconView = view;
    // Clicks pass through a debouncing listener before reaching onViewClicked, which finishes the
    // activity.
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
    LookPhotoViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_text = null;
    target.title = null;

    // Clearing the listener drops its reference to the activity.
    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
