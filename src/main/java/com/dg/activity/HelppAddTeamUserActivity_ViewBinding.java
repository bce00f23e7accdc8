/*
 * Connects HelppAddTeamUserActivity to its layout. The two-argument constructor finds title,
 * et_bzName and tv_login inside the given root view and stores them in the activity's fields. It
 * also sends clicks on tv_login and back_icon to the activity's onViewClicked. The views kept in
 * private fields are the ones whose listeners must be removed later. unbind reverses all of this
 * once, and a second call throws.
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

public class HelppAddTeamUserActivity_ViewBinding implements Unbinder {
  private HelppAddTeamUserActivity target;

  private View tvLoginView;

  private View backIconView;

  @UiThread
  public HelppAddTeamUserActivity_ViewBinding(HelppAddTeamUserActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelppAddTeamUserActivity_ViewBinding(final HelppAddTeamUserActivity target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.et_bzName = Utils.findRequiredViewAsType(source, R.id.et_bzName, "field 'et_bzName'", EditText.class);
    View view;
    // One lookup serves both the field and the click handler. The description string only appears
    // in the exception thrown when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelppAddTeamUserActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here, before it touches views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.et_bzName = null;
    target.tv_login = null;

    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
