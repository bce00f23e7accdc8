/*
 * Binds the title field of AddRecruitActivity and routes back_icon clicks to onViewClicked through
 * a debouncing listener. unbind clears both, once.
 */
package com.dg.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class AddRecruitActivity_ViewBinding implements Unbinder {
  private AddRecruitActivity target;

  private View viewBackIcon;

  @UiThread
  public AddRecruitActivity_ViewBinding(AddRecruitActivity target) {
    // Roots the lookup at the window's decor view, so this must run after the content view exists.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRecruitActivity_ViewBinding(final AddRecruitActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // back_icon gets a listener but no activity field, so the binding keeps the view for unbind.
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
  @androidx.annotation.CallSuper
  public void unbind() {
    AddRecruitActivity target = this.target;
    // Fails on a second call instead of dereferencing the cleared view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // Removing the listener drops its captured reference to the activity.
    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
  }
}
