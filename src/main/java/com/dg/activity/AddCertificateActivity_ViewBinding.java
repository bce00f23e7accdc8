/*
 * Connects AddCertificateActivity to its layout. Each required view is looked up by id and stored
 * in the matching field of the activity. All seven clickable views send their clicks to
 * onViewClicked through DebouncingOnClickListener, which ignores rapid repeat taps. The clickable
 * views are also kept in fields here, so that unbind can detach their listeners. unbind clears all
 * of this exactly once.
 */
package com.dg.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class AddCertificateActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, and becomes null afterwards as the marker that bindings are
   * cleared.
   */
  private AddCertificateActivity target;

  /**
   * These references are kept only so that unbind can remove the click listeners.
   */
  private View viewTvEndTime;

  private View viewLineSelect1;

  private View viewBackIcon;

  private View viewTvStart;

  private View viewLineLevel;

  private View viewLineStaite;

  private View viewTvUp;

  @UiThread
  public AddCertificateActivity_ViewBinding(AddCertificateActivity target) {
    // The decor view of the activity's window is the root that all ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCertificateActivity_ViewBinding(final AddCertificateActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an exception naming the field when an id is missing or has
    // the wrong type, so the layout must contain every one of these views.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", GridView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    // tv_start is both a field and a click source, so the view is found once, cast into the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'onViewClicked'");
    target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TextView.class);
    viewTvStart = view;
    // Debouncing drops a second tap that arrives right after the first, so a double tap does not
    // run the same case twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endTime, "field 'tv_endTime' and method 'onViewClicked'");
    target.tv_endTime = Utils.castView(view, R.id.tv_endTime, "field 'tv_endTime'", TextView.class);
    viewTvEndTime = view;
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
    // back_icon, tv_up and the three picker rows have no activity field and are wired only for
    // clicks.
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    viewBackIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up, "method 'onViewClicked'");
    viewTvUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_select_1, "method 'onViewClicked'");
    viewLineSelect1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_level, "method 'onViewClicked'");
    viewLineLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_staite, "method 'onViewClicked'");
    viewLineStaite = view;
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
    AddCertificateActivity target = this.target;
    // A second unbind call throws instead of clearing things again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind takes the exception branch above.
    this.target = null;

    // The activity's view fields are nulled, so any use after unbind fails with a
    // NullPointerException.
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

    // Each listener is detached before its reference is dropped, so the views stop calling
    // onViewClicked on the released activity.
    viewTvStart.setOnClickListener(null);
    viewTvStart = null;
    viewTvEndTime.setOnClickListener(null);
    viewTvEndTime = null;
    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
    viewTvUp.setOnClickListener(null);
    viewTvUp = null;
    viewLineSelect1.setOnClickListener(null);
    viewLineSelect1 = null;
    viewLineLevel.setOnClickListener(null);
    viewLineLevel = null;
    viewLineStaite.setOnClickListener(null);
    viewLineStaite = null;
  }
}
