/*
 * Attaches HelpAddBankActivity's views and sends clicks from four views to its onClick. For
 * tv_bank and tv_save, a single lookup both fills the field and attaches the listener; ceCard,
 * title, tv_name and et_address are plain field bindings; back_icon and iv_pz get only listeners.
 * unbind nulls the six fields, detaches the four listeners and refuses a second call.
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

public class HelpAddBankActivity_ViewBinding implements Unbinder {
  private HelpAddBankActivity target;

  private View ivPzView;

  private View tvBankView;

  private View backIconView;

  private View tvSaveView;

  @UiThread
  public HelpAddBankActivity_ViewBinding(HelpAddBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpAddBankActivity_ViewBinding(final HelpAddBankActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing id reports
    // both uses; castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onClick'");
    target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
    tvBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The layout's ce_card view must be a ClearEditText, or the typed lookup fails.
    target.ceCard = Utils.findRequiredViewAsType(source, R.id.ce_card, "field 'ceCard'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", ClearEditText.class);
    // The activity has no fields for back_icon or iv_pz; their views are kept here only so unbind
    // can clear the listeners.
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onClick'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pz, "method 'onClick'");
    ivPzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpAddBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind throws at the check above.
    this.target = null;

    target.tvBank = null;
    target.ceCard = null;
    target.tvSave = null;
    target.title = null;
    target.tv_name = null;
    target.et_address = null;

    // Each listener is detached before its view reference is dropped, so no view keeps calling
    // into the activity.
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
