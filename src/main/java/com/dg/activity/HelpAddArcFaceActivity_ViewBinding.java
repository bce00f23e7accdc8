/*
 * Attaches HelpAddArcFaceActivity's two text views and sends clicks from five views to its single
 * onViewClicked, which tells them apart by view id. Each listener is a DebouncingOnClickListener,
 * so rapid repeat taps are suppressed. The clickable views are kept only so that unbind can detach
 * their listeners; unbind clears everything and refuses a second call.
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

public class HelpAddArcFaceActivity_ViewBinding implements Unbinder {
  private HelpAddArcFaceActivity target;

  /**
   * The activity never receives these view references; they are held here only so unbind can
   * remove their listeners.
   */
  private View ivSelectView;

  private View ivRegisterView;

  private View ivSwitchView;

  private View ivFinshView;

  private View lineFinshView;

  @UiThread
  public HelpAddArcFaceActivity_ViewBinding(HelpAddArcFaceActivity target) {
    // Binding against the decor view requires the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpAddArcFaceActivity_ViewBinding(final HelpAddArcFaceActivity target, View source) {
    this.target = target;

    View view;
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_issp = Utils.findRequiredViewAsType(source, R.id.tv_issp, "field 'tv_issp'", TextView.class);
    // The description string names the method that needs this view; it appears in the error raised
    // when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_select, "method 'onViewClicked'");
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Every clickable view gets its own listener instance, but all of them call the same
    // onViewClicked with the clicked view.
    view = Utils.findRequiredView(source, R.id.iv_register, "method 'onViewClicked'");
    ivRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch, "method 'onViewClicked'");
    ivSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_finsh, "method 'onViewClicked'");
    lineFinshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finsh, "method 'onViewClicked'");
    ivFinshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpAddArcFaceActivity target = this.target;
    // target is taken and cleared first, so a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_username = null;
    target.tv_issp = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // into the activity after unbind.
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    ivRegisterView.setOnClickListener(null);
    ivRegisterView = null;
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
    lineFinshView.setOnClickListener(null);
    lineFinshView = null;
    ivFinshView.setOnClickListener(null);
    ivFinshView = null;
  }
}
