/*
 * Connects AddSiteActivity's finish and scan views to its onViewClicked method and later
 * disconnects them. The one-argument constructor binds against the activity window's decor view.
 * The other constructor looks each view up by id and keeps it so unbind can remove its listener.
 * unbind clears everything and may run only once.
 */
package com.dg.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class AddSiteActivity_ViewBinding implements Unbinder {
    private AddSiteActivity target;
    private View finishView;
    private View scanView;

    @UiThread
    public AddSiteActivity_ViewBinding(AddSiteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddSiteActivity_ViewBinding(final AddSiteActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout; the description string names what needed
        // the view for that error.
        view = Utils.findRequiredView(source, R.id.tv_finsh, "method 'onViewClicked'");
        finishView = view;
        // Both views forward to the same method, which tells them apart by view id.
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
        // A null target marks bindings as already cleared, so a second unbind throws instead of
        // failing on null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        finishView.setOnClickListener(null);
        finishView = null;
        scanView.setOnClickListener(null);
        scanView = null;
    }
}
