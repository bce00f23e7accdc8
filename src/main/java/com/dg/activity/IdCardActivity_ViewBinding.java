/*
 * Connects the views of IdCardActivity's layout to its fields and routes clicks on six views to
 * onViewClicked. It keeps each clickable view so unbind can detach it later. Every lookup is
 * required, so the constructor must run after the content view is set. unbind reverses the work
 * and may run only once.
 */
package com.dg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class IdCardActivity_ViewBinding implements Unbinder {
  private IdCardActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View backIconView;

  private View loginView;

  private View tv4View;

  private View line2View;

  private View line1View;

  private View tv3View;

  @UiThread
  public IdCardActivity_ViewBinding(IdCardActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdCardActivity_ViewBinding(final IdCardActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.frontImageView = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_face_back'", ImageView.class);
    target.frontTipsLayout = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", LinearLayout.class);
    target.backTipsLayout = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", LinearLayout.class);
    // tv_login is looked up once. It is stored as the loginButton field and also gets a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
    target.loginButton = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    loginView = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to onViewClicked, so
    // one tap does not launch two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tipsText = Utils.findRequiredViewAsType(source, R.id.tv_zt, "field 'tv_zt'", TextView.class);
    // back_icon gets only a click listener; no activity field holds it.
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
    view = Utils.findRequiredView(source, R.id.line_2, "method 'onViewClicked'");
    line2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3, "method 'onViewClicked'");
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_4, "method 'onViewClicked'");
    tv4View = view;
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
    IdCardActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity sees null.
    target.title = null;
    target.frontImageView = null;
    target.backImageView = null;
    target.frontTipsLayout = null;
    target.backTipsLayout = null;
    target.loginButton = null;
    target.tipsText = null;

    // Removing the listeners stops late clicks from reaching the cleared target.
    loginView.setOnClickListener(null);
    loginView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
    line1View.setOnClickListener(null);
    line1View = null;
    line2View.setOnClickListener(null);
    line2View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
    tv4View.setOnClickListener(null);
    tv4View = null;
  }
}
