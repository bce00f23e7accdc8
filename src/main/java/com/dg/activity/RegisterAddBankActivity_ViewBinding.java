/*
 * Butter Knife binding for RegisterAddBankActivity: the constructor finds each required view by id
 * in the given root (the window's decor view by default), assigns the six view fields, and routes
 * taps on tv_bank, tv_save, back_icon and iv_pz to target.onClick through debouncing listeners. It
 * keeps those four views so unbind can later detach their listeners and clear every field it set.
 * Because target is nulled on the first unbind, a second call throws IllegalStateException.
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

public class RegisterAddBankActivity_ViewBinding implements Unbinder {
  private RegisterAddBankActivity target;

  private View tvBankView;

  private View tvSaveView;

  private View backIconView;

  private View ivPzView;

  @UiThread
  public RegisterAddBankActivity_ViewBinding(RegisterAddBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterAddBankActivity_ViewBinding(final RegisterAddBankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the root, so every bound id must exist in
    // activity_add_bank; the description string names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onClick'");
    target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
    tvBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ceCard = Utils.findRequiredViewAsType(source, R.id.ce_card, "field 'ceCard'", ClearEditText.class);
    // tv_save both fills the tvSave field and receives a click listener, like tv_bank above.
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
    // back_icon and iv_pz are click targets only, with no field on the activity.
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
    RegisterAddBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.tvBank = null;
    target.ceCard = null;
    target.tvSave = null;
    target.title = null;
    target.tv_name = null;
    target.et_address = null;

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
