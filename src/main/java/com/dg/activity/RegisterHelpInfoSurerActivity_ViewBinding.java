/*
 * Ties RegisterHelpInfoSurerActivity to its layout. It looks up the eight ClearEditText fields,
 * the title and the submit button into the activity's fields, and routes clicks on tv_login and
 * back_icon through debouncing listeners to onViewClicked. It keeps the two clicked views so
 * unbind can detach their listeners. unbind may run only once: it nulls the activity's view
 * fields, clears both listeners and drops its own references.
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
import com.dg.view.ClearEditText;

public class RegisterHelpInfoSurerActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind, so null means the bindings are already gone.
   */
  private RegisterHelpInfoSurerActivity target;

  private View loginView;

  private View backIconView;

  @UiThread
  public RegisterHelpInfoSurerActivity_ViewBinding(RegisterHelpInfoSurerActivity target) {
    // With no source view given, every lookup searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterHelpInfoSurerActivity_ViewBinding(final RegisterHelpInfoSurerActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // stated class; the string only names the field in that error.
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", ClearEditText.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", ClearEditText.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", ClearEditText.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", ClearEditText.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", ClearEditText.class);
    target.tv_6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv_6'", ClearEditText.class);
    target.tv_7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv_7'", ClearEditText.class);
    target.tv_8 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'tv_8'", ClearEditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // tv_login is both a bound field and a click target, so one lookup serves both: the view is
    // cast into the field and also gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    loginView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // handled, so a quick double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back_icon is only a click target, so its view is kept here but not stored in the activity.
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
    RegisterHelpInfoSurerActivity target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.tv_5 = null;
    target.tv_6 = null;
    target.tv_7 = null;
    target.tv_8 = null;
    target.title = null;
    target.tv_login = null;

    // Removing the listeners ends the anonymous classes' hold on the activity.
    loginView.setOnClickListener(null);
    loginView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
