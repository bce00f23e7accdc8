/*
 * Binds a PointDetailActivity to its view tree. Ten views are looked up by id and assigned to the
 * activity's fields. Both the back icon and the detail row forward clicks to onViewClicked, which
 * tells them apart by view id. unbind clears the fields and detaches both listeners; it works once
 * and throws on a second call.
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

public class PointDetailActivity_ViewBinding implements Unbinder {
  private PointDetailActivity target;

  /**
   * Back icon view, kept so unbind can remove its listener.
   */
  private View backIconView;

  /**
   * Detail row view, kept for the same reason as backIconView.
   */
  private View lineDetailView;

  @UiThread
  public PointDetailActivity_ViewBinding(PointDetailActivity target) {
    // Searches the whole decor view, so each id must appear somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointDetailActivity_ViewBinding(final PointDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is absent or the view is not of the given class. A
    // layout change must therefore keep these ids and types.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", ImageView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
    target.tv_totla_money = Utils.findRequiredViewAsType(source, R.id.tv_totla_money, "field 'tv_totla_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    backIconView = view;
    // DebouncingOnClickListener filters out clicks that arrive in quick succession, so a fast
    // double tap does not run onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The same method serves both views, so onViewClicked's switch must cover
    // R.id.line_pontdetail.
    view = Utils.findRequiredView(source, R.id.line_pontdetail, "method 'onViewClicked'");
    lineDetailView = view;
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
    PointDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a repeated unbind fail with the exception
    // above.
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
    target.tv_totla_money = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    backIconView.setOnClickListener(null);
    backIconView = null;
    lineDetailView.setOnClickListener(null);
    lineDetailView = null;
  }
}
