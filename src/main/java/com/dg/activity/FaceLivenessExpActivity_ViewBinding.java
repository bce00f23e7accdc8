/*
 * Butter Knife binding for FaceLivenessExpActivity that routes clicks on the switch and finish
 * views to onViewClicked, binds no fields, and removes those listeners in unbind.
 */
package com.dg.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class FaceLivenessExpActivity_ViewBinding implements Unbinder {

    private FaceLivenessExpActivity target;
    private View switchView;
    private View finishView;

    @UiThread
    public FaceLivenessExpActivity_ViewBinding(FaceLivenessExpActivity target) {
        // Searches the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FaceLivenessExpActivity_ViewBinding(final FaceLivenessExpActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_switch, "method 'onViewClicked'");
        switchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_finsh, "method 'onViewClicked'");
        finishView = view;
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
        // A repeat call throws; target is cleared before the listeners are removed, so this check
        // catches it.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Detaching drops the listeners, each of which holds the activity.
        switchView.setOnClickListener(null);
        switchView = null;
        finishView.setOnClickListener(null);
        finishView = null;
    }
}
