/*
 * Binds SupAgreePagerActivity to its layout. The title, grid and two text views are looked up by
 * id into the activity's fields. The back icon and upload button both route clicks to
 * onViewClicked, which tells them apart by view id; each uses a DebouncingOnClickListener. unbind
 * can run once: it nulls the fields and detaches both listeners, and a second call throws
 * IllegalStateException.
 */
package com.dg.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class SupAgreePagerActivity_ViewBinding implements Unbinder {
  private SupAgreePagerActivity target;

  private View backIconView;

  /**
   * Kept so unbind can detach the upload button's listener.
   */
  private View upView;

  @UiThread
  public SupAgreePagerActivity_ViewBinding(SupAgreePagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupAgreePagerActivity_ViewBinding(final SupAgreePagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or has
    // another type, rather than leaving the field null.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", GridView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up, "method 'onViewClicked'");
    upView = view;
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
    SupAgreePagerActivity target = this.target;
    // target is nulled right after this check, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.list_view = null;
    target.tv_1 = null;
    target.tv_2 = null;

    backIconView.setOnClickListener(null);
    backIconView = null;
    upView.setOnClickListener(null);
    upView = null;
  }
}
