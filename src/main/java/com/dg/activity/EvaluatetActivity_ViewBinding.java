/*
 * Binds EvaluatetActivity's header, rating bar, labels and comment field by id and wires edit,
 * tv_evaluate and back_icon clicks to onViewClicked. The constructor fills the fields and keeps
 * each clicked view so unbind can remove its listener; unbind then nulls every field, clears the
 * listeners and refuses a second call.
 */
package com.dg.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class EvaluatetActivity_ViewBinding implements Unbinder {
  private EvaluatetActivity target;

  private View viewEdit;

  private View viewTvEvaluate;

  private View viewBackIcon;

  @UiThread
  public EvaluatetActivity_ViewBinding(EvaluatetActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluatetActivity_ViewBinding(final EvaluatetActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a
    // mismatched layout fails at bind time rather than on first use.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", AppCompatRatingBar.class);
    target.tv_myd = Utils.findRequiredViewAsType(source, R.id.tv_myd, "field 'tv_myd'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // edit is both a bound field and a click source, so one lookup serves both and castView checks
    // its type.
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", TextView.class);
    viewEdit = view;
    // Each click target gets its own debouncing listener, which drops rapid repeat taps so one tap
    // on edit or tv_evaluate submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluate, "field 'tv_evaluate' and method 'onViewClicked'");
    target.tv_evaluate = Utils.castView(view, R.id.tv_evaluate, "field 'tv_evaluate'", TextView.class);
    viewTvEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    EvaluatetActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound view field of the activity is null, so any later access sees null.
    target.title = null;
    target.iv_head = null;
    target.rating_bar = null;
    target.tv_myd = null;
    target.tv_name = null;
    target.et_content = null;
    target.edit = null;
    target.tv_evaluate = null;

    // Removing the three listeners drops their references to the activity.
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewTvEvaluate.setOnClickListener(null);
    viewTvEvaluate = null;
    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
  }
}
