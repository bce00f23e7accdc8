/*
 * Binds the profile activity's title, avatar and four text rows to their layout views. It attaches
 * one click listener each to the back icon, the two row containers and the exit text, and every
 * listener forwards to onViewClicked. The listener views are kept in fields so unbind can detach
 * them while it clears the target's fields.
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
 * 类名:          PersoinInfoChangeActivity_ViewBinding
 * 类描述:        个人信息
 */
public class PersoinInfoChangeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind call sees the null and throws.
   */
  private PersoinInfoChangeActivity target;

  private View backIconView;

  private View line1View;

  private View line2View;

  private View exitView;

  @UiThread
  public PersoinInfoChangeActivity_ViewBinding(PersoinInfoChangeActivity target) {
    // Searches the activity's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersoinInfoChangeActivity_ViewBinding(final PersoinInfoChangeActivity target,
                                               View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    backIconView = view;
    // The debouncing listener ignores further clicks, on any such listener, until the main thread
    // has handled the first one, so a double tap does not run onViewClicked twice.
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
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onViewClicked'");
    exitView = view;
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
    PersoinInfoChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before touching the views makes a repeat call fail at the check above.
    this.target = null;

    target.title = null;
    target.iv_head = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so a view that
    // outlives the binding does not keep the activity alive.
    backIconView.setOnClickListener(null);
    backIconView = null;
    line1View.setOnClickListener(null);
    line1View = null;
    line2View.setOnClickListener(null);
    line2View = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
