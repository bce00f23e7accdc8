/*
 * Wires a MonthDetailActivity to its layout. The constructor finds nine required views under a
 * root view and stores them in the activity's fields. It then attaches click handlers to four more
 * views, and all of them forward to the activity's single onViewClicked, which tells them apart by
 * view id. unbind reverses this by clearing the fields and detaching the listeners. The
 * constructor must run on the UI thread after the activity's content view holds these ids, and
 * unbind may then be called once.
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

public class MonthDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear its fields; it is null after unbind, which is how a second
   * unbind is detected.
   */
  private MonthDetailActivity target;

  /**
   * Each of the four click targets is kept so unbind can remove its listener.
   */
  private View backIconView;

  private View showTimeView;

  private View saveView;

  private View saveFinishView;

  @UiThread
  public MonthDetailActivity_ViewBinding(MonthDetailActivity target) {
    // Searches the whole window by using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthDetailActivity_ViewBinding(final MonthDetailActivity target, View source) {
    this.target = target;
    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted text names the field in that error. tv_2, tv_3 and tv_5 are looked up as EditText and
    // the other text views as TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", ImageView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", EditText.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", EditText.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    this.backIconView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on a
    // button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_show_time, "method 'onViewClicked'");
    this.showTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    this.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_finsh, "method 'onViewClicked'");
    this.saveFinishView = view;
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
    MonthDetailActivity target = this.target;
    // The null check makes unbind one-shot: the first call clears everything, and a second call
    // falls through to the exception.
    if (target != null) {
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
      // Listeners are removed before the references are dropped, so the views no longer hold
      // anonymous classes that point back at the activity.
      this.backIconView.setOnClickListener(null);
      this.backIconView = null;
      this.showTimeView.setOnClickListener(null);
      this.showTimeView = null;
      this.saveView.setOnClickListener(null);
      this.saveView = null;
      this.saveFinishView.setOnClickListener(null);
      this.saveFinishView = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
