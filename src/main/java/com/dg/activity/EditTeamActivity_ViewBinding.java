/*
 * Binds EditTeamActivity's title and name field by id and routes clicks on back_icon and tv_login
 * to onViewClicked, undoing both on unbind.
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

public class EditTeamActivity_ViewBinding implements Unbinder {
  private EditTeamActivity target;

  private View viewTvLogin;

  private View viewBackIcon;

  @UiThread
  public EditTeamActivity_ViewBinding(EditTeamActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditTeamActivity_ViewBinding(final EditTeamActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Required lookups throw if the id is missing or the view has another type, so a mismatched
    // layout fails at bind time.
    target.et_bzName = Utils.findRequiredViewAsType(source, R.id.et_bzName, "field 'et_bzName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    viewBackIcon = view;
    // Each click source gets its own debouncing listener, which drops rapid repeat taps before
    // calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    viewTvLogin = view;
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
    EditTeamActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.et_bzName = null;

    // Removing the listeners drops their references to the activity.
    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
  }
}
