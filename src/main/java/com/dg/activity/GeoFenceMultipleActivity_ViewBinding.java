/*
 * Binds the activity's title, location text, two panels and settings icon. It routes clicks on the
 * settings icon, back icon and both clock-in buttons to onViewClicked, and removes all of it again
 * in unbind.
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

public class GeoFenceMultipleActivity_ViewBinding implements Unbinder {
  private GeoFenceMultipleActivity target;

  private View ivSetView;

  private View backIconView;

  private View tv1View;

  private View tv2View;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  @UiThread
  public GeoFenceMultipleActivity_ViewBinding(GeoFenceMultipleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its view id is missing from the layout. The debouncing
   * listeners drop rapid repeat clicks before they reach onViewClicked.
   */
  @UiThread
  public GeoFenceMultipleActivity_ViewBinding(final GeoFenceMultipleActivity target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_local_desc = Utils.findRequiredViewAsType(source, R.id.tv_local_desc, "field 'tv_local_desc'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_set, "field 'iv_set' and method 'onViewClicked'");
    target.iv_set = Utils.castView(view, R.id.iv_set, "field 'iv_set'", ImageView.class);
    ivSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line_2 = Utils.findRequiredViewAsType(source, R.id.line_2, "field 'line_2'", LinearLayout.class);
    target.line_1 = Utils.findRequiredViewAsType(source, R.id.line_1, "field 'line_1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1, "method 'onViewClicked'");
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "method 'onViewClicked'");
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * May be called only once; a second call throws because target is already null. Clearing the
   * fields and click listeners stops the views from keeping the activity referenced.
   */
  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    GeoFenceMultipleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_local_desc = null;
    target.iv_set = null;
    target.line_2 = null;
    target.line_1 = null;

    ivSetView.setOnClickListener(null);
    ivSetView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
  }
}
