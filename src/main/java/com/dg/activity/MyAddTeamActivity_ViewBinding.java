/*
 * Binds MyAddTeamActivity to its layout. The constructor assigns the title and name field from a
 * root view and forwards clicks on the back icon and submit button to onViewClicked. unbind
 * releases both again and fails if called twice.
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

public class MyAddTeamActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value marks the binding as already released.
   */
  private MyAddTeamActivity target;

  private View backIconView;

  private View loginView;

  @UiThread
  public MyAddTeamActivity_ViewBinding(MyAddTeamActivity target) {
    // Searches from the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAddTeamActivity_ViewBinding(final MyAddTeamActivity target, View source) {
    this.target = target;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Throws if et_bzName is missing or is not an EditText, which the activity needs for reading
    // and focusing the name.
    target.et_bzName = Utils.findRequiredViewAsType(source, R.id.et_bzName, "field 'et_bzName'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    this.backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    this.loginView = view;
    // The submit view has the id tv_login, and the activity's switch routes it by that id to the
    // team request.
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
    MyAddTeamActivity target = this.target;
    if (target != null) {
      this.target = null;
      target.title = null;
      target.et_bzName = null;
      // Detaching listeners first stops late clicks from calling into an activity whose fields are
      // already null.
      this.backIconView.setOnClickListener(null);
      this.backIconView = null;
      this.loginView.setOnClickListener(null);
      this.loginView = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
