/*
 * Binds the member-detail activity's title, photo and text views to the layout and routes clicks
 * on the action text and the back icon to onViewClicked. The action text is both a stored field
 * and a click source, so one lookup serves both. unbind clears the fields and detaches both
 * listeners.
 */
package com.dg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

/**
 * 类名:          PersoinInfoExitActivity_ViewBinding
 * 类描述:        个人信息退场
 */
public class PersoinInfoExitActivity_ViewBinding implements Unbinder {
  private PersoinInfoExitActivity target;

  private View callView;

  private View backIconView;

  @UiThread
  public PersoinInfoExitActivity_ViewBinding(PersoinInfoExitActivity target) {
    // The one-argument form searches the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersoinInfoExitActivity_ViewBinding(final PersoinInfoExitActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_userpic, "field 'imageView'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_workType = Utils.findRequiredViewAsType(source, R.id.tv_workType, "field 'tv_workType'", TextView.class);
    // One findRequiredView result is cast to TextView for the field and reused for the listener;
    // the description names both uses, so an error for a missing id mentions each.
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tv_call' and method 'onViewClicked'");
    target.tv_call = Utils.castView(view, R.id.tv_call, "field 'tv_call'", TextView.class);
    callView = view;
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
    PersoinInfoExitActivity target = this.target;
    // Calling unbind twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.imageView = null;
    target.tv_name = null;
    target.tv_address = null;
    target.tv_workType = null;
    target.tv_call = null;

    // Detaching the listeners removes the anonymous classes' references to the activity.
    callView.setOnClickListener(null);
    callView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
