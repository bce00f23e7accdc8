/*
 * Connects PersonInfoActivity to its layout. The constructor looks up each required view by ID
 * under a root view and stores seven typed views plus line_menu in the activity's fields. It also
 * attaches a click listener to eight views that forwards to onViewClicked. The binding keeps its
 * own references to those clickable views so unbind can detach the listeners and null both the
 * activity fields and its own references. unbind may be called once; a second call throws.
 */
package com.dg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind throw.
   */
  private PersonInfoActivity target;

  /**
   * This and the following View fields hold the clickable views only so unbind can remove their
   * listeners.
   */
  private View lineMenuView;

  private View backIconView;

  private View line1View;

  private View lineBackView;

  private View lineLookAttendanceView;

  private View tvCallView;

  private View line2View;

  private View line3View;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the ID is missing or the view has another type; the quoted
    // text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.iv_userpic = Utils.findRequiredViewAsType(source, R.id.iv_userpic, "field 'iv_userpic'", ImageView.class);
    target.tv_workType = Utils.findRequiredViewAsType(source, R.id.tv_workType, "field 'tv_workType'", TextView.class);
    target.tv_bankCard = Utils.findRequiredViewAsType(source, R.id.tv_bankCard, "field 'tv_bankCard'", TextView.class);
    target.tv_workway = Utils.findRequiredViewAsType(source, R.id.tv_workway, "field 'tv_workway'", TextView.class);
    // line_menu is looked up once and serves both as the field, after casting to LinearLayout, and
    // as the click target.
    view = Utils.findRequiredView(source, R.id.line_menu, "field 'line_menu' and method 'onViewClicked'");
    target.line_menu = Utils.castView(view, R.id.line_menu, "field 'line_menu'", LinearLayout.class);
    lineMenuView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so
    // rapid taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views found only for the click handler are not stored in the activity; only this binding
    // keeps them.
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_1, "method 'onViewClicked'");
    line1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_lookattendance, "method 'onViewClicked'");
    lineLookAttendanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'onViewClicked'");
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_2, "method 'onViewClicked'");
    line2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_3, "method 'onViewClicked'");
    line3View = view;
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
    PersonInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above makes any later unbind throw.
    this.target = null;

    // The activity fields are nulled so the activity no longer holds views after unbinding.
    target.title = null;
    target.tv_name = null;
    target.tv_address = null;
    target.iv_userpic = null;
    target.tv_workType = null;
    target.tv_bankCard = null;
    target.tv_workway = null;
    target.line_menu = null;

    // Removing each listener drops the anonymous listener, which holds a reference to the
    // activity.
    lineMenuView.setOnClickListener(null);
    lineMenuView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
    line1View.setOnClickListener(null);
    line1View = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    lineLookAttendanceView.setOnClickListener(null);
    lineLookAttendanceView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
    line2View.setOnClickListener(null);
    line2View = null;
    line3View.setOnClickListener(null);
    line3View = null;
  }
}
