/*
 * Binds FaceDaKaActivity to its layout. The constructor looks up three views by id and stores them
 * in the activity's fields. It then attaches click listeners to five views, each forwarding to
 * onViewClicked, and keeps those views so that unbind can later detach the listeners and drop
 * every reference. unbind works only once; a second call throws.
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
import com.dg.view.SegmentControl;

public class FaceDaKaActivity_ViewBinding implements Unbinder {
  private FaceDaKaActivity target;

  private View backIconView;

  private View faceDaKaView;

  private View faceView;

  private View buttonView;

  private View registerView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public FaceDaKaActivity_ViewBinding(FaceDaKaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceDaKaActivity_ViewBinding(final FaceDaKaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with the given field text in its message, when the id is
    // missing from the layout or the view has another type, so a layout mismatch shows up at bind
    // time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.segment_control = Utils.findRequiredViewAsType(source, R.id.segment_control, "field 'segment_control'", SegmentControl.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    backIconView = view;
    // DebouncingOnClickListener drops clicks that follow an earlier one too closely, so a double
    // tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_face_daka, "method 'onViewClicked'");
    faceDaKaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_face, "method 'onViewClicked'");
    faceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_button, "method 'onViewClicked'");
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_rgister, "method 'onViewClicked'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceDaKaActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here, before it would touch the
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_address = null;
    target.segment_control = null;

    // Listeners are removed before the references are dropped, so views that outlive this object
    // no longer call into the activity.
    backIconView.setOnClickListener(null);
    backIconView = null;
    faceDaKaView.setOnClickListener(null);
    faceDaKaView = null;
    faceView.setOnClickListener(null);
    faceView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
