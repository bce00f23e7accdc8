/*
 * Connects AddTrainActivity's fields to views found under a given root and routes taps on four
 * views to its onViewClicked. The one-argument constructor uses the window's decor view as that
 * root. unbind then clears the fields and listeners, and it may run only once per binding.
 */
package com.dg.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;
import com.dg.view.MyGridView;

public class AddTrainActivity_ViewBinding implements Unbinder {
    private AddTrainActivity target;

    /**
     * Kept so unbind can detach the click listeners it set.
     */
    private View backIconView;
    private View upView;
    private View selectTimeView;
    private View typeView;

    @UiThread
    public AddTrainActivity_ViewBinding(AddTrainActivity target) {
        // Binding against the decor view lets every lookup search the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddTrainActivity_ViewBinding(final AddTrainActivity target, android.view.View source) {
        this.target = target;

        View view;
        // Each lookup fails at once if the id is missing or the view has another type; the
        // description string names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", MyGridView.class);
        // The view with id tv_hour is bound to the field named et_hour.
        target.et_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'et_hour'", EditText.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_trainDate = Utils.findRequiredViewAsType(source, R.id.tv_trainDate, "field 'tv_trainDate'", TextView.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_detail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'et_detail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
        backIconView = view;
        // Each click passes through ButterKnife's debouncing listener before reaching
        // onViewClicked, which then switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_up, "method 'onViewClicked'");
        upView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_select_time, "method 'onViewClicked'");
        selectTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_type, "method 'onViewClicked'");
        typeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        AddTrainActivity target = this.target;
        // A second unbind throws here because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null releases the view references the activity holds.
        target.title = null;
        target.list_view = null;
        target.et_hour = null;
        target.tv_type = null;
        target.tv_trainDate = null;
        target.et_name = null;
        target.et_detail = null;
        // Listeners are removed before the views are dropped, so the views no longer call into the
        // activity.
        backIconView.setOnClickListener(null);
        backIconView = null;
        upView.setOnClickListener(null);
        upView = null;
        selectTimeView.setOnClickListener(null);
        selectTimeView = null;
        typeView.setOnClickListener(null);
        typeView = null;
    }
}
