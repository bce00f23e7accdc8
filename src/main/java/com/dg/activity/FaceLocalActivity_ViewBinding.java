/*
 * Wires FaceLocalActivity's views and click handling. The constructor looks up the pager, the
 * title and two tab views by id and stores them in the activity's fields. Clicks on both tabs and
 * on the back icon all go to the single onViewClicked method. unbind reverses this by nulling the
 * activity's fields and detaching the listeners, and it can run only once per instance.
 */
package com.dg.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;
import com.dg.view.NoScrollViewPager;

public class FaceLocalActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which treats a null value as the sign that the bindings were already
   * cleared.
   */
  private FaceLocalActivity target;

  /**
   * Kept only so unbind can detach the click listener; the same tab view is also stored in the
   * activity's field.
   */
  private View viewTab1;

  private View viewTab2;

  private View viewBackIcon;

  @UiThread
  public FaceLocalActivity_ViewBinding(FaceLocalActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceLocalActivity_ViewBinding(final FaceLocalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text only names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Looked up once and used for both the field and the listener, since this tab is bound to a
    // field and to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_tab_1, "field 'tv_tab_1' and method 'onViewClicked'");
    target.tv_tab_1 = Utils.castView(view, R.id.tv_tab_1, "field 'tv_tab_1'", TextView.class);
    viewTab1 = view;
    // The debouncing listener drops a click that follows another too quickly; all three views
    // share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_2, "field 'tv_tab_2' and method 'onViewClicked'");
    target.tv_tab_2 = Utils.castView(view, R.id.tv_tab_2, "field 'tv_tab_2'", TextView.class);
    viewTab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    viewBackIcon = view;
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
    FaceLocalActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.title = null;
    target.tv_tab_1 = null;
    target.tv_tab_2 = null;

    viewTab1.setOnClickListener(null);
    viewTab1 = null;
    viewTab2.setOnClickListener(null);
    viewTab2 = null;
    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
  }
}
