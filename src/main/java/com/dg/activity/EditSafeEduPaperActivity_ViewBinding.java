/*
 * Binds EditSafeEduPaperActivity's views by id onto its fields and routes clicks to onViewClicked,
 * undoing both on unbind. The title, grid and two labels are plain field bindings, tv_up is both a
 * field and a click source, and back_icon is only a click source.
 */
package com.dg.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class EditSafeEduPaperActivity_ViewBinding implements Unbinder {
  private EditSafeEduPaperActivity target;

  private View viewTvUp;

  private View viewBackIcon;

  @UiThread
  public EditSafeEduPaperActivity_ViewBinding(EditSafeEduPaperActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSafeEduPaperActivity_ViewBinding(final EditSafeEduPaperActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a
    // mismatched layout fails at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", GridView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tv_up' and method 'onViewClicked'");
    target.tv_up = Utils.castView(view, R.id.tv_up, "field 'tv_up'", TextView.class);
    viewTvUp = view;
    // The debouncing listener drops rapid repeat clicks, which helps keep a double tap from
    // starting two uploads.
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
    EditSafeEduPaperActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.list_view = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_up = null;

    // Removing the listeners drops their references to the activity.
    viewTvUp.setOnClickListener(null);
    viewTvUp = null;
    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
  }
}
