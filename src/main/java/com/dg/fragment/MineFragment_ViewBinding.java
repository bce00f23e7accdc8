/*
 * Connects a MineFragment to its layout. The constructor stores the avatar image and the two text
 * views in the fragment's fields, and gives six menu rows debounced click listeners that all call
 * onViewClicked with the tapped row. unbind clears those fields, removes each listener and may be
 * called only once.
 */
package com.dg.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind, which relies on the null value to reject a second call.
     */
    private MineFragment target;

    /**
     * One reference per clickable row, kept only so unbind can detach its listener; none of these
     * rows has a field in the fragment.
     */
    private View line1View;
    private View lineSetView;
    private View linePersionView;
    private View lineEvaluateView;
    private View lineFeedbackView;
    private View lineComplaintView;

    /**
     * Runs on the UI thread. Each required lookup throws, naming the field or method in its
     * description, when the id is missing from source or the view has the wrong class.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        target.iv_image = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.tv_1 = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
        target.tv_2 = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
        // The rows are fetched as plain views with no cast, because the fragment only reacts to
        // their clicks.
        view = Utils.findRequiredView(source, R.id.line_1, "method 'onViewClicked'");
        line1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every row routes to the same method, which picks the activity to open by the id
                // of the view passed in.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_set, "method 'onViewClicked'");
        lineSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_persion, "method 'onViewClicked'");
        linePersionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_evaiate, "method 'onViewClicked'");
        lineEvaluateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_yj, "method 'onViewClicked'");
        lineFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_ts, "method 'onViewClicked'");
        lineComplaintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Overrides must call through to this body, as CallSuper requires; the fields are nulled first
     * and then all six listeners are removed.
     */
    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared up front so any later call fails at the check above.
        this.target = null;

        target.iv_image = null;
        target.tv_1 = null;
        target.tv_2 = null;

        line1View.setOnClickListener(null);
        line1View = null;
        lineSetView.setOnClickListener(null);
        lineSetView = null;
        linePersionView.setOnClickListener(null);
        linePersionView = null;
        lineEvaluateView.setOnClickListener(null);
        lineEvaluateView = null;
        lineFeedbackView.setOnClickListener(null);
        lineFeedbackView = null;
        lineComplaintView.setOnClickListener(null);
        lineComplaintView = null;
    }
}
