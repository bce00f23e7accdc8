/*
 * Binds the about screen's views to its activity and later releases them. The constructor fills
 * the target's title and version-name text views. It also gives the back icon and the tv_uhxy and
 * tv_zc views debounced click listeners, and each listener forwards to the single
 * onViewClicked(View) method, which has to tell them apart by view id. The three clickable views
 * are kept in fields only so that unbind can detach their listeners, and unbind may run only once
 * per binding.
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

public class AbouttActivity_ViewBinding implements Unbinder {
  private AbouttActivity target;

  private View viewBackIcon;

  private View viewTvUhxy;

  private View viewTvZc;


  @UiThread
  public AbouttActivity_ViewBinding(AbouttActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must exist somewhere in
    // the activity's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbouttActivity_ViewBinding(final AbouttActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and the
    // quoted field name goes into the message, so a layout mismatch fails at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_verson_name = Utils.findRequiredViewAsType(source, R.id.tv_verson_name, "field 'tv_verson_name'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    viewBackIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_uhxy, "method 'onViewClicked'");
    viewTvUhxy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zc, "method 'onViewClicked'");
    viewTvZc = view;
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
    AbouttActivity target = this.target;
    // A second call finds target already nulled and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_verson_name = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target and would otherwise keep the activity reachable from its view.
    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
    viewTvUhxy.setOnClickListener(null);
    viewTvUhxy = null;
    viewTvZc.setOnClickListener(null);
    viewTvZc = null;
  }
}
