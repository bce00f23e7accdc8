/*
 * Attaches RegisterArcLoginFaceActivity to its layout with ButterKnife: it fills two text fields
 * and puts debounced click listeners on five views (four image views plus line_finsh). Every
 * listener forwards to the single onViewClicked, which switches on the view id. The constructor
 * must succeed for all five ids, since each lookup throws if the view is missing. unbind reverses
 * everything and throws IllegalStateException if it is called again.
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

public class RegisterArcLoginFaceActivity_ViewBinding implements Unbinder {
    private RegisterArcLoginFaceActivity target;

    /**
     * These views have no target field; they are kept only so unbind can remove their listeners.
     */
    private View viewIvSelect;
    private View viewIvRegister;
    private View viewIvSwitch;
    private View viewLineFinsh;
    private View viewIvFinsh;

    @UiThread
    public RegisterArcLoginFaceActivity_ViewBinding(RegisterArcLoginFaceActivity target) {
        // The one-argument form searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterArcLoginFaceActivity_ViewBinding(final RegisterArcLoginFaceActivity target, View source) {
        this.target = target;

        View view;
        target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
        target.tv_issp = Utils.findRequiredViewAsType(source, R.id.tv_issp, "field 'tv_issp'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_select, "method 'onViewClicked'");
        viewIvSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_register, "method 'onViewClicked'");
        viewIvRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_switch, "method 'onViewClicked'");
        viewIvSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // line_finsh and iv_finsh both reach onViewClicked, so either can trigger whatever that
        // method does for its id.
        view = Utils.findRequiredView(source, R.id.line_finsh, "method 'onViewClicked'");
        viewLineFinsh = view;
        // The debounced listener swallows a quick repeat tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_finsh, "method 'onViewClicked'");
        viewIvFinsh = view;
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
        RegisterArcLoginFaceActivity target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_username = null;
        target.tv_issp = null;

        // Listeners are removed before the references are nulled, so the views stop pointing back
        // to the activity.
        viewIvSelect.setOnClickListener(null);
        viewIvSelect = null;
        viewIvRegister.setOnClickListener(null);
        viewIvRegister = null;
        viewIvSwitch.setOnClickListener(null);
        viewIvSwitch = null;
        viewLineFinsh.setOnClickListener(null);
        viewLineFinsh = null;
        viewIvFinsh.setOnClickListener(null);
        viewIvFinsh = null;
    }
}
