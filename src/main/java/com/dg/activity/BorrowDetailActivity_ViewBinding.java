/*
 * Connects a BorrowDetailActivity to its layout. The constructor looks up each required view in
 * the source view by id, casts it, and stores it in the activity's fields. It also attaches
 * debounced click listeners on tv_4 and the back icon, and both forward to target.onViewClicked.
 * The one-argument constructor uses the window's decor view as the source. unbind reverses all of
 * this: it nulls the fields and detaches both listeners.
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

public class BorrowDetailActivity_ViewBinding implements Unbinder {
  private BorrowDetailActivity target;

  private View tv4View;

  private View backIconView;

  @UiThread
  public BorrowDetailActivity_ViewBinding(BorrowDetailActivity target) {
    // Binding against the decor view needs the content view to be set already. Otherwise a
    // required lookup finds nothing and fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BorrowDetailActivity_ViewBinding(final BorrowDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", ImageView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    // tv_4 is both a field and a click target. It is looked up once, cast for the field, and kept
    // in tv4View so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_4, "field 'tv_4' and method 'onViewClicked'");
    target.tv_4 = Utils.castView(view, R.id.tv_4, "field 'tv_4'", TextView.class);
    tv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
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
    BorrowDetailActivity target = this.target;
    // target is cleared on the first call, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.imageView = null;
    target.tv_month = null;
    target.tv_name = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.tv_5 = null;

    // The listeners capture target, so they are detached here. If left attached, the views would
    // keep the activity reachable.
    tv4View.setOnClickListener(null);
    tv4View = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
