/*
 * Attaches RegisterArcFaceActivity to its layout with ButterKnife: it fills two text fields and
 * puts debounced click listeners on four image views. All four listeners call the same
 * onViewClicked, which must tell them apart by view id. unbind clears the fields and listeners,
 * and calling it twice throws IllegalStateException.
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

public class RegisterArcFaceActivity_ViewBinding implements Unbinder {
    private RegisterArcFaceActivity target;

    /**
     * These views are bound for clicks only and no target field is set for them; they are kept so
     * unbind can remove their listeners.
     */
    private View viewIvSelect;
    private View viewIvRegister;
    private View viewIvSwitch;
    private View viewIvFinsh;

    @UiThread
    public RegisterArcFaceActivity_ViewBinding(RegisterArcFaceActivity target) {
        // Looks the views up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterArcFaceActivity_ViewBinding(final RegisterArcFaceActivity target, View source) {
        this.target = target;

        View view;
        target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
        target.tv_issp = Utils.findRequiredViewAsType(source, R.id.tv_issp, "field 'tv_issp'", TextView.class);
        // The description mentions only the method, because this view backs no field; a missing id
        // throws here.
        view = Utils.findRequiredView(source, R.id.iv_select, "method 'onViewClicked'");
        viewIvSelect = view;
        // The debounced listener ignores a quick repeat tap before forwarding the click.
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
        RegisterArcFaceActivity target = this.target;
        // Guards against a second unbind after target was set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_username = null;
        target.tv_issp = null;

        // Each listener is cleared before the reference is dropped, so no view keeps a listener
        // that points back to the activity.
        viewIvSelect.setOnClickListener(null);
        viewIvSelect = null;
        viewIvRegister.setOnClickListener(null);
        viewIvRegister = null;
        viewIvSwitch.setOnClickListener(null);
        viewIvSwitch = null;
        viewIvFinsh.setOnClickListener(null);
        viewIvFinsh = null;
    }
}
