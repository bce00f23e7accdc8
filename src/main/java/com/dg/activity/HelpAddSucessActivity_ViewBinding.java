/*
 * Connects tv_fh and tv_shao_yis on HelpAddSucessActivity to its onViewClicked through debouncing
 * listeners, so a double tap fires once. Nothing is written into the activity's fields. Both views
 * are kept only for unbind, which must run at most once after construction.
 */
package com.dg.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class HelpAddSucessActivity_ViewBinding implements Unbinder {
    private HelpAddSucessActivity target;

    private View viewTvFh;
    private View viewTvShaoYis;

    @UiThread
    public HelpAddSucessActivity_ViewBinding(HelpAddSucessActivity target) {
        // Looks the ids up from the decor view, so the content view must be set first or
        // findRequiredView throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpAddSucessActivity_ViewBinding(final HelpAddSucessActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_fh, "method 'onViewClicked'");
        viewTvFh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shao_yis, "method 'onViewClicked'");
        viewTvShaoYis = view;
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
        // A repeated unbind throws because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Detaching the listeners releases the activity that the anonymous classes captured.
        viewTvFh.setOnClickListener(null);
        viewTvFh = null;
        viewTvShaoYis.setOnClickListener(null);
        viewTvShaoYis = null;
    }
}
