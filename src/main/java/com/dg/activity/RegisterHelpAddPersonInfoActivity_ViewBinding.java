/*
 * Attaches RegisterHelpAddPersonInfoActivity to its layout with ButterKnife: it fills six view
 * fields (title, name, phone, picture, work type, work way) and puts debounced click listeners on
 * the back icon, both choice rows and the confirm button. Every listener calls onViewClicked,
 * which switches on the view id. unbind nulls the fields and removes the listeners in the same
 * order, and throws IllegalStateException if called twice.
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

public class RegisterHelpAddPersonInfoActivity_ViewBinding implements Unbinder {
    private RegisterHelpAddPersonInfoActivity target;

    /**
     * These four views are bound for clicks only; they are kept so unbind can detach their
     * listeners.
     */
    private View viewBackIcon;
    private View viewLine1;
    private View viewLine2;
    private View viewTvCall;

    @UiThread
    public RegisterHelpAddPersonInfoActivity_ViewBinding(RegisterHelpAddPersonInfoActivity target) {
        // Looks the views up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterHelpAddPersonInfoActivity_ViewBinding(final RegisterHelpAddPersonInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the layout lacks the id or the view has another type, so the
        // activity never sees a null field after binding.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.iv_userpic = Utils.findRequiredViewAsType(source, R.id.iv_userpic, "field 'iv_userpic'", ImageView.class);
        target.tv_workType = Utils.findRequiredViewAsType(source, R.id.tv_workType, "field 'tv_workType'", TextView.class);
        target.tv_workway = Utils.findRequiredViewAsType(source, R.id.tv_workway, "field 'tv_workway'", TextView.class);
        // The description names only the method, because no activity field backs this view.
        view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
        viewBackIcon = view;
        // The debounced listener drops a fast second tap, so a row cannot open its sub-screen
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_1, "method 'onViewClicked'");
        viewLine1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_2, "method 'onViewClicked'");
        viewLine2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A confirm tap reaches onViewClicked, which still checks for a work type before leaving
        // the screen.
        view = Utils.findRequiredView(source, R.id.tv_call, "method 'onViewClicked'");
        viewTvCall = view;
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
        RegisterHelpAddPersonInfoActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tv_name = null;
        target.tv_address = null;
        target.iv_userpic = null;
        target.tv_workType = null;
        target.tv_workway = null;

        // Listeners are cleared before the references are dropped, so no view keeps pointing back
        // to the activity.
        viewBackIcon.setOnClickListener(null);
        viewBackIcon = null;
        viewLine1.setOnClickListener(null);
        viewLine1 = null;
        viewLine2.setOnClickListener(null);
        viewLine2 = null;
        viewTvCall.setOnClickListener(null);
        viewTvCall = null;
    }
}
