/*
 * Attaches debounced click listeners to tv_finish, tv_setbank and line_banck in
 * HomeHelpRegisterSetBanckActivity's layout, each forwarding to onViewClicked. No fields of the
 * activity are set, so unbind only detaches the three listeners, and it can run only once.
 */
package com.dg.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class HomeHelpRegisterSetBanckActivity_ViewBinding implements Unbinder {
    private HomeHelpRegisterSetBanckActivity target;
    private View viewLineBanck;
    private View viewTvSetbank;
    private View viewTvFinish;

    @UiThread
    public HomeHelpRegisterSetBanckActivity_ViewBinding(HomeHelpRegisterSetBanckActivity target) {
        // Needs the content view set before construction, because the lookups search the decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeHelpRegisterSetBanckActivity_ViewBinding(final HomeHelpRegisterSetBanckActivity target, View source) {
        this.target = target;
        // findRequiredView throws if the id is absent, so all three views must exist in the
        // activity_setbanck layout.
        View view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
        this.viewTvFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_setbank, "method 'onViewClicked'");
        this.viewTvSetbank = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.line_banck, "method 'onViewClicked'");
        this.viewLineBanck = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        // Tests the field directly, since there are no target fields to clear; null means the
        // bindings are already released.
        if (this.target != null) {
            this.target = null;
            this.viewTvFinish.setOnClickListener(null);
            this.viewTvFinish = null;
            this.viewTvSetbank.setOnClickListener(null);
            this.viewTvSetbank = null;
            this.viewLineBanck.setOnClickListener(null);
            this.viewLineBanck = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
