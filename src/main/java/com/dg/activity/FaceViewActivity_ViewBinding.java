/*
 * Binds FaceViewActivity's title and photo view and sends back-icon clicks to onViewClicked;
 * unbind clears those fields and the listener and may run only once.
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
import com.luck.picture.lib.photoview.PhotoView;

public class FaceViewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here makes another unbind throw.
   */
  private FaceViewActivity target;

  /**
   * Held only so unbind can detach its click listener.
   */
  private View viewBackIcon;

  @UiThread
  public FaceViewActivity_ViewBinding(FaceViewActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceViewActivity_ViewBinding(final FaceViewActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Fails at bind time if the id is missing or the view is not a PhotoView.
    target.photo_view = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photo_view'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    viewBackIcon = view;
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
    FaceViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.photo_view = null;

    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
  }
}
