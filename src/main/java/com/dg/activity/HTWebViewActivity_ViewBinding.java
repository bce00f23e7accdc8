/*
 * Attaches HTWebViewActivity's annotated fields and back-icon click handler to views in its
 * layout. The one-argument constructor searches the window's decor view; the two-argument one
 * looks up the progress bar, title and BridgeWebView by id and sends back-icon clicks to
 * onViewClicked through a debouncing listener. unbind clears those fields and the listener and
 * works only once.
 */
package com.dg.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class HTWebViewActivity_ViewBinding implements Unbinder {
  private HTWebViewActivity target;

  private View backIconView;

  @UiThread
  public HTWebViewActivity_ViewBinding(HTWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HTWebViewActivity_ViewBinding(final HTWebViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, so the
    // layout must contain all three ids with matching classes.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.MyprogressBar, "field 'progressBar'", ProgressBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", BridgeWebView.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HTWebViewActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.title = null;
    target.webView = null;

    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
