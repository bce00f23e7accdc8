/*
 * Binds SupAgreementEleActivity to its layout. The title and the two text inputs are looked up by
 * id into the activity's fields. Clicks on the back icon and the submit button both go to
 * onViewClicked through debouncing listeners. unbind clears the fields and listeners exactly once
 * and throws if it is called again.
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

public class SupAgreementEleActivity_ViewBinding implements Unbinder {
  private SupAgreementEleActivity target;

  private View backIconView;

  /**
   * Holds the submit button so unbind can remove its listener.
   */
  private View submitView;

  @UiThread
  public SupAgreementEleActivity_ViewBinding(SupAgreementEleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupAgreementEleActivity_ViewBinding(final SupAgreementEleActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // A missing view or one of another type makes this throw with the field name, rather than
    // leaving it null.
    target.et_1 = Utils.findRequiredViewAsType(source, R.id.et_1, "field 'et_1'", EditText.class);
    target.et_2 = Utils.findRequiredViewAsType(source, R.id.et_2, "field 'et_2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submint, "method 'onViewClicked'");
    submitView = view;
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
    SupAgreementEleActivity target = this.target;
    // target is cleared right after this check, so a repeated unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.et_1 = null;
    target.et_2 = null;

    backIconView.setOnClickListener(null);
    backIconView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
