/*
 * Binds RollCallActivity's title, pager and summary fields, and the back-icon click, to views
 * found under a root view; unbind reverses it. The one-argument constructor uses the window's
 * decor view as the root. Each lookup throws if the id is missing or the view has the wrong type.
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
import com.dg.view.NoScrollViewPager;

public class RollCallActivity_ViewBinding implements Unbinder {
    private RollCallActivity target;

    private View backIconView;

    @UiThread
    public RollCallActivity_ViewBinding(RollCallActivity target) {
        // The decor view covers the whole window, so any id in the activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RollCallActivity_ViewBinding(final RollCallActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
        backIconView = view;
        // A debouncing listener collapses rapid repeated taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RollCallActivity target = this.target;
        // target is cleared right after the check, so a second unbind call throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.viewPager = null;
        target.tv_desc = null;

        // Removing the listener drops its reference to the activity.
        backIconView.setOnClickListener(null);
        backIconView = null;
    }
}
