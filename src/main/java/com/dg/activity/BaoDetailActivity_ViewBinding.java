/*
 * Fills the ten view fields of BaoDetailActivity from its layout and sends clicks on back_icon and
 * look_calend_bao to its onViewClicked, which tells them apart by id. unbind clears the fields and
 * both listeners and throws on a second call.
 */
package com.dg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class BaoDetailActivity_ViewBinding implements Unbinder {
  private BaoDetailActivity target;

  private View viewBackIcon;

  private View viewLookCalendBao;

  @UiThread
  public BaoDetailActivity_ViewBinding(BaoDetailActivity target) {
    // The one-argument form uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaoDetailActivity_ViewBinding(final BaoDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is of another class, and
    // names the field in its message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", ImageView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
    target.tv_6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv_6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    viewBackIcon = view;
    // The debouncing listener drops rapid repeat clicks, so one quick double tap does not open the
    // calendar twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_calend_bao, "method 'onViewClicked'");
    viewLookCalendBao = view;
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
    // Kept in a local so this.target can be cleared first; the view fields the activity holds are
    // then released.
    BaoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.tv_6 = null;

    // Removing each listener drops its hold on the activity through the captured target.
    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
    viewLookCalendBao.setOnClickListener(null);
    viewLookCalendBao = null;
  }
}
