/*
 * Binds EdditCertificateActivity's views to its fields and sends clicks on eight views to its one
 * onViewClicked handler, following ButterKnife's Unbinder contract. The constructor looks up each
 * view by id under a root view and assigns it to the activity's package-visible field. For each
 * clickable view it also keeps a private reference, so unbind can detach the listener later.
 * unbind may run once: it drops the target, nulls all eighteen bound fields and removes all eight
 * click listeners, and a second call throws IllegalStateException.
 */
package com.dg.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;
import com.dg.view.MyGridView;

public class EdditCertificateActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; null means the bindings are already
   * gone.
   */
  private EdditCertificateActivity target;

  /**
   * Each viewN field holds one clickable view for unbind: view4 is tv_start, view5 tv_endTime,
   * view2 line_select_1, view1 line_staite, view3 line_level, view6 eiit, view7 tv_up and view8
   * back_icon.
   */
  private View view4;

  private View view5;

  private View view2;

  private View view1;

  private View view3;

  private View view6;

  private View view7;

  private View view8;

  @UiThread
  public EdditCertificateActivity_ViewBinding(EdditCertificateActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EdditCertificateActivity_ViewBinding(final EdditCertificateActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, because that view is needed both as a field value and as the
    // host of a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text only names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", GridView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    // Looked up untyped first, so the same View can be cast into the field and also get a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'onViewClicked'");
    target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TextView.class);
    view4 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same method, so the activity must tell them apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endTime, "field 'tv_endTime' and method 'onViewClicked'");
    target.tv_endTime = Utils.castView(view, R.id.tv_endTime, "field 'tv_endTime'", TextView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", EditText.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", EditText.class);
    target.tv_7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv_7'", EditText.class);
    target.tv_9 = Utils.findRequiredViewAsType(source, R.id.tv_9, "field 'tv_9'", TextView.class);
    target.tv_8 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'tv_8'", TextView.class);
    target.list_view1 = Utils.findRequiredViewAsType(source, R.id.list_view1, "field 'list_view1'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.line_select_1, "field 'line_select_1' and method 'onViewClicked'");
    target.line_select_1 = Utils.castView(view, R.id.line_select_1, "field 'line_select_1'", LinearLayout.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_staite, "field 'line_staite' and method 'onViewClicked'");
    target.line_staite = Utils.castView(view, R.id.line_staite, "field 'line_staite'", LinearLayout.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_level, "field 'line_level' and method 'onViewClicked'");
    target.line_level = Utils.castView(view, R.id.line_level, "field 'line_level'", LinearLayout.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.eiit, "field 'eiit' and method 'onViewClicked'");
    target.eiit = Utils.castView(view, R.id.eiit, "field 'eiit'", LinearLayout.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tv_up' and method 'onViewClicked'");
    target.tv_up = Utils.castView(view, R.id.tv_up, "field 'tv_up'", TextView.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // back_icon has no field in the activity and only gets a handler, so view8 is its sole
    // reference.
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    view8 = view;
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
    EdditCertificateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any field is touched, so a repeated unbind fails fast instead
    // of running twice.
    this.target = null;

    target.title = null;
    target.list_view = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_start = null;
    target.tv_endTime = null;
    target.tv_4 = null;
    target.tv_5 = null;
    target.tv_7 = null;
    target.tv_9 = null;
    target.tv_8 = null;
    target.list_view1 = null;
    target.line_select_1 = null;
    target.line_staite = null;
    target.line_level = null;
    target.eiit = null;
    target.tv_up = null;

    // Removing the listeners matters because each anonymous listener captures target and would
    // keep the activity reachable.
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view1.setOnClickListener(null);
    view1 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
  }
}
