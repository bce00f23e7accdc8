/*
 * Connects AddPersonInfoActivity to its layout. It resolves six display views into the activity's
 * fields. It hooks back_icon, line_1, line_2 and tv_call to onViewClicked through debouncing click
 * listeners. Those four clickable views are held here so unbind can remove their listeners. unbind
 * also nulls the six fields and works only once.
 */
package com.dg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class AddPersonInfoActivity_ViewBinding implements Unbinder {
  private AddPersonInfoActivity target;

  private View viewBackIcon;

  private View viewLine1;

  private View viewLine2;

  private View viewTvCall;

  @UiThread
  public AddPersonInfoActivity_ViewBinding(AddPersonInfoActivity target) {
    // Looks views up under the window's decor view, which only contains them after the activity
    // has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPersonInfoActivity_ViewBinding(final AddPersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view has another type. A
    // layout change therefore fails when the binding is created, not later as a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.iv_userpic = Utils.findRequiredViewAsType(source, R.id.iv_userpic, "field 'iv_userpic'", ImageView.class);
    target.tv_workType = Utils.findRequiredViewAsType(source, R.id.tv_workType, "field 'tv_workType'", TextView.class);
    target.tv_workway = Utils.findRequiredViewAsType(source, R.id.tv_workway, "field 'tv_workway'", TextView.class);
    // Click-only views are not stored on the activity; this binding keeps them so unbind can reach
    // them.
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    viewBackIcon = view;
    // All four listeners call the same onViewClicked, which tells them apart by view id.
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
    view = Utils.findRequiredView(source, R.id.line_2, "method 'onViewClicked'");
    viewLine2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'onViewClicked'");
    viewTvCall = view;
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
    AddPersonInfoActivity target = this.target;
    // A second unbind fails here rather than dereferencing the view references that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_name = null;
    target.tv_address = null;
    target.iv_userpic = null;
    target.tv_workType = null;
    target.tv_workway = null;

    // Detaching each listener releases the activity, which the anonymous listeners capture as
    // target.
    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
    viewLine1.setOnClickListener(null);
    viewLine1 = null;
    viewLine2.setOnClickListener(null);
    viewLine2 = null;
    viewTvCall.setOnClickListener(null);
    viewTvCall = null;
  }
}
