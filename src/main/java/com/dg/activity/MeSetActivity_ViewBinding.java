/*
 * Binds MeSetActivity's title view and wires five clickable views to its single onViewClicked
 * handler. It keeps a reference to each clickable view so that unbind can detach the listeners.
 * Every listener is debounced, so rapid repeated taps are filtered before they reach the activity.
 * Construction must follow layout inflation, and unbind clears everything and may be called only
 * once.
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

public class MeSetActivity_ViewBinding implements Unbinder {
    private MeSetActivity target;

    /**
     * Kept only so unbind can remove the listener; the activity itself has no field for these
     * views.
     */
    private View tvExitView;
    private View llFeedbookView;
    private View line3View;
    private View line1View;
    private View backIconView;

    @UiThread
    public MeSetActivity_ViewBinding(MeSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeSetActivity_ViewBinding(final MeSetActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // These lookups put the handler name in the error text, so a missing view reports which
        // click method could not be wired.
        view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onViewClicked'");
        tvExitView = view;
        // The anonymous listener captures target, so the view keeps the activity reachable until
        // unbind sets the listener back to null.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_feedbook, "method 'onViewClicked'");
        llFeedbookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_3, "method 'onViewClicked'");
        line3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_1, "method 'onViewClicked'");
        line1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
        backIconView = view;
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
        MeSetActivity target = this.target;
        // target is cleared before anything else, so a second call throws rather than touching
        // views that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;

        // Detaching each listener removes the reference from that view back to the activity held
        // through the captured target.
        tvExitView.setOnClickListener(null);
        tvExitView = null;
        llFeedbookView.setOnClickListener(null);
        llFeedbookView = null;
        line3View.setOnClickListener(null);
        line3View = null;
        line1View.setOnClickListener(null);
        line1View = null;
        backIconView.setOnClickListener(null);
        backIconView = null;
    }
}
