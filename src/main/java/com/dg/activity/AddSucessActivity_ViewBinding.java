/*
 * Connects AddSucessActivity's back and scan views to its onViewClicked method and later
 * disconnects them. The one-argument constructor binds against the window's decor view. The other
 * constructor finds each view by id, failing if it is missing, and keeps it so unbind can detach
 * its listener. unbind may run only once.
 */
package com.dg.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class AddSucessActivity_ViewBinding implements Unbinder {
    private AddSucessActivity target;
    private View backView;
    private View scanView;

    @UiThread
    public AddSucessActivity_ViewBinding(AddSucessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddSucessActivity_ViewBinding(final AddSucessActivity target, View source) {
        this.target = target;

        View view;
        // Both views call the same handler, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.tv_fh, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shao_yis, "method 'onViewClicked'");
        scanView = view;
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
        // A null target means bindings were already cleared, so a repeat call throws rather than
        // touching views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        backView.setOnClickListener(null);
        backView = null;
        scanView.setOnClickListener(null);
        scanView = null;
    }
}
