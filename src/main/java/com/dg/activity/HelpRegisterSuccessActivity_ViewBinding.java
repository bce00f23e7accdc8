/*
 * Binds HelpRegisterSuccessActivity to its layout. The title field is injected, and back_icon,
 * tv_1 and tv_2 all route taps to the single onViewClicked, which tells them apart by view id.
 * Each click view is kept in a field so unbind can remove its listener. unbind also nulls title
 * and rejects a second call. The one-argument constructor searches the window's decor view, so the
 * content view must be in place.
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

public class HelpRegisterSuccessActivity_ViewBinding implements Unbinder {
    private HelpRegisterSuccessActivity target;
    /**
     * One field per click target, released in unbind in the order they were bound.
     */
    private View view2131296337;
    private View view2131296923;
    private View view2131296925;

    @UiThread
    public HelpRegisterSuccessActivity_ViewBinding(HelpRegisterSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpRegisterSuccessActivity_ViewBinding(final HelpRegisterSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
        view2131296337 = view;
        // Debounced, so fast repeated taps are collapsed into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_1, "method 'onViewClicked'");
        view2131296923 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_2, "method 'onViewClicked'");
        view2131296925 = view;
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
        HelpRegisterSuccessActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;

        view2131296337.setOnClickListener(null);
        view2131296337 = null;
        view2131296923.setOnClickListener(null);
        view2131296923 = null;
        view2131296925.setOnClickListener(null);
        view2131296925 = null;
    }
}
