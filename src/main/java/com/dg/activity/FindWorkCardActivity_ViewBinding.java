/*
 * Binds FindWorkCardActivity's title and sends clicks on the back icon and the single row to
 * onViewClicked, which branches on the view id. unbind clears the title field and both listeners,
 * and throws if it is called a second time.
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

public class FindWorkCardActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private FindWorkCardActivity target;

  /**
   * Neither clickable view is a field of the activity, so these references exist only to detach
   * listeners in unbind.
   */
  private View viewBackIcon;

  private View viewLine1;

  @UiThread
  public FindWorkCardActivity_ViewBinding(FindWorkCardActivity target) {
    // The decor view covers the whole window, so every id in the layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindWorkCardActivity_ViewBinding(final FindWorkCardActivity target, View source) {
    this.target = target;

    View view;
    // Throws during binding if the title id is absent or the view is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    viewBackIcon = view;
    // Debouncing ignores a click that comes right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_1, "method 'onViewClicked'");
    viewLine1 = view;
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
    FindWorkCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
    viewLine1.setOnClickListener(null);
    viewLine1 = null;
  }
}
