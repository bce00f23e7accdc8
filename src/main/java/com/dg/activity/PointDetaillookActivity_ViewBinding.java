/*
 * Binds a PointDetaillookActivity to its layout. The constructor assigns ten views to the
 * activity's fields, casting tv_2 as an EditText, and sends back icon and detail row clicks to
 * onViewClicked. unbind reverses every assignment and listener, and it can run only once because
 * it clears its target first.
 */
package com.dg.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class PointDetaillookActivity_ViewBinding implements Unbinder {
  private PointDetaillookActivity target;

  /**
   * Held so unbind can remove the back icon listener.
   */
  private View backIconView;

  /**
   * Held so unbind can remove the detail row listener.
   */
  private View lineDetailView;

  @UiThread
  public PointDetaillookActivity_ViewBinding(PointDetaillookActivity target) {
    // Searches from the decor view, which covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointDetaillookActivity_ViewBinding(final PointDetaillookActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes the lookup fail here, at bind time, instead of
    // later in the activity.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", ImageView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    // The class given here must match the field type and the layout, or binding fails.
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", EditText.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
    target.tv_totla_money = Utils.findRequiredViewAsType(source, R.id.tv_totla_money, "field 'tv_totla_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    backIconView = view;
    // The debouncing listener ignores clicks that come too close together, so rapid taps do not
    // run onViewClicked repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    PointDetaillookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind call throw.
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

    // Detaching listeners releases the activity referenced from the anonymous listeners.
    backIconView.setOnClickListener(null);
    backIconView = null;
    lineDetailView.setOnClickListener(null);
    lineDetailView = null;
  }
}
