/*
 * Binds ContractpreviewActivity's webView, progressBar and title fields and routes back_icon and
 * tv_ok clicks to its onViewClicked; unbind undoes all of it. The one-argument constructor looks
 * the views up under the activity window's decor view, and the two-argument one accepts any root
 * view.
 */
package com.dg.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class ContractpreviewActivity_ViewBinding implements Unbinder {
  private ContractpreviewActivity target;

  private View backIconView;

  private View okView;

  @UiThread
  public ContractpreviewActivity_ViewBinding(ContractpreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractpreviewActivity_ViewBinding(final ContractpreviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the root or the view has another
    // type, so the layout must contain all three.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wb_view, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    backIconView = view;
    // DebouncingOnClickListener ignores a repeat click that comes right after the previous one, so
    // a quick double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    okView = view;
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
    ContractpreviewActivity target = this.target;
    // A second unbind throws because target was already cleared; after the first, the activity's
    // bound fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
    target.title = null;

    // Listeners are removed so the views no longer hold references to this binding or the
    // activity.
    backIconView.setOnClickListener(null);
    backIconView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
