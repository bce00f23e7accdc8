/*
 * Connects HomeAddBankActivity to its layout. The two-argument constructor looks up six views by
 * id inside the given root and writes them into the activity's fields. It sends clicks on tv_bank,
 * tv_save, back_icon and iv_pz to the single onClick method, which tells them apart by view id.
 * The four clickable views are kept here so unbind can detach their listeners after clearing the
 * activity's fields.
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
import com.dg.view.ClearEditText;

public class HomeAddBankActivity_ViewBinding implements Unbinder {
  private HomeAddBankActivity target;

  private View tvBankView;

  private View tvSaveView;

  private View backIconView;

  private View ivPzView;

  @UiThread
  public HomeAddBankActivity_ViewBinding(HomeAddBankActivity target) {
    // The decor view is the search root, so the activity's layout must already be inflated, or
    // every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeAddBankActivity_ViewBinding(final HomeAddBankActivity target, View source) {
    this.target = target;

    View view;
    // tv_bank is both a bound field and a click source, so one lookup feeds castView and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onClick'");
    target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
    tvBankView = view;
    // DebouncingOnClickListener drops a click that arrives in quick succession after another, so a
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ceCard = Utils.findRequiredViewAsType(source, R.id.ce_card, "field 'ceCard'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", ClearEditText.class);
    // back_icon and iv_pz only need listeners, so no activity field receives them.
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onClick'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pz, "method 'onClick'");
    ivPzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAddBankActivity target = this.target;
    // A second unbind throws here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBank = null;
    target.ceCard = null;
    target.tvSave = null;
    target.title = null;
    target.tv_name = null;
    target.et_address = null;

    // Listeners are removed so the views no longer hold the anonymous classes that capture the
    // activity.
    tvBankView.setOnClickListener(null);
    tvBankView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
    ivPzView.setOnClickListener(null);
    ivPzView = null;
  }
}
