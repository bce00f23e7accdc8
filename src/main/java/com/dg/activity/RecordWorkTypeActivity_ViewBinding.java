/*
 * Connects RecordWorkTypeActivity to its layout: six views found by id fill the activity's fields,
 * and five views get click listeners that call onViewClicked with the clicked view. Lookup starts
 * from the window's decor view unless a root view is passed in. The clicked views are held only so
 * unbind can clear their listeners; unbind also nulls every bound field and can run just once.
 */
package com.dg.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;
import com.dg.view.MylistView;
import com.kyleduo.switchbutton.SwitchButton;

public class RecordWorkTypeActivity_ViewBinding implements Unbinder {
  private RecordWorkTypeActivity target;

  private View viewBackIcon;

  private View viewLinePointSet;

  private View viewAddProject;

  private View viewLineYx;

  private View viewFinsh;

  @UiThread
  public RecordWorkTypeActivity_ViewBinding(RecordWorkTypeActivity target) {
    // Searching from the decor view reaches every view set by the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordWorkTypeActivity_ViewBinding(final RecordWorkTypeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view is not of the stated class, so a layout
    // change that drops an id fails here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.switchButton_1 = Utils.findRequiredViewAsType(source, R.id.item_sb_1, "field 'switchButton_1'", SwitchButton.class);
    target.switchButton_3 = Utils.findRequiredViewAsType(source, R.id.item_sb_3, "field 'switchButton_3'", SwitchButton.class);
    target.tv_point_unit = Utils.findRequiredViewAsType(source, R.id.tv_point_unit, "field 'tv_point_unit'", TextView.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", MylistView.class);
    target.tv_yx = Utils.findRequiredViewAsType(source, R.id.tv_yx, "field 'tv_yx'", TextView.class);
    // The method name in the string appears in the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    viewBackIcon = view;
    // Repeat taps that arrive before the first one has been handled are dropped, so onViewClicked
    // runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_point_set, "method 'onViewClicked'");
    viewLinePointSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_project, "method 'onViewClicked'");
    viewAddProject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_yx, "method 'onViewClicked'");
    viewLineYx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.finsh, "method 'onViewClicked'");
    viewFinsh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    RecordWorkTypeActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind throws instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's view fields after unbinding.
    target.title = null;
    target.switchButton_1 = null;
    target.switchButton_3 = null;
    target.tv_point_unit = null;
    target.list_view = null;
    target.tv_yx = null;

    // Detaching each listener breaks the link from the view back to the activity.
    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
    viewLinePointSet.setOnClickListener(null);
    viewLinePointSet = null;
    viewAddProject.setOnClickListener(null);
    viewAddProject = null;
    viewLineYx.setOnClickListener(null);
    viewLineYx = null;
    viewFinsh.setOnClickListener(null);
    viewFinsh = null;
  }
}
