/*
 * Wires ContractSetActivity to its inflated layout. The constructor looks up the title TextView
 * and two ImageViews and writes them into the activity's fields. It then routes taps on tv_login,
 * back_icon, line_1 and line_2 to the activity's single onViewClicked. The clickable views are
 * kept in fields so that unbind can detach their listeners later. unbind clears the activity's
 * fields and these listeners, and it can succeed only once per binding.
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

public class ContractSetActivity_ViewBinding implements Unbinder {
  private ContractSetActivity target;

  private View loginView;

  private View backIconView;

  private View line1View;

  private View line2View;

  @UiThread
  public ContractSetActivity_ViewBinding(ContractSetActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractSetActivity_ViewBinding(final ContractSetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iv_pic_1 = Utils.findRequiredViewAsType(source, R.id.iv_pic_1, "field 'iv_pic_1'", ImageView.class);
    target.iv_pic_2 = Utils.findRequiredViewAsType(source, R.id.iv_pic_2, "field 'iv_pic_2'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    loginView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap on line_1 opens the gallery once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_1, "method 'onViewClicked'");
    line1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_2, "method 'onViewClicked'");
    line2View = view;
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
    ContractSetActivity target = this.target;
    // target doubles as the "still bound" flag: the first unbind nulls it, and a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.iv_pic_1 = null;
    target.iv_pic_2 = null;

    loginView.setOnClickListener(null);
    loginView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
    line1View.setOnClickListener(null);
    line1View = null;
    line2View.setOnClickListener(null);
    line2View = null;
  }
}
