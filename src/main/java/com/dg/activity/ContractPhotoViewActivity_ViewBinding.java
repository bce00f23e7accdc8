/*
 * Binds ContractPhotoViewActivity's title, counter and agreement views and sends clicks on the
 * agreement view and the back icon to onViewClicked. unbind clears those fields and listeners
 * once.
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

public class ContractPhotoViewActivity_ViewBinding implements Unbinder {
  private ContractPhotoViewActivity target;

  private View lookXyView;

  private View backIconView;

  @UiThread
  public ContractPhotoViewActivity_ViewBinding(ContractPhotoViewActivity target) {
    // The one-argument form searches the activity window's decor view for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractPhotoViewActivity_ViewBinding(final ContractPhotoViewActivity target, View source
      ) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    // tv_xy is both a field and a click target, so one lookup serves the cast and the listener.
    view = Utils.findRequiredView(source, R.id.tv_look_xy, "field 'tv_xy' and method 'onViewClicked'");
    target.tv_xy = Utils.castView(view, R.id.tv_look_xy, "field 'tv_xy'", TextView.class);
    lookXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    backIconView = view;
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
    ContractPhotoViewActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_text = null;
    target.tv_xy = null;

    // Clearing the listeners drops their references to the activity, letting it be collected once
    // unbound.
    lookXyView.setOnClickListener(null);
    lookXyView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
