/*
 * Connects ServiceFragment's fifteen menu views to its onViewClicked and later disconnects them.
 * The constructor finds each view by id under source, keeps it in a field and installs a click
 * listener that forwards the tapped view. unbind clears target, then removes every listener and
 * drops every view field. unbind may run only once per binding, since a second call throws.
 */
package com.dg.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class ServiceFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private ServiceFragment target;
  /**
   * The view fields exist only so unbind can reach each view again to remove its listener.
   */
  private View line2View;
  private View line1View;
  private View line6View;
  private View line3View;
  private View line5View;
  private View line7View;
  private View line9View;
  private View line4View;
  private View line8View;
  private View line10View;
  private View line11View;
  private View helpIconView;
  private View line12View;
  private View line13View;
  private View line14View;

  /**
   * Views and listeners are touched here, so construction belongs on the main thread.
   */
  @UiThread
  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the description string goes into
    // that error message.
    view = Utils.findRequiredView(source, R.id.line_2, "method 'onViewClicked'");
    line2View = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a fast double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Uses the final constructor parameter, not the field, so nulling the field in unbind does
        // not affect this call; unbind removes the listener instead.
        target.onViewClicked(clickedView);
      }
    });
    // Registration order follows the @OnClick id list, not the numbering of the ids.
    view = Utils.findRequiredView(source, R.id.line_1, "method 'onViewClicked'");
    line1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_6, "method 'onViewClicked'");
    line6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_3, "method 'onViewClicked'");
    line3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_5, "method 'onViewClicked'");
    line5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_7, "method 'onViewClicked'");
    line7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_9, "method 'onViewClicked'");
    line9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_4, "method 'onViewClicked'");
    line4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_8, "method 'onViewClicked'");
    line8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_10, "method 'onViewClicked'");
    line10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_11, "method 'onViewClicked'");
    line11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The help icon gets the same listener type and handler as the rows.
    view = Utils.findRequiredView(source, R.id.iv_healp, "method 'onViewClicked'");
    helpIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_12, "method 'onViewClicked'");
    line12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_13, "method 'onViewClicked'");
    line13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Last of the fifteen bindings. A new id in @OnClick needs a matching block here and a
    // matching clear in unbind.
    view = Utils.findRequiredView(source, R.id.line_14, "method 'onViewClicked'");
    line14View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws here, before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips on any later call even if a later step fails.
    target = null;

    // Each listener is removed before its field is nulled, so views that outlive the binding no
    // longer call into the fragment.
    line2View.setOnClickListener(null);
    line2View = null;
    line1View.setOnClickListener(null);
    line1View = null;
    line6View.setOnClickListener(null);
    line6View = null;
    line3View.setOnClickListener(null);
    line3View = null;
    line5View.setOnClickListener(null);
    line5View = null;
    line7View.setOnClickListener(null);
    line7View = null;
    line9View.setOnClickListener(null);
    line9View = null;
    line4View.setOnClickListener(null);
    line4View = null;
    line8View.setOnClickListener(null);
    line8View = null;
    line10View.setOnClickListener(null);
    line10View = null;
    line11View.setOnClickListener(null);
    line11View = null;
    // The help icon is cleared like the rows.
    helpIconView.setOnClickListener(null);
    helpIconView = null;
    line12View.setOnClickListener(null);
    line12View = null;
    line13View.setOnClickListener(null);
    line13View = null;
    // After this, every field is null and the binding holds no views and no fragment.
    line14View.setOnClickListener(null);
    line14View = null;
  }
}
