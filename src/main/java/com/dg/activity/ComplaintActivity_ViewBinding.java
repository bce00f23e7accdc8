/*
 * Butter Knife view binder for ComplaintActivity. The constructor looks up the title, the reason
 * list, the image grid and the remark input, and assigns them to the activity's fields. It also
 * makes back_icon and tv_submint call onViewClicked through debounced listeners. unbind clears the
 * fields and listeners, and calling it a second time throws.
 */
package com.dg.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class ComplaintActivity_ViewBinding implements Unbinder {
  private ComplaintActivity target;

  private View backIconView;

  private View submitView;

  @UiThread
  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    // Uses the window's decor view as the root, so the activity's content layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing or the view is not of the expected
    // type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.test_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", GridView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", EditText.class);
    View view;
    // The back and submit views are kept in fields only so that unbind can remove their listeners
    // later.
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submint, "method 'onViewClicked'");
    submitView = view;
    // Debouncing ignores a rapid second tap, so a double tap on submit produces only one
    // onViewClicked call.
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
    ComplaintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.list_view = null;
    target.tv_remark = null;

    // Clearing the listeners drops the references that the click handlers hold to the activity.
    backIconView.setOnClickListener(null);
    backIconView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
