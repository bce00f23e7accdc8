/*
 * Wires HelpSetBanckActivity's three click targets, tv_finish, tv_setbank and line_banck, to its
 * single onViewClicked, and injects no fields. Each view is kept so unbind can remove its
 * listener. unbind throws on a second call because target has already been nulled. The
 * one-argument constructor uses the window's decor view as its root, so the activity's content
 * must be set before it runs.
 */
package com.dg.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class HelpSetBanckActivity_ViewBinding implements Unbinder {
    private HelpSetBanckActivity target;
    /**
     * Three stored click views, one per bound id, kept in binding order.
     */
    private View view2131296978;
    private View view2131297038;
    private View view2131296616;

    @UiThread
    public HelpSetBanckActivity_ViewBinding(HelpSetBanckActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpSetBanckActivity_ViewBinding(final HelpSetBanckActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
        view2131296978 = view;
        // Debounced listener: a burst of taps reaches the activity as a single click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_setbank, "method 'onViewClicked'");
        view2131297038 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_banck, "method 'onViewClicked'");
        view2131296616 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpSetBanckActivity target = this.target;
        // There are only listeners to release here, but the guard still makes a second unbind
        // fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        view2131296978.setOnClickListener(null);
        view2131296978 = null;
        view2131297038.setOnClickListener(null);
        view2131297038 = null;
        view2131296616.setOnClickListener(null);
        view2131296616 = null;
    }
}
