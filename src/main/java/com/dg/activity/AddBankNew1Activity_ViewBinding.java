/*
 * Binds AddBankNew1Activity's views and routes its four clickable views to the single onClick
 * method. tv_bank and tv_save are both stored in fields and given listeners, back_icon and iv_pz
 * only get listeners, and the remaining views are plain field lookups. The clickable views are
 * held here so unbind can remove their listeners. unbind also nulls every target field and may run
 * only once.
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

public class AddBankNew1Activity_ViewBinding implements Unbinder {
  private AddBankNew1Activity target;

  private View viewTvBank;

  private View viewTvSave;

  private View viewBackIcon;

  private View viewIvPz;

  @UiThread
  public AddBankNew1Activity_ViewBinding(AddBankNew1Activity target) {
    // The decor view is the lookup root, so ids are found anywhere in the window's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankNew1Activity_ViewBinding(final AddBankNew1Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView then checks that the same view is
    // a TextView, so one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onClick'");
    target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
    viewTvBank = view;
    // The debouncing listener ignores a repeat click that arrives before the main thread
    // re-enables it, so a fast double tap on save reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ceCard = Utils.findRequiredViewAsType(source, R.id.ce_card, "field 'ceCard'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onClick'");
    viewBackIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pz, "method 'onClick'");
    viewIvPz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankNew1Activity target = this.target;
    // A second unbind sees target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBank = null;
    target.ceCard = null;
    target.tvSave = null;
    target.title = null;
    target.tv_name = null;
    target.et_address = null;

    // Listeners are detached before the view references are dropped, because each listener
    // captures target and would keep the activity reachable from the view.
    viewTvBank.setOnClickListener(null);
    viewTvBank = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
    viewIvPz.setOnClickListener(null);
    viewIvPz = null;
  }
}
