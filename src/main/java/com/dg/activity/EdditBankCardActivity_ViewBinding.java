/*
 * Connects EdditBankCardActivity's annotated fields to views found under a root view, and sends
 * taps on five views to the activity's single onClick, which tells them apart by id. The bank and
 * save views act as both fields and click targets, while the back icon, camera icon and line_1 are
 * click targets only. Each listener collapses rapid repeat taps. unbind nulls the six fields and
 * detaches all five listeners, and it may be called only once.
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

public class EdditBankCardActivity_ViewBinding implements Unbinder {
    private EdditBankCardActivity target;

    private View tvBankView;
    private View tvSaveView;
    private View backIconView;
    private View ivPzView;
    private View line1View;

    @UiThread
    public EdditBankCardActivity_ViewBinding(EdditBankCardActivity target) {
        // Searches the whole window, so the layout has to be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EdditBankCardActivity_ViewBinding(final EdditBankCardActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler, and castView then checks that
        // the view is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onClick'");
        target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
        tvBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Throws if the id is missing or the view is not a ClearEditText, so layout mismatches
        // fail when binding.
        target.ceCard = Utils.findRequiredViewAsType(source, R.id.ce_card, "field 'ceCard'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", ClearEditText.class);
        // The remaining three views are looked up only for clicks; each is kept so unbind can
        // detach its listener.
        view = Utils.findRequiredView(source, R.id.back_icon, "method 'onClick'");
        backIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pz, "method 'onClick'");
        ivPzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This view is required too, so a layout without line_1 fails at bind time even though no
        // field refers to it.
        view = Utils.findRequiredView(source, R.id.line_1, "method 'onClick'");
        line1View = view;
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
        EdditBankCardActivity target = this.target;
        // Clearing target first makes a repeat unbind throw instead of running the cleanup again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBank = null;
        target.ceCard = null;
        target.tvSave = null;
        target.title = null;
        target.tv_name = null;
        target.et_address = null;

        // Detaching all five listeners stops these views from keeping a reference to the activity
        // after unbinding.
        tvBankView.setOnClickListener(null);
        tvBankView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        backIconView.setOnClickListener(null);
        backIconView = null;
        ivPzView.setOnClickListener(null);
        ivPzView = null;
        line1View.setOnClickListener(null);
        line1View = null;
    }
}
